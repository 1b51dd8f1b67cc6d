/*
 * Plays a short bundled sound and a 200 ms vibration for bidding alerts. Each is switched by a
 * stored "voice" or "shake" setting that defaults to 1 (on). The constructor loads the sound into
 * a SoundPool, playback waits until the load-complete callback sets mIsComplete, and release frees
 * the pool.
 */
package com.belvavia.buyer.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;

import java.io.IOException;

public class BiddingRing {

	private SoundPool mSoundPool;//创建一个soundPool
	private int mSoundid;
	private boolean mIsComplete;
	Context context;

	public BiddingRing(Context context) {
		this.context =context;
		initSound();
	}

	public void initSound(){
		//实例化soundpool
		mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
		//加载音频资源,返回一个soundID
		try {
			mSoundid =mSoundPool.load(context.getAssets().openFd("sound.mp3"), 1);
		} catch (IOException e) {
			e.printStackTrace();
		}
		//加载监听
		mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
				 mIsComplete = true ; //加载完成后才能播放
			}
		});

	}

	public void doSoundAndVibration() {
		if (SharedPreferencesUtil.getInstance(context).getInteger("voice", 1)==1){
			if(mIsComplete){
				mSoundPool.play(mSoundid, (float) 1, (float) 1, 1, 0, (float) 1);
			}else{
				// If loading has not finished, this builds a new pool and reloads instead of
				// playing, so an alert sent before loading completes makes no sound.
				initSound();
			}
		}

		if (SharedPreferencesUtil.getInstance(context).getInteger("shake", 1)==1){
			Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
			vibrator.vibrate(200);
		}
	}

	public void release(){
		if (mSoundPool!=null){
			mSoundPool.release();
		}
	}
}
