/*
 * Builds the container for one screen. The screen's layout is inflated into a full-size
 * FrameLayout, and the loading and error overlays are added after it so they are drawn on top. The
 * show methods only switch the two overlays' visibility, and the retry button runs the callback
 * the caller passed in.
 */
package com.callenia.common_base.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.callenia.common_base.R;

/**
 * A screen's own layout in a FrameLayout with the loading and error overlays laid over it;
 * the content shows when both overlays are gone.
 */
final class StateViews {

    final FrameLayout root;
    private final View loadingView;
    private final View errorView;
    private final TextView tvError;

    StateViews(LayoutInflater inflater, int layoutId, final Runnable retry) {
        root = new FrameLayout(inflater.getContext());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // With attachToRoot true the content becomes the frame's first child, so it sits below
        // both overlays.
        inflater.inflate(layoutId, root, true);
        // Inflating with root as parent but not attached gives the overlays the frame's layout
        // params; the addView calls below then add them in stacking order.
        loadingView = inflater.inflate(R.layout.view_base_loading, root, false);
        errorView = inflater.inflate(R.layout.view_base_error, root, false);
        // Taps on an overlay must not reach the content below it.
        loadingView.setClickable(true);
        errorView.setClickable(true);
        root.addView(loadingView);
        root.addView(errorView);
        tvError = errorView.findViewById(R.id.tv_base_error);
        errorView.findViewById(R.id.tv_base_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry.run();
            }
        });
        // Both overlays start hidden, so the content shows until a show method is called.
        showContent();
    }

    void showLoading() {
        // Each show method sets both overlays, so at most one of them is visible at a time.
        loadingView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }

    void showContent() {
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    void showError(String text) {
        tvError.setText(text);
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }
}
