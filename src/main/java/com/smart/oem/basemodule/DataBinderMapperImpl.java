package com.smart.oem.basemodule;

/**
 * Mapper of the base module, whose views and dialogs bind no layouts of their own.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
