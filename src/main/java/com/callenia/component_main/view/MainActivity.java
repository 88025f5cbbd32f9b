/*
 * Home screen of the naming module. Its tiles open naming features through the CC component bus,
 * but only when the user holds a login token; otherwise every tile routes to the WeChat login
 * action. initView reads the "isNew" navigation parameter, styles the system bars, requests the
 * phone-state permission, reports the install on first grant, and binds the tile views.
 * initListener uses those views, so it must run after initView, and its handlers read userModel,
 * which onResume reloads from GlobalModel each time the screen returns. The view callbacks
 * setFirst and setUserInfo fetch user info for a logged-in new user and show the free-name-count
 * dialog.
 */
package com.callenia.component_main.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.callenia.common_base.api.MainService;
import com.callenia.common_base.base.BaseMvpActivity;
import com.callenia.common_base.global.GlobalModel;
import com.callenia.common_base.global.UserModel;
import com.callenia.common_base.model.usermodel.MyUserBean;
import com.callenia.common_base.utils.DeviceIdUtils;
import com.callenia.common_base.widget.dialog.GeneralDialog;
import com.callenia.component_main.R;
import com.callenia.component_main.contract.IMainContract;
import com.callenia.component_main.presenter.MainPresenter;
import com.jingewenku.abrahamcaijin.commonutil.AppExit2Back;
import com.jingewenku.abrahamcaijin.commonutil.AppSharePreferenceMgr;
import com.jingewenku.abrahamcaijin.commonutil.AppToastMgr;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * MVP activity that is its own view, since createView returns this, with MainPresenter as its
 * presenter.
 */
public class MainActivity extends BaseMvpActivity<IMainContract.View, IMainContract.Presenter> implements IMainContract.View {

    /**
     * Holds only the install-report subscription so onDestroy can cancel it; the permission
     * subscription is not kept.
     */
    private Disposable disposable;
    private ImageView ivPersonalCenter;
    private LinearLayout llBbName;
    private LinearLayout llXmName;
    private LinearLayout llGsName;
    private LinearLayout llTsName;
    private LinearLayout llScName;
    private LinearLayout llRdName;
    private LinearLayout llLyName;
    private LinearLayout llDdjName;
    private LinearLayout llRgName;
    /**
     * Navigation parameter defaulting to 0; setFirst requests user info only when it equals 1.
     */
    private int isNew;
    /**
     * Every click handler reads this model's token. onResume and setFirst store an empty UserModel
     * when none exists, so an empty or null token means logged out rather than a missing model.
     */
    private UserModel userModel;
    private MyUserBean myUserBean;

