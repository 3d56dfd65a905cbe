/*
 * Fetches the phone list, converts it to InstancePhoneRes phones and shows them in an AlertDialog
 * backed by PhoneAdapter. The adapter owns the list of chosen phone ids; it edits that list on
 * each row tap, and the confirm button hands the same list to the listener. Nothing is shown
 * unless the request succeeds.
 */
package com.smart.oem.client.view;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.lyskj.yayajing.cp.R;
import com.smart.oem.client.bean.InstancePhoneRes;
import com.smart.oem.client.util.Util;
import com.smart.oem.sdk.plus.ui.oembean.InstancePhoneOemRes;

import java.util.ArrayList;
import java.util.List;

import data.RepositoryProvider;
import databinding.DialogChooseDevicesBindingImpl;
import phone.api.CloudPhoneApi;
import reactive.ApiObserver;

/**
 * Lists the user's cloud phones to choose from: one (single) or several.
 */
public class ChooseDeviceDialog {

    /**
     * onDevicesChoose receives the single flag, the first chosen id and the whole chosen list in
     * tap order. onNothingChoose fires on confirm with nothing ticked; cancel calls neither.
     */
    public interface OnDeviceChooseListener {
        void onDevicesChoose(boolean isInstance, long appInstanceId, ArrayList<Long> smsInstanceIdList);

        void onNothingChoose();
    }

    /**
     * Loads the phones, then shows them; the chosen ids go to the listener on confirm.
     */
    public static void showDialog(Activity activity, String title, boolean single, OnDeviceChooseListener listener) {
        loadPhones(new ApiObserver<InstancePhoneOemRes>() {
            @Override
            public void onSuccess(InstancePhoneOemRes data) {
                // The request completes later, so no dialog is built for an activity that is
                // already finishing.
                if (activity.isFinishing()) {
                    return;
                }
                DialogChooseDevicesBindingImpl binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_choose_devices, null, false);
                // The chosen list starts empty, so no phone is ticked when the dialog opens.
                PhoneAdapter adapter = new PhoneAdapter(toPhones(data), new ArrayList<>(), single);
                binding.tvTitle.setText(title);
                binding.rvDevices.setLayoutManager(new LinearLayoutManager(activity));
                binding.rvDevices.setAdapter(adapter);
                AlertDialog dialog = new AlertDialog.Builder(activity).setView(binding.getRoot()).show();
                binding.tvCancel.setOnClickListener(v -> dialog.dismiss());
                binding.tvConfirm.setOnClickListener(v -> {
                    dialog.dismiss();
                    if (adapter.chosen.isEmpty()) {
                        listener.onNothingChoose();
                    } else {
                        // get(0) is the earliest tap that is still ticked; in single mode it is
                        // the only id.
                        listener.onDevicesChoose(single, adapter.chosen.get(0), adapter.chosen);
                    }
                });
            }
        });
    }

    /**
     * All the user's phones in one page.
     */
    public static void loadPhones(ApiObserver<InstancePhoneOemRes> observer) {
        // Asks for page 1 with size 1000, so phones beyond the first 1000 are not listed.
        RepositoryProvider.getRepository().api(CloudPhoneApi.class).getPhoneList("1", "1000").subscribe(observer);
    }

    public static List<InstancePhoneRes.InstancePhone> toPhones(InstancePhoneOemRes data) {
        Gson gson = new Gson();
        // A JSON round trip maps the OEM response onto InstancePhoneRes by field name; fields with
        // no matching name are dropped.
        return gson.fromJson(gson.toJson(data), InstancePhoneRes.class).getList();
    }

    /**
     * A phone a row with its time left; a tap ticks or unticks it (single: ticks only it).
     */
    public static class PhoneAdapter extends BaseQuickAdapter<InstancePhoneRes.InstancePhone, BaseViewHolder> {
        public final ArrayList<Long> chosen;
        private final boolean single;

        public PhoneAdapter(List<InstancePhoneRes.InstancePhone> phones, ArrayList<Long> chosen, boolean single) {
            super(R.layout.adapter_device_detal_item, phones);
            this.chosen = chosen;
            this.single = single;
        }

        @Override
        protected void convert(BaseViewHolder holder, InstancePhoneRes.InstancePhone phone) {
            // A boxed Long, so contains and remove below compare by value with the stored ids.
            Long id = phone.getUserPhoneId();
            holder.setText(R.id.device_name_tv, phone.getPhoneName());
            holder.setText(R.id.device_time_tv, Util.getRemainTimeShort(getContext(), phone.getExpireTime(), 0L));
            ((AppCompatCheckBox) holder.getView(R.id.renew_choose_cb)).setChecked(chosen.contains(id));
            holder.getView(R.id.device_detail_plane).setOnClickListener(v -> {
                // remove returns true when the phone was ticked, which unticks it. Otherwise the
                // phone is ticked, after the others are cleared in single mode: in single mode
                // with 5 ticked, tapping 9 leaves only 9.
                if (!chosen.remove(id)) {
                    if (single) {
                        chosen.clear();
                    }
                    chosen.add(id);
                }
                // Refreshes every row, not just this one, because in single mode another row may
                // have been unticked.
                notifyDataSetChanged();
            });
        }
    }
}
