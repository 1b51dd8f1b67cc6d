/*
 * Settings screen for the sound and vibration switches and the image cache. initData reads both
 * flags from shared preferences, where 1 means on and 1 is also the default, and sets the toggles.
 * It also shows the size of the image loader cache folder. Each toggle change writes 1 or 0 back
 * under the same key. Tapping the cache row opens a confirmation dialog whose confirm action
 * deletes the logs and the image cache and resets the label.
 */
package com.belvavia.buyer.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;

import com.base.utils.FileUtils;
import com.base.utils.StringUtils;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;
import com.belvavia.buyer.custom.CustomDialog;
import com.belvavia.buyer.utils.FileManagerUtil;
import com.belvavia.buyer.utils.SharedPreferencesUtil;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

/**
 * 设置界面
 */
public class SettingsActivity extends BuyerActivity {

    @Bind(R.id.mSwitchVoice)
    ToggleButton mSwitchVoice;
    @Bind(R.id.mSwitchShake)
    ToggleButton mSwitchShake;
    @Bind(R.id.mRlClearCache)
    RelativeLayout mRlClearCache;
    @Bind(R.id.mTvrCache)
    TextView mTvrCache;

    /**
     * Formatted cache size shown in mTvrCache. It is set only when the folder is not empty.
     */
    String mFileCacheSize;

    @Override
    protected int getLayoutResId() {
        return R.layout.act_settings;
    }

    @Override
    protected void initView() {
        super.initView();
        mCommonTitle.setTitle("设置");
    }

    @Override
    protected void initListener() {
        super.initListener();

        // If initData runs after these listeners are attached, its setChecked calls can fire them,
        // which writes back the same values that were just read.
        mSwitchVoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SharedPreferencesUtil.getInstance(SettingsActivity.this).saveInteger("voice", 1);
                } else {
                    SharedPreferencesUtil.getInstance(SettingsActivity.this).saveInteger("voice", 0);
                }
            }
        });

        mSwitchShake.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SharedPreferencesUtil.getInstance(SettingsActivity.this).saveInteger("shake", 1);
                } else {
                    SharedPreferencesUtil.getInstance(SettingsActivity.this).saveInteger("shake", 0);
                }
            }
        });

        mRlClearCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text serves as the emptiness test: when it reads exactly "0.00MB" the
                // click does nothing, so the dialog appears only for a non-empty cache.
                if ("0.00MB".equals(mTvrCache.getText())){
                }else {
                    showDialog();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        /*获取文件缓存*/
        File imageLoaderFile = StorageUtils.getOwnCacheDirectory(this, Config.LOADER_IMAGE);
        // The folder total comes back in a long. A size of zero skips formatting and shows
        // "0.00MB", which matches the click check on the cache row.
        long size = FileManagerUtil.getInstance().getFolderSize(imageLoaderFile);

        int voice = SharedPreferencesUtil.getInstance(this).getInteger("voice", 1);
        int shake = SharedPreferencesUtil.getInstance(this).getInteger("shake", 1);

        if (voice == 1) {
            //提供声音
            mSwitchVoice.setChecked(true);
        } else {
            mSwitchVoice.setChecked(false);
        }
        if (shake == 1) {
            mSwitchShake.setChecked(true);
        } else {
            mSwitchShake.setChecked(false);
        }
        if (size == 0) {
            mTvrCache.setText("0.00MB");
        } else {
            mFileCacheSize = FileManagerUtil.getInstance().FormetFileSize(size);
            // A result starting with a dot gets a leading zero, e.g. ".52MB" becomes "0.52MB".
            if (!StringUtils.isNullOrEmpty(mFileCacheSize) && mFileCacheSize.startsWith("."))
                mFileCacheSize = "0" + mFileCacheSize;
            mTvrCache.setText(mFileCacheSize);
        }
    }


    private void showDialog() {
        new CustomDialog(SettingsActivity.this, Gravity.CENTER, "确定清空缓存?",
                "确定", new CustomDialog.BtnOnClickListener() {

            @Override
            public void onClick() {
                // The size shown covers only the image cache folder, but confirming also deletes
                // the log directory.
                FileUtils.deleteLog(new File(Config.LOG_PATH));
                FileManagerUtil.delete(StorageUtils.getOwnCacheDirectory(SettingsActivity.this, Config.LOADER_IMAGE));
                mTvrCache.setText("0.00MB");


            }
        }, "取消", null).show();
    }

}
