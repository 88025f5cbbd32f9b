/*
 * Runs a login screen that offers WeChat authorisation, SMS-code login for a phone number, and
 * links to the agreement, the privacy policy and an account login. The screen extends a countdown
 * base class: after a code is requested, a TimeCount built from TOTALTIME and TIMEINTERVAL drives
 * onSecondTick and onCountDownFinish to relabel the send button and lock it. Code login requests
 * READ_PHONE_STATE before it calls the presenter. The presenter then answers through getUserModel
 * and openMainPage, which either opens the main component or calls a user-component action,
 * depending on the type.
 */
package com.callenia.component_user.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponentCallback;
import com.gyf.immersionbar.ImmersionBar;
import com.callenia.common_base.MyApplication;
import com.callenia.common_base.base.BaseCountDownActivity;
import com.callenia.common_base.global.UserModel;
import com.callenia.common_base.utils.DeviceIdUtils;
import com.callenia.common_base.utils.RegUtils;
import com.callenia.component_user.R;
import com.callenia.component_user.contract.IWeChatLoginContract;
import com.callenia.component_user.presenter.WeChatLoginPresenter;
import com.jingewenku.abrahamcaijin.commonutil.AppToastMgr;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * 描述:微信登录界面
 *
 */
public class WeChatLoginActivity extends BaseCountDownActivity<IWeChatLoginContract.View, IWeChatLoginContract.Presenter> implements IWeChatLoginContract.View {

    private ImageView ivBack;
    private EditText rtEnterAccount;
    private EditText rtEnterPassword;
    private TextView tvSendVerificationCode;
    private TextView tvTheLogin;
    private TextView tvWechatLogin;
    private TextView tvAgreement;
    private TextView tvPrivacyPolicy;
    private TextView tvToLogin;
    /**
     * Filled only by getUserModel; openMainPage with type 0 reads it, so the presenter has to
     * supply it first.
     */
    private UserModel userModel;


    /**
     * The countdown totals 1000 * 60 = 60 000 ms, ticking every 1 000 ms, which gives about 60
     * ticks before onCountDownFinish re-enables the button.
     */
    private final int TOTALTIME = 1000 * 60;
    private final int TIMEINTERVAL = 1000;

