/*
 * Shows the about screen. It gives the status bar and navigation bar a white color, writes the app
 * version into a text view and wires four rows. Back finishes the activity, and the version row
 * starts an upgrade check. The agreement and privacy rows each ask the "ComponentApp" component
 * through CC, with a page address as the action name. initView finds the views and the listeners
 * in initListener read them, so those fields must be assigned before any click. refreshData does
 * nothing here.
 */
package com.callenia.component_user.view;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.billy.cc.core.component.CC;
import com.gyf.immersionbar.ImmersionBar;
import com.callenia.common_base.base.BaseMvpActivity;
import com.callenia.component_user.R;
import com.callenia.component_user.contract.IAboutTheProjectContract;
import com.callenia.component_user.presenter.AboutTheProjectPresenter;
import com.jingewenku.abrahamcaijin.commonutil.AppApplicationMgr;
import com.jingewenku.abrahamcaijin.commonutil.AppToastMgr;
import com.tencent.bugly.beta.Beta;

/**
 * 关于项目Activity
 */
public class AboutTheProjectActivity extends BaseMvpActivity<IAboutTheProjectContract.View, IAboutTheProjectContract.Presenter> implements IAboutTheProjectContract.View {
    private ImageView ivBack;
    private RelativeLayout rlVersionNumber;
    private TextView tvVersionName;
    private RelativeLayout rlUserAgreement;
    private RelativeLayout rlPrivacyPolicy;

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
        rlVersionNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast appears only when getUpgradeInfo returns null right after the check
                // starts; when upgrade info is present, this handler shows nothing.
                Beta.checkUpgrade();
                if (Beta.getUpgradeInfo() == null) {
                    AppToastMgr.ToastShortCenter(AboutTheProjectActivity.this, "暂无更新");
                }

            }
        });

        rlUserAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page address travels as the action name, not as a parameter, and no result
                // from call() is used.
                CC.obtainBuilder("ComponentApp")
                        .setActionName("https://www.app-site.example/intro/agreement?showtitle=true")
                        .build()
                        .call();
            }
        });

        rlPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CC.obtainBuilder("ComponentApp")
                        .setActionName("https://www.app-site.example/intro/secrecy?showtitle=true")
                        .build()
                        .call();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
        //设置底部导航栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.white));
        }
        ivBack = findViewById(R.id.iv_back);
        rlVersionNumber = findViewById(R.id.rl_version_number);
        tvVersionName = findViewById(R.id.tv_version_name);
        rlUserAgreement = findViewById(R.id.rl_user_agreement);
        rlPrivacyPolicy = findViewById(R.id.rl_privacy_policy);
        // The version name gets a "V" prefix, so 1.2.0 shows as V1.2.0.
        tvVersionName.setText("V"+ AppApplicationMgr.getVersionName(this));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_about_the_project;
    }

    /**
     * Behaves like the back icon and just finishes the activity.
     */
    @Override
    public void onBackActivity() {
        finish();
    }

    @Override
    public IAboutTheProjectContract.Presenter createPresenter() {
        return new AboutTheProjectPresenter();
    }

    @Override
    public IAboutTheProjectContract.View createView() {
        return this;
    }
}
