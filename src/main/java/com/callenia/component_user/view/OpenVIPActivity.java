/*
 * Lets the user pick a paid plan and pay for it with WeChat Pay or Alipay. The presenter loads the
 * plan list, which arrives in setDataToUi; that method makes the first plan the current item,
 * shows its price on the pay button and builds the adapter with the first entry marked selected.
 * Taps on the list move the selection and replace item, while the two payment rows set payType and
 * swap the checked icons. The pay button asks the presenter to create an order for item and
 * payType. The presenter sends the payment data back through payCallBack, which passes it to the
 * matching payment wrapper, and the shared callBack then reacts to success, failure or cancel.
 */
package com.callenia.component_user.view;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.callenia.common_base.base.BaseMvpActivity;
import com.callenia.common_base.fastpay.FastPay;
import com.callenia.common_base.fastpay.FastPayCallBack.FastPayCallBack;
import com.callenia.common_base.fastpay.alipay.AliPay;
import com.callenia.common_base.fastpay.alipay.AliPayInfoImpli;
import com.callenia.common_base.fastpay.wxpay.WXPay;
import com.callenia.common_base.fastpay.wxpay.WXPayInfoImpli;
import com.callenia.common_base.model.usermodel.OpenVIPBean;
import com.callenia.common_base.model.usermodel.WeChatPayInfo;
import com.callenia.common_base.widget.dialog.GeneralDialog1;
import com.callenia.component_user.R;
import com.callenia.component_user.adapter.OpenVIPAdapter;
import com.callenia.component_user.contract.IOpenVIPContract;
import com.callenia.component_user.presenter.OpenVIPPresenter;
import com.jingewenku.abrahamcaijin.commonutil.AppToastMgr;
import com.jingewenku.abrahamcaijin.commonutil.klog.KLog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.List;

public class OpenVIPActivity extends BaseMvpActivity<IOpenVIPContract.View, IOpenVIPContract.Presenter> implements IOpenVIPContract.View {
    /**
     * The plan sent with the pay request. It is set to the first plan in setDataToUi and replaced
     * on every list tap.
     */
    private OpenVIPBean item;//选中项

    private ImageView ivBack;
    private RecyclerView rvServiceList;
    private RelativeLayout rlWeChat;
    private ImageView ivWeChat;
    private RelativeLayout rlPayTreasure;
    private ImageView ivPayTreasure;
    private TextView tvPayTheAmount;

    /**
     * Holds either wxpay or alipay. The default matches the WeChat row, and the pay button handler
     * and payCallBack check these same two strings.
     */
    private String payType = "wxpay";
    private List<OpenVIPBean> data;
    /**
     * Index of the entry in data that is marked selected. It starts at 0 because initAdapter marks
     * the first entry.
     */
    private int selectedPosition = 0;
    private OpenVIPAdapter adapter;


