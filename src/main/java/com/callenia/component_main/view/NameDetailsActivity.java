/*
 * Shows the detailed name analysis for one name and lets the user favourite it. initView reads the
 * navigation parameters, sets the title and favourite button by which bean was passed, and asks
 * the presenter for data. refreshData also requests data. The presenter's setData callback builds
 * the list adapter with a header and footer filled from the result. The favourite button updates
 * the screen at once and asks the presenter to add or cancel, and getCollection stores the add
 * reply. nameDetailsBean, collectionBean and favorites_id are shared by these callbacks and by
 * both exit paths, which return the favourite state to the CC caller.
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
import com.gyf.immersionbar.ImmersionBar;
import com.callenia.common_base.base.BaseMvpActivity;
import com.callenia.common_base.imageloader.GlideApp;
import com.callenia.common_base.model.usermodel.CollectionBean;
import com.callenia.common_base.model.usermodel.NameDetailsBean;
import com.callenia.common_base.model.usermodel.NameListBean;
import com.callenia.common_base.model.usermodel.TheNameBean;
import com.callenia.component_main.R;
import com.callenia.component_main.adapter.FiveLatticeResolutionAdapter;
import com.callenia.component_main.adapter.FiveLatticeResolutionInfoAdapter;
import com.callenia.component_main.adapter.NameDetailsAdapter;
import com.callenia.component_main.adapter.NameFooterDetailsAdapter;
import com.callenia.component_main.contract.INameDetailsContract;
import com.callenia.component_main.presenter.NameDetailsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 五格数理详解
 */

public class NameDetailsActivity extends BaseMvpActivity<INameDetailsContract.View, INameDetailsContract.Presenter> implements INameDetailsContract.View {

