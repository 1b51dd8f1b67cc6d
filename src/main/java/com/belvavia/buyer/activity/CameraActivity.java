/*
 * Runs a full-screen camera screen that takes one photo, stamps it, saves it and uploads it, then
 * returns the uploaded image's URL to the caller. The surface callback opens the camera and starts
 * the preview. The shutter button autofocuses and takes the picture, and MyPictureCallback then
 * passes the bitmap through CameraImageUtils with the current ROTATION and a watermark drawable,
 * saves it and shows the preview frame. From there the user either retakes, which restarts the
 * preview, or accepts, which posts the saved file; handleMessageImpl reads the reply and finishes
 * with its imgurl. An accelerometer listener keeps ROTATION current through handler, and photoMark
 * blocks a second capture while one is in progress.
 */
package com.belvavia.buyer.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;

import com.base.utils.DensityUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;
import com.belvavia.buyer.custom.OrientationSensorListener;
import com.belvavia.buyer.utils.CameraImageUtils;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.PromptUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 照相界面
 */
public class CameraActivity extends BuyerActivity implements View.OnClickListener {

    @Bind(R.id.mSv)
    public SurfaceView mSv;

    @Bind(R.id.mBtPhotograph)
    public Button mBtPhotograph;

    @Bind(R.id.mBtLighting)
    public Button mBtLighting;

    @Bind(R.id.mBtComplete)
    public Button mBtComplete;

    @Bind(R.id.mBtPreviewYes)
    public Button mBtPreviewYes;

    @Bind(R.id.mBtPreviewNo)
    public Button mBtPreviewNo;

    @Bind(R.id.mFlCamera)
    public FrameLayout mFlCamera;

    @Bind(R.id.mFlPreview)
    public FrameLayout mFlPreview;

    @Bind(R.id.mIvImage)
    ImageView mIvImage;

    /**
     * Null whenever no camera is open. surfaceCreated sets it, while its failure path and
     * surfaceDestroyed release and clear it; takePicture and the flash button check it before use.
     */
    private Camera mCamera = null;
    /**
     * Shared scratch copy of the parameters. Each change re-reads them from the camera, edits them
     * and writes them back.
     */
    private Camera.Parameters parameters = null;
    /**
     * Holds the photo between the processing steps in onPictureTaken, and is recycled and cleared
     * once the photo is saved.
     */
    private Bitmap mBitmap = null;


    /**
     * H and W hold the preview size picked in surfaceCreated, in camera pixels.
     */
    public int H;
    public int W;
    /**
     * takePicture sets this to false. It becomes true again when focus fails, when processing
     * throws or when the user retakes; a successful shot leaves it false, so the shutter button
     * then only shows a toast.
     */
    public boolean photoMark = true;//阻止连拍
    /**
     * Created on the first shutter beep and reused for later ones.
     */
    private ToneGenerator tone;

    DisplayImageOptions defaultOptions;
    Intent intent;
    Gson gson = new Gson();
    private OrientationSensorListener listener;
    private Sensor sensor;
    private SensorManager sm;


    @Override
    protected int getLayoutResId() {
        return R.layout.act_camera;
    }

    @Override
    protected void initView() {
        super.initView();
        // The window is made full screen before the surface is sized, so the preview sizes are
        // chosen against the full display.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        defaultOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.mipmap.auction_details_default_diagram)
                .showImageOnFail(R.mipmap.auction_details_default_diagram)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .build();

        mSv.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);// 设置Surface不需要自己的维护缓存
        mSv.getHolder().setKeepScreenOn(true);// 屏幕常亮
        // The camera is opened only in this callback, because setPreviewDisplay needs a surface
        // that already exists.
        mSv.getHolder().addCallback(new SurfaceCallback());//为SurfaceView的句柄添加一个回调函数

