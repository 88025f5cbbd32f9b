/*
 * Shows the details of one name picked from a classical-poetry naming list and lets the user mark
 * it as a favourite or unmark it. The screen is opened through CC with the navigation params
 * "listBean" and "title". initView reads those params and picks the show endpoint and heading from
 * the category title. refreshData asks the presenter for the detail. setData receives the result,
 * builds the list adapter with its header, footer and empty views, and fills the header. Favourite
 * taps go to the presenter's add and cancel calls, and the add reply returns through
 * getCollection. Both back paths send the current favourite id and status to the caller as a CC
 * result.
 */
package com.callenia.component_main.view;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.CCUtil;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.callenia.common_base.base.BaseMvpActivity;
import com.callenia.common_base.imageloader.GlideApp;
import com.callenia.common_base.model.usermodel.ChuChuBean;
import com.callenia.common_base.model.usermodel.ClassicalPoetryNameDetailsBean;
import com.callenia.common_base.model.usermodel.ClassicalPoetryNameListBean;
import com.callenia.common_base.model.usermodel.CollectionBean;
import com.callenia.component_main.R;
import com.callenia.component_main.adapter.ClassicalPoetryNameDetailsAdapter;
import com.callenia.component_main.adapter.FooterClassicalPoetryNameDetailsAdapter;
import com.callenia.component_main.contract.IClassicalPoetryNameDetailsContract;
import com.callenia.component_main.presenter.ClassicalPoetryNameDetailsPresenter;

public class ClassicalPoetryNameDetailsActivity extends BaseMvpActivity<IClassicalPoetryNameDetailsContract.View, IClassicalPoetryNameDetailsContract.Presenter> implements IClassicalPoetryNameDetailsContract.View{

    /**
     * Found in initView, so the back and favourite listeners can be attached before any detail has
     * loaded.
     */
    private ImageView ivBack;
    private TextView tvTitle;
    private RecyclerView rvNameList;
    private ClassicalPoetryNameDetailsAdapter adapter;

    /**
     * Navigation param. Its ids, xinglength and name_id feed both the show request and the
     * add-favourite request.
     */
    private ClassicalPoetryNameListBean.ListBean listBean;
    /**
     * Category title from navigation. Only the four values compared in initView and in the
     * favourite handler select an endpoint.
     */
    private String title;

    private int page = 1;
    private int limit = 10;

    /**
     * One result object reused by both back paths; each path sets success and adds the favourite
     * keys only when details exist.
     */
    private CCResult ccResult = new CCResult();

    /**
     * Stays null until setData runs. The click handlers and back paths check it because a failed
     * or pending load leaves no state.
     */
    private ClassicalPoetryNameDetailsBean data;

    private ImageView emptyImage;
    private TextView emptyText;

    private LinearLayout llLayoutImg;
    private TextView tvNameInfo;
    private TextView tvPinyin;
    private TextView tvScore;
    private TextView tvTheFiveElements;
    private TextView tvChineseZodiac;
    private TextView tvTraditional;
    private TextView tvOnlyThree;
    private TextView tvKangxiStroke;
    private TextView tvFive;

    private RecyclerView rvTextParsingList;
    private FooterClassicalPoetryNameDetailsAdapter footerClassicalPoetryNameDetailsAdapter;

    /**
     * Show endpoint chosen in initView from the title and read by refreshData, e.g. "唐诗起名" gives
     * "/tang/show".
     */
    private String url;

    private LinearLayout llLayout;
    private ImageView ivCollection;
    private TextView tvCollection;

    /**
     * Reply from the most recent add on this screen. It is never cleared, so later cancels and the
     * back result keep using its id.
     */
    private CollectionBean collectionBean;

    /**
     * Assigned only in setData when the loaded detail is already favourited.
     */
    private String favorites_id;

