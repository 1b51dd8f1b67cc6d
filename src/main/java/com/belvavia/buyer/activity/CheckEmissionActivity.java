/*
 * Drives the emission-check home screen: on start it sets the title and posts a user-info request,
 * whose reply arrives as a handler message and puts the watched-car count on the attention button.
 * Click listeners open the city selection, city limits, result, history and watched-car screens,
 * passing Bundle extras, and the help icon opens a dialog. The watched-car screen is started with
 * code 32. When a result code of 32 comes back, the activity sends an attention broadcast and
 * finishes.
 */
package com.belvavia.buyer.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.base.utils.StringUtils;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;
import com.belvavia.buyer.model.RespUserInfo;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.PromptUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Description 查排放首页界面
 */
public class CheckEmissionActivity extends BuyerActivity {

    @Bind(R.id.etBrand)
    public EditText etBrand;
    @Bind(R.id.tvCityEmissionStandards)
    public TextView tvCityEmissionStandards;
    @Bind(R.id.tvEmissionLimit)
    public TextView tvEmissionLimit;
    @Bind(R.id.btnCheckEmission)
    public Button btnCheckEmission;
    @Bind(R.id.btnEmssionHistory)
    public Button btnEmssionHistory;
    @Bind(R.id.btnAttention)
    public Button btnAttention;
    @Bind(R.id.ivHelp)
    public ImageView ivHelp;

    /**
     * Kept in a field so the close text inside the dialog's own layout can cancel it; each help
     * click replaces it with a new dialog.
     */
    private Dialog mQuestionDialog;

    //首页关注的车数量
    private final int USERINFO = 1000032;

    @Override
    protected void handleMessageImpl(Message msg) {
        super.handleMessageImpl(msg);
        switch (msg.what) {
            case USERINFO:
                closeLoadingDialog();
                // Result 0 means success: the data JSON is parsed into RespUserInfo and its
                // attention count is added to the button label, so a count of 3 gives a label
                // ending in "(3)". Any other result shows the server message as a toast.
                if (mCommonData.getResult() == 0) {
                    RespUserInfo respUserInfo = GsonUtils.toObject(mCommonData.getData(), RespUserInfo.class);
                    btnAttention.setText("从关注的车查询 (" + respUserInfo.getAttentionCount() + ")");
                } else {
                    PromptUtils.showToast(mCommonData.getMessage());
                }
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_checkemission;
    }

    @Override
    protected void initData() {
        super.initData();
        mCommonTitle.setTitle("查排放");
        // Starts the request whose reply is handled in the USERINFO case of handleMessageImpl.
        getUserInfo();
    }

    @Override
    protected void initListener() {
        super.initListener();

        tvCityEmissionStandards.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Both extras are strings: this screen's name under "from" and "2" under "type".
                bundle.putString("from","CheckEmissionActivity");
                bundle.putString("type", "2");
                forward(context, SelectCityActivity.class, bundle);
            }
        });

        tvEmissionLimit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                forward(context,CityLimitsActivity.class);
            }
        });

        //查排放
        btnCheckEmission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden before the input is checked, so it closes whether or not
                // a brand was entered.
                hiddenKeyBoard();
                // An empty brand only shows a prompt; otherwise the brand text goes out under
                // "key", with "histroy" (spelled this way) set to false.
                if (StringUtils.isNullOrEmpty(etBrand.getText().toString())) {
                    PromptUtils.showToast("请输入品牌");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("histroy", false);
                    bundle.putString("key", etBrand.getText().toString());
                    forward(context, CheckEmissionResultActivity.class, bundle);
                }

            }
        });

        //查询历史
        btnEmssionHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                forward(context, CheckEmissionHistoryActivity.class);
            }
        });

        //帮助
        ivHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                questionDialog(context);
            }
        });

        //从关注的车查询
        btnAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle mBundleCheck=new Bundle();
                mBundleCheck.putString("from","Emission");
                // Request code 32 lets a result come back to onActivityResult.
                forward(context, AttentionCarActivity.class, mBundleCheck, 32);
            }
        });

    }

    /**
     * 帮助弹出框
     */
    public void questionDialog(Context context) {

        // The layout is inflated with no parent. Its close text cancels whatever dialog
        // mQuestionDialog holds when it is tapped, and the dialog fills the window and also closes
        // on a touch outside it.
        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_checkemission, null);
        TextView mTvClose=(TextView)mView.findViewById(R.id.uitv_question_close);
        mTvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mQuestionDialog.cancel();
            }
        });
        mQuestionDialog = new Dialog(context, R.style.ui_question_theme);
        mQuestionDialog.setContentView(mView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));
        mQuestionDialog.setCanceledOnTouchOutside(true);
        mQuestionDialog.show();
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // This progress dialog is closed in the USERINFO case of handleMessageImpl; the stored
        // login's session key is the only parameter.
        showCommonProgressDialog(true);
        Map<String, String> map = new HashMap<>();
        map.put("sessionKey", mRespLogin.getSessionKey());
        mHttpWrapper.post(Config.Url.GETUSERINFO, map, mHandler, USERINFO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode alone, so any started screen that returns 32 triggers the
        // com.belvavia.attention broadcast and closes this screen; other results change nothing.
        switch (resultCode){
            case 32:
                Intent intent = new Intent();
                intent.setAction("com.belvavia.attention");
                sendBroadcast(intent);
                finish();
                break;
        }
    }
}
