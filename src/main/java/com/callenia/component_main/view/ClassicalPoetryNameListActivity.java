/*
 * Shows a list of names from one of four classical-source endpoints, chosen by the title
 * parameter, with a right-side drawer of single-choice tag lists. initView reads the navigation
 * parameters, picks the list endpoint and heading, and builds the drawer. refreshData asks the
 * presenter for the first page, which comes back in setNewData; that rebuilds the list adapter and
 * then either shows the unlock layout or wires load-more, whose pages arrive through loadMoreData
 * and operaLoadMore. Favourite taps change the row model at once and call the presenter, and
 * getCollection writes the server's id into the row kept in favoriteRow. The details screen
 * reports favourite changes through an async callback, and onResume redraws the list so they show.
 */
package com.callenia.component_main.view;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.billy.android.swipe.SwipeConsumer;
import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.CCUtil;
import com.billy.cc.core.component.IComponentCallback;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.callenia.common_base.base.BaseMvpActivity;
import com.callenia.common_base.imageloader.GlideApp;
import com.callenia.common_base.model.TagSelectionBean;
import com.callenia.common_base.model.usermodel.ClassicalPoetryNameListBean;
import com.callenia.common_base.model.usermodel.CollectionBean;
import com.callenia.common_base.model.usermodel.TheNameBean;
import com.callenia.component_main.R;
import com.callenia.component_main.adapter.ClassicalPoetryNameListAdapter;
import com.callenia.component_main.adapter.TagSelectionAdapter;
import com.callenia.component_main.contract.IClassicalPoetryNameListContract;
import com.callenia.component_main.presenter.ClassicalPoetryNameListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists names drawn from one classical source, chosen by the "title" navigation parameter. Members
 * (isvip != 0) get paging, and with isvip == 1 a header with the user's details when a birth time
 * was given. Non-members get the unlock layout instead of paging.
 */
public class ClassicalPoetryNameListActivity extends BaseMvpActivity<IClassicalPoetryNameListContract.View, IClassicalPoetryNameListContract.Presenter> implements IClassicalPoetryNameListContract.View {
    private RecyclerView rvNameList;
    private TextView tvTheRefresh;
    private ClassicalPoetryNameListAdapter adapter1;
    private ImageView ivBack, emptyImage;
    private TextView emptyText,tvTitle,tvName,tvGender,tvChineseZodiac,tvGregorianCalendarBirthday,tvLunarCalendarBirthday;
    private LinearLayout llHeaderLayout,llLayout;
    private TextView tvUnlockBtn;
    private SwipeConsumer drawerConsumer;
    /**
     * Row whose add-favourite request was sent last; getCollection writes the returned id into
     * this row. Each new add replaces it.
     */
    private ClassicalPoetryNameListBean.ListBean favoriteRow;
    private int page = 1;
    /**
     * Page size checked in operaLoadMore: a returned page with at least this many rows means more
     * may follow, and a shorter one ends load-more.
     */
    private int limit = 10;
    /**
     * Latest first-page response. The list callbacks change rows through dataList.getList() by
     * index and then redraw, and getHeaderView reads the surname images and name from it.
     */
    private ClassicalPoetryNameListBean dataList;
    private TheNameBean theNameBean;
    private String title;
    /**
     * url is the list endpoint chosen in initView and urlCollection the add-favourite endpoint
     * chosen per tap, both from the same title. favorites_id holds the last id received, as a
     * string, from either the details screen or getCollection.
     */
    private String url,favorites_id,urlCollection;
    private int favorites_status;
    private TextView tvResetBtn,tvDetermineBtn;
    private RecyclerView rvTheNamePattern,rvSpecifyTheFiveElements,rvSpecifyTheLetters;
    private List<TagSelectionBean> data1,data2,data3;
    /**
     * Index of the selected tag in data1, data2 and data3 respectively, used to clear the previous
     * tag when another is tapped.
     */
    private int selectedPatternPosition = 0,selectedElementPosition = 0,selectedLetterPosition = 0;
    private TagSelectionAdapter tagSelectionAdapter1,tagSelectionAdapter2,tagSelectionAdapter3;