    /**
     * Add endpoint, chosen again on each add tap from the same title mapping as url.
     */
    private String urlCollection;

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same reporting as onBackPressed. Keep the two in step when changing the result
                // keys. Before the details have loaded there is no favourite state to report.
                ccResult.setSuccess(true);
                if (data != null) {
                    if (collectionBean != null) {
                        ccResult.addData("favorites_id", collectionBean.getId());
                    } else {
                        ccResult.addData("favorites_id", data.getFavorites_id() + "");
                    }
                    ccResult.addData("favorites_status", data.getFavorites_status());
                }
                // The navigate call id ties this result to the CC call that opened the screen. It
                // is sent before finish so the caller receives it.
                CC.sendCCResult(CCUtil.getNavigateCallId(ClassicalPoetryNameDetailsActivity.this), ccResult);
                finish();
            }
        });

        llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label, icon and local status flip before the presenter call. So the UI shows
                // the new state even while the request is still in flight. Without loaded details
                // (the load failed) there is no state to flip.
                if (data == null) {
                    return;
                }
                if (data.getFavorites_status() == 0) {
                    tvCollection.setText("已收藏");
                    ivCollection.setImageResource(R.mipmap.love_bright_img);
                    data.setFavorites_status(1);
                    if (title.equals("唐诗起名")) {
                        urlCollection = "/tang/addFav";
                    } else if (title.equals("宋词起名")) {
                        urlCollection = "/song/addFav";
                    } else if (title.equals("儒典起名")) {
                        urlCollection = "/ru/addFav";
                    } else if (title.equals("道经佛经")) {
                        urlCollection = "/dao/addFav";
                    }
                    // The argument order here is xinglength, then ids, then name_id as a string,
                    // whereas getTangShow takes ids before xinglength.
                    mPresenter.getAddFavorites(urlCollection, listBean.getXinglength(), listBean.getIds(), String.valueOf(listBean.getName_id()));
                } else {
                    tvCollection.setText("收藏");
                    ivCollection.setImageResource(R.mipmap.love_destroy_img);
                    data.setFavorites_status(0);
                    // favorites_id holds the favourites id from the loaded detail, and it is used
                    // for one cancel only. After clearing it, a later cancel uses the id returned
                    // by an add made on this screen; before that add's reply, getCollection sends
                    // it.
                    if (!TextUtils.isEmpty(favorites_id)) {
                        mPresenter.getCancelFavorites(favorites_id);
                        favorites_id = null;
                    } else if (collectionBean != null) {
                        mPresenter.getCancelFavorites(collectionBean.getId());
                    }
                }
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both params default to null when the caller did not pass them.
        listBean = CCUtil.getNavigateParam(ClassicalPoetryNameDetailsActivity.this, "listBean", null);
        title = CCUtil.getNavigateParam(ClassicalPoetryNameDetailsActivity.this, "title", null);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(false)
                .init();
        // setNavigationBarColor exists only from API 21, so older devices keep their default bar
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
        }
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        rvNameList = findViewById(R.id.rv_name_list);
        llLayout = findViewById(R.id.ll_layout);
        ivCollection = findViewById(R.id.iv_collection);
        tvCollection = findViewById(R.id.tv_collection);
        mPresenter.getData(listBean, title);
        // Example: "宋词起名" sets url to "/song/show" and the heading to "宋词起名详情". An unmatched title
        // leaves both unset.
        if (title.equals("唐诗起名")) {
            url = "/tang/show";
            tvTitle.setText("唐诗起名详情");
        } else if (title.equals("宋词起名")) {
            url = "/song/show";
            tvTitle.setText("宋词起名详情");
        } else if (title.equals("儒典起名")) {
            url = "/ru/show";
            tvTitle.setText("儒典起名详情");
        } else if (title.equals("道经佛经")) {
            url = "/dao/show";
            tvTitle.setText("道经佛经详情");
        }
        // The presenter sets up the list's layout. No adapter is attached until setData, because
        // the rows come from the loaded detail.
        initRecyclerView();
    }

    private void initRecyclerView() {
        mPresenter.initRecycler(rvNameList);
    }

    private void initAdapter() {
        // Requires data to be set, because rows, footer and header all read from it. The only
        // caller is setData, after it assigns data.
        adapter = new ClassicalPoetryNameDetailsAdapter(title, R.layout.item_classical_poetry_name_details, data.getChuchu());
        rvNameList.setAdapter(adapter);
        // The header and footer getters also assign the view fields that setData fills next. That
        // is why initAdapter runs before any header text is set.
        adapter.setHeaderView(getHeaderView());
        adapter.setFooterView(getFooterView());
        adapter.setEmptyView(getEmptyView());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row item is turned into a ChuChuBean carrying its id and the detail's name
                // id as strings, with an empty name, for the source-details screen.
                ClassicalPoetryNameDetailsBean.ChuchuBean chuchuBean = (ClassicalPoetryNameDetailsBean.ChuchuBean) adapter.getItem(position);
                ChuChuBean chuChuBean = new ChuChuBean();
                chuChuBean.setId(chuchuBean.getId() + "");
                chuChuBean.setNameId(data.getNameId() + "");
                chuChuBean.setName("");

                // Only the "check the parsing" child opens the source details, through an async CC
                // call whose result this screen does not read.
                if (view.getId() == R.id.tv_check_the_parsing) {
                    CC.obtainBuilder("ComponentMain").setActionName("whowen://main/theSourceDetails").addParam("chuChuBean", chuChuBean).build().callAsync();
                }
            }
        });
    }

    private View getHeaderView() {
        View view = View.inflate(this, R.layout.item_header_classical_poetry_name_details, null);
        llLayoutImg = view.findViewById(R.id.ll_layout_img);
        tvNameInfo = view.findViewById(R.id.tv_name_info);
        tvPinyin = view.findViewById(R.id.tv_pinyin);
        tvScore = view.findViewById(R.id.tv_score);
        tvTraditional = view.findViewById(R.id.tv_traditional);
        tvChineseZodiac = view.findViewById(R.id.tv_chinese_zodiac);
        tvTheFiveElements = view.findViewById(R.id.tv_the_five_elements);
        tvOnlyThree = view.findViewById(R.id.tv_only_three);
        tvKangxiStroke = view.findViewById(R.id.tv_kangxi_stroke);
        tvFive = view.findViewById(R.id.tv_five);
        return view;
    }

    private View getFooterView() {
        View view = View.inflate(this, R.layout.item_footer_classical_poetry_name_details, null);
        rvTextParsingList = view.findViewById(R.id.rv_text_parsing_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvTextParsingList.setLayoutManager(linearLayoutManager);
        // The nested footer list shows the detail's wenzi_jiexi entries. It can only be built once
        // data has loaded.
        footerClassicalPoetryNameDetailsAdapter = new FooterClassicalPoetryNameDetailsAdapter(R.layout.item_company_details, data.getWenzi_jiexi());
        rvTextParsingList.setAdapter(footerClassicalPoetryNameDetailsAdapter);
        return view;
    }

    private View getEmptyView() {
        // The adapter shows this view when the chuchu list has no rows.
        View view = View.inflate(this, R.layout.view_empty, null);
        emptyImage = view.findViewById(R.id.empty_image);
        emptyText = view.findViewById(R.id.empty_text);
        emptyText.setText("暂无数据");
        emptyImage.setImageDrawable(this.getResources().getDrawable(R.mipmap.empty_img));
        return view;
    }

    @Override
    protected void refreshData() {
        showLoading();
        // Shows the loading state first. The show request then uses the endpoint picked in
        // initView, so initView must already have run.
        mPresenter.getTangShow(url, listBean.getIds(), listBean.getXinglength(), listBean.getName_id(), true);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_classical_poetry_name_details;
    }

    @Override
    public IClassicalPoetryNameDetailsContract.View createView() {
        return this;
    }

    @Override
    public IClassicalPoetryNameDetailsContract.Presenter createPresenter() {
        // The presenter gets this activity as its view and calls back through the contract methods
        // below.
        return new ClassicalPoetryNameDetailsPresenter(this);
    }

    @Override
    public void showLoading() {
        // The loading, error and content states are the base activity's views, switched by these
        // contract callbacks.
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
    public void setData(ClassicalPoetryNameDetailsBean classicalPoetryNameDetailsBean) {
        // Each call builds a fresh adapter and header, so a repeated load replaces the earlier
        // views rather than updating them.
        data = classicalPoetryNameDetailsBean;
        initAdapter();
        // A favourited result arrives with its favourites id. It is kept in favorites_id so the
        // first cancel can use it.
        if (data.getFavorites_status() == 0) {
            tvCollection.setText("收藏");
            ivCollection.setImageResource(R.mipmap.love_destroy_img);
        } else {
            favorites_id = data.getFavorites_id() + "";
            tvCollection.setText("已收藏");
            ivCollection.setImageResource(R.mipmap.love_bright_img);
        }
        // With no name images, the plain jianti text stands in for the name; otherwise one image
        // per entry fills the header row.
        if (classicalPoetryNameDetailsBean.getName_img().size() == 0) {
            tvNameInfo.setVisibility(View.VISIBLE);
            tvNameInfo.setText(classicalPoetryNameDetailsBean.getJianti());
        } else {
            tvNameInfo.setVisibility(View.GONE);
            // The container is cleared first, so the images take the place of tv_name_info.
            llLayoutImg.removeAllViews();
            for (int i = 0; i < classicalPoetryNameDetailsBean.getName_img().size(); i++) {
                ImageView imageView = new ImageView(this);
                // Each image is 180 pixels wide and full height. For example, three images make a
                // 540-pixel row.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(180, ViewGroup.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(params);
                // The placeholder shows until the image arrives, and both the original and the
                // resized image go into Glide's disk cache.
                GlideApp.with(this).load(classicalPoetryNameDetailsBean.getName_img().get(i)).placeholder(R.mipmap.zhao_img).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
                llLayoutImg.addView(imageView);
            }
        }
        tvScore.setText(classicalPoetryNameDetailsBean.getDefen());
        tvTraditional.setText(classicalPoetryNameDetailsBean.getFanti());
        tvTheFiveElements.setText(classicalPoetryNameDetailsBean.getWuxing());
        // The pinyin is wrapped in square brackets, so a pinyin string p shows as "[p]".
        tvPinyin.setText( "[" + classicalPoetryNameDetailsBean.getPinyin() + "]");
        tvChineseZodiac.setText(classicalPoetryNameDetailsBean.getBushou());
        tvOnlyThree.setText(classicalPoetryNameDetailsBean.getSancai());
        tvKangxiStroke.setText(classicalPoetryNameDetailsBean.getBihua_kangxi());
        tvFive.setText(classicalPoetryNameDetailsBean.getWuge());
    }

    /**
     * This is the response from an add-favourite call. Its id takes priority when the screen
     * reports back. A cancel tapped before it arrived is sent with this id.
     */
    @Override
    public void getCollection(CollectionBean collectionBean) {
        // Stored before the status check, so the back result reports this id even when the add was
        // immediately undone.
        this.collectionBean = collectionBean;
        if (data.getFavorites_status() == 0) {
            mPresenter.getCancelFavorites(collectionBean.getId());
        }
    }

    @Override
    public void onBackActivity() {
        // Closes without sending a CC result, unlike the back icon and the system back key.
        finish();
    }

    @Override
    public void onBackPressed() {
        ccResult.setSuccess(true);
        // An add made on this screen returns a new id through getCollection. That id is preferred
        // over favorites_id from the original load. Before the details have loaded there is no
        // favourite state to report.
        if (data != null) {
            if (collectionBean != null) {
                ccResult.addData("favorites_id", collectionBean.getId());
            } else {
                ccResult.addData("favorites_id", data.getFavorites_id() + "");
            }
            ccResult.addData("favorites_status", data.getFavorites_status());
        }
        // Sent on every system back press, even before details load, in which case the result
        // carries success with no favourite keys.
        CC.sendCCResult(CCUtil.getNavigateCallId(this), ccResult);
        finish();
    }
}