    @Override
    protected void initListener() {
        // A missing token opens the login action; otherwise the user page opens. Both go through
        // the synchronous call().
        ivPersonalCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(userModel.getToken())){
                    CC.obtainBuilder("ComponentUser").setActionName("whowen://user/weChatLogin").build().call();
                }else {
                    CC.obtainBuilder("ComponentUser")
                            .setActionName("whowen://user/myUser")
                            .build()
                            .call();
                }
            }
        });

        // Each feature tile repeats the same pattern: check the token first, then use callAsync
        // into ComponentMain with a "title" parameter, so the click does not wait for the
        // component.
        llBbName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(TextUtils.isEmpty(userModel.getToken())){
                    CC.obtainBuilder("ComponentUser").setActionName("whowen://user/weChatLogin").build().call();
                }else {
                    CC.obtainBuilder("ComponentMain")
                            .setActionName("whowen://main/theName")
                            .addParam("title", "宝宝起名")
                            .build().callAsync();
                }
            }
        });

        llXmName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(TextUtils.isEmpty(userModel.getToken())){
                    CC.obtainBuilder("ComponentUser").setActionName("whowen://user/weChatLogin").build().call();
                }else {
                    CC.obtainBuilder("ComponentMain")
                            .setActionName("whowen://main/nameTheTest")
                            .addParam("title", "姓名测试")
                            .build().callAsync();
                }
            }
        });

        llGsName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(TextUtils.isEmpty(userModel.getToken())){
                    CC.obtainBuilder("ComponentUser").setActionName("whowen://user/weChatLogin").build().call();
                }else {
                    CC.obtainBuilder("ComponentMain")
                            .setActionName("whowen://main/theCompanyName")
                            .addParam("title", "公司起名")
                            .build().callAsync();
                }
            }
        });

        llTsName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(TextUtils.isEmpty(userModel.getToken())){
                    CC.obtainBuilder("ComponentUser").setActionName("whowen://user/weChatLogin").build().call();
                }else {
                    CC.obtainBuilder("ComponentMain")
                            .setActionName("whowen://main/classicalPoetryName")
                            .addParam("title", "唐诗起名")
                            .build().callAsync();
                }
            }
        });

        llScName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(TextUtils.isEmpty(userModel.getToken())){
                    CC.obtainBuilder("ComponentUser").setActionName("whowen://user/weChatLogin").build().call();
                }else {
                    // The classicalPoetryName action is shared by several tiles that differ only
                    // in the title they pass, so the title is what tells these entries apart.
                    CC.obtainBuilder("ComponentMain")
                            .setActionName("whowen://main/classicalPoetryName")
                            .addParam("title", "宋词起名")
                            .build().callAsync();
                }
            }
        });
        llRdName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(TextUtils.isEmpty(userModel.getToken())){
                    CC.obtainBuilder("ComponentUser").setActionName("whowen://user/weChatLogin").build().call();
                }else {
                    CC.obtainBuilder("ComponentMain")
                            .setActionName("whowen://main/classicalPoetryName")
                            .addParam("title", "儒典起名")
                            .build().callAsync();
                }
            }
        });

        llDdjName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(TextUtils.isEmpty(userModel.getToken())){
                    CC.obtainBuilder("ComponentUser").setActionName("whowen://user/weChatLogin").build().call();
                }else {
                    CC.obtainBuilder("ComponentMain")
                            .setActionName("whowen://main/classicalPoetryName")
                            .addParam("title", "道经佛经")
                            .build().callAsync();
                }
            }
        });

        llLyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(TextUtils.isEmpty(userModel.getToken())){
                    CC.obtainBuilder("ComponentUser").setActionName("whowen://user/weChatLogin").build().call();
                }else {
                    CC.obtainBuilder("ComponentMain")
                            .setActionName("whowen://main/provenanceCeMing")
                            .addParam("title", "出处测名")
                            .build().callAsync();
                }
            }
        });

        // Unlike the other tiles, this one calls ComponentApp synchronously and passes a web
        // address as the action name.
        llRgName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(TextUtils.isEmpty(userModel.getToken())){
                    CC.obtainBuilder("ComponentUser").setActionName("whowen://user/weChatLogin").build().call();
                }else {
                    CC.obtainBuilder("ComponentApp")
                            .setActionName("https://www.namestudio.example/intro/service?showtitle=true")
                            .build()
                            .call();
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Reads "isNew" from the launch parameters, giving 0 when the caller did not set it.
        isNew = CCUtil.getNavigateParam(MainActivity.this, "isNew", 0);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(false)
                .init();
        // setNavigationBarColor exists only from API 21, so the call is guarded by the SDK level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //设置底部导航栏颜色
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
        }
        // Runs on every creation of the screen, but the install report inside is sent only while
        // the is_first preference is still true.
        startLrActivity();
        ivPersonalCenter = findViewById(R.id.iv_personal_center);
        llBbName = findViewById(R.id.ll_bb_name);
        llXmName = findViewById(R.id.ll_xm_name);
        llGsName = findViewById(R.id.ll_gs_name);
        llTsName = findViewById(R.id.ll_ts_name);
        llScName = findViewById(R.id.ll_sc_name);
        llRdName = findViewById(R.id.ll_rd_name);
        llLyName = findViewById(R.id.ll_ly_name);
        llDdjName = findViewById(R.id.ll_ddj_name);
        llRgName = findViewById(R.id.ll_rg_name);
}

    @Override
    protected void refreshData() {
        // mNetConnected is supplied by the base activity and picks between the content view and
        // the no-network view.
        if (mNetConnected) {
            showContentView();

        } else {
            showNoNetworkView();
        }
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public IMainContract.Presenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public IMainContract.View createView() {
        return this;
    }

    @Override
    public void onBackPressed() {
        // Hands the back key to AppExit2Back instead of the default finish, which onBackActivity
        // uses.
        AppExit2Back.exitApp(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //登录注销
        if(GlobalModel.getInstance().getUserModel(this) == null) {
            GlobalModel.getInstance().setUserModel(this, new UserModel());
        }
        userModel = GlobalModel.getInstance().getUserModel(this);

    }

    /**
     * Clearing is_first makes later launches skip the install report.
     */
    private void setFirstFalse() {
        AppSharePreferenceMgr.put(this, "is_first", false);
    }

    /**
     * 激活成功
     */
    @SuppressLint("CheckResult")
    private void startLrActivity() {
        // requestEachCombined emits one combined result for the listed permissions, so granted is
        // true only when READ_PHONE_STATE is granted.
        new RxPermissions(this).requestEachCombined(Manifest.permission.READ_PHONE_STATE).subscribe(permission -> {
            if (permission.granted) {
                // The default of true means a fresh install with no stored value counts as a first
                // run.
                boolean firstPar = (boolean) AppSharePreferenceMgr.get(this, "is_first", true);
                //首次进入时上报安装
                if (firstPar) {
                    // The report carries the device id and handles its result on the main thread.
                    // Only success clears is_first. Errors are swallowed, so after a failure
                    // is_first stays true and the report is sent again on the next creation with
                    // the permission granted.
                    disposable = MainService.getInstall(DeviceIdUtils.getDeviceId(this))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(s -> setFirstFalse(), throwable -> {

                            });
                }
            } else if (permission.shouldShowRequestPermissionRationale) {
                // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                AppToastMgr.Toast(this, "部分权限被禁用，会影响部分功能使用，请允许相关权限！");
            } else {
                // 用户拒绝了该权限，并且选中『不再询问』
                AppToastMgr.Toast(this, "部分权限被禁用，会影响部分功能使用，请允许相关权限！");
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // disposable stays null when no report was started, for example when permission was denied
        // or is_first was false, hence the null check.
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
    }

    @Override
    public void onBackActivity() {
        // Finishes only this activity, in contrast to onBackPressed.
        finish();
    }

    @Override
    public void setUserInfo(MyUserBean myUserBean) {
        // The dialog cannot be closed by touching outside it. Its message embeds getFree_num from
        // the received bean, for example 3 gives a message naming 3 free names.
        this.myUserBean = myUserBean;
        //弹框提示赠送的免费次数
        new XPopup.Builder(getContext()).dismissOnTouchOutside(false).asCustom(new GeneralDialog(MainActivity.this, "星辰馆赠送您" + myUserBean.getFree_num() +"个名字的使用权限，仅限宝宝起名和公司起名！"
                , "开始起名", new OnConfirmListener() {
            @Override
            public void onConfirm() {
            }
        })).show();
    }

    @Override
    public void setFirst() {
        //登录注销
        if(GlobalModel.getInstance().getUserModel(this) == null) {
            GlobalModel.getInstance().setUserModel(this, new UserModel());
        }
        userModel = GlobalModel.getInstance().getUserModel(this);
        // Both conditions must hold: a token "abc" with isNew 1 calls getUserInfo, while an empty
        // token or isNew 0 does nothing.
        if(!TextUtils.isEmpty(userModel.getToken()) && isNew == 1) {
            mPresenter.getUserInfo();
        }
    }
}
