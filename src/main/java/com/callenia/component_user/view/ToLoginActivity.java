/*
 * Runs the account-and-password login screen, which is one view of an MVP pair whose presenter is
 * created in createPresenter and reached through mPresenter. A tap on the login button first
 * requests READ_PHONE_STATE, then checks the typed account and password and hands them to the
 * presenter together with a device id. The presenter answers through the view methods:
 * getUserModel stores the logged-in user, and openMainPage opens the main component and then
 * closes this screen. The userModel field links those two callbacks, so getUserModel has to arrive
 * before openMainPage.
 */
package com.callenia.component_user.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponentCallback;
import com.gyf.immersionbar.ImmersionBar;
import com.callenia.common_base.base.BaseMvpActivity;
import com.callenia.common_base.global.UserModel;
import com.callenia.common_base.utils.DeviceIdUtils;
import com.callenia.component_user.R;
import com.callenia.component_user.contract.IToLoginContract;
import com.callenia.component_user.presenter.ToLoginPresenter;
import com.jingewenku.abrahamcaijin.commonutil.AppToastMgr;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 描述:账号密码登录界面
 *
 */
public class ToLoginActivity extends BaseMvpActivity<IToLoginContract.View, IToLoginContract.Presenter> implements IToLoginContract.View {

    private ImageView ivBack;
    private EditText rtEnterAccount;
    private EditText rtEnterPassword;
    private TextView tvTheLogin;
    /**
     * Set only in getUserModel; openMainPage reads getIsNew() from it, so a null value at that
     * point would throw a NullPointerException.
     */
    private UserModel userModel;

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
        // The login tap does not validate anything directly; all checks happen inside the
        // permission callback in startLrActivity.
        tvTheLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startLrActivity();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Uses a white status bar with dark icons so the icons stay visible on the white
        // background.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
        // setNavigationBarColor only exists from API 21, so older devices keep their default
        // navigation bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.white));
        }
        // initListener dereferences these views, so it has to run after this lookup.
        ivBack=findViewById(R.id.iv_back);
        rtEnterAccount = findViewById(R.id.rt_enter_account);
        rtEnterPassword = findViewById(R.id.rt_enter_password);
        tvTheLogin = findViewById(R.id.tv_the_login);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_to_login;
    }

    @Override
    public IToLoginContract.Presenter createPresenter() {
        return new ToLoginPresenter();
    }

    @Override
    public IToLoginContract.View createView() {
        return this;
    }


    @Override
    public void openMainPage() {
        // Passes the stored user's isNew flag to the main component as a parameter, and waits for
        // the asynchronous result before closing anything.
        CC.obtainBuilder("ComponentMain")
                .setActionName("whowen://main")
                .addParam("isNew", userModel.getIsNew())
                .build()
                .callAsync(new IComponentCallback() {
                    @Override
                    public void onResult(CC cc, CCResult result) {
                        // The broadcast is sent only after the main component has answered; it
                        // carries the extra clossAll = 1, and then this activity finishes itself.
                        Intent closeIntent = new Intent("com.callenia.common_base.base.BaseActivity");
                        closeIntent.putExtra("clossAll", 1);
                        sendBroadcast(closeIntent);
                        finish();
                    }
                });
    }

    @Override
    public void getUserModel(UserModel userModel) {
        this.userModel=userModel;
    }

    @Override
    public void onBackActivity() {
        finish();
    }

    /**
     * 申请权限后校验输入并登录
     */
    @SuppressLint("CheckResult")
    private void startLrActivity() {
        // With a single permission, requestEachCombined emits one combined result, and that result
        // decides whether the login goes ahead.
        new RxPermissions(ToLoginActivity.this).requestEachCombined(Manifest.permission.READ_PHONE_STATE)
                .subscribe(permission -> {
                            if (permission.granted) {
                                // Input is checked in order (empty account, short account, empty
                                // password), and the first failure shows a toast and returns
                                // without calling the presenter.
                                if (TextUtils.isEmpty(rtEnterAccount.getText().toString().trim())) {
                                    AppToastMgr.Toast(this, "请输入账号");
                                    return;
                                }
                                // Accepts any trimmed account of at least 11 characters; for
                                // example, "1380013800" (10 characters) is rejected, while an
                                // 11-digit number passes.
                                if (rtEnterAccount.getText().toString().trim().length() < 11) {
                                    AppToastMgr.Toast(this, "请输入正确的账号");
                                    return;
                                }
                                if (TextUtils.isEmpty(rtEnterPassword.getText().toString().trim())) {
                                    AppToastMgr.Toast(this, "请输入密码");
                                    return;
                                }
                                // The mode "pwd" selects password login; the fourth argument is
                                // left empty, and the last is the device id.
                                mPresenter.getLoginVerify("pwd", rtEnterAccount.getText().toString().trim(), rtEnterPassword.getText().toString().trim(),
                                        "",DeviceIdUtils.getDeviceId(this));
                            } else {
                                // When the permission is denied, a toast is shown and nothing is
                                // sent, even if the input is valid.
                                if (permission.shouldShowRequestPermissionRationale) {
                                    AppToastMgr.Toast(ToLoginActivity.this, "部分权限被禁用，会影响部分功能使用，请允许相关权限！");
                                } else {
                                    AppToastMgr.Toast(ToLoginActivity.this, "部分权限被禁用，会影响部分功能使用，请允许相关权限！");
                                }
                            }
                        }
                );
    }


}