    @Override
    protected TimeCount createTimeCount() {
        return new TimeCount(TOTALTIME, TIMEINTERVAL);
    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvWechatLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The WeChat button asks WeChat for authorisation; without WeChat it says so.
                loginToWeiXin();
            }
        });
        tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the app component to handle an action string that names the agreement page;
                // the call returns no result to this screen.
                CC.obtainBuilder("ComponentApp")
                        .setActionName("https://www.app.example/intro/agreement?showtitle=true")
                        .build()
                        .call();
            }
        });
        tvPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CC.obtainBuilder("ComponentApp")
                        .setActionName("https://www.app.example/intro/secrecy?showtitle=true")
                        .build()
                        .call();
            }
        });
        // A code is requested only for a number that RegUtils.isPhone accepts, and the button
        // stays disabled until the countdown finishes, which stops repeat requests.
        tvSendVerificationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RegUtils.isPhone(rtEnterAccount.getText().toString().trim())) {
                    mPresenter.getLoginSms(rtEnterAccount.getText().toString().trim());
                    // The timer starts right after the request is sent, without waiting for the
                    // presenter's response.
                    timeCount.start();
                    tvSendVerificationCode.setEnabled(false);
                } else {
                    AppToastMgr.ToastShortCenter(WeChatLoginActivity.this, "请输入正确的手机号");
                }
            }
        });
        tvTheLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The phone number is checked first, then the code: a trimmed code shorter than 4
                // characters, such as "123", is rejected before any permission is requested.
                if (RegUtils.isPhone(rtEnterAccount.getText().toString().trim())) {
                    if (rtEnterPassword.getText().toString().trim().length() < 4) {
                        AppToastMgr.ToastShortCenter(WeChatLoginActivity.this, "请输入正确的验证码");
                        return;
                    }
                    startLrActivity();
                } else {
                    AppToastMgr.ToastShortCenter(WeChatLoginActivity.this, "请输入正确的手机号");
                }
            }
        });
        tvToLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the user component to its toLogin action, which is how this screen reaches
                // the account login.
                CC.obtainBuilder("ComponentUser")
                        .setActionName("whowen://user/toLogin")
                        .build()
                        .call();
            }
        });
    }

    /**
     * 微信登录
     */
    private void loginToWeiXin() {
        //判断是否安装微信
        if (MyApplication.mApi != null && MyApplication.mApi.isWXAppInstalled()) {
            // Sends a SendAuth request with the snsapi_userinfo scope through the app-wide WeChat
            // API object; the API object being null is treated the same as WeChat not being
            // installed.
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test_neng";
            MyApplication.mApi.sendReq(req);
        } else {
            AppToastMgr.Toast(this, "未安装微信");
        }
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.white));
        }
        // initListener and the countdown callbacks dereference these views, so this lookup has to
        // run before them.
        ivBack = findViewById(R.id.iv_back);
        rtEnterAccount = findViewById(R.id.rt_enter_account);
        rtEnterPassword = findViewById(R.id.rt_enter_password);
        tvSendVerificationCode = findViewById(R.id.tv_send_verification_code);
        tvTheLogin = findViewById(R.id.tv_the_login);
        tvWechatLogin = findViewById(R.id.tv_wechat_login);
        tvAgreement = findViewById(R.id.tv_agreement);
        tvPrivacyPolicy = findViewById(R.id.tv_privacy_policy);
        tvToLogin = findViewById(R.id.tv_to_login);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_we_chat_login;
    }

    @Override
    public IWeChatLoginContract.Presenter createPresenter() {
        return new WeChatLoginPresenter();
    }

    @Override
    public IWeChatLoginContract.View createView() {
        return this;
    }


    @Override
    public void onBackActivity() {
        finish();
    }

    /**
     * 申请权限后用短信验证码登录
     */
    @SuppressLint("CheckResult")
    private void startLrActivity() {

        // The SMS login goes ahead only when the single combined permission result is granted; a
        // denial just shows a toast.
        new RxPermissions(WeChatLoginActivity.this).requestEachCombined(Manifest.permission.READ_PHONE_STATE)
                .subscribe(permission -> {
                            if (permission.granted) {
                                // The mode "sms" sends the phone number with empty password and
                                // fourth arguments, then the device id, and the code as a sixth
                                // argument.
                                mPresenter.getLoginVerify("sms", rtEnterAccount.getText().toString().trim(), "",
                                        "", DeviceIdUtils.getDeviceId(this), rtEnterPassword.getText().toString().trim());
                            } else {
                                if (permission.shouldShowRequestPermissionRationale) {
                                    AppToastMgr.Toast(WeChatLoginActivity.this, "部分权限被禁用，会影响部分功能使用，请允许相关权限！");
                                } else {
                                    AppToastMgr.Toast(WeChatLoginActivity.this, "部分权限被禁用，会影响部分功能使用，请允许相关权限！");
                                }
                            }
                        }
                );
    }

    @Override
    protected void onCountDownFinish() {
        // Resets the send button's label and enables it again, so a new code can be requested.
        tvSendVerificationCode.setText("重新获取");
        tvSendVerificationCode.setEnabled(true);
    }

    @Override
    protected void onSecondTick(long millisUntilFinished) {
        tvSendVerificationCode.setText(millisUntilFinished + "s");
    }

    @Override
    public void openMainPage(int type) {
        // A type of 0 opens the main component and waits for its result; any other type calls the
        // user component's jimmieScheme action with a msg parameter.
        if (type == 0) {
            CC.obtainBuilder("ComponentMain")
                    .setActionName("whowen://main")
                    .addParam("isNew", userModel.getIsNew())
                    .build()
                    .callAsync(new IComponentCallback() {
                        @Override
                        public void onResult(CC cc, CCResult result) {
                            // Sent only after the main component answers: a broadcast carrying
                            // clossAll = 1, followed by finishing this activity.
                            Intent closeIntent = new Intent("com.callenia.common_base.base.BaseActivity");
                            closeIntent.putExtra("clossAll", 1);
                            sendBroadcast(closeIntent);
                            finish();
                        }
                    });
        } else {
            CC.obtainBuilder("ComponentUser")
                    .setActionName("whowen://user/jimmieScheme")
                    .addParam("msg", "关闭")
                    .build()
                    .callAsync();
            // On this branch the screen finishes immediately, without waiting for the asynchronous
            // call to complete.
            finish();
        }
    }

    @Override
    public void getUserModel(UserModel userModel) {
        this.userModel = userModel;
    }
}