        // Orientation tracking starts here so that ROTATION is current by the first shot;
        // onDestroy removes the listener.
        screenOrientation();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBtPhotograph.setOnClickListener(this);
        mBtLighting.setOnClickListener(this);
        mBtComplete.setOnClickListener(this);
        mBtPreviewYes.setOnClickListener(this);
        mBtPreviewNo.setOnClickListener(this);

    }

    /**
     * Read from the "photoType" extra and 0 when the extra is absent. Values 1 and 2 show an
     * outline image over the camera, and any nonzero value selects the second pair of watermark
     * drawables in onPictureTaken.
     */
    private int photoType;

    @Override
    protected void initData() {
        super.initData();

        // A missing bundle or key leaves photoType at 0, which hides the outline image.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null && bundle.containsKey("photoType")) {
            photoType = bundle.getInt("photoType");
        }
        if (photoType == 1) {//正头像
            mIvImage.setImageResource(R.mipmap.crm_photo_default_front);
            mIvImage.setVisibility(View.VISIBLE);
        }else if (photoType == 2) {//反头像
            mIvImage.setImageResource(R.mipmap.crm_photo_default_back);
            mIvImage.setVisibility(View.VISIBLE);
        }else {
            mIvImage.setVisibility(View.GONE);
        }
    }

    @Override
    protected void handleMessageImpl(Message msg) {
        super.handleMessageImpl(msg);

        switch (msg.what) {
            case Config.Task.POSTIMG:
                if (mCommonData.getResult() == 0) {//上传成功
                    // The reply is parsed as a list of string maps and only the first entry's
                    // imgurl is used, so an empty list throws here.
                    List<Map<String, String>> list = (List<Map<String, String>>) GsonUtils.toObject(mCommonData.getData(), new TypeToken<List<Map<String, String>>>() {
                    }.getType());

                    PathURL = list.get(0).get("imgurl");

                    intent = new Intent();
                    intent.putExtra("URL", PathURL);
                    // The caller receives result code 0 with the server URL under "URL".
                    setResult(0, intent);
                    finish();
                } else {
                    PromptUtils.showToast("图片上传失败!");
                }
                break;

            default:

                break;
        }

        // Runs for every message, so the dialog opened in httpImg closes whether the upload
        // succeeds or fails.
        closeLoadingDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mBtLighting://闪光灯
                // Does nothing when no camera is open or the camera reports no flash mode, which
                // is the case on devices without a flash.
                if (mCamera == null || mCamera.getParameters().getFlashMode() == null) {
                    break;
                }
                // Toggles between torch (a steady light) and off, and switches the button
                // background to match.
                if ("torch".equals(mCamera.getParameters().getFlashMode())) {
                    parameters = mCamera.getParameters();
                    parameters.setFlashMode("off");
                    mCamera.setParameters(parameters);
                    mBtLighting.setBackgroundResource(R.drawable.lightning_backgroudn);
                } else {
                    parameters = mCamera.getParameters();
                    parameters.setFlashMode("torch");
                    mCamera.setParameters(parameters);
                    mBtLighting.setBackgroundResource(R.drawable.lightning_no_backgroudn);
                }
                break;

            case R.id.mBtPhotograph://拍照
                if (photoMark) {
                    takePicture();
                } else {
                    PromptUtils.showToast("处理中,请稍等!");
                }
                break;

            case R.id.mBtComplete://完成
                // Leaves without a photo: the caller gets an empty URL.
                intent = new Intent();
                intent.putExtra("URL", "");
                setResult(0, intent);
                finish();
                break;

            case R.id.mBtPreviewYes://使用
                // PathURL holds the local path saved by the last shot at this point.
                httpImg(PathURL);
                break;

            case R.id.mBtPreviewNo://重拍
                // Clearing the path and setting photoMark again allows the next shot; the preview
                // had been stopped in onPictureTaken.
                PathURL = "";
                photoMark = true;
                mFlCamera.setVisibility(View.VISIBLE);
                mFlPreview.setVisibility(View.GONE);
                mCamera.startPreview();
                break;

        }
    }

    /**
     * Ties the camera's lifetime to the preview surface: it is opened when the surface appears and
     * released when the surface goes.
     */
    private final class SurfaceCallback implements SurfaceHolder.Callback {

        //开始预览相机
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            try {
                // Camera.open() with no id returns null when there is no back-facing camera; the
                // call on the next line then throws into the outer catch.
                mCamera = Camera.open();
                mCamera.setPreviewDisplay(holder);
                // Parameter errors are only logged. Preview still starts with the camera's current
                // settings, since setParameters is reached only when nothing before it throws.
                try {
                    parameters = mCamera.getParameters();
                    parameters.setPictureFormat(ImageFormat.JPEG);
                    parameters.setJpegQuality(85);
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);

                    List<Camera.Size> pictureSizes1 = parameters.getSupportedPreviewSizes();
                    // The preview and picture sizes are both picked from the camera's supported
                    // lists against the surface's current pixel size.
                    Camera.Size previewSize = CameraImageUtils.getCloselyPreSize(false, mSv.getWidth(), mSv.getHeight(), pictureSizes1);
                    W = previewSize.width;
                    H = previewSize.height;
                    parameters.setPreviewSize(W, H);

                    List<Camera.Size> pictureSizes = parameters.getSupportedPictureSizes();
                    Camera.Size picSize = CameraImageUtils.getCloselyPreSize(false, mSv.getWidth(), mSv.getHeight(), pictureSizes);
                    parameters.setPictureSize(picSize.width, picSize.height);
                    mCamera.setParameters(parameters);
                } catch (Exception e) {
                    Log.e("setParametersException", e.toString());
                }
                mCamera.startPreview();
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure releases the camera and clears the field before telling the user.
                if (mCamera != null) {
                    mCamera.release();
                    mCamera = null;
                }
                PromptUtils.showToast("相机打开失败!");
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width,
                                   int height) {
        }

        //停止预览相机
        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Pairs with Camera.open in surfaceCreated.
            if (mCamera != null) {
                mCamera.release();
                mCamera = null;
            }
        }

    }

    /**
     * Turns the captured JPEG into a stamped file on disk and swaps the camera frame for the
     * preview frame.
     */
    private final class MyPictureCallback implements Camera.PictureCallback {

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {

            try {
                //关闭预览
                mCamera.stopPreview();

                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inJustDecodeBounds = false;
                // Asks the decoder to subsample by 3 in each dimension, which keeps the decoded
                // bitmap small.
                opts.inSampleSize = 3;
                opts.inPurgeable = true;
                opts.inInputShareable = true;

                mBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opts);

                // ROTATION is read at capture time, so the angle the handler reported last decides
                // the turn.
                mBitmap = CameraImageUtils.rotaingImageView(ROTATION, mBitmap);
                // 保存图片到sdcard
                String IMG_NAME = System.currentTimeMillis() + ".jpg";

                // Creates the save directory if it is absent. The file name is the current
                // milliseconds plus .jpg.
                File file = new File(Config.ENTRUST_IMAGE);
                if (!file.exists()) {
                    file.mkdirs();
                }

                // Each rotation puts the camera frame's width, converted from px to dp, in a
                // different imageCrop argument: the third for 0, the fourth for 90, the first for
                // 180 and the second for 270.
                if (ROTATION == 0) {
                    mBitmap = CameraImageUtils.imageCrop(mBitmap, 0, 0, DensityUtils.px2dip(context, mFlCamera.getWidth()), 0);
                } else if (ROTATION == 90) {
                    mBitmap = CameraImageUtils.imageCrop(mBitmap, 0, 0, 0, DensityUtils.px2dip(context, mFlCamera.getWidth()));
                } else if (ROTATION == 180) {
                    mBitmap = CameraImageUtils.imageCrop(mBitmap, DensityUtils.px2dip(context, mFlCamera.getWidth()), 0, 0, 0);
                } else if (ROTATION == 270) {
                    mBitmap = CameraImageUtils.imageCrop(mBitmap, 0, DensityUtils.px2dip(context, mFlCamera.getWidth()), 0, 0);
                }

                // In each branch a bitmap wider than it is tall takes the first drawable. For
                // example, a 1200 by 900 bitmap with photoType 0 gets lift_car_watermark.
                if (photoType == 0) {
                    if (mBitmap.getWidth() > mBitmap.getHeight()) {
                        mBitmap = CameraImageUtils.mergeBitmap1(mBitmap, CameraImageUtils.drawableToBitamp(ContextCompat.getDrawable(context, R.mipmap.lift_car_watermark)));
                    } else {
                        mBitmap = CameraImageUtils.mergeBitmap1(mBitmap, CameraImageUtils.drawableToBitamp(ContextCompat.getDrawable(context, R.mipmap.watermark_vertical_img)));
                    }
                } else {
                    if (mBitmap.getWidth() > mBitmap.getHeight()) {
                        mBitmap = CameraImageUtils.mergeBitmap1(mBitmap, CameraImageUtils.drawableToBitamp(ContextCompat.getDrawable(context, R.mipmap.h_water)));
                    } else {
                        mBitmap = CameraImageUtils.mergeBitmap1(mBitmap, CameraImageUtils.drawableToBitamp(ContextCompat.getDrawable(context, R.mipmap.v_water)));
                    }
                }

                // PathURL now holds the string savePic returns for ENTRUST_IMAGE plus IMG_NAME,
                // and the use button later uploads it.
                PathURL = CameraImageUtils.savePic(mBitmap, Config.ENTRUST_IMAGE + IMG_NAME);

                mFlCamera.setVisibility(View.GONE);
                mFlPreview.setVisibility(View.VISIBLE);
                // Switches the torch off after a shot so it is not lit on the preview screen.
                if (mCamera.getParameters().getFlashMode().equals("torch")) {
                    parameters = mCamera.getParameters();
                    parameters.setFlashMode("off");
                    mCamera.setParameters(parameters);
                }

                // Frees the pixel memory once the file is written.
                if (mBitmap != null) {
                    mBitmap.recycle();
                    mBitmap = null;
                }
            } catch (Exception e) {
                // Setting photoMark back to true lets the shutter button work again after any
                // failure in processing.
                photoMark = true;
                e.printStackTrace();
            }
        }
    }

    /**
     * Plays a beep at the moment of the shutter.
     */
    private final Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
        //快门
        public void onShutter() {
            // 播放快门提示音
            if (tone == null) {
                tone = new ToneGenerator(AudioManager.STREAM_SYSTEM, 0);
            }
            tone.startTone(ToneGenerator.TONE_PROP_BEEP);
        }
    };

    String PathURL = "";

    //拍照
    public void takePicture() {
        // With no camera this does nothing. Otherwise it blocks further shots before focusing; a
        // successful focus captures with the beep and sends the JPEG to MyPictureCallback, and a
        // failed focus clears the block and asks for a retake.
        if (mCamera != null) {
            photoMark = false;
            mCamera.autoFocus(new Camera.AutoFocusCallback() {
                public void onAutoFocus(boolean success, Camera camera) {
                    if (success) {
                        mCamera.takePicture(shutterCallback, null, new MyPictureCallback());
                    } else {
                        photoMark = true;
                        PromptUtils.showToast("焦距不准,请重拍!");
                    }
                }
            });
        }
    }

    //上传图片
    public void httpImg(String url) {
        showCommonProgressDialog(true);
        Map<String, String> parm = new HashMap<>();

        // The file name is the text after the last slash, for example /dir/123.jpg gives 123.jpg;
        // a path with no slash is used whole, because lastIndexOf returns -1.
        String filename = url.substring(url.lastIndexOf("/") + 1, url.length());

        // The reply comes back tagged Config.Task.POSTIMG, which handleMessageImpl matches.
        mHttpWrapper.postImg(Config.Url.POSTIMG, url, filename, parm, mHandler, Config.Task.POSTIMG, this);
    }

    public int px2dip(float pxValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Divides by the screen density and rounds half up. At density 2.0, 300 px gives 150, and
        // 301 px gives 150.5 + 0.5 = 151.
        return (int) (pxValue / scale + 0.5f);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back ends the screen with result code 0 and a "photoType" extra. The method returns
        // false for every key without calling the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("photoType", "");
            setResult(0, intent);
            finish();
        }
        return false;
    }

    /**
     * Always one of 0, 90, 180 or 270. The orientation handler writes it, and onPictureTaken reads
     * it; it starts at 0.
     */
    private int ROTATION = 0;

    public void screenOrientation() {
        // Sends accelerometer readings at UI rate to OrientationSensorListener, which gets handler
        // for reporting angles.
        sm = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensor = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        listener = new OrientationSensorListener(handler);
        sm.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI);
    }


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only messages with what MSG_ORIENTATION are read, and their arg1 is taken as an angle.
            // Boundaries are exclusive, so an angle of exactly 0, 45, 135, 225 or 315, or anything
            // outside 0 to 360, leaves ROTATION unchanged. For example, 100 gives 180 and 300
            // gives 0.
            if (msg.what == OrientationSensorListener.MSG_ORIENTATION) {
                int orientation = msg.arg1;
                // Maps each band of angles to a rotation; for example, 180 gives 270 and 20 gives
                // 90.
                if (orientation > 45 && orientation < 135) {
                    ROTATION = 180;
                } else if (orientation > 135 && orientation < 225) {
                    ROTATION = 270;
                } else if (orientation > 225 && orientation < 315) {
                    ROTATION = 0;
                } else if (orientation > 315 && orientation < 360 || orientation > 0 && orientation < 45) {
                    ROTATION = 90;
                }
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onDestroy() {
        // sm is null only if screenOrientation never ran. Unregistering stops sensor messages from
        // reaching handler after the activity ends.
        if (sm != null) {
            sm.unregisterListener(listener);
        }
        super.onDestroy();
    }
}
