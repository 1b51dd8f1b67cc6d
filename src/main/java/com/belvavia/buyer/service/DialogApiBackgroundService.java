/*
 * Android started service that polls a server in the background while it is alive. On creation it
 * runs one endless AsyncTask loop that ticks right away and then every 60 seconds. Each tick runs
 * on the main thread. The first tick requests advertisement data once. Every tick requests prompt
 * info, but only when stored login data holds a session key. Responses come back through mHandler
 * keyed by task id. Prompt info is saved to shared preferences. Advertisement data is compared
 * with the stored ad version. When the version changed, the service clears the stored ad metadata
 * and deletes the old image file. It then downloads the new image, writes it as a JPEG named after
 * the version, and records the version, title and link. onDestroy cancels the loop.
 */
package com.belvavia.buyer.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.base.net.HttpWrapper;
import com.base.utils.StringUtils;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.model.AdvertisementModel;
import com.belvavia.buyer.model.CommonData;
import com.belvavia.buyer.model.RespLogin;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.SharedPreferencesUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class DialogApiBackgroundService extends Service {

    /**
     * Passed to TimeUnit.SECONDS.sleep, so this is the wait in seconds between loop ticks.
     */
    private final static int SECOND = 60;	//60秒刷新1次
    /**
     * Null until serviceTask first runs and never reset afterwards, so a second loop is never
     * started.
     */
    private MyTask asyncTask = null;
    /**
     * Read and written only on the main thread in onProgressUpdate; it goes from 0 to 1 on the
     * first tick, so the ad request is sent once per service instance.
     */
    private int times = 0;
    private HttpWrapper mHttpWrapper = new HttpWrapper().getInstance();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The loop publishes before it sleeps, so the first ad and prompt requests go out right
        // after creation instead of a minute later.
        serviceTask();
    }

    private void advertisementTask(){
        // Fixed query values; the reply reaches mHandler tagged with Config.Task.ADVERTISEMENT.
        Map<String,String> map  = new HashMap<>();
        map.put("deviceType", "2");
        map.put("sizeType", "1");
        mHttpWrapper.get(Config.Url.ADVERTISEMENT, map, mHandler, Config.Task.ADVERTISEMENT);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // startId rises with each start request. Requests 1 and 2 only keep the loop that onCreate
        // started. From request 3 onward, serviceTask finds asyncTask already set and forces an
        // immediate prompt refresh.
        if(startId > 2)
        {
            serviceTask();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void StopPerformingServiceTask()
    {
        // cancel(true) interrupts the worker thread, so a pending sleep throws
        // InterruptedException and doInBackground returns; otherwise isCancelled ends the loop on
        // its next check.
        asyncTask.cancel(true);
    }

    private void GoToDesktop() {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(home);
    }

    @Override
    public void onDestroy() {
        // Stops the polling loop so no ticks are published after the service is destroyed.
        StopPerformingServiceTask();
    }

    // 服务执行主要的业务
    private void serviceTask()
    {
        if(asyncTask == null)
        {
            asyncTask = new MyTask();
            // Runs on the thread pool rather than the default serial executor, so this
            // never-ending task does not hold up other AsyncTasks queued in the process.
            asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        else
        {
            refreshApi();
        }

    }

    /**
     * Returns null when no login JSON is stored or it is empty; otherwise returns whatever
     * GsonUtils builds from the stored JSON.
     */
    private RespLogin getRespLogin(){
        RespLogin mRespLogin = null;
        String loginmsg = SharedPreferencesUtil.getInstance(getApplicationContext()).getString(Config.CURRENT_LOGIN_USER_INFO,"");
        if (!StringUtils.isNullOrEmpty(loginmsg)){
            mRespLogin = GsonUtils.toObject(loginmsg,RespLogin.class);
        }
        return mRespLogin;
    }

    /**
     * Created during field initialisation on the main thread, so it handles replies on the main
     * looper; unknown task ids fall through to default and are ignored.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {

            switch (msg.what) {

                case Config.Task.GET_PROMPT_INFO:
                    // Empty or null bodies are skipped, and parse errors are caught and printed,
                    // so a bad reply cannot crash the service.
                    if (msg.obj != null && !StringUtils.isNullOrEmpty(msg.obj.toString())){
                        try{
                            CommonData commonData = JSON.parseObject(msg.obj.toString(), new TypeReference<CommonData>(){});
                            // Only result 0 is treated as success and overwrites PROMPT_INFO; any
                            // other result keeps the previously stored value.
                            if (commonData != null && commonData.getResult() == 0){
                                if (getApplicationContext() != null){
                                    SharedPreferencesUtil.getInstance(getApplicationContext()).saveString("PROMPT_INFO",commonData.getData());
                                }
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }
                    break;
                case Config.Task.ADVERTISEMENT:
                    if (msg.obj != null && !StringUtils.isNullOrEmpty(msg.obj.toString())){
                        try{
                            CommonData commonData = JSON.parseObject(msg.obj.toString(), new TypeReference<CommonData>(){});
                            // The data string is parsed a second time, from the CommonData wrapper
                            // into the advertisement model.
                            if (commonData != null && commonData.getResult() == 0){
                                AdvertisementModel advertisementModel = JSON.parseObject(commonData.getData(), new TypeReference<AdvertisementModel>(){});
                                handleAdertisementInfo(advertisementModel);
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void refreshApi()
    {
        RespLogin mRespLogin = getRespLogin();
        // Without a session key nothing is sent, so while logged out the loop keeps ticking but
        // makes no prompt request.
        if (mRespLogin != null && !StringUtils.isNullOrEmpty(mRespLogin.getSessionKey())){
            Map<String,String> map  = new HashMap<>();
            map.put("sessionKey", mRespLogin.getSessionKey());
            mHttpWrapper.get(Config.Url.GET_PROMPT_INFO, map, mHandler, Config.Task.GET_PROMPT_INFO);
        }
    }

    class MyTask extends AsyncTask<Void, Void, Void>
    {
        @Override
        protected Void doInBackground(Void... params)
        {
            try
            {
                // Publishing before sleeping gives a tick at 0 s, 60 s, 120 s and so on until
                // cancel(true) sets the cancelled flag or interrupts the sleep.
                while(!this.isCancelled())
                {
                    this.publishProgress();
                    TimeUnit.SECONDS.sleep(SECOND);
                }
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
            return null;
        }
        @Override
        protected void onProgressUpdate(Void... values)
        {
            super.onProgressUpdate(values);
            // Only the first tick sends the ad request; every tick, the first included, calls
            // refreshApi.
            if(times == 0)
            {
                times++;
                advertisementTask();
            }
            refreshApi();
        }
    }

    private void handleAdertisementInfo(AdvertisementModel advertisementModel){
        // The stored version is compared with the model's version as passed through
        // StringUtils.getString. For example, stored "" and new "3": they differ, so the
        // bare-named file is deleted and "3" is downloaded. Stored "3" and new "3": they are equal
        // and non-empty, so the image is downloaded again only if the file for "3" is missing.
        if (advertisementModel != null && getApplicationContext() != null){
            String oldVersion = SharedPreferencesUtil.getInstance(getApplicationContext()).getString(Config.AD_VERDION,"");
            if (!oldVersion.equals(StringUtils.getString(advertisementModel.getVersion()))){
                File oldF = new File(Config.AD_IMAGE,formatFileName(oldVersion, Config.AD_IMAGE_FILE_NAME));
                // Metadata is cleared before the download and written back only after a successful
                // load, so a failed download never leaves a stored version pointing at the deleted
                // image.
                SharedPreferencesUtil.getInstance(getApplicationContext()).saveString(Config.AD_VERDION,"");
                SharedPreferencesUtil.getInstance(getApplicationContext()).saveString(Config.AD_TITLE,"");
                SharedPreferencesUtil.getInstance(getApplicationContext()).saveString(Config.AD_URLHREF,"");
                if(oldF.exists()){
                    oldF.delete();
                }
                loadAdImg(advertisementModel,oldVersion);
            }else if (!oldVersion.equals("")){
                File oldF = new File(Config.AD_IMAGE,formatFileName(oldVersion, Config.AD_IMAGE_FILE_NAME));
                if (!oldF.exists()){
                    loadAdImg(advertisementModel,oldVersion);
                }
            }
        }
    }

    private void loadAdImg(final AdvertisementModel advertisementModel, final String oldVersion) {
        ImageLoadingListener imageLoadingListener = new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                // If the sized URL fails, the plain picurl is tried with this same listener; if
                // that also fails, the URLs match and the retries stop.
                if (!imageUri.equals(advertisementModel.getPicurl())){
                    ImageLoader.getInstance().loadImage(advertisementModel.getPicurl(),this);
                }
            }
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // The image is saved first and then version, title and link are stored; a file
                // write error is only printed inside saveBitmap, so the metadata is still
                // recorded.
                if (loadedImage != null){
                    saveBitmap(loadedImage, oldVersion, formatFileName(advertisementModel.getVersion(),Config.AD_IMAGE_FILE_NAME));
                    SharedPreferencesUtil.getInstance(getApplicationContext()).saveString(Config.AD_VERDION,advertisementModel.getVersion());
                    SharedPreferencesUtil.getInstance(getApplicationContext()).saveString(Config.AD_TITLE,advertisementModel.getTitle());
                    SharedPreferencesUtil.getInstance(getApplicationContext()).saveString(Config.AD_URLHREF,advertisementModel.getUrlhref());
                }
            }
            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        };
        // With no picurl nothing is loaded, and the metadata cleared by handleAdertisementInfo
        // stays empty.
        if (!StringUtils.isNullOrEmpty(advertisementModel.getPicurl())){
            // Inserts the size suffix before the last dot of the file name. For example, "ad.jpg"
            // becomes "ad_1960_1080.jpg".
            String picUrl = advertisementModel.getPicurl();
            int dot = picUrl.lastIndexOf('.');
            // The dot must come after the last slash to count as an extension. For "dir.v2/pic"
            // the dot is at 3 and the slash at 6, so the URL stays unchanged.
            String repUrl = dot > picUrl.lastIndexOf('/') ? picUrl.substring(0, dot) + "_1960_1080" + picUrl.substring(dot) : picUrl;
            ImageLoader.getInstance().loadImage(repUrl,imageLoadingListener);
        }
    }

    private String formatFileName(String versionName,String fileName){
        // A null or empty version gives the bare file name; otherwise the name gets a version
        // prefix, for example "7" and "ad.jpg" give "7_ad.jpg".
        return (versionName == null || versionName.equals("") ? "" : versionName+"_")+fileName;
    }
    
    /**
     * Creates the directory if needed, removes the file for the old version, then writes the
     * bitmap as a JPEG at quality 100 under picName.
     */
    public void saveBitmap(Bitmap bm, String oldVersion,String picName) {
        File dir = new File(Config.AD_IMAGE);
        if (!dir.exists())
            dir.mkdirs();
        File oldF = new File(Config.AD_IMAGE,formatFileName(oldVersion, Config.AD_IMAGE_FILE_NAME));
        // When the old and new versions are the same, this deletes the file that is about to be
        // rewritten under the same name.
        if(oldF.exists()){
            oldF.delete();
        }
        File file = new File(Config.AD_IMAGE,picName);
        try {
            FileOutputStream out = new FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        
    }

}
