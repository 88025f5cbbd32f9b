// A replacement of SmartSwipe's drawer (com.billy.android.swipe) for this project.
package com.billy.android.swipe;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A drawer at the right edge of host, holding drawerView: 80% of the screen wide, full height,
 * closed by a tap outside it or by back.
 */
public class SwipeConsumer {
    private final Dialog dialog;
    private final View drawerView;

    public SwipeConsumer(Activity host, View drawerView) {
        this.drawerView = drawerView;
        if (drawerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) drawerView.getParent()).removeView(drawerView);
        }
        dialog = new Dialog(host);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(drawerView);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.END);
        window.setLayout((int) (host.getResources().getDisplayMetrics().widthPixels * 0.8f), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** Slides the drawer in from the right. */
    public void smoothRightOpen() {
        dialog.show();
        drawerView.setTranslationX(dialog.getWindow().getAttributes().width);
        drawerView.animate().translationX(0).setDuration(250).start();
    }

    public void smoothClose() {
        dialog.dismiss();
    }
}
