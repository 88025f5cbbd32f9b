/*
 * Shows a list of suggested names for the request passed in under the navigation key "theName",
 * with favourite toggling and a right-hand filter drawer. initView reads that request, asks the
 * presenter to load it, binds views and builds the drawer. The presenter answers through the view
 * callbacks: setNewData builds a fresh list adapter, and loadMoreData and operaLoadMore add pages
 * to it. A row tap opens a details component and copies its favourite state back. A heart tap
 * flips the state at once and asks the presenter to add or cancel, and getCollection later
 * supplies the new favourite id.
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
import com.callenia.common_base.model.usermodel.CollectionBean;
import com.callenia.common_base.model.usermodel.NameListBean;
import com.callenia.common_base.model.usermodel.TheNameBean;
import com.callenia.component_main.R;
import com.callenia.component_main.adapter.NameListAdapter;
import com.callenia.component_main.adapter.TagSelectionAdapter;
import com.callenia.component_main.contract.INameListContract;
import com.callenia.component_main.presenter.NameListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 宝宝取名结果列表界面
 */
public class NameListActivity extends BaseMvpActivity<INameListContract.View, INameListContract.Presenter> implements INameListContract.View {
    private RecyclerView rvNameList;
    private NameListAdapter adapter1;
    private TheNameBean theNameBean;
    private LinearLayout llHeaderLayout;
    private List<TagSelectionBean> data1, data2, data3;
    private ImageView emptyImage, ivBack;
    private TextView tvName, tvGender, tvChineseZodiac, tvGregorianCalendarBirthday, tvLunarCalendarBirthday;
    private RecyclerView rvTheNamePattern, rvSpecifyTheFiveElements, rvSpecifyTheLetters;
    private TextView emptyText, tvResetBtn, tvDetermineBtn, tvTheRefresh, tvUnlockBtn;
    private TagSelectionAdapter tagSelectionAdapter1, tagSelectionAdapter2, tagSelectionAdapter3;
    /**
     * Page size that operaLoadMore compares each appended batch against to decide whether more
     * pages exist.
     */
    private int limit = 10;
    /**
     * Indexes of the selected tag in data1, data2 and data3; -1 means nothing is selected. These
     * start in step with initData, which preselects only the first entry of data1.
     */
    private int selectedPatternPosition = 0;
    private int selectedElementPosition = -1;
    private int selectedLetterPosition = -1;
    private SwipeConsumer drawerConsumer;
    /**
     * Row whose add-favourite request is still in flight; getCollection writes the returned id
     * into it, so it must be set before getAddFavorites is called.
     */
    private NameListBean.ListBean favoriteRow;
    /**
     * Latest response from setNewData. The click handlers index data.getList() with the adapter
     * position, so both must describe the same rows in the same order.
     */
    private NameListBean data;
    private String favorites_id;
    private int favorites_status;
    private LinearLayout llLayout;
    private View mViewTitbar;

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTheRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Despite its name, this button only slides the filter drawer open from the right;
                // it sends no request.
                drawerConsumer.smoothRightOpen();
            }
        });
        tvResetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // initData allocates new lists with only the first pattern tag selected. The
                // positions are then reset to match, and initAdapter1 rebuilds the three adapters
                // so they show the new lists instead of the old ones.
                initData();
                selectedPatternPosition = 0;
                selectedElementPosition = -1;
                selectedLetterPosition = -1;
                initAdapter1();
            }
        });
        tvDetermineBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only closes the drawer; the selections stay in the beans and position fields.
                drawerConsumer.smoothClose();
            }
        });
        tvUnlockBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Synchronous component call to another component; no result is read back.
                CC.obtainBuilder("ComponentUser")
                        .setActionName("whowen://user/openVip")
                        .build()
                        .call();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewTitbar = findViewById(R.id.view_titbar);
        // The default is null, so the caller must pass "theName": refreshData, loadMore and
        // initAdapter all dereference theNameBean.
        theNameBean = CCUtil.getNavigateParam(this, "theName", null);
        mPresenter.getData(theNameBean);
        // Paints the status bar black with light icons and uses mViewTitbar as the view that takes
        // up the status-bar height.
        ImmersionBar.with(this)
                .statusBarColor(R.color.black)
                .statusBarView(mViewTitbar)
                .statusBarDarkFont(false)
                .init();
        // setNavigationBarColor exists only from API 21, so older devices keep their default
        // navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
        }

        ivBack = findViewById(R.id.iv_back);
        tvTheRefresh = findViewById(R.id.tv_the_refresh);
        rvNameList = findViewById(R.id.rv_name_list);
        llLayout = findViewById(R.id.ll_layout);
        tvUnlockBtn = findViewById(R.id.tv_unlock_btn);

        // The presenter sets up rvNameList; the adapter is attached later, in setNewData.
        initRecyclerView();
        initData();
        // getDrawerView binds the drawer's RecyclerViews and buttons, so it must run before
        // initAdapter1, which sets their layout managers and adapters.
        drawerConsumer = new SwipeConsumer(this, getDrawerView());
        initAdapter1();
    }

    /**
     * Rebuilds all three tag lists from scratch, and selection state lives in each bean. The first
     * list has two entries, the second five (one full row in its 5-column grid), and the third 23
     * (five rows of 5, the last row holding 3).
     */
    private void initData() {
        data1 = new ArrayList<>();
        data1.add(new TagSelectionBean("推荐", true));
        data1.add(new TagSelectionBean("广泛"));

        data2 = new ArrayList<>();
        data2.add(new TagSelectionBean("金", false));
        data2.add(new TagSelectionBean("木"));
        data2.add(new TagSelectionBean("水"));
        data2.add(new TagSelectionBean("火"));
        data2.add(new TagSelectionBean("土"));

        data3 = new ArrayList<>();
        data3.add(new TagSelectionBean("b", false));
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

    /**
     * Runs on every setNewData, so each load replaces the adapter and its listeners. data must be
     * assigned first, because the header check and getHeaderView both read it.
     */
    private void initAdapter() {
        adapter1 = new NameListAdapter(R.layout.item_name_list, new ArrayList<>());
        rvNameList.setAdapter(adapter1);
        // The header, with its text views, exists only when the request has a date and the
        // response marks the user as VIP; otherwise tvGender stays null and setNewData skips
        // filling it.
        if (!TextUtils.isEmpty(theNameBean.getDateTime()) && data.getIsvip() == 1) {
            adapter1.setHeaderView(getHeaderView());
        }
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NameListBean.ListBean bean = (NameListBean.ListBean) adapter.getData().get(position);
                // Removes the first getXinglength() characters of the full name. For example, a
                // 3-character name with getXinglength() of 1 gives the last 2 characters.
                // substring throws if getXinglength() is larger than the name length.
                String givenName = bean.getNames().substring(bean.getXinglength());
                // The details screen gets only the xing and the given name, not the full original
                // request.
                TheNameBean theNameBean1 = new TheNameBean();
                theNameBean1.setXing(theNameBean.getXing());
                theNameBean1.setNameLength(givenName);
                // The result arrives later, and the handler writes to the row at the position
                // captured when it was clicked.
                CC.obtainBuilder("ComponentMain")
                        .setActionName("whowen://main/nameDetails")
                        .addParam("listBean", bean)
                        .addParam("theNameBean1", theNameBean1)
                        .build()
                        .callAsync(new IComponentCallback() {
                            @Override
                            public void onResult(CC cc, CCResult result) {
                                // The details screen sends no favourite state when it closed
                                // before its details loaded, and the row then stays as it was.
                                // Otherwise favorites_id must be a decimal integer string or
                                // parseInt below throws NumberFormatException.
                                if (result.getDataItem("favorites_status") == null) {
                                    return;
                                }
                                favorites_status = result.getDataItem("favorites_status");
                                favorites_id = result.getDataItem("favorites_id");

                                // Only the model is updated here; onResume redraws the list when
                                // this screen comes back, so the changed heart shows then.
                                data.getList().get(position).setFavorites_status(favorites_status);
                                data.getList().get(position).setFavorites_id(Integer.parseInt(favorites_id));
                            }
                        });
            }
        });
        adapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the R.id.ll_layout child toggle the favourite; other child clicks
                // fall through.
                NameListBean.ListBean bean = (NameListBean.ListBean) adapter.getData().get(position);
                if (view.getId() == R.id.ll_layout) {
                    // The state flips before the server answers. For an add, the row is remembered
                    // so getCollection can store the new id. For a cancel, the stored int id is
                    // sent as a string, so an id of 42 becomes "42".
                    if (bean.getFavorites_status() == 0) {
                        data.getList().get(position).setFavorites_status(1);
                        favoriteRow = bean;
                        mPresenter.getAddFavorites(bean.getXinglength(), bean.getIds());
                    } else {
                        data.getList().get(position).setFavorites_status(0);
                        mPresenter.getCancelFavorites(bean.getFavorites_id() + "");
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // Shown by the adapter while its list is empty, for example when a response has no names.
        adapter1.setEmptyView(getEmptyView());
    }

    /**
     * With no xing images, the header shows xing_name as text. Otherwise it hides that text,
     * clears ll_header_layout and adds one image per URL, each 260 px wide and filling the height.
     * getXing_img() must not be null, since its size is read directly.
     */
    private View getHeaderView() {
        View headerView = View.inflate(this, R.layout.item_header_name, null);
        llHeaderLayout = headerView.findViewById(R.id.ll_header_layout);
        tvName = headerView.findViewById(R.id.tv_name);
        tvGender = headerView.findViewById(R.id.tv_gender);
        tvChineseZodiac = headerView.findViewById(R.id.tv_chinese_zodiac);
        tvGregorianCalendarBirthday = headerView.findViewById(R.id.tv_gregorian_calendar_birthday);
        tvLunarCalendarBirthday = headerView.findViewById(R.id.tv_lunar_calendar_birthday);
        if (data.getXing_img().size() == 0) {
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(data.getXing_name());
        } else {
            tvName.setVisibility(View.GONE);
            // Clears whatever the inflated layout held in that container, so only the loaded
            // images remain.
            llHeaderLayout.removeAllViews();
            for (int i = 0; i < data.getXing_img().size(); i++) {
                ImageView imageView = new ImageView(this);
                LinearLayout.LayoutParams pps = new LinearLayout.LayoutParams(260, LinearLayout.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(pps);
                GlideApp.with(this)
                        .load(data.getXing_img().get(i))
                        .placeholder(R.mipmap.zhao_img)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);
                llHeaderLayout.addView(imageView);
            }
        }
        return headerView;
    }

    private View getEmptyView() {
        // Inflates the layout shown when the list is empty and sets its text and image.
        View emptyView = View.inflate(mActivity, R.layout.view_empty, null);
        emptyImage = emptyView.findViewById(R.id.empty_image);
        emptyText = emptyView.findViewById(R.id.empty_text);
        emptyText.setText("暂无数据");
        emptyImage.setImageDrawable(getResources().getDrawable(R.mipmap.empty_img));

        return emptyView;
    }

    /**
     * Registers the load-more request. setNewData calls it only for VIP responses, so non-VIP
     * users never get past the first page.
     */
    private void loadMore() {
        adapter1.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getBaoBaoList(theNameBean.getXing(),
                        theNameBean.getDateTime(),
                        theNameBean.getNameLength(),
                        theNameBean.getSex(),
                        theNameBean.getSpecify_word(),
                        theNameBean.getPosition(),
                        false
                );
            }
        });
    }

    @Override
    protected void refreshData() {
        // The loading view goes up before the request; loadFinish and showNetError switch it to
        // content or error.
        showLoading();
        mPresenter.getBaoBaoList(theNameBean.getXing(),
                theNameBean.getDateTime(),
                theNameBean.getNameLength(),
                theNameBean.getSex(),
                theNameBean.getSpecify_word(),
                theNameBean.getPosition(),
                true
        );
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_name_list;
    }

    @Override
    public INameListContract.Presenter createPresenter() {
        return new NameListPresenter(this);
    }

    @Override
    public INameListContract.View createView() {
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
    public void setNewData(NameListBean data) {
        // Must be assigned before initAdapter, which reads getIsvip() and builds the header from
        // this object.
        this.data = data;
        initAdapter();
        adapter1.setNewData(data.getList());
        // An isvip value of 0 shows llLayout and adds no load-more listener; any other value hides
        // it and enables paging.
        if (data.getIsvip() == 0) {
            llLayout.setVisibility(View.VISIBLE);
        } else {
            loadMore();
            llLayout.setVisibility(View.GONE);
        }

        // The header views only exist when the header was added
        if (tvGender != null) {
            tvGender.setText(data.getXingbie());
            tvChineseZodiac.setText(data.getShengxiao());
            tvGregorianCalendarBirthday.setText(data.getYangli());
            tvLunarCalendarBirthday.setText(data.getYinli());
        }
    }

    @Override
    public void loadMoreData(List<NameListBean.ListBean> listBeans) {
        // Appends the batch below the existing rows; operaLoadMore then ends or continues paging.
        adapter1.addData(listBeans);
    }

    @Override
    public void operaLoadMore(List<NameListBean.ListBean> listBeans) {
        // With limit 10, a batch of 7 calls loadMoreEnd and no further page is requested, while a
        // batch of 10 calls loadMoreComplete so another request can follow. A last page of exactly
        // 10 therefore costs one extra request that comes back short.
        if (listBeans.size() < limit) {
            adapter1.loadMoreEnd();
        } else {
            adapter1.loadMoreComplete();
        }
    }

    @Override
    public void getCollection(CollectionBean model) {
        // The server id arrives as a string and must be a decimal integer, or parseInt throws
        // NumberFormatException.
        favorites_id = model.getId();
        favoriteRow.setFavorites_id(Integer.parseInt(favorites_id));
        // The row was un-hearted again while the add was on its way: cancel it now that its id is
        // known.
        if (favoriteRow.getFavorites_status() == 0) {
            mPresenter.getCancelFavorites(favorites_id);
        }
    }

    /**
     * Inflates the filter drawer and binds its three tag grids and two buttons into fields that
     * initAdapter1 and initListener use later.
     */
    private View getDrawerView() {
        View view = View.inflate(this, R.layout.name_list_drawer, null);

        rvTheNamePattern = view.findViewById(R.id.rv_the_name_pattern);
        rvSpecifyTheFiveElements = view.findViewById(R.id.rv_specify_the_five_elements);
        rvSpecifyTheLetters = view.findViewById(R.id.rv_specify_the_letters);
        tvResetBtn = view.findViewById(R.id.tv_reset_btn);
        tvDetermineBtn = view.findViewById(R.id.tv_determine_btn);

        return view;
    }

    private void initAdapter1() {
        // The pattern grid uses 3 columns, and the element and letter grids 5 columns each.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rvTheNamePattern.setLayoutManager(manager);
        GridLayoutManager manager1 = new GridLayoutManager(this, 5);
        rvSpecifyTheFiveElements.setLayoutManager(manager1);
        GridLayoutManager manager2 = new GridLayoutManager(this, 5);
        rvSpecifyTheLetters.setLayoutManager(manager2);

        tagSelectionAdapter1 = new TagSelectionAdapter(R.layout.item_tag_text1, data1);
        rvTheNamePattern.setAdapter(tagSelectionAdapter1);
        tagSelectionAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single-choice selection. Tapping a new tag selects it and clears the old one;
                // tapping the selected tag leaves it selected, so a choice cannot be cleared
                // except by Reset.
                if (selectedPatternPosition != -1 && selectedPatternPosition != position) {
                    data1.get(position).setSelect(true);
                    data1.get(selectedPatternPosition).setSelect(false);
                } else {
                    data1.get(position).setSelect(true);
                }
                selectedPatternPosition = position;
                tagSelectionAdapter1.notifyDataSetChanged();
            }
        });

        tagSelectionAdapter2 = new TagSelectionAdapter(R.layout.item_tag_text2, data2);
        rvSpecifyTheFiveElements.setAdapter(tagSelectionAdapter2);
        tagSelectionAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Trace: starting at -1, tapping 2 takes the else branch and selects entry 2;
                // tapping 4 then selects 4 and clears 2, and the position field becomes 4.
                if (selectedElementPosition != -1 && selectedElementPosition != position) {
                    data2.get(position).setSelect(true);
                    data2.get(selectedElementPosition).setSelect(false);
                } else {
                    data2.get(position).setSelect(true);
                }
                selectedElementPosition = position;
                tagSelectionAdapter2.notifyDataSetChanged();
            }
        });

        tagSelectionAdapter3 = new TagSelectionAdapter(R.layout.item_tag_text2, data3);
        rvSpecifyTheLetters.setAdapter(tagSelectionAdapter3);
        tagSelectionAdapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same single-choice rule for the 23 letter tags, tracked in
                // selectedLetterPosition.
                if (selectedLetterPosition != -1 && selectedLetterPosition != position) {
                    data3.get(position).setSelect(true);
                    data3.get(selectedLetterPosition).setSelect(false);
                } else {
                    data3.get(position).setSelect(true);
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
    protected void onResume() {
        super.onResume();
        // adapter1 is null until the first setNewData. Redrawing here shows favourite changes
        // written into the model by the details callback while this screen was hidden.
        if (adapter1 != null) {
            adapter1.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackActivity() {
        // Called through the view contract; it closes the screen the same way the back icon does.
        finish();
    }
}
