/*
 * Reuses the phone-list screen unchanged except for its own layout, activity_upgrade_device.
 */
package com.smart.oem.client.order;

import com.lyskj.yayajing.cp.R;
import com.smart.oem.client.index.PhonesActivity;

/**
 * Upgrading a cloud phone: shows the phones it was handed.
 */
public class UpgradeDeviceActivity extends PhonesActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_upgrade_device;
    }
}
