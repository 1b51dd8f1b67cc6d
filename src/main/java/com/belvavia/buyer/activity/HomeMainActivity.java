/*
 * The main tabbed screen: four radio buttons pick which of four fragments fills one container.
 * setCurrentTab creates each fragment the first time it is needed. switchContent then hides the
 * current fragment and adds or shows the new one, tracking it in currFragment. The center tab is
 * only opened for a session key other than "tempuser"; for that key the login screen starts with
 * code 21, and onActivityResult later selects the tab. Besides the buttons, a tab can be chosen by
 * intent extras, a VIEW intent, two app broadcasts and activity results. The screen also requests
 * runtime permissions, starts a logging service, sets a push alias and exits on a double back
 * press.
 */
package com.belvavia.buyer.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.utils.StringUtils;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.JPush.JPushSettingUtils;
import com.belvavia.buyer.R;
import com.belvavia.buyer.fragment.CenterFragment;
import com.belvavia.buyer.fragment.HallFragment;
import com.belvavia.buyer.fragment.HomeFragment;
import com.belvavia.buyer.fragment.MoreFragment;
import com.belvavia.buyer.fragment.base.BuyerFragmentActivity;
import com.belvavia.buyer.model.CommonData;
import com.belvavia.buyer.model.RespLogin;
import com.belvavia.buyer.service.LogBackgroundService;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.PermissionHelper;
import com.belvavia.buyer.utils.PromptUtils;
import com.belvavia.buyer.utils.SharedPreferencesUtil;
import com.belvavia.buyer.utils.SocketUtils;
import com.umeng.analytics.MobclickAgent;

public class HomeMainActivity extends BuyerFragmentActivity {

    @Bind(R.id.mRgHome)
    public RadioGroup mRgHome;
    @Bind(R.id.mRbHome)
    RadioButton mRbHome;
    @Bind(R.id.mRbHall)
    public RadioButton mRbHall;
    @Bind(R.id.mRbCenter)
    public RadioButton mRbCenter;
    @Bind(R.id.mRbMore)
    public RadioButton mRbMore;

    /**
     * Created lazily and kept for the activity's lifetime, so switching back to a tab reuses the
     * same instance and its state.
     */
    HomeFragment mHomeFragment;
    HallFragment mHallFragment;
    CenterFragment mCenterFragment;
    MoreFragment mMoreFragment;

    /**
     * Time of the last back press that showed the exit prompt; starts at 0, so the first press
     * always prompts.
     */
    private long mExitTime;
    /**
     * Null until the first switch; switchContent compares against it to skip switching to the
     * fragment already shown.
     */
    private Fragment currFragment;

    @Override
    protected int getLayoutResId() {
        return R.layout.act_home;
    }

    private MyReceiver mReceiver;
    /**
     * Set only by showAuctionRules.
     */
    private boolean isShowRulesDialog = false;

    @Override
    protected void initView() {
        super.initView();
        mPermissionHelper = new PermissionHelper(this);
        mPermissionHelper.setOnApplyPermissionListener(new PermissionHelper.OnApplyPermissionListener() {
            @Override
            public void onAfterApplyAllPermission() {

            }
        });
        // On API 23 and above, permissions are requested only if any requested permission is still
        // missing; the listener for the result does nothing.
        if (Build.VERSION.SDK_INT >= 23) {
            if (!mPermissionHelper.isAllRequestedPermissionGranted()) {
                mPermissionHelper.applyPermissions();

            }
        }
        // setCurrentTab(0) is called directly, so the home fragment shows whether or not the
        // checked-change listener is in place yet; a repeated call does nothing, since
        // switchContent skips the fragment already shown.
        if (mRgHome != null) {
            mRbHome.setChecked(true);
            setCurrentTab(0);
        }

    }