    private int limit = 10;
    private NameFooterDetailsAdapter nameFooterDetailsAdapter;
    private NameDetailsAdapter adapter;
    private FiveLatticeResolutionAdapter fiveLatticeResolutionAdapter;
    private FiveLatticeResolutionInfoAdapter fiveLatticeResolutionInfoAdapter;
    /**
     * Null until the presenter calls setData. The click handlers and the exit paths check it
     * before use.
     */
    private NameDetailsBean nameDetailsBean;
    private TextView tvName;
    private RecyclerView rvNameList;
    private TextView tvNameInfo;
    private TextView tvScore;
    private TextView tvTraditional;
    private TextView tvTheFiveElements;
    private TextView tvPinyin;
    private TextView tvChineseZodiac;
    private TextView tvOnlyThree;
    private TextView tvKangxiStroke;
    private TextView tvFive;
    private TextView tvOutside;
    private TextView tvDay;
    private TextView tvPersonality;
    private TextView tvInCase;
    private TextView tvTotalCase;
    private TextView tvTheFiveElements1;
    private TextView tvTheFiveElements2;
    private TextView tvTheFiveElements3;
    private ImageView emptyImage;
    private TextView emptyText;
    private RecyclerView rvTextParsingList;
    private RecyclerView rvFiveLatticeResolution;
    private RecyclerView rvFiveLatticeResolutionInfo;
    /**
     * These three come from the CC navigation parameters and stay null if absent. getHeaderView
     * reads theNameBean1 with no null check, so setData depends on the caller passing it.
     */
    private TheNameBean theNameBean;
    private TheNameBean theNameBean1;
    private NameListBean.ListBean listBean;
    /**
     * Surname length worked out in getHeaderView. Only the values 1 and 2 give a filled character
     * table.
     */
    private int length;
    private TextView tvCollection;
    private ImageView ivCollection;
    private LinearLayout llLayout;
    /**
     * Reply to the last add request, set in getCollection. On exit its id is sent in place of the
     * id that came with the details.
     */
    private CollectionBean collectionBean;
    private LinearLayout llLayoutImg;
    /**
     * A single result object that is filled and sent when the screen closes, by the back icon or
     * the back key.
     */
    private CCResult ccResult=new CCResult();
    /**
     * String form of the server favourite id, set in setData only when the name arrives already
     * favourited.
     */
    private String favorites_id;
    private ImageView ivBack;
    private TextView tvTitle;

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller receives the final favourite state and id so it can update its own
                // list. Before the details have loaded, or when they failed, there is no state to
                // send, so the result carries none and the screen still closes.
                ccResult.setSuccess(true);
                if (nameDetailsBean != null) {
                    ccResult.addData("favorites_status", nameDetailsBean.getFavorites_status());
                    if (collectionBean!=null){
                        ccResult.addData("favorites_id", collectionBean.getId());
                    }else {
                        ccResult.addData("favorites_id", nameDetailsBean.getFavorites_id() + "");
                    }
                }
                // The call id read from this activity's launch routes the result back to the CC
                // call that opened the screen.
                CC.sendCCResult(CCUtil.getNavigateCallId(NameDetailsActivity.this), ccResult);
                finish();
            }
        });
        /*收藏按钮*/
        llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label, icon and status flip before the presenter call, so the screen shows
                // the new state without waiting for the request. Without loaded details there is
                // nothing to favourite.
                if (nameDetailsBean == null) {
                    return;
                }
                if (nameDetailsBean.getFavorites_status() == 0) {
                    tvCollection.setText("已收藏");
                    ivCollection.setImageResource(R.mipmap.love_bright_img);
                    nameDetailsBean.setFavorites_status(1);
                    // The button is GONE on the theNameBean path and for the 吉名方案 case, so a click
                    // only reaches here when listBean was passed. The add request sends listBean's
                    // surname length and ids.
                    mPresenter.getAddFavorites(listBean.getXinglength(), listBean.getIds());
                } else {
                    tvCollection.setText("收藏");
                    ivCollection.setImageResource(R.mipmap.love_destroy_img);
                    nameDetailsBean.setFavorites_status(0);
                    // favorites_id holds the server id when the name was already favourited on
                    // load. It is used for one cancel and then cleared, so later cancels use the
                    // id in collectionBean. Before the add reply has stored that bean there is no
                    // id yet; getCollection then sends the cancel (and a failed add left nothing
                    // to cancel).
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
        // Each parameter falls back to null when the caller did not supply it.
        theNameBean = CCUtil.getNavigateParam(this, "theNameBean", null);
        theNameBean1 = CCUtil.getNavigateParam(this, "theNameBean1", null);
        listBean = CCUtil.getNavigateParam(this, "listBean", null);
        // The status bar is black with light icons and content is kept clear of it. On API 21 and
        // up the navigation bar is also black.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.black).statusBarDarkFont(false).init();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
        }
        ivBack=findViewById(R.id.iv_back);
        tvTitle=findViewById(R.id.tv_title);
        rvNameList = findViewById(R.id.rv_name_list);
        llLayout = findViewById(R.id.ll_layout);
        tvCollection = findViewById(R.id.tv_collection);
        ivCollection = findViewById(R.id.iv_collection);
        // theNameBean is checked first and hides the favourite button. refreshData checks the same
        // beans in the opposite order when choosing its request.
        if (this.theNameBean != null) {
            mPresenter.getTheNameBean(theNameBean);
            llLayout.setVisibility(View.GONE);
            tvTitle.setText("姓名测试详情");
        } else if (listBean != null) {
            // A listBean whose defen is "吉名方案" gets its own title and no favourite button. Any
            // other value shows the button.
            if ("吉名方案".equals(listBean.getDefen())){
                llLayout.setVisibility(View.GONE);
                tvTitle.setText("吉名方案详情");
            }else {
                llLayout.setVisibility(View.VISIBLE);
                tvTitle.setText("宝宝起名详情");
            }
            mPresenter.getListNameBean(listBean);
        }
        initRecyclerView();
    }

    /**
     * Only the layout setup is delegated here. The adapter is attached later, in initAdapter, once
     * data has arrived.
     */
    private void initRecyclerView() {
        mPresenter.initRecycler(rvNameList);
    }

    /**
     * Called only from setData, so nameDetailsBean is set. The rows are the sancai_jiexi entries.
     * Header, footer and empty view are built fresh from the current bean, so each setData call
     * replaces the whole list.
     */
    private void initAdapter() {

        adapter = new NameDetailsAdapter(R.layout.item_name_details, nameDetailsBean.getSancai_jiexi());
        rvNameList.setAdapter(adapter);
        adapter.setHeaderView(getHeaderView());
        adapter.setFooterView(getFooterView());
        adapter.setEmptyView(getEmptyView());
    }

    /**
     * Builds the header and keeps its views in fields, because setData fills several of them right
     * after initAdapter returns. The grid and character tables are filled here from
     * nameDetailsBean and theNameBean1.
     */
    private View getHeaderView() {
        View view = View.inflate(this, R.layout.item_header_name_details, null);
        llLayoutImg = view.findViewById(R.id.ll_layout_img);

        tvNameInfo = view.findViewById(R.id.tv_name_info);
        tvScore = view.findViewById(R.id.tv_score);
        tvTraditional = view.findViewById(R.id.tv_traditional);
        tvChineseZodiac = view.findViewById(R.id.tv_chinese_zodiac);
        tvTheFiveElements = view.findViewById(R.id.tv_the_five_elements);
        tvPinyin = view.findViewById(R.id.tv_pinyin);
        tvOnlyThree = view.findViewById(R.id.tv_only_three);
        tvKangxiStroke = view.findViewById(R.id.tv_kangxi_stroke);
        tvFive = view.findViewById(R.id.tv_five);
        tvOutside = view.findViewById(R.id.tv_outside);
        rvFiveLatticeResolution = view.findViewById(R.id.rv_five_lattice_resolution);
        tvDay = view.findViewById(R.id.tv_day);
        tvPersonality = view.findViewById(R.id.tv_personality);
        tvInCase = view.findViewById(R.id.tv_in_case);
        tvTotalCase = view.findViewById(R.id.tv_total_case);
        rvFiveLatticeResolutionInfo = view.findViewById(R.id.rv_five_lattice_resolution_info);
        tvTheFiveElements1 = view.findViewById(R.id.tv_the_five_elements1);
        tvTheFiveElements2 = view.findViewById(R.id.tv_the_five_elements2);
        tvTheFiveElements3 = view.findViewById(R.id.tv_the_five_elements3);
        tvName = view.findViewById(R.id.tv_name);

        /*设置五格解析*/
        for (int i = 0; i < nameDetailsBean.getWuge_jiexi().size(); i++) {
            // Entries are matched by wuge_name. "天格" goes to view 1, "地格" to view 2 and "人格" to
            // view 3, so the view numbers do not follow the order of the checks. Other names are
            // ignored, and if a name repeats, the last entry wins.
            if (nameDetailsBean.getWuge_jiexi().get(i).getWuge_name().equals("天格")) {
                tvTheFiveElements1.setText(nameDetailsBean.getWuge_jiexi().get(i).getWuxing());
            } else if (nameDetailsBean.getWuge_jiexi().get(i).getWuge_name().equals("人格")) {
                tvTheFiveElements3.setText(nameDetailsBean.getWuge_jiexi().get(i).getWuxing());
            } else if (nameDetailsBean.getWuge_jiexi().get(i).getWuge_name().equals("地格")) {
                tvTheFiveElements2.setText(nameDetailsBean.getWuge_jiexi().get(i).getWuxing());
            }
        }
        tvName.setText(nameDetailsBean.getJianti());
        // Each grid is shown as stroke count plus element in brackets; bihua 13 with wuxing "火"
        // gives "13[火]". A grid missing from the list leaves its view with the layout's text.
        for (int i = 0; i < nameDetailsBean.getWuge_jiexi().size(); i++) {
            if (nameDetailsBean.getWuge_jiexi().get(i).getWuge_name().equals("外格")) {
                tvOutside.setText(nameDetailsBean.getWuge_jiexi().get(i).getBihua() + "[" + nameDetailsBean.getWuge_jiexi().get(i).getWuxing() + "]");
            } else if (nameDetailsBean.getWuge_jiexi().get(i).getWuge_name().equals("天格")) {
                tvDay.setText(nameDetailsBean.getWuge_jiexi().get(i).getBihua() + "[" + nameDetailsBean.getWuge_jiexi().get(i).getWuxing() + "]");
            } else if (nameDetailsBean.getWuge_jiexi().get(i).getWuge_name().equals("人格")) {
                tvPersonality.setText(nameDetailsBean.getWuge_jiexi().get(i).getBihua() + "[" + nameDetailsBean.getWuge_jiexi().get(i).getWuxing() + "]");
            } else if (nameDetailsBean.getWuge_jiexi().get(i).getWuge_name().equals("地格")) {
                tvInCase.setText(nameDetailsBean.getWuge_jiexi().get(i).getBihua() + "[" + nameDetailsBean.getWuge_jiexi().get(i).getWuxing() + "]");
            } else if (nameDetailsBean.getWuge_jiexi().get(i).getWuge_name().equals("总格")) {
                tvTotalCase.setText(nameDetailsBean.getWuge_jiexi().get(i).getBihua() + "[" + nameDetailsBean.getWuge_jiexi().get(i).getWuxing() + "]");
            }
        }
        /*姓为 "1"/"2" 时是长度本身，否则按文字取长度*/
        List<NameDetailsBean.WenziJiexiBean> listLatticeResolution = new ArrayList<>();
        // Xing "1" or "2" is already a surname length. Any other value is the surname text, so its
        // character count is used. In that case nameLength is taken from the given-name text's
        // count. For example, "欧阳" with "子轩" gives length 2 and nameLength "2".
        String nameLength = theNameBean1.getNameLength();
        if (theNameBean1.getXing().equals("1") || theNameBean1.getXing().equals("2")) {
            length = Integer.parseInt(theNameBean1.getXing());

        } else {

            length = theNameBean1.getXing().length();

            nameLength = nameLength.length() + "";
        }

        // Builds exactly four rows, two surname slots followed by two given-name slots, padding
        // with placeholder entries (t "1", bihua_kangxi 0) so that single characters line up. Each
        // handled case adds one entry per pass in index order, which keeps add(i, …) in range. A
        // combination not listed, such as a surname length of 3, leaves the table empty.
        for (int i = 0; i < 4; i++) {
            /*姓 length 名 num*/
            /*占位*/
            if (length == 1 && nameLength.equals("2")) {
                if (i == 0) {
                    NameDetailsBean.WenziJiexiBean wenziJiexiBean = new NameDetailsBean.WenziJiexiBean();
                    wenziJiexiBean.setT("1");
                    wenziJiexiBean.setBihua_kangxi(0);
                    listLatticeResolution.add(i, wenziJiexiBean);
                } else if (i == 1 || i == 2 || i == 3) {
                    listLatticeResolution.add(i, nameDetailsBean.getWenzi_jiexi().get(i - 1));
                }
            } else if (length == 2 && nameLength.equals("1")) {
                if (i == 0 || i == 1 || i == 2) {
                    listLatticeResolution.add(i, nameDetailsBean.getWenzi_jiexi().get(i));
                } else if (i == 3) {
                    NameDetailsBean.WenziJiexiBean wenziJiexiBean = new NameDetailsBean.WenziJiexiBean();
                    wenziJiexiBean.setT("1");
                    wenziJiexiBean.setBihua_kangxi(0);
                    listLatticeResolution.add(i, wenziJiexiBean);
                }
            } else if (length == 1 && nameLength.equals("1")) {
                if (i == 0) {
                    NameDetailsBean.WenziJiexiBean wenziJiexiBean = new NameDetailsBean.WenziJiexiBean();
                    wenziJiexiBean.setT("1");
                    wenziJiexiBean.setBihua_kangxi(0);
                    listLatticeResolution.add(i, wenziJiexiBean);
                } else if (i == 3) {
                    NameDetailsBean.WenziJiexiBean wenziJiexiBean = new NameDetailsBean.WenziJiexiBean();
                    wenziJiexiBean.setT("1");
                    wenziJiexiBean.setBihua_kangxi(0);
                    listLatticeResolution.add(i, wenziJiexiBean);
                } else if (i == 1) {
                    listLatticeResolution.add(i, nameDetailsBean.getWenzi_jiexi().get(0));
                } else if (i == 2) {
                    listLatticeResolution.add(i, nameDetailsBean.getWenzi_jiexi().get(1));
                }
            } else if (length == 2 && nameLength.equals("2")) {
                listLatticeResolution.add(i, nameDetailsBean.getWenzi_jiexi().get(i));
            }
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(NameDetailsActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFiveLatticeResolution.setLayoutManager(linearLayoutManager);
        // The padded four-row table feeds the first header list.
        fiveLatticeResolutionAdapter = new FiveLatticeResolutionAdapter(R.layout.item_five_lattice_resolution, listLatticeResolution);
        rvFiveLatticeResolution.setAdapter(fiveLatticeResolutionAdapter);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(NameDetailsActivity.this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rvFiveLatticeResolutionInfo.setLayoutManager(linearLayoutManager1);
        // The second header list shows the full wuge_jiexi list in server order, with no filtering
        // by name.
        fiveLatticeResolutionInfoAdapter = new FiveLatticeResolutionInfoAdapter(R.layout.item_five_lattice_resolution_info, nameDetailsBean.getWuge_jiexi());
        rvFiveLatticeResolutionInfo.setAdapter(fiveLatticeResolutionInfoAdapter);
        return view;
    }

    /**
     * Unlike the header table, the footer lists every wenzi_jiexi entry with no padding.
     */
    private View getFooterView() {
        View view = View.inflate(this, R.layout.item_footer_name_details, null);
        rvTextParsingList = view.findViewById(R.id.rv_text_parsing_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(NameDetailsActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvTextParsingList.setLayoutManager(linearLayoutManager);
        nameFooterDetailsAdapter = new NameFooterDetailsAdapter(R.layout.item_item_footer_details, nameDetailsBean.getWenzi_jiexi());
        rvTextParsingList.setAdapter(nameFooterDetailsAdapter);
        return view;
    }

    /**
     * Passed to the adapter as its empty view, with a fixed "暂无数据" message and image.
     */
    private View getEmptyView() {
        View view = View.inflate(this, R.layout.view_empty, null);
        emptyImage = view.findViewById(R.id.empty_image);
        emptyText = view.findViewById(R.id.empty_text);
        emptyText.setText("暂无数据");
        emptyImage.setImageDrawable(getResources().getDrawable(R.mipmap.empty_img));
        return view;
    }

    @Override
    protected void refreshData() {

        // The loading view shows before the request. The presenter then calls loadFinish,
        // showNetError and setData as its contract defines.
        showLoading();
        if (listBean != null) {
            // listBean takes priority here. Its surname length is sent as a string together with
            // its ids.
            mPresenter.getBaoBaoShow(listBean.getIds(), listBean.getXinglength() + "");
        } else if (this.theNameBean != null) {
            // A name test request sends the surname, name length, sex and date from theNameBean.
            mPresenter.getTestName(theNameBean.getXing(), theNameBean.getNameLength(), theNameBean.getSex(), theNameBean.getDateTime());
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_name_details;
    }

    @Override
    public INameDetailsContract.Presenter createPresenter() {
        // The presenter holds this activity and reports back through the INameDetailsContract.View
        // methods below.
        return new NameDetailsPresenter(NameDetailsActivity.this);
    }

    /**
     * These three callbacks map the contract's loading, error and finished states onto the base
     * activity's views.
     */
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
    public void setData(NameDetailsBean nameDetailsBean) {
        // The field must be set before initAdapter, which reads it. initAdapter must run before
        // the lines below, because it inflates the header that assigns tvNameInfo, llLayoutImg and
        // the other header views.
        this.nameDetailsBean = nameDetailsBean;
        initAdapter();
        // Status 0 means not favourited. Any other value counts as favourited and keeps the id for
        // the first cancel.
        if (nameDetailsBean.getFavorites_status() == 0) {
            tvCollection.setText("收藏");
            ivCollection.setImageResource(R.mipmap.love_destroy_img);
        } else {
            favorites_id = nameDetailsBean.getFavorites_id() + "";
            tvCollection.setText("已收藏");
            ivCollection.setImageResource(R.mipmap.love_bright_img);
        }
        // With no images the name is shown as getJianti text. Otherwise one ImageView per image
        // URL is added, 180 pixels wide and as tall as the row. The old images are removed first,
        // so a repeat call does not stack them.
        if (nameDetailsBean.getName_img().size() == 0) {
            tvNameInfo.setVisibility(View.VISIBLE);
            tvNameInfo.setText(nameDetailsBean.getJianti());
        } else {
            tvNameInfo.setVisibility(View.GONE);
            llLayoutImg.removeAllViews();
            for (int i = 0; i < nameDetailsBean.getName_img().size(); i++) {
                ImageView imageView = new ImageView(NameDetailsActivity.this);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(180, ViewGroup.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(lp);
                // Glide shows the placeholder until each image loads and caches with
                // DiskCacheStrategy.ALL.
                GlideApp.with(NameDetailsActivity.this)
                        .load(nameDetailsBean.getName_img().get(i))
                        .placeholder(R.mipmap.zhao_img)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)// 缓存全尺寸
                        .into(imageView);

                llLayoutImg.addView(imageView);
            }
        }
        // These header texts come straight from the bean. Only the pinyin is wrapped in brackets,
        // so "li" is shown as "[li]".
        tvScore.setText(nameDetailsBean.getDefen());
        tvTraditional.setText(nameDetailsBean.getFanti());
        tvTheFiveElements.setText(nameDetailsBean.getWuxing());
        tvPinyin.setText("[" + nameDetailsBean.getPinyin() + "]");
        tvChineseZodiac.setText(nameDetailsBean.getBushou());
        tvOnlyThree.setText(nameDetailsBean.getSancai());
        tvKangxiStroke.setText(nameDetailsBean.getBihua_kangxi());
        tvFive.setText(nameDetailsBean.getWuge());
    }

    @Override
    public void getCollection(CollectionBean collectionBean) {
        // The bean is stored so its id can be used by the cancel branch and returned to the caller
        // on back navigation. If the favourite was cancelled while this reply was on its way, the
        // cancel goes out now that the id is known.
        this.collectionBean = collectionBean;
        // Status 0 at reply time means the user cancelled after the add was sent.
        if (nameDetailsBean.getFavorites_status() == 0) {
            mPresenter.getCancelFavorites(collectionBean.getId());
        }
    }

    @Override
    public void onBackPressed() {
        // This sends the same result as the back icon, so both ways of leaving report the
        // favourite state, or none before the details have loaded.
        ccResult.setSuccess(true);
        if (nameDetailsBean != null) {
            if (collectionBean!=null){
                ccResult.addData("favorites_id", collectionBean.getId());
            }else {
                ccResult.addData("favorites_id", nameDetailsBean.getFavorites_id() + "");
            }
            ccResult.addData("favorites_status", nameDetailsBean.getFavorites_status());
        }
        CC.sendCCResult(CCUtil.getNavigateCallId(this), ccResult);
        finish();
    }

    @Override
    public void onBackActivity() {
        finish();
    }

    @Override
    public INameDetailsContract.View createView() {
        // The activity itself is the view handed to the presenter.
        return this;
    }

}
