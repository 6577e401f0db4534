/*
 * LoadSir state shown when there is no data; onCreateView gives the layout LoadSir inflates.
 */
package com.obnevel.youqiplatform.app.weight.loadCallBack;

import com.kingja.loadsir.callback.Callback;
import com.obnevel.youqiplatform.R;

/**
 *Description: 空数据
 */
public final class EmptyCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_empty;
    }
}