    @Override
    protected void initListener() {
        super.initListener();

        mRgHome.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps each button id to a tab index: home 0, hall 1, center 2, more 3.
                switch (checkedId) {
                    case R.id.mRbHome:
                        //首页
                        setCurrentTab(0);
                        break;
                    case R.id.mRbHall:
                        //大厅
                        setCurrentTab(1);
                        break;
                    case R.id.mRbCenter:

                        setCurrentTab(2);

                        break;
                    case R.id.mRbMore:
                        //更多
                        setCurrentTab(3);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        try {
            super.initData();
            // The receiver listens for two app broadcasts and is unregistered in onDestroy.
            IntentFilter iFilter = new IntentFilter();
            iFilter.addAction("com.belvavia.attention");
            iFilter.addAction("com.belvavia.center");
            mReceiver = new MyReceiver();
            registerReceiver(mReceiver, iFilter);

            Log.e("tag", "mresplogin -->" + (mRespLogin == null ? "" : mRespLogin.toString()));
            // A null mRespLogin throws here, and the catch only prints it; the finally block still
            // starts the logging service.
            if (mRespLogin.getIsFirstLogin() == 1) {
                if (!isShowRulesDialog) {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            Intent i = new Intent(this,
                    LogBackgroundService.class);
            startService(i);

        }

        // An ad link passed in the intent opens in the web view at once, titled with the ad title
        // saved in preferences.
        String addString = getIntent().getStringExtra(Config.AD_URLHREF);
        if (!StringUtils.isNullOrEmpty(addString)) {
            Bundle bundle = new Bundle();
            bundle.putString("target_url", addString);
            bundle.putString("target_titile", SharedPreferencesUtil.getInstance(getApplicationContext()).getString(Config.AD_TITLE, ""));
            forward(this, CommonWebViewActivity.class, false, bundle);
        }


        if (mRespLogin!=null){
            // The push alias is the session key with hyphens turned into underscores, e.g.
            // "ab-cd-1" becomes "ab_cd_1".
            JPushSettingUtils.getInstance().setAlias(mRespLogin.getSessionKey().replaceAll("-", "_"));
        }

        // A VIEW intent selects the hall tab before the extras below are read, so a "type" extra
        // of "center" below can still override it.
        getDataFromBrowser();

        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            String object = bundle.getString("JSON");
            if (object!=null&&!"".equals(object)){
                JSONObject jsonObj = JSON.parseObject(object);
                if (jsonObj != null) {
                    // Type "1" opens the attention list, "2" the favorites and "10" the car
                    // service screen; each gets the whole bundle. Any other type only stays on
                    // this screen.
                    if ("1".equals(jsonObj.getString("type"))){
                        forward(this, AttentionCarActivity.class, false, bundle);
                    }else if ("2".equals(jsonObj.getString("type"))){
                        forward(this, FavoriteCarActivity.class, false, bundle);
                    }else if ("10".equals(jsonObj.getString("type"))){
                        forward(this, SendCarServiceActivity.class, false, bundle);
                    }
                }
            }

            if(bundle.containsKey("type") && bundle.getString("type").equals("hall")){
                mRbHall.setChecked(true);
                setCurrentTab(1);
            } else if(bundle.containsKey("type") && bundle.getString("type").equals("center")){
                mRbCenter.setChecked(true);
                setCurrentTab(2);
            }
        }
    }

    private void getDataFromBrowser() {
        Intent intent = getIntent();
        if (intent != null) {
            String intentAction = intent.getAction();
            if (Intent.ACTION_VIEW.equals(intentAction)) {
                mRbHall.setChecked(true);
                HomeMainActivity.this.setCurrentTab(1);
            }
        }
    }

    /**
     * Indexes 0, 1 and 3 always switch fragments; index 2 first checks the session; any other
     * value does nothing.
     */
    public void setCurrentTab(int mTab) {
        switch (mTab) {
            case 0:
                if (mHomeFragment == null) {
                    mHomeFragment = new HomeFragment();
                }
                switchContent(currFragment, mHomeFragment);
                break;
            case 1:
                if (mHallFragment == null) {
                    mHallFragment = new HallFragment();
                }
                switchContent(currFragment, mHallFragment);
                break;
            case 2:
                // For the "tempuser" session key, the login screen starts with code 21 and the
                // center button is unchecked. onActivityResult later re-checks the button for the
                // fragment still shown, or opens the center on result code 21.
                if (mRespLogin != null && mRespLogin.getSessionKey().equals("tempuser")) {
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("Code", 21);
                    forward(this, LoginActivity.class, false, mBundle, true, 0);
                    mRbCenter.setChecked(false);
                } else {

                    // When the listener calls this, the button is already checked, so no second
                    // change event fires; when a broadcast calls this, the re-entrant call ends in
                    // switchContent's same-fragment check.
                    mRbCenter.setChecked(true);
                    toCenter();
                }
                break;
            case 3:
                if (mMoreFragment == null) {
                    mMoreFragment = new MoreFragment();
                }
                switchContent(currFragment, mMoreFragment);
                break;
        }
    }

    /**
     * Skips the session check in setCurrentTab, so it is only called once a login has been
     * confirmed, as on result code 21.
     */
    private void toCenter() {
        if (mCenterFragment == null) {
            mCenterFragment = new CenterFragment();
        }
        switchContent(currFragment, mCenterFragment);
    }

    private void toMore() {
        if (mMoreFragment == null) {
            mMoreFragment = new MoreFragment();
        }
        switchContent(currFragment, mMoreFragment);
    }

    /**
     * 切换Fragment
     */
    public void switchContent(Fragment from, Fragment to) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Switching to the fragment already shown does nothing; the transaction is left
        // uncommitted.
        if (currFragment != to) {
            currFragment = to;
            if (from == null) {
                // Drops fragments restored by the system so only the current instances remain.
                // The first switch commits at once, so they go before they make views or requests.
                removeRestoredFragments(transaction, to, R.id.mRlContainer);
            }
            // Switches never remove fragments, only hide them, so each keeps its views and state
            // between switches.
            if (!to.isAdded()) {    // 先判断是否被add过
                if (from != null) {
                    // Later switches commit asynchronously and allow state loss, so switching
                    // after the state has been saved doesn't throw.
                    transaction.hide(from).add(R.id.mRlContainer, to).commitAllowingStateLoss();
                } else {
                    transaction.add(R.id.mRlContainer, to).commitNowAllowingStateLoss();
                }
            } else {
                // Both fragments stay attached, so the hidden one keeps its views, and showing it
                // again costs no re-creation.
                transaction.hide(from).show(to).commitAllowingStateLoss();
            }
        }
    }

    @Override
    protected void processCommonSocket(CommonData mCommonData) {
        super.processCommonSocket(mCommonData);
        // Socket result 13 turns on the attention animation on the home fragment, but only if that
        // fragment has been created.
        if (mCommonData != null && mCommonData.getResult() == 13) {
            if (mHomeFragment != null) {
                mHomeFragment.isShowAttentionGif(true);
            }
        }
    }


    /**
     * 保存首次登陆
     */
    private void showAuctionRules() {
        // Saves the current login as JSON in preferences before opening the rules page in the web
        // view.
        SharedPreferencesUtil.getInstance(this).saveString(Config.CURRENT_LOGIN_USER_INFO, GsonUtils.toJson(mRespLogin));
        isShowRulesDialog = true;
        Bundle bundle = new Bundle();
        bundle.putString("target_titile", getString(R.string.DirectRules));
        bundle.putString("target_url", Config.Url.USER_INFORMATION);
        forward(this, CommonWebViewActivity.class, false, bundle);

    }

    public int from;

    @Override
    protected void onDestroy() {
        // The receiver is unregistered before super.onDestroy; any exception from either is
        // printed and swallowed.
        try {
            if (mReceiver != null) {
                unregisterReceiver(mReceiver);
            }
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first back press shows a prompt; a second within 2000 ms closes the socket,
            // finishes, notifies analytics and kills the process. Presses at 0 and 1500 ms exit;
            // presses at 0 and 2500 ms prompt twice.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                PromptUtils.showToast(getResources().getString(R.string.exit_msg));

                mExitTime = System.currentTimeMillis();
            } else {
                SocketUtils.onClose();
                finish();
                MobclickAgent.onKillProcess(this);
                android.os.Process.killProcess(android.os.Process.myPid());
            }
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }


    // permission 检查辅助类
    private PermissionHelper mPermissionHelper;


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper gets the grant results so it can act on the permissions it asked for.
        mPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPermissionHelper.onActivityResult(requestCode, resultCode, data);
        // A login screen may have just logged the guest in; the tab checks below read the login.
        mRespLogin = RespLogin.getLogin(getApplicationContext());
        // Result codes 32, 21 and 22 select the hall, center and more tabs. Any other result
        // re-checks the button for the fragment still shown, restoring the check cleared when a
        // guest was sent to log in. That re-check fires the listener, which finds the fragment
        // already current.
        if (resultCode == 32) {
            if (mRbHall != null){
                mRbHall.setChecked(true);
                setCurrentTab(1);
            }
        } else if (resultCode == 21) {
            mRbCenter.setChecked(true);
            toCenter();
        } else if (resultCode == 22) {
            mRbMore.setChecked(true);
            toMore();
        }  else if (currFragment instanceof HomeFragment){
            mRgHome.check(R.id.mRbHome);
        } else if (currFragment instanceof HallFragment){
            mRgHome.check(R.id.mRbHall);
        }else if (currFragment instanceof MoreFragment){
            mRgHome.check(R.id.mRbMore);
        }
    }

    /**
     * Switches the center button's top icon between the red-marked selector and the plain one.
     */
    public void isRedPackage(boolean is) {
        if (is == true) {
            mRbCenter.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.xml_center_selector_red, 0, 0);

        } else {
            mRbCenter.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.xml_center_selector, 0, 0);
        }
    }

    public class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // "com.belvavia.attention" opens the hall tab; "com.belvavia.center" goes through
            // setCurrentTab(2), so the session check still applies.
            if (action.equals("com.belvavia.attention")) {
                if (mRbHall != null) {
                    mRbHall.setChecked(true);
                    HomeMainActivity.this.setCurrentTab(1);
                }
            } else if (action.equals("com.belvavia.center")) {
                if (mRbCenter != null) {
                    HomeMainActivity.this.setCurrentTab(2);
                }
            }
        }
    }
}
