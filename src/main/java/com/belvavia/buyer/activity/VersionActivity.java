/*
 * Version screen that asks the server for the latest release and compares it with the installed
 * build. initData starts a GET to Config.Url.CHECK_UPDATE, and the reply arrives in
 * handleMessageImpl as Config.Task.UPDATE. That handler parses respUpdate and switches the layout
 * between a single current-version section and a current-plus-latest layout with an update button.
 * The button passes the stored respUpdate to UpdateManager, so it does nothing until a reply has
 * parsed.
 */
package com.belvavia.buyer.activity;

import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;
import com.belvavia.buyer.model.RespUpdate;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.PromptUtils;
import com.belvavia.buyer.utils.UpdateManager;

/**
 * 版本信息界面
 */
public class VersionActivity extends BuyerActivity implements View.OnClickListener {


    @Bind(R.id.mTvTopVersionCode)
    TextView mTvTopVersionCode;
    @Bind(R.id.mTvTopVersionContent)
    TextView mTvTopVersionContent;
    @Bind(R.id.mTvBottemVersionCode)
    TextView mTvBottemVersionCode;
    @Bind(R.id.mTvBottemVersionContent)
    TextView mTvBottemVersionContent;
    @Bind(R.id.mBtnUpdate)
    Button mBtnUpdate;
    @Bind(R.id.mViewVersionLine)
    View mViewVersionLine;
    /**
     * Last parsed server reply; it is null before the first reply and after any reply that fails
     * to parse.
     */
    RespUpdate respUpdate;

    @Override
    protected int getLayoutResId() {
        return R.layout.act_version;
    }

    @Override
    protected void initView() {
        super.initView();
        mCommonTitle.setTitle("版本信息");
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBtnUpdate.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        update();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mBtnUpdate:
                // Guards against a click that comes before the version reply has been parsed.
                if(respUpdate != null) {
                    UpdateManager updateManager = UpdateManager.getInstance(this);
                    updateManager.checkIsNeedUpdate(respUpdate, Config.FROM_VERSION_ACT);
                }
                break;
        }
    }

    @Override
    protected void handleMessageImpl(Message msg) {
        super.handleMessageImpl(msg);
        switch (msg.what) {
            case Config.Task.UPDATE:
                // msg.obj carries the raw JSON body of the reply.
                String json = (String) msg.obj;
                respUpdate = GsonUtils.toObject(json, RespUpdate.class);
                // After a failed parse the layout keeps whatever it showed before.
                if (respUpdate == null){
                    PromptUtils.showToast("获取版本信息失败!");
                    return;
                }
                int currentCode = UpdateManager.getInstance(this).getLocalVerCode();
                // For example, a local code of 5 against a server code of 6 shows both sections
                // and the update button, while 6 against 6, or a higher local code, hides them.
                if(currentCode < respUpdate.getVerCode()) {
                    // These null checks skip the layout changes once the bound text views have
                    // been cleared, such as after unbind.
                    if (mTvTopVersionCode != null && mTvTopVersionContent != null && mTvBottemVersionCode != null && mTvBottemVersionContent != null){
                        mTvTopVersionCode.setText("当前版本为" + UpdateManager.getInstance(this).getVerName());
                        mTvTopVersionContent.setText(respUpdate.getInfoByPreUpdateContent());
                        mTvBottemVersionCode.setText("最新版本是" + respUpdate.getVerName());
                        mTvBottemVersionContent.setText(respUpdate.getInfoByUpdateContent());
                        mTvBottemVersionCode.setVisibility(View.VISIBLE);
                        mTvBottemVersionContent.setVisibility(View.VISIBLE);
                        mBtnUpdate.setVisibility(View.VISIBLE);
                        mViewVersionLine.setVisibility(View.VISIBLE);
                    }
                }else{
                    if (mTvTopVersionCode != null && mTvTopVersionContent != null && mTvBottemVersionCode != null && mTvBottemVersionContent != null){
                        mTvTopVersionCode.setText("当前版本为" + UpdateManager.getInstance(this).getVerName());
                        // When the app is up to date, the top section shows the server's update
                        // notes instead of the pre-update notes.
                        mTvTopVersionContent.setText(respUpdate.getInfoByUpdateContent());
                        mTvBottemVersionCode.setVisibility(View.GONE);
                        mTvBottemVersionContent.setVisibility(View.GONE);
                        mBtnUpdate.setVisibility(View.GONE);
                        mViewVersionLine.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    /* 检测更新 */
    private void update() {
        // No query parameters are sent.
        mHttpWrapper.get(Config.Url.CHECK_UPDATE, null, mHandler, Config.Task.UPDATE);
    }

}
