/*
 * Base for screens that list the phones passed in the "userPhoneIds" extra. It sets the title bar
 * from the activity's label, closes on back, and writes one line per phone, name then number,
 * looked up in DeviceCache.
 */
package com.smart.oem.client.index;

import com.smart.oem.basemodule.base.BaseViewModelImpl;
import com.smart.oem.client.bean.InstancePhoneRes;

import java.util.ArrayList;

import app.base.BaseActivity;
import cache.DeviceCache;
import databinding.PhonesBinding;

/**
 * A screen that the manage screen opens for its phones: its title (the activity's label), back, and
 * the phones it was handed in "userPhoneIds".
 */
public abstract class PhonesActivity extends BaseActivity<PhonesBinding, BaseViewModelImpl> {

    @Override
    public void initData() {
        super.initData();
        binding.layoutTitle.tvTitle.setText(getTitle());
        binding.layoutTitle.imageBack.setOnClickListener(v -> finish());
        StringBuilder phones = new StringBuilder();
        ArrayList<Long> userPhoneIds = (ArrayList<Long>) getIntent().getSerializableExtra("userPhoneIds");
        if (userPhoneIds != null) {
            for (Long userPhoneId : userPhoneIds) {
                InstancePhoneRes.InstancePhone phone = DeviceCache.getInstance().getDeviceByUserPhoneId(userPhoneId);
                if (phone != null) {
                    // Ids not found in the cache are skipped. Two spaces separate name and number.
                    phones.append(phone.getPhoneName()).append("  ").append(phone.getPhoneNo()).append('\n');
                }
            }
        }
        // trim drops the trailing newline. No ids, or no known phones, leave the text empty.
        binding.tvPhones.setText(phones.toString().trim());
    }
}
