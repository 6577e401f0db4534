/*
 * Turns a no-argument Kotlin function call into a resolve call carrying the index fixed at
 * construction, and returns whatever Unit the resolver gives.
 */
package com.obnevel.youqiplatform.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A Kotlin function that reports its index to the binding that made it.
 */
public final class IndexedInvoker implements Function0<Unit> {
    final IndexResolver mListener;
    final int mSourceId;

    public IndexedInvoker(IndexResolver listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public Unit invoke() {
        // Nothing is cached; every invoke calls resolve again.
        return mListener.resolve(mSourceId);
    }

    public interface IndexResolver {
        Unit resolve(int sourceId);
    }
}
