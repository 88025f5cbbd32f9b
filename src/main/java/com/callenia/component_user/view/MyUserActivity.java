/*
 * Shows the signed-in user's profile page and sends taps on its rows to other screens through CC
 * component calls. initView styles the status and navigation bars and looks up every view, and
 * initListener makes this activity the one click handler for nine of them, so initView must have
 * run before initListener. Profile data is requested from the presenter in refreshData and again
 * in each onResume, and it comes back through setUserInfo. showLoading, showNetError and
 * loadFinish switch the base class between its loading, error and content views. Logging out
 * clears the stored token and the cached user, starts the login action and closes this screen.
 */
package com.callenia.component_user.view;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.billy.cc.core.component.CC;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gyf.immersionbar.ImmersionBar;
import com.callenia.common_base.base.BaseMvpActivity;
import com.callenia.common_base.global.GlobalModel;
import com.callenia.common_base.imageloader.GlideApp;
import com.callenia.common_base.model.usermodel.MyUserBean;
import com.callenia.common_base.widget.dialog.NormalAlertDialog;
import com.callenia.component_user.R;
import com.callenia.component_user.contract.IMyUserContract;
import com.callenia.component_user.presenter.MyUserPresenter;
import com.jingewenku.abrahamcaijin.commonutil.AppSharePreferenceMgr;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class MyUserActivity extends BaseMvpActivity<IMyUserContract.View, IMyUserContract.Presenter> implements IMyUserContract.View, View.OnClickListener {
    private ImageView ivBack;
    private LinearLayout llLayout;
    private ImageView ivUserHeadPortrait;
    private TextView tvUserLoginName;
    private TextView tvVipInfo;
    private ImageView ivImmediatelyOpened;
    private RelativeLayout rlMyCollection;
    private RelativeLayout rlPaymentRecords;
    private RelativeLayout rlJimmieScheme;
    private RelativeLayout rlAboutInfo;
    private RelativeLayout rlContactCustomerService;
    private Button btnLogOut;
    private TextView tvJimmieScheme;
    /**
     * Shown and hidden together with rlJimmieScheme in setUserInfo, so it is only visible when
     * that row is.
     */
    private View vBg;


    @Override
    protected void initListener() {
        // Every view here is handled by onClick below, which tells them apart by view id, so a
        // view added here also needs a matching branch there.
        ivBack.setOnClickListener(this);
        llLayout.setOnClickListener(this);
        ivImmediatelyOpened.setOnClickListener(this);
        rlMyCollection.setOnClickListener(this);
        rlPaymentRecords.setOnClickListener(this);
        rlAboutInfo.setOnClickListener(this);
        rlContactCustomerService.setOnClickListener(this);
        btnLogOut.setOnClickListener(this);
        rlJimmieScheme.setOnClickListener(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Gives a white status bar with dark icons, and fitsSystemWindows keeps the content below
        // the status bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();


        // The navigation bar color can only be set from API 21 on, so older devices keep their
        // default color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this,  R.color.white));
        }

        ivBack = findViewById(R.id.iv_back);
        llLayout = findViewById(R.id.ll_layout);
        ivUserHeadPortrait = findViewById(R.id.iv_user_head_portrait);
        tvUserLoginName = findViewById(R.id.tv_user_login_name);
        tvVipInfo = findViewById(R.id.tv_vip_info);
        ivImmediatelyOpened = findViewById(R.id.iv_immediately_opened);
        rlMyCollection = findViewById(R.id.rl_my_collection);
        rlPaymentRecords = findViewById(R.id.rl_payment_records);
        rlJimmieScheme = findViewById(R.id.rl_jimmie_scheme);
        tvJimmieScheme = findViewById(R.id.tv_jimmie_scheme);
        rlAboutInfo = findViewById(R.id.rl_about_info);
        rlContactCustomerService = findViewById(R.id.rl_contact_customer_service);
        btnLogOut = findViewById(R.id.btn_log_out);
        vBg = findViewById(R.id.v_bg);
    }

    @Override
    protected void refreshData() {
        // Puts up the loading view before the request; loadFinish or showNetError are the view
        // methods that replace it.
        showLoading();
        mPresenter.getUserInfo();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_user;
    }

    @Override
    public IMyUserContract.Presenter createPresenter() {
        return new MyUserPresenter(this);
    }

    @Override
    public IMyUserContract.View createView() {
        return this;
    }

    @Override
    public void onClick(View v) {

        // Each branch other than the back arrow builds a CC call from a component name and an
        // action name, and call() runs it synchronously.
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.ll_layout) {//个人信息

        } else if (v.getId() == R.id.iv_immediately_opened) {//立即开通
            CC.obtainBuilder("ComponentUser")
                    .setActionName("whowen://user/openVip")
                    .build()
                    .call();
        } else if (v.getId() == R.id.rl_my_collection) {//我的收藏
            CC.obtainBuilder("ComponentUser")
                    .setActionName("whowen://user/myCollection")
                    .build()
                    .call();
        } else if (v.getId() == R.id.rl_payment_records) {//支付记录
            CC.obtainBuilder("ComponentUser")
                    .setActionName("whowen://user/paymentRecords")
                    .build()
                    .call();
        }else if (v.getId() == R.id.rl_jimmie_scheme) {//吉名方案
            CC.obtainBuilder("ComponentUser")
                    .setActionName("whowen://user/jimmieScheme")
                    .build()
                    .call();
        } else if (v.getId() == R.id.rl_about_info) {//关于我们
            CC.obtainBuilder("ComponentUser")
                    .setActionName("whowen://user/aboutTheProject")
                    .build()
                    .call();
        } else if (v.getId() == R.id.rl_contact_customer_service) {//联系客服
            // Unlike the other rows, this one targets the ComponentApp component and passes a web
            // address as the action name.
            CC.obtainBuilder("ComponentApp")
                    .setActionName("https://app.example/intro/service?showtitle=true")
                    .build()
                    .call();
        } else if (v.getId() == R.id.btn_log_out) {//退出登录
            // Tapping outside cannot dismiss the dialog, so logout only goes ahead through its
            // confirm button.
            new XPopup.Builder(getContext())
                    .dismissOnTouchOutside(false)
                    .asCustom(new NormalAlertDialog(this, "您是否要退出登录", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // The token and the cached user model are cleared before the login
                            // action starts, so the next screen finds no signed-in user; callAsync
                            // starts that action without blocking, and finish then closes this
                            // screen.
                            AppSharePreferenceMgr.remove(MyUserActivity.this, "user_token");
                            GlobalModel.getInstance().setUserModel(MyUserActivity.this, null);//删除缓存的用户信息
                            CC.obtainBuilder("ComponentUser")
                                    .setActionName("whowen://user/weChatLogin")
                                    .build()
                                    .callAsync();
                            finish();
                        }
                    }))
                    .show();
        }
    }

    @Override
    public void showLoading() {
        showLoadingView();
    }

    @Override
    public void showNetError() {
        showErrorView();
    }

    @Override
    public void loadFinish() {
        showContentView();
    }

    @Override
    public void setUserInfo(MyUserBean userInfo) {
        // Glide caches the avatar on disk and shows the default portrait image if loading fails.
        GlideApp.with(this)
                .load(userInfo.getHeadimgurl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.user_head_portrait_img)
                .into(ivUserHeadPortrait);
        // The concatenation turns a null nickname into the text null instead of passing null to
        // setText.
        tvUserLoginName.setText("" + userInfo.getNickname());
        tvVipInfo.setText(userInfo.getStates());

        // An empty or null semorder hides both the scheme row and its background. Any other value
        // is shown in tvJimmieScheme and makes both visible.
        if(TextUtils.isEmpty(userInfo.getSemorder())){
            rlJimmieScheme.setVisibility(View.GONE);
            vBg.setVisibility(View.GONE);
        }else {
            tvJimmieScheme.setText(userInfo.getSemorder());
            rlJimmieScheme.setVisibility(View.VISIBLE);
            vBg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks for the profile again each time the screen comes back to the front, without showing
        // the loading view first.
        mPresenter.getUserInfo();
    }

    @Override
    public void onBackActivity() {
        // Closes the screen in the same way as the back arrow.
        finish();
    }
}
