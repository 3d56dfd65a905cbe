// Stand-in for the data binding mapper of the maker's cloud-phone SDK UI: the stand-in SDK has no bound layouts.
package com.smart.oem.sdk.plus.ui;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