    @Override
    protected void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTheRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerConsumer.smoothRightOpen();
            }
        });

        tvResetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset rebuilds the three tag lists with each first tag selected, sets the
                // positions back to 0 to match, and then binds new adapters. initAdapter1 must
                // come last, because the old adapters still hold the old lists and would not show
                // the reset.
                initData();
                selectedPatternPosition = 0;
                selectedElementPosition = 0;
                selectedLetterPosition = 0;
                initAdapter1();
            }
        });

        tvDetermineBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the drawer; the chosen tags stay in data1, data2 and data3 and the
                // selected positions.
                drawerConsumer.smoothClose();
            }
        });

        tvUnlockBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the membership screen through the CC component bus; the call's result is
                // not read here.
                CC.obtainBuilder("ComponentUser")
                        .setActionName("whowen://user/openVip")
                        .build()
                        .call();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // theNameBean carries the surname, birth time, sex and position that every list request
        // sends; both parameters fall back to null when not passed.
        theNameBean = CCUtil.getNavigateParam(this, "theNameBean", null);
        title = CCUtil.getNavigateParam(this, "title", null);

        mPresenter.getData(title,theNameBean);


        //沉浸式状态栏
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(false)
                .init();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
        }

        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvTheRefresh = findViewById(R.id.tv_the_refresh);
        rvNameList = findViewById(R.id.rv_name_list);
        llLayout = findViewById(R.id.ll_layout);
        tvUnlockBtn = findViewById(R.id.tv_unlock_btn);

        // Maps the title to the list endpoint and heading. The same four titles choose the
        // add-favourite endpoint in the row child-click handler, so a new source needs a branch in
        // both places.
        if (title.equals("唐诗起名")){
            url = "/tang/list";
            tvTitle.setText("唐诗起名列表");
        }else if (title.equals("宋词起名")){
            url = "/song/list";
            tvTitle.setText("宋词起名列表");
        }else if (title.equals("儒典起名")){
            url = "/ru/list";
            tvTitle.setText("儒典起名列表");
        }else if (title.equals("道经佛经")){
            url = "/dao/list";
            tvTitle.setText("道经佛经列表");
        }

        initRecyclerView();
        // Order matters: initData must fill data1 to data3, and getDrawerView, called while
        // building the SwipeConsumer, must find the drawer's RecyclerViews before initAdapter1
        // binds adapters to them.
        initData();
        drawerConsumer = new SwipeConsumer(this, getDrawerView());
        initAdapter1();
    }

    /**
     * 数据
     */
    private void initData() {
        // Each call builds new lists, so any earlier selection is dropped; the first tag of each
        // list is created selected.
        data1 = new ArrayList<>();
        data1.add(new TagSelectionBean("推荐",true));
        data1.add(new TagSelectionBean("最佳"));
        data1.add(new TagSelectionBean("广泛"));

        data2 = new ArrayList<>();
        data2.add(new TagSelectionBean("金",true));
        data2.add(new TagSelectionBean("木"));
        data2.add(new TagSelectionBean("水"));
        data2.add(new TagSelectionBean("火"));
        data2.add(new TagSelectionBean("土"));



        data3 = new ArrayList<>();
        data3.add(new TagSelectionBean("b",true));
        data3.add(new TagSelectionBean("p"));
        data3.add(new TagSelectionBean("m"));
        data3.add(new TagSelectionBean("f"));
        data3.add(new TagSelectionBean("d"));
        data3.add(new TagSelectionBean("t"));
        data3.add(new TagSelectionBean("n"));
        data3.add(new TagSelectionBean("l"));
        data3.add(new TagSelectionBean("g"));
        data3.add(new TagSelectionBean("k"));
        data3.add(new TagSelectionBean("h"));
        data3.add(new TagSelectionBean("j"));
        data3.add(new TagSelectionBean("q"));
        data3.add(new TagSelectionBean("x"));
        data3.add(new TagSelectionBean("zh"));
        data3.add(new TagSelectionBean("ch"));
        data3.add(new TagSelectionBean("sh"));
        data3.add(new TagSelectionBean("r"));
        data3.add(new TagSelectionBean("z"));
        data3.add(new TagSelectionBean("c"));
        data3.add(new TagSelectionBean("s"));
        data3.add(new TagSelectionBean("y"));
        data3.add(new TagSelectionBean("w"));

    }

    private void initRecyclerView() {
        mPresenter.initRecycler(rvNameList);
    }

    private void initAdapter() {
        // Runs on every first-page response, so a new adapter with its header, listeners and empty
        // view replaces the old one each time; loadMore is attached afterwards by setNewData.
        adapter1 = new ClassicalPoetryNameListAdapter(R.layout.item_classical_poetry_name_list, dataList.getList());
        rvNameList.setAdapter(adapter1);

        // The header also needs a non-empty birth time, checked through TextUtils.isEmpty, which
        // treats null as empty.
        if (!TextUtils.isEmpty(theNameBean.getDateTime())&&dataList.getIsvip() == 1){
            adapter1.setHeaderView(getHeaderView());
        }


        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // The tapped row is sent to the details screen together with the title so it can
                // act on the same source.
                ClassicalPoetryNameListBean.ListBean item = (ClassicalPoetryNameListBean.ListBean) adapter.getItem(position);
                CC.obtainBuilder("ComponentMain")
                        .setActionName("whowen://main/classicalPoetryNameDetails")
                        .addParam("listBean", item)
                        .addParam("title",title)
                        .build()
                        .callAsync(new IComponentCallback() {
                            // Copies the favourite state returned by the details screen into the
                            // tapped item. onResume then redraws the list so the change shows. A
                            // screen left before its details loaded returns no state.
                            @Override
                            public void onResult(CC cc, CCResult result) {
                                if (result.getDataItem("favorites_status") == null) {
                                    return;
                                }
                                favorites_status = result.getDataItem("favorites_status");
                                favorites_id = result.getDataItem("favorites_id");

                                // The returned id arrives as a string and is parsed to the int the
                                // row stores; both values go into the row at the tapped position.
                                dataList.getList().get(position).setFavorites_id(Integer.parseInt(favorites_id));
                                dataList.getList().get(position).setFavorites_status(favorites_status);
                            }
                        });
            }
        });

        adapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                ClassicalPoetryNameListBean.ListBean item = (ClassicalPoetryNameListBean.ListBean) adapter.getItem(i);

                if (view.getId() == R.id.ll_layout){
                    // Status 0 means not favourited. The row is marked favourited before the
                    // request is sent so the heart changes at once; its server id is only known
                    // when getCollection runs.
                    if (item.getFavorites_status() == 0){
                        dataList.getList().get(i).setFavorites_status(1);
                        if (title.equals("唐诗起名")){
                             urlCollection = "/tang/addFav";
                        }else if (title.equals("宋词起名")){
                            urlCollection = "/song/addFav";
                        }else if (title.equals("儒典起名")){
                            urlCollection = "/ru/addFav";
                        }else if (title.equals("道经佛经")){
                            urlCollection = "/dao/addFav";
                        }
                        favoriteRow = item;
                        // name_id is joined with an empty string to send it as a string.
                        mPresenter.getAddFavorites(urlCollection,item.getXinglength(),item.getIds(),item.getName_id()+"");
                    }else {
                        //取消收藏
                        mPresenter.getCancelFavorites(item.getFavorites_id() + "");
                        dataList.getList().get(i).setFavorites_status(0);
                    }
                    // Redraws the whole list rather than one row, so header and empty view are
                    // redrawn too.
                    adapter.notifyDataSetChanged();
                }

            }
        });

        // Shown by the adapter when the response's list holds no rows.
        adapter1.setEmptyView(getEmptyView());
    }

    private View getHeaderView() {
        View view = View.inflate(this, R.layout.item_header_name, null);
        llHeaderLayout = view.findViewById(R.id.ll_header_layout);
        tvName = view.findViewById(R.id.tv_name);
        tvGender = view.findViewById(R.id.tv_gender);
        tvChineseZodiac = view.findViewById(R.id.tv_chinese_zodiac);
        tvGregorianCalendarBirthday = view.findViewById(R.id.tv_gregorian_calendar_birthday);
        tvLunarCalendarBirthday = view.findViewById(R.id.tv_lunar_calendar_birthday);

        // With no surname images the header shows the surname as text; otherwise the header row is
        // emptied and filled with one ImageView per image address, each 260 pixels wide and full
        // height. Two addresses, for example, give two 260-pixel images side by side, each showing
        // the placeholder until Glide loads it and caching it on disk.
        if (dataList.getXing_img().size() == 0){
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(dataList.getXing_name());
        }else {
            llHeaderLayout.removeAllViews();
            for (int k = 0;k<dataList.getXing_img().size();k++){
                ImageView imageView = new ImageView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(260, LinearLayout.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(layoutParams);

                GlideApp.with(this)
                        .load(dataList.getXing_img().get(k))
                        .placeholder(R.mipmap.zhao_img)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);

                llHeaderLayout.addView(imageView);

            }

        }
        return view;
    }

    private View getEmptyView() {
        // Same empty layout as elsewhere, with its text and image set here.
        View emptyView = View.inflate(mActivity, R.layout.view_empty, null);
        emptyImage = emptyView.findViewById(R.id.empty_image);
        emptyText = emptyView.findViewById(R.id.empty_text);
        emptyText.setText("暂无数据");
        emptyImage.setImageDrawable(getResources().getDrawable(R.mipmap.empty_img));

        return emptyView;
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        adapter1.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // Asks for the next page with the same user fields; the final false marks it as a
                // follow-on page, where refreshData passes true for the first page.
                mPresenter.getTangList(url,theNameBean.getXing(),theNameBean.getDateTime(),theNameBean.getSex(),theNameBean.getPosition(),false);
            }
        });

    }

    @Override
    protected void refreshData() {
        // The loading view shows until the presenter calls loadFinish or showNetError.
        showLoading();

        mPresenter.getTangList(url,theNameBean.getXing(),theNameBean.getDateTime(),theNameBean.getSex(),theNameBean.getPosition(),true);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_classical_poetry_name_list;
    }

    @Override
    public IClassicalPoetryNameListContract.Presenter createPresenter() {
        return new ClassicalPoetryNameListPresenter(this);
    }

    @Override
    public IClassicalPoetryNameListContract.View createView() {
        return this;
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
    public void setNewData(ClassicalPoetryNameListBean classicalPoetryNameListBean) {
        // dataList must be set before initAdapter, which reads its list, membership flag and
        // surname data.
        dataList = classicalPoetryNameListBean;
        initAdapter();
        adapter1.setNewData(classicalPoetryNameListBean.getList());
        // isvip 0 shows the unlock layout and attaches no load-more listener, so only the first
        // page is listed; any other value hides it and enables paging.
        if (classicalPoetryNameListBean.getIsvip() == 0){
            llLayout.setVisibility(View.VISIBLE);
        }else {
            loadMore();
            llLayout.setVisibility(View.GONE);
        }
        //头部视图只在会员且有出生时间时才创建
        if (tvGender != null){
            // tvGender stays null until a header has been built, so without one these fields are
            // not written.
            tvGender.setText(classicalPoetryNameListBean.getXingbie());
            tvChineseZodiac.setText(classicalPoetryNameListBean.getShengxiao());
            tvGregorianCalendarBirthday.setText(classicalPoetryNameListBean.getYangli());
            tvLunarCalendarBirthday.setText(classicalPoetryNameListBean.getYinli());
        }
    }

    @Override
    public void loadMoreData(List<ClassicalPoetryNameListBean.ListBean> list) {
        // Appends a following page after the rows already shown.
        adapter1.addData(list);
    }

    @Override
    public void operaLoadMore(List<ClassicalPoetryNameListBean.ListBean> list) {
        // With limit 10, a page of 10 rows calls loadMoreComplete and leaves load-more active,
        // while 7 rows, or none, call loadMoreEnd so no further page is requested.
        if (list.size()>= limit){
            adapter1.loadMoreComplete();
        }else {
            adapter1.loadMoreEnd();
        }
    }

    @Override
    public void getCollection(CollectionBean collectionBean) {
        // Written into the row that was favourited, so its own cancel sends this id.
        favorites_id = collectionBean.getId();
        favoriteRow.setFavorites_id(Integer.parseInt(favorites_id));
        // The row was un-hearted again while the add was on its way: cancel it now that its id is
        // known.
        if (favoriteRow.getFavorites_status() == 0) {
            mPresenter.getCancelFavorites(favorites_id);
        }
    }

    private View getDrawerView(){
        // Content of the right-side drawer given to the SwipeConsumer; its three lists and two
        // buttons are used by initAdapter1 and initListener.
        View view = View.inflate(this, R.layout.name_list_drawer, null);
        rvTheNamePattern = view.findViewById(R.id.rv_the_name_pattern);
        rvSpecifyTheFiveElements = view.findViewById(R.id.rv_specify_the_five_elements);
        rvSpecifyTheLetters = view.findViewById(R.id.rv_specify_the_letters);
        tvResetBtn = view.findViewById(R.id.tv_reset_btn);
        tvDetermineBtn = view.findViewById(R.id.tv_determine_btn);
        return view;
    }
    private void initAdapter1() {
        //名字模式
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvTheNamePattern.setLayoutManager(gridLayoutManager);

        //指定五行
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 5);
        rvSpecifyTheFiveElements.setLayoutManager(gridLayoutManager1);

        //指定字母
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 5);
        rvSpecifyTheLetters.setLayoutManager(gridLayoutManager2);

        tagSelectionAdapter1 = new TagSelectionAdapter(R.layout.item_tag_text1,data1);
        rvTheNamePattern.setAdapter(tagSelectionAdapter1);

        tagSelectionAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: the tapped tag is marked and the one at the last stored index
                // is cleared. The selected positions start at 0 because each list's first tag is
                // created selected, so changing the initial selection in initData means changing
                // selectedPatternPosition, selectedElementPosition and selectedLetterPosition too.
                if (selectedPatternPosition == -1 || selectedPatternPosition == position){
                    // Tapping the tag already selected keeps it selected, so each list always has
                    // exactly one chosen tag.
                    data1.get(position).setSelect(true);

                }else {
                    data1.get(position).setSelect(true);
                    data1.get(selectedPatternPosition).setSelect(false);
                }
                selectedPatternPosition = position;
                tagSelectionAdapter1.notifyDataSetChanged();
            }
        });

        tagSelectionAdapter2 = new TagSelectionAdapter(R.layout.item_tag_text2,data2);
        rvSpecifyTheFiveElements.setAdapter(tagSelectionAdapter2);

        tagSelectionAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same single-choice rule as the name-pattern list, applied to data2 and
                // selectedElementPosition.
                if (selectedElementPosition == -1 || selectedElementPosition == position){
                    data2.get(position).setSelect(true);

                }else {
                    data2.get(position).setSelect(true);
                    data2.get(selectedElementPosition).setSelect(false);
                }
                selectedElementPosition = position;
                tagSelectionAdapter2.notifyDataSetChanged();
            }
        });

        tagSelectionAdapter3 = new TagSelectionAdapter(R.layout.item_tag_text2,data3);
        rvSpecifyTheLetters.setAdapter(tagSelectionAdapter3);

        tagSelectionAdapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same single-choice rule again, applied to data3 and selectedLetterPosition.
                if (selectedLetterPosition == -1 || selectedLetterPosition == position){
                    data3.get(position).setSelect(true);

                }else {
                    data3.get(position).setSelect(true);
                    data3.get(selectedLetterPosition).setSelect(false);
                }
                selectedLetterPosition = position;
                tagSelectionAdapter3.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackActivity() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // adapter1 is null until the first page arrives, so returning to the screen before then
        // skips the redraw.
        if (adapter1!=null){
            adapter1.notifyDataSetChanged();
        }
    }
}
