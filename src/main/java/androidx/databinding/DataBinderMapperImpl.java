/*
 * Combines the app's binding mapper with the library's base adapters mapper, in that order, for
 * DataBindingUtil.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app's layouts, then the data binding adapters' own.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.obnevel.youqiplatform.DataBinderMapperImpl());
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
}
