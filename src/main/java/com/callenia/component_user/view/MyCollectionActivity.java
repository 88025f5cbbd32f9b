/*
 * Hosts two tabs of saved items, BaoBaoCollectionFragment and CompanyCollectionFragment, in
 * R.id.fl_fragment. It switches between them by hiding and showing rather than replacing, so each
 * fragment keeps its loaded state once created. initView adds the first fragment and commits it,
 * and the company fragment is created on the first tap of its tab. Each tab listener restyles both
 * labels, then calls setTabSelection, which hides every existing fragment and shows or adds the
 * chosen one in a single transaction.
 */
package com.callenia.component_user.view;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.callenia.common_base.base.BaseMvpActivity;
import com.callenia.component_user.R;
import com.callenia.component_user.contract.IMyCollectionContract;
import com.callenia.component_user.presenter.MyCollectionPresenter;

/**
 * Description : 我的收藏
 */
public class MyCollectionActivity extends BaseMvpActivity<IMyCollectionContract.View, IMyCollectionContract.Presenter>
        implements IMyCollectionContract.View {

    private ImageView ivBack;
    private TextView tvName;
    private TextView tvCompanyName;
    /**
     * Created in initView, so the null check for it in setTabSelection does not trigger after
     * initView has run.
     */
    private BaoBaoCollectionFragment baoBaoCollectionFragment;
    /**
     * Stays null until the company tab is first selected, and hideFragment skips it while it is
     * null.
     */
    private CompanyCollectionFragment companyCollectionFragment;
    private FragmentManager fragmentManager;

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen tab gets its selected background and white text, and the other gets
                // its unchecked background and #B88A65 text; the company listener mirrors this.
                tvName.setBackground(getResources().getDrawable(R.drawable.bg_name_selected));
                tvName.setTextColor(Color.parseColor("#ffffff"));
                tvCompanyName.setBackground(getResources().getDrawable(R.drawable.bg_company_name_uncheck));
                tvCompanyName.setTextColor(Color.parseColor("#B88A65"));
                setTabSelection(0);
            }
        });
        tvCompanyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvName.setBackground(getResources().getDrawable(R.drawable.bg_name_uncheck));
                tvName.setTextColor(Color.parseColor("#B88A65"));
                tvCompanyName.setBackground(getResources().getDrawable(R.drawable.bg_company_name_selected));
                tvCompanyName.setTextColor(Color.parseColor("#ffffff"));
                setTabSelection(1);
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)  //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //更改系统默认导航栏颜色
            this.getWindow().setNavigationBarColor(ContextCompat.getColor(this,R.color.white));
        }
        ivBack = findViewById(R.id.iv_back);
        tvName = findViewById(R.id.tv_name);
        tvCompanyName = findViewById(R.id.tv_company_name);
        // Only the first tab's fragment is added here; it is visible from the start because
        // nothing hides it until a tab is tapped.
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        baoBaoCollectionFragment = new BaoBaoCollectionFragment();
        fragmentTransaction.add(R.id.fl_fragment,baoBaoCollectionFragment);
        fragmentTransaction.commit();
    }

    private void setTabSelection(int index){
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Hiding everything and then showing one fragment in the same transaction leaves only the
        // chosen fragment visible after commit. An index other than 0 or 1 would commit with all
        // fragments hidden.
        hideFragment(fragmentTransaction);
        switch (index){
            case 0:
                // Created and added only once; later selections just show the existing instance,
                // so its list and paging survive tab switches.
                if (baoBaoCollectionFragment == null){
                    baoBaoCollectionFragment = new BaoBaoCollectionFragment();
                    fragmentTransaction.add(R.id.fl_fragment,baoBaoCollectionFragment);
                }
                fragmentTransaction.show(baoBaoCollectionFragment);
                break;
            case 1:
                if (companyCollectionFragment == null){
                    companyCollectionFragment = new CompanyCollectionFragment();
                    fragmentTransaction.add(R.id.fl_fragment,companyCollectionFragment);
                }
                fragmentTransaction.show(companyCollectionFragment);
                break;
        }
        fragmentTransaction.commit();
    }

    /**
     * Hides every fragment that has been added; setTabSelection then shows the selected one. A null
     * field is never hidden.
     */
    private void hideFragment(FragmentTransaction fragmentTransaction) {
        if (baoBaoCollectionFragment != null) {
            //有的话就隐藏baoBaoCollectionFragment
            fragmentTransaction.hide(baoBaoCollectionFragment);
        }
        //有的话也隐藏companyCollectionFragment
        if (companyCollectionFragment!=null){
            fragmentTransaction.hide(companyCollectionFragment);
        }
    }


    /**
     * Left empty because this screen loads no data itself; CompanyCollectionFragment requests its
     * list in its own refreshData.
     */
    @Override
    protected void refreshData() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_collection;
    }

    @Override
    public void onBackActivity() {
        finish();
    }

    @Override
    public IMyCollectionContract.Presenter createPresenter() {
        return new MyCollectionPresenter();
    }

    @Override
    public void loading() {
        showLoadingView();
    }

    @Override
    public void loadFinish() {
        showContentView();
    }

    @Override
    public void loadError() {
        showErrorView();
    }

    @Override
    public IMyCollectionContract.View createView() {
        return this;
    }
}
