/*
 * LoadSir state shown on errors; onCreateView gives the layout LoadSir inflates for it.
 */
package com.obnevel.youqiplatform.app.weight.loadCallBack;

import com.kingja.loadsir.callback.Callback;
import com.obnevel.youqiplatform.R;

/**
 *Description: 错误回调
 */
public final class ErrorCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_error;
    }
}
