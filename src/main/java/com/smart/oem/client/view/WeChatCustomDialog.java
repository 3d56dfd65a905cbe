/*
 * Inflates its data-bound layout and has Glide load the image into ivCode; Glide.with(this) ties
 * the load to this fragment's lifecycle.
 */
package com.smart.oem.client.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.lyskj.yayajing.cp.R;

import databinding.DialogWechatCustomBinding;

/**
 * Shows the customer-service image whose path or URL is the argument "url".
 */
public class WeChatCustomDialog extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogWechatCustomBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_wechat_custom, container, false);
        // requireArguments throws when no arguments bundle was set, so callers must call
        // setArguments before showing.
        Glide.with(this).load(requireArguments().getString("url")).into(binding.ivCode);
        return binding.getRoot();
    }
}
