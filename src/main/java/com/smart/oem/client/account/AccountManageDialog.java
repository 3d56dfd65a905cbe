/*
 * Reads the saved accounts once into a local list that the adapter shares, so adapter removals
 * change the same list that save then writes back. A row tap hands the account to the listener and
 * closes the dialog. A cross tap deletes the row and persists the list, then reports an empty list
 * or a new first entry.
 */
package com.smart.oem.client.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lyskj.yayajing.cp.R;
import com.smart.oem.client.bean.AccountBean;

import java.util.ArrayList;

import databinding.AccountManageLayoutBinding;
import listener.AccountPickerListener;

/**
 * Lists the saved accounts (the current one in the main colour): a tap picks one, the cross deletes it.
 */
public class AccountManageDialog extends DialogFragment {
    /**
     * Compared with equals against each row's mobile to pick the row colour; a null here matches
     * no row.
     */
    private final String currentMobile;
    private final AccountPickerListener listener;

    public AccountManageDialog(String currentMobile, AccountPickerListener listener) {
        this.currentMobile = currentMobile;
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AccountManageLayoutBinding binding = DataBindingUtil.inflate(inflater, R.layout.account_manage_layout, container, false);
        ArrayList<AccountBean> list = AccountManageModel.load();
        BaseQuickAdapter<AccountBean, BaseViewHolder> adapter = new BaseQuickAdapter<AccountBean, BaseViewHolder>(R.layout.account_item_layout, list) {
            @Override
            public void convert(BaseViewHolder holder, AccountBean item) {
                holder.setText(R.id.tv_mobile, item.getMobile());
                holder.setTextColor(R.id.tv_mobile, requireContext().getColor(item.getMobile().equals(currentMobile) ? R.color.main_color : R.color.black));
            }
        };
        // Registers the cross for child clicks, which go to the child listener below rather than
        // the item listener.
        adapter.addChildClickViewIds(R.id.iv_delete);
        adapter.setOnItemClickListener((a, view, position) -> {
            listener.selected(list.get(position));
            dismiss();
        });
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // removeAt also removes the row from the shared list, so the save below writes the
            // list without the deleted row.
            adapter.removeAt(position);
            AccountManageModel.save(list);
            if (list.isEmpty()) {
                listener.clear();
                dismiss();
            } else if (position == 0) {
                listener.lastFirst(0, list.get(0));
            }
        });
        binding.rvAccount.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvAccount.setAdapter(adapter);
        return binding.getRoot();
    }
}
