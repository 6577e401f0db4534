// Stand-in for the me.xiaoyang.base MVVM library (not served by any registry): a String live data.
package me.xiaoyang.base.callback.livedata;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

/**
 * A MutableLiveData of String whose value is never null ("" until set).
 */
public class StringLiveData extends MutableLiveData<String> {
    @NonNull
    @Override
    public String getValue() {
        String value = super.getValue();
        return value == null ? "" : value;
    }
}
