/*
 * Broadcast receiver tied to one Activity that reacts to three intent extras: a non-empty msg
 * shows a purchase dialog, a non-empty msg1 shows a fixed toast, and clossAll equal to 1 finishes
 * the activity. The checks are independent and run in that order, so one broadcast can trigger all
 * three.
 */
package com.callenia.common_base.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.billy.cc.core.component.CC;
import com.callenia.common_base.widget.dialog.GeneralDialog;
import com.jingewenku.abrahamcaijin.commonutil.AppToastMgr;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ExitActivityReceiver extends BroadcastReceiver {
    private Activity activity;

    public ExitActivityReceiver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        //clossAll:1 表示关闭当前activity
        int clossAll = intent.getIntExtra("clossAll", 0);
        //msg 非空时提醒用户购买vip
        String msg = intent.getStringExtra("msg");
        //msg1 接口异常
        String msg1 = intent.getStringExtra("msg1");
        // The host is matched by simple class name only, so a class named MainActivity in any
        // package skips the dialog; the dialog can't be dismissed by tapping outside.
        if(!TextUtils.isEmpty(msg) && !activity.getClass().getSimpleName().equals("MainActivity")){
                new XPopup.Builder(activity)
                        .dismissOnTouchOutside(false)
                        .asCustom(new GeneralDialog(activity, msg,  "我要购买", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Confirming sends this action to the component registered as
                                // ComponentUser.
                                CC.obtainBuilder("ComponentUser")
                                        .setActionName("whowen://user/openVip")
                                        .build()
                                        .call();
                            }
                        }))
                        .show();
        }
        // Only whether msg1 is empty matters; its text is never shown.
        if(!TextUtils.isEmpty(msg1)){
            AppToastMgr.ToastShortCenter(activity,"接口异常");
        }
        // Any other value, including the default 0 when the extra is missing, leaves the activity
        // open.
        if(clossAll == 1){
            activity.finish();
        }
    }
}