    @Override
    protected void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rlWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = "wxpay";
                // Only the icons change here; the choice takes effect when the pay button reads
                // payType.
                ivWeChat.setImageDrawable(getResources().getDrawable(R.mipmap.checked));
                ivPayTreasure.setImageDrawable(getResources().getDrawable(R.mipmap.no_checked));
            }
        });

        rlPayTreasure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = "alipay";
                ivWeChat.setImageDrawable(getResources().getDrawable(R.mipmap.no_checked));
                ivPayTreasure.setImageDrawable(getResources().getDrawable(R.mipmap.checked));
            }
        });

        tvPayTheAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WeChat is checked for installation before an order is created, while the Alipay
                // branch goes straight to the presenter. The plan id is turned into a string by
                // concatenation.
                if (payType.equals("wxpay")) {//调用微信支付
                    if (isWeixinAvailable(getContext())) {
                        mPresenter.orderToWeChatPay("" + item.getId(), payType);
                    } else {
                        AppToastMgr.Toast(OpenVIPActivity.this, "你还没有安装微信！！！");
                    }
                } else if (payType.equals("alipay")) {//调用支付宝支付
                    mPresenter.orderAliPay("" + item.getId(), payType);
                }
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


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this,  R.color.white));
        }

        ivBack = findViewById(R.id.iv_back);
        rvServiceList = findViewById(R.id.rv_service_list);
        rlWeChat = findViewById(R.id.rl_we_chat);
        ivWeChat = findViewById(R.id.iv_we_chat);
        rlPayTreasure = findViewById(R.id.rl_pay_treasure);
        ivPayTreasure = findViewById(R.id.iv_pay_treasure);
        tvPayTheAmount = findViewById(R.id.tv_pay_the_amount);

        // The presenter gets the RecyclerView to set it up, and the adapter is attached later, in
        // initAdapter, once the plan list arrives.
        initRecyclerView();
    }

    private void initRecyclerView() {
        mPresenter.initRecycler(rvServiceList);
    }

    private void initAdapter() {
        // Only index 0 is marked selected, which matches the starting selectedPosition of 0;
        // select flags already on other entries are left as they are.
        for (int i = 0; i < data.size(); i++) {
            if (i == 0) {
                data.get(i).setSelect(true);
            }
        }

        adapter = new OpenVIPAdapter(R.layout.item_open_vip, data);
        rvServiceList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: with selectedPosition 0 and a tap on position 2, entry 2 is marked,
                // entry 0 is cleared, selectedPosition becomes 2 and the whole list redraws.
                // Tapping the entry that is already selected keeps it selected.
                item = (OpenVIPBean) adapter.getItem(position);
                tvPayTheAmount.setText("支付" + item.getPrice() + "元开通");

                if (selectedPosition == -1 || selectedPosition == position) {
                    data.get(position).setSelect(true);
                } else {
                    data.get(position).setSelect(true);
                    data.get(selectedPosition).setSelect(false);
                }
                selectedPosition = position;
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void refreshData() {
        showLoading();
        mPresenter.getSetMealList();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_open_v_i_p;
    }

    @Override
    public IOpenVIPContract.Presenter createPresenter() {
        return new OpenVIPPresenter(this);
    }

    @Override
    public IOpenVIPContract.View createView() {
        return this;
    }

    /**
     * Goes through all installed packages looking for the WeChat package name. It returns false
     * when the list is null or has no match.
     */
    public static boolean isWeixinAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    private void wxPay(WeChatPayInfo weChatPayInfo) {
        // Builds the WeChat request from the order fields the server returned, with the timestamp
        // turned into a string. The result goes to the shared callBack.
        WXPay wxPay = WXPay.getInstance(this, "YOUR_WECHAT_APP_ID");
        WXPayInfoImpli implWXPay = new WXPayInfoImpli();
        implWXPay.setAppid("YOUR_WECHAT_APP_ID");
        implWXPay.setNonceStr(weChatPayInfo.getNonceStr());
        implWXPay.setPackageValue(weChatPayInfo.getPackageValue());
        implWXPay.setPartnerid(weChatPayInfo.getPartnerId());
        implWXPay.setPrepayId(weChatPayInfo.getPrepayId());
        implWXPay.setSign(weChatPayInfo.getSign());
        implWXPay.setTimestamp("" + weChatPayInfo.getTimestamp());
        wxPay.fastPay(this, implWXPay, callBack);
    }

    private void aliPay(String orderInfo) {
        // Alipay needs only the order string from the server, and FastPay.pay runs it with the
        // shared callBack.
        AliPay aliPay = new AliPay();
        AliPayInfoImpli implALiPay = new AliPayInfoImpli();
        implALiPay.setOrderInfo(orderInfo);
        FastPay.pay(aliPay, this, implALiPay, callBack);
    }

    @Override
    public void loadFinish() {
        showContentView();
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
    public void payCallBack(WeChatPayInfo weChatPayInfo, String orderInfo, String payType) {
        // This payType is the one the presenter passes back, not the field. Any value other than
        // the two cases does nothing.
        switch (payType) {
            case "wxpay"://调用微信支付
                wxPay(weChatPayInfo);
                break;
            case "alipay"://调用支付宝支付
                aliPay(orderInfo);
                break;
        }
    }

    @Override
    public void setDataToUi(List<OpenVIPBean> itemList) {
        this.data = itemList;
        // Takes the first plan as the default, so the list must hold at least one entry.
        item = itemList.get(0);
        tvPayTheAmount.setText("支付" + item.getPrice() + "元开通");

        // Must come after data is assigned, because initAdapter walks data and gives it to the
        // adapter.
        initAdapter();
    }

    /**
     * Both payment paths report to this one callback. Each outcome logs and then shows a dialog or
     * a toast.
     */
    FastPayCallBack callBack = new FastPayCallBack() {
        @Override
        public void success() {
            // The success dialog cannot be dismissed by tapping outside, and its confirm button
            // closes this screen.
            new XPopup.Builder(OpenVIPActivity.this)
                    .dismissOnTouchOutside(false)
                    .asCustom(new GeneralDialog1(OpenVIPActivity.this, 0, "恭喜您，支付成功！", "我知道了", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    }))
                    .show();
            KLog.e("支付成功");

        }

        @Override
        public void loading() {

        }

        @Override
        public void failed() {
            // The failure dialog's confirm handler is empty, so after a failure the user stays on
            // this screen with the same plan and payment choice.
            new XPopup.Builder(OpenVIPActivity.this)
                    .dismissOnTouchOutside(false)
                    .asCustom(new GeneralDialog1(OpenVIPActivity.this, 1, "支付失败，请重新购买！", "我要购买", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {

                        }
                    }))
                    .show();
            KLog.e("支付失败");
        }

        @Override
        public void cancel() {
            // Cancel only logs and shows a short toast; no dialog appears.
            KLog.e("支付取消");
            Toast.makeText(getContext(), "支付取消", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void onBackActivity() {
        finish();
    }

}
