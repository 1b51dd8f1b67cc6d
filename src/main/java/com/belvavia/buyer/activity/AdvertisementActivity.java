/*
 * Splash screen that shows a locally cached ad image and counts down from 5, once per second, on a
 * Timer. Each tick is posted to a Handler that updates the label. When the count runs out, or the
 * skip area is tapped, jump cancels the timer and forwards with an empty URL. Tapping the detail
 * link forwards with the stored ad URL instead. transActivity then picks GuideActivity when the
 * stored app version differs from the installed one, otherwise HomeMainActivity.
 */
package com.belvavia.buyer.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.base.utils.StringUtils;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;
import com.belvavia.buyer.custom.intro.GuideActivity;
import com.belvavia.buyer.utils.SharedPreferencesUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.Timer;
import java.util.TimerTask;

public class AdvertisementActivity
  extends BuyerActivity
{
  @Bind(R.id.mIvSplash)
  ImageView mIvSplash;
  @Bind(R.id.mTvAdDetail)
  TextView mTvAdDetail;
  @Bind(R.id.mTvAdSecond)
  TextView mTvAdSecond;
  DisplayImageOptions defaultOptions;
  ImageLoader mImageLoader;
  String urlHref;
  Timer timer;
  /**
   * Countdown value shared with the timer task, which posts it and then decrements it. The label
   * shows 5, 4, 3, 2, 1, 0, and the jump fires right after 0 is posted, when the value reaches -1.
   */
  int second_re = 5;
  /**
   * message.what carries the remaining seconds. This Handler is built with the activity, so the
   * label update runs on that thread rather than on the Timer thread.
   */
  Handler secondHandler = new Handler(new Handler.Callback()
  {
    public boolean handleMessage(Message message)
    {
      AdvertisementActivity.this.mTvAdSecond.setText("" + message.what);
      return false;
    }
  });

  protected int getLayoutResId()
  {
    return R.layout.act_advertisement;
  }


  protected void initData()
  {
    super.initData();

    this.urlHref=SharedPreferencesUtil.getInstance(getApplicationContext()).getString(Config.AD_URLHREF,"");
    // The detail link is hidden when no ad URL is stored.
    this.mTvAdDetail.setVisibility(StringUtils.isNullOrEmpty(this.urlHref) ? View.GONE : View.VISIBLE);
    this.mImageLoader = ImageLoader.getInstance();
    // Disk caching is on and memory caching is off; a load failure shows the placeholder mipmap.
    this.defaultOptions = new DisplayImageOptions.Builder().cacheInMemory(false).imageScaleType(ImageScaleType.NONE).showImageOnFail(R.mipmap.lubaopaimai).cacheOnDisk(true).build();
    String version = SharedPreferencesUtil.getInstance(getApplicationContext()).getString(Config.AD_VERDION, "");
    // The stored ad version prefixes the file name, so version "3" reads "3_" plus
    // AD_IMAGE_FILE_NAME under Config.AD_IMAGE. The file scheme makes the loader read a local
    // file.
    String imageUrl = ImageDownloader.Scheme.FILE.wrap(Config.AD_IMAGE + formatFileName(version, Config.AD_IMAGE_FILE_NAME));
    this.mImageLoader.displayImage(imageUrl, this.mIvSplash, this.defaultOptions);
  }

  /**
   * A null or empty version returns the bare name with no underscore.
   */
  private String formatFileName(String version, String name){
    if ((version == null) || (version.equals(""))) {
      return name;
    }

    return version + "_" + name;
  }

  protected void initListener()
  {
    super.initListener();

    // jump nulls the timer after cancelling it, so a later call here starts a fresh one.
    if (this.timer == null) {
      this.timer = new Timer();
    }

    // Count down once per second, then leave the splash screen
    this.timer.schedule(new TimerTask()
    {
      public void run()
      {
        if (AdvertisementActivity.this.secondHandler != null) {
          // Post-decrement: the current value is sent, then lowered by one.
          AdvertisementActivity.this.secondHandler.sendEmptyMessage(AdvertisementActivity.this.second_re--);
          if (AdvertisementActivity.this.second_re == -1) {
            // Runs on the Timer thread, not the main thread.
            AdvertisementActivity.this.jump("");
          }
        }
      }
    }, 0L, 1000L);
  }

  @OnClick(R.id.mLlAdJump)
  void jumpClick() {
    jump("");
  }

  @OnClick(R.id.mTvAdDetail)
  void seeAdDetail() {
    jump(urlHref);
  }

  /**
   * Shared by the countdown and both click handlers. Cancelling first stops further ticks, so the
   * countdown cannot fire its own jump after a tap.
   */
  void jump(String detail){
    if (this.timer != null) {
      this.timer.cancel();
      this.timer = null;
    }

    transActivity(detail);
  }

  /**
   * The ad URL is empty when the user skipped or timed out. The launching intent's extras are
   * merged afterwards, so an incoming AD_URLHREF extra overrides the chosen URL.
   */
  private void transActivity(String urlhref)
  {
    Bundle bundle = new Bundle();
    bundle.putString(Config.AD_URLHREF,urlhref);
    if ((getIntent() != null) && (getIntent().getExtras() != null)) {
      bundle.putAll(getIntent().getExtras());
    }

    if (isShowIntro()){
      forward(this, GuideActivity.class, true, bundle);
    } else{
      forward(this, HomeMainActivity.class, true, bundle);
    }
  }

  /**
   * Returns true when no version is saved (0 or less) or the saved version differs from the
   * installed one. For example, saved 12 and current 13 gives true. A failed lookup returns -1,
   * which differs from any positive saved value, so the intro shows.
   */
  private boolean isShowIntro()
  {
    SharedPreferencesUtil sharedPreferencesUtil = SharedPreferencesUtil.getInstance(getApplicationContext());
    int savedVersion = sharedPreferencesUtil.getInteger(Config.APP_VERSION, 0);
    int currentVersion = getLocalVerCode();

    return (savedVersion <= 0) || (currentVersion != savedVersion);
  }

  private int getLocalVerCode()
  {
    // Stays -1 when the package lookup throws.
    int verCode = -1;
    try {
      verCode = context.getPackageManager().getPackageInfo("com.belvavia.buyer", 0).versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    } catch (RuntimeException ex) {
      ex.printStackTrace();
    }

    return verCode;
  }

  @Override
  protected void onResume() {
    super.onResume();

    JPushInterface.onResume(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    JPushInterface.onPause(this);
  }

  @Override
  protected void onDestroy() {
    // Stops the countdown when the activity is destroyed before any jump, so no tick reaches it
    // afterwards.
    if (this.timer != null) {
      this.timer.cancel();
      this.timer = null;
    }
    super.onDestroy();
  }
}
