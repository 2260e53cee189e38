/*
 * Provides a privacy settings screen whose rows are shown or hidden according to a serialized bean
 * in the launching intent, plus a notification switch and a news switch. onCreate loads both
 * switch states, then runs parseIntent, initView and setViews in that order, because setViews
 * needs both the found views and mSettingBean. The notification toggle flips in memory, redraws
 * and is persisted at once to shared preferences. The news toggle changes only after the user
 * confirms a dialog; it is then saved to UserSettings, the screen finishes and a process rebirth
 * is triggered.
 */
package com.syvetor.syhsdk.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvetor.basis.base.dialog.CommonConfirmDialog;
import com.syvetor.basis.componentprovider.syh.bean.PrivacySettingBean;
import com.syvetor.basis.utils.ProcessPhoenix;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.UserSettings;
import com.syvetor.syhsdk.R;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.SettingsActions;
import com.telmeno.core.base.BaseActivity;
import com.telmeno.core.support.functions.InfoPages;
import com.telmeno.core.support.functions.setting.SettingBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.BarUtils;
import unnamed.SharedPrefsHelper;

public class PrivacySettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Index 0 is the "on" icon and index 1 is the "off" icon; both switch icons use this array.
     */
    private static int[] mDrawableId = {R.mipmap.ssdk_setting_switch_on, R.mipmap.ssdk_setting_switch_off};
    private ImageView mSettingBack;                 //返回按钮
    private RelativeLayout mNotificationPanel;      //消息通知
    private RelativeLayout mPrivacyPanel;           // 隐私政策
    private RelativeLayout mUserTermPanel;          //用户协议
    private RelativeLayout mSdkListPanel;           // 第三方SDK列表
    private RelativeLayout mPermissionPanel;        // 系统权限
    private RelativeLayout mRollbackPanel;          // 更新回退
    private RelativeLayout mFeedbackPanel;          // 意见反馈
    private TextView mSettingLogoutAccount;         //注销用户
    private ImageView mOpenNotification;            //开启通知开关
    //资讯显示开关
    private ImageView mSettingOpenNews;
    /**
     * Mirrors the news setting in UserSettings; it is flipped only when the user confirms the
     * restart dialog.
     */
    private boolean mOpenNewsSwitch;
    /**
     * Non-null after parseIntent; if the intent carries no bean, it keeps SettingBean's own
     * defaults.
     */
    private SettingBean mSettingBean;
    /**
     * Notification switch state as read from and written to shared preferences under a single key.
     */
    private boolean mOpenSwitch;
    private SharedPrefsHelper mSharePrefenceUtils;
    private RelativeLayout mUserDataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarLightMode(this, false);
        setContentView(R.layout.weather_support_activity_setting);
        // The preferences helper must exist before the next line reads the stored switch.
        mSharePrefenceUtils = new SharedPrefsHelper(com.telmeno.core.adcore.core.AdCoreContext.getContext(),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        // Falls back to false when the key has never been written.
        mOpenSwitch = mSharePrefenceUtils.getBooleanOrDefault(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}), false);
        mOpenNewsSwitch = UserSettings.getInstance().isNewsEnabled();
        parseIntent();
        initView();
        setViews();
    }

    //解析intent
    private void parseIntent() {
        // A null extra leaves bean null, so the row flags keep their defaults; an extra of another
        // serializable type would throw ClassCastException here.
        PrivacySettingBean bean = (PrivacySettingBean) getIntent()
                .getSerializableExtra(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        mSettingBean = new SettingBean();
        if (bean != null) {
            mSettingBean.setShowPrivacy(bean.showPrivacy);
            mSettingBean.setShowUserTerm(bean.showUserTerm);
            mSettingBean.setShowSDKList(bean.showSDKList);
            mSettingBean.setShowPermission(bean.showPermission);
            mSettingBean.setShowRollback(bean.showRollback);
            mSettingBean.setShowFeedback(bean.showFeedback);
            mSettingBean.setShowLogoutAccount(bean.showLogoutAccount);
            mSettingBean.setShowPushMessage(bean.showPushMessage);
            mSettingBean.setUserDataList(bean.userDataList);
        }
    }

    //初始化
    private void initView() {
        // Each ID must exist in the layout set in onCreate, or the listener calls below throw
        // NullPointerException.
        mSettingBack = findViewById(R.id.setting_back);
        mNotificationPanel = findViewById(R.id.notification_panel);
        mPrivacyPanel = findViewById(R.id.privacy_panel);
        mUserTermPanel = findViewById(R.id.user_term_panel);
        mSdkListPanel = findViewById(R.id.sdk_list_panel);
        mPermissionPanel = findViewById(R.id.permission_panel);
        mRollbackPanel = findViewById(R.id.rollback_panel);
        mFeedbackPanel = findViewById(R.id.feedback_panel);
        mSettingLogoutAccount = findViewById(R.id.setting_logout_account);
        mOpenNotification = findViewById(R.id.setting_open_notification);
        mSettingOpenNews = findViewById(R.id.setting_open_news);
        mUserDataList = findViewById(R.id.user_data_panel);

        // The notification row itself gets no listener, so only its switch image reacts to taps.
        mSettingBack.setOnClickListener(this);
        mPrivacyPanel.setOnClickListener(this);
        mUserTermPanel.setOnClickListener(this);
        mSdkListPanel.setOnClickListener(this);
        mPermissionPanel.setOnClickListener(this);
        mRollbackPanel.setOnClickListener(this);
        mFeedbackPanel.setOnClickListener(this);
        mSettingLogoutAccount.setOnClickListener(this);
        mOpenNotification.setOnClickListener(this);
        mSettingOpenNews.setOnClickListener(this);
        mUserDataList.setOnClickListener(this);
    }

    //设置页面展示状态
    private void setViews() {
        mNotificationPanel.setVisibility(mSettingBean.isShowPushMessage() ? View.VISIBLE : View.GONE);
        mPrivacyPanel.setVisibility(mSettingBean.isShowPrivacy() ? View.VISIBLE : View.GONE);
        mUserTermPanel.setVisibility(mSettingBean.isShowUserTerm() ? View.VISIBLE : View.GONE);
        mSdkListPanel.setVisibility(mSettingBean.isShowSDKList() ? View.VISIBLE : View.GONE);
        mPermissionPanel.setVisibility(mSettingBean.isShowPermission() ? View.VISIBLE : View.GONE);
        mRollbackPanel.setVisibility(mSettingBean.isShowRollback() ? View.VISIBLE : View.GONE);
        mFeedbackPanel.setVisibility(mSettingBean.isShowFeedback() ? View.VISIBLE : View.GONE);
        mSettingLogoutAccount.setVisibility(mSettingBean.isShowLogoutAccount() ? View.VISIBLE : View.GONE);
        mUserDataList.setVisibility(mSettingBean.isUserDataList() ? View.VISIBLE : View.GONE);
        // When the notification row is hidden, its icon is not set and keeps whatever image the
        // layout gives it.
        if (mSettingBean.isShowPushMessage()) {
            updateNotificationSwitch();
        }
        // Always drawn, since the news switch row has no visibility flag.
        updateNewsSwitch();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Dispatches on view ID; an ID matching none of the branches falls through to the tracking
        // call only.
        if (id == R.id.setting_back) {
            finish();
        } else if (id == R.id.privacy_panel) {
            InfoPages.openPrivacyPolicy(this);
        } else if (id == R.id.user_term_panel) {
            InfoPages.openUserAgreement(this);
        } else if (id == R.id.sdk_list_panel) {
            InfoPages.openSdkList(this);
        } else if (id == R.id.permission_panel) {
            InfoPages.openPermissions(this);
        } else if (id == R.id.rollback_panel) {
            SettingsActions.revokePrivacy(this);
        } else if (id == R.id.feedback_panel) {
            InfoPages.openFeedback(this);
        } else if (id == R.id.setting_logout_account) {
            SettingsActions.logout(this);
        } else if (id == R.id.setting_open_notification) {
            // The state is flipped first, then redrawn and persisted, so the stored value always
            // matches the icon the user sees.
            mOpenSwitch = !mOpenSwitch;
            updateNotificationSwitch();
            mSharePrefenceUtils.putBoolean(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    mOpenSwitch);
        } else if (id == R.id.setting_open_news) {
            // The news state is not changed here; the dialog decides whether it changes.
            showRestartDialog();
        } else if (id == R.id.user_data_panel) {
            InfoPages.openUserDataList(this);
        }
        // Runs after every branch, including the finish branch, so each click is reported for
        // tracking.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    //更新通知开关
    private void updateNotificationSwitch() {
        mOpenNotification.setImageResource(mOpenSwitch ? mDrawableId[0] : mDrawableId[1]);
    }

    //更新资讯显示开关
    private void updateNewsSwitch() {
        mSettingOpenNews.setImageResource(mOpenNewsSwitch ? mDrawableId[0] : mDrawableId[1]);
    }


    /**
     * Button A only dismisses the dialog and leaves the switch unchanged; button B commits the
     * change.
     */
    private void showRestartDialog() {
        final CommonConfirmDialog dialog = new CommonConfirmDialog(this);
        dialog.setTitleText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialog.setSubTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialog.setBtnAText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialog.setBtnBText(StringDecoder.decode(new byte[]{}, new byte[]{}));

        dialog.setOnBtnClickListener(new CommonConfirmDialog.OnBtnClickListener() {
            @Override
            public void onBtnAClick() {
                dialog.dismiss();
            }

            @Override
            public void onBtnBClick() {
                // The new value is saved before triggerRebirth is called, so it is already stored
                // when the rebirth happens; the screen is finished first.
                mOpenNewsSwitch = !mOpenNewsSwitch;
                UserSettings.getInstance().setNewsEnabled(mOpenNewsSwitch);
                finish();
                ProcessPhoenix.triggerRebirth(AppContext.getContext());
            }
        });
        dialog.show();
    }

}
