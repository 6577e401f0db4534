/*
 * LoadSir loading state that uses the activity_loading layout.
 */
package com.obnevel.youqiplatform.app.weight.loadCallBack;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.obnevel.youqiplatform.R;

/**
 *Description: 加载
 */
public final class LoadingCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.activity_loading;
    }

    /**
     * Returning true consumes taps on the loading view, so LoadSir does not pass them on to the
     * reload listener.
     */
    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
