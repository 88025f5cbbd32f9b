/*
 * Shows a centered XPopup dialog that lists the given choices in a vertical RecyclerView and
 * reports the name of the tapped choice to a save listener. The list and the listener come in
 * through the constructor. onCreate, which the popup library runs once the layout is inflated,
 * binds the adapter and wires the item click. That click calls the listener and then dismisses the
 * dialog only if auto-dismiss is set.
 */
package com.callenia.common_base.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenia.common_base.R;
import com.callenia.common_base.adapter.GeneralChoiceAdapter;
import com.callenia.common_base.model.usermodel.GeneralChoiceBean;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;

public class GeneralChoiceDialog extends CenterPopupView {

    private GeneralChoiceAdapter adapter;
    private List<GeneralChoiceBean> data = new ArrayList<>();
    private Context context;
    private RecyclerView rvList;

    public GeneralChoiceDialog(@NonNull Context context, List<GeneralChoiceBean> data, onSaveClickListener onSaveClickListener) {
        super(context);
        this.context = context;
        // The caller's list replaces the empty default, so the adapter created in onCreate shows
        // this same list instance.
        this.data = data;
        this.mOnSaveClickListener = onSaveClickListener;

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.general_choice_dialog;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        rvList = findViewById(R.id.rv_list);
        adapter = new GeneralChoiceAdapter(R.layout.item_general_choice, data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL); //设置RecyclerView 布局
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the name of the bean at the tapped position is passed on, and the call is
                // skipped when no listener was set.
                GeneralChoiceBean bean = (GeneralChoiceBean) adapter.getItem(position);
                if (mOnSaveClickListener != null) {
                    mOnSaveClickListener.onSaveClickListener(bean.getName());
                }
                // When the popup is not set to auto-dismiss, the dialog stays open after a choice.
                if (popupInfo.autoDismiss)
                    dismiss();

            }
        });


    }


    public onSaveClickListener mOnSaveClickListener;

    public interface onSaveClickListener {
        void onSaveClickListener(String input);
    }

    /**
     * Replaces the listener given in the constructor; the click handler reads the field at tap
     * time, so a change here applies to later taps.
     */
    public void setSaveClickListener(onSaveClickListener onSaveClickListener) {
        this.mOnSaveClickListener = onSaveClickListener;
    }
}
