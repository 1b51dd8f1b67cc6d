/*
 * Previews one picture whose location, held in URL, is either a web address or a local file path,
 * and lets the user replace it by retaking it in CameraActivity or picking one from the gallery. A
 * camera result replaces URL directly. A gallery pick is resolved to a file path, rotated by its
 * EXIF angle, watermarked according to its orientation, saved under Config.ENTRUST_IMAGE and
 * uploaded, and the imgurl the server returns becomes the new URL. setImgView redraws after each
 * change, and pressing back hands the current URL to the caller.
 */
package com.belvavia.buyer.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.google.gson.reflect.TypeToken;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;
import com.belvavia.buyer.custom.imgzoom.photoview.PhotoViewAttacher;
import com.belvavia.buyer.utils.CameraImageUtils;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.PromptUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiftCarPicturePreview extends BuyerActivity implements View.OnClickListener {
    @Bind(R.id.mIv)
    public ImageView mIv;
    @Bind(R.id.mLlImg)
    public LinearLayout mLlImg;
    @Bind(R.id.mBtRemake)
    public Button mBtRemake;
    @Bind(R.id.mBtSelectAlbum)
    public Button mBtSelectAlbum;

    DisplayImageOptions defaultOptions;
    PhotoViewAttacher mAttacher;

    /**
     * Holds a remote address or a local path, and setImgView picks how to load it by checking
     * which one it is.
     */
    String URL = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.lift_car_picture_preview;
    }

    @Override
    protected void initView() {
        super.initView();

        // An empty or failed remote load shows the default diagram, and loaded images are cached
        // in memory and on disk.
        defaultOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.mipmap.auction_details_default_diagram)
                .showImageOnFail(R.mipmap.auction_details_default_diagram)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .build();
        // Adds zoom to mIv. update is called after every image change so the attacher follows the
        // new drawable.
        mAttacher = new PhotoViewAttacher(mIv);
    }

    @Override
    protected void initData() {
        super.initData();

        Bundle bundle = getIntent().getExtras();
        URL = bundle.getString("URL");
        //获取是否显示按钮的标志
        String mark = bundle.getString("MARK");
        // Any MARK extra, whatever its value, hides the buttons and leaves a view-only preview.
        if(mark != null){
            mLlImg.setVisibility(View.GONE);
        }
        setImgView();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBtRemake.setOnClickListener(this);
        mBtSelectAlbum.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.mBtRemake:
                // Request code 100 is handled by the camera branch of onActivityResult.
                forward(LiftCarPicturePreview.this, CameraActivity.class, false,100);

                break;
            case R.id.mBtSelectAlbum:

                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                // Request code 200 is handled by the gallery branch, which also requires
                // RESULT_OK.
                startActivityForResult(intent, 200);

                break;
        }
    }

    @Override
    public void btnBackOnClick() {
        Intent intent = new Intent();

        intent.putExtra("URL",URL);//url不变回传
        // Returns URL as it stands, including a replacement made on this screen, with result code
        // 0.
        setResult(0,intent);
        super.btnBackOnClick();
    }

    @Override
    protected void handleMessageImpl(Message msg) {
        super.handleMessageImpl(msg);
        switch (msg.what) {
            case Config.Task.POSTIMG:
                if (mCommonData.getResult() == 0) {
                    // The reply data is a JSON list of maps, and only the first entry's imgurl is
                    // used.
                    List<Map<String, String>> listMap = GsonUtils.toObject(mCommonData.getData(), new TypeToken<List<Map<String, String>>>() {
                    }.getType());
                    Map<String, String> image = listMap.get(0);
                    URL = image.get("imgurl");
                    setImgView();
                } else {
                    PromptUtils.showToast("图片上传失败!");
                }
                break;
        }
        // Runs for every message, not only upload replies.
        closeLoadingDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches read extras from data, so a return without an intent changes nothing.
        if (data==null){
            return;
        }
        // The camera branch does not check resultCode. A missing or empty URL extra keeps the
        // current picture.
        if (requestCode == 100) {
            String url = data.getExtras().getString("URL");
            if (url != null && !"".equals(url)) {
                URL = url;
                setImgView();
            }
        } else if (requestCode == 200 && resultCode == RESULT_OK) {
            if (data != null) {

                Uri thisUri = CameraImageUtils.geturi(data, this);
                String thisLarge = "";
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(
                        thisUri,
                        filePathColumn,
                        null,
                        null,
                        null);

                if (cursor != null) {
                    // The first row's DATA column is the file path; with no cursor, row or column
                    // the path stays empty.
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    if (cursor.moveToFirst() && columnIndex >= 0) {
                        thisLarge = cursor.getString(columnIndex);
                    }
                    cursor.close();
                }
                // Only a path whose format classifies as "photo" goes on to be processed.
                if (!"photo".equals(CameraImageUtils.getContentType(CameraImageUtils.getFileFormat(thisLarge)))) {
                    PromptUtils.showToast("请选择图片文件！");
                    return;
                }
                // Rotating by the EXIF angle makes the watermark and the saved file upright.
                int degree = CameraImageUtils.getExifOrientation(thisLarge);
                Bitmap mBitmap = CameraImageUtils.rotaingImageView(degree, CameraImageUtils.getLoacalBitmap(thisLarge, 4));
                // The file is named by the current time in milliseconds plus ".jpg".
                String IMG_NAME = System.currentTimeMillis() + ".jpg";
                File file = new File(Config.ENTRUST_IMAGE);
                // The target directory is created before savePic writes into it.
                if (!file.exists()) {
                    file.mkdirs();
                }

                // Strictly wider images get the landscape watermark. A 1600x1200 picture gets
                // lift_car_watermark, while 1200x1200 or 1200x1600 get the vertical one.
                if(mBitmap.getWidth() > mBitmap.getHeight()){
                    mBitmap = CameraImageUtils.mergeBitmap(mBitmap, CameraImageUtils.drawableToBitamp(ContextCompat.getDrawable(context, R.mipmap.lift_car_watermark)));
                }else{
                    mBitmap = CameraImageUtils.mergeBitmap(mBitmap, CameraImageUtils.drawableToBitamp(ContextCompat.getDrawable(context, R.mipmap.watermark_vertical_img)));
                }

                String url = CameraImageUtils.savePic(mBitmap, Config.ENTRUST_IMAGE
                        + IMG_NAME);
                // An empty path from savePic skips the upload, so the preview keeps its old
                // picture.
                if(!"".equals(url)){
                    httpImg(url);
                }
                // Recycled only after savePic has written it, because the upload reads the saved
                // file.
                if (mBitmap != null) {
                    mBitmap.recycle();
                }
            }
        }
    }

    public void httpImg(String url){
        showCommonProgressDialog(true);
        Map<String, String> params = new HashMap<>();
        // The filename is the text after the last slash, so ".../1712.jpg" gives "1712.jpg". A
        // path with no slash gives lastIndexOf -1, and the whole string is used.
        String filename=url.substring(url.lastIndexOf("/")+1, url.length());
        // The reply reaches handleMessageImpl under Config.Task.POSTIMG, which swaps URL for the
        // server's address.
        mHttpWrapper.postImg(Config.Url.POSTIMG, url, filename, params, mHandler, Config.Task.POSTIMG, this);
    }

    public void setImgView(){
        if (CameraImageUtils.IsUrl(URL)) {
            ImageLoader.getInstance().displayImage(URL, mIv, defaultOptions,new SimpleImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // Also called on failure, because the placeholder from defaultOptions is shown
                    // in place of the image.
                    mAttacher.update();
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    mAttacher.update();
                }
            });
        } else {
            // Local path branch: an unreadable file falls back to the default diagram, matching
            // the remote failure case.
            Bitmap b=CameraImageUtils.getSDCardImg(URL);
            if (b != null) {
                mIv.setImageBitmap(b);
            } else {
                mIv.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.auction_details_default_diagram));
            }
            mAttacher.update();
        }
    }
}
