/*
 * Turns a view click into a call on one callback with the index fixed at construction, so one
 * callback can serve many views and tell them apart.
 */
package com.obnevel.youqiplatform.listeners;

import android.view.View;

/**
 * A click listener that reports its view's index to the binding that made it.
 */
public final class IndexedClickListener implements View.OnClickListener {
    final ClickCallback mListener;
    final int mSourceId;

    public IndexedClickListener(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        // The clicked view is passed on as well.
        mListener.onItemClick(mSourceId, callbackArg_0);
    }

    public interface ClickCallback {
        void onItemClick(int sourceId, View callbackArg_0);
    }
}
