// Stand-in for the data binding mapper of BaseRecyclerViewAdapterHelper, whose build here has none: it maps no layouts.
package com.chad.library;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
