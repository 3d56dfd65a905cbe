/*
 * Supplies the new-device layout to PhonesActivity, which fills in the title, back button and
 * phone list.
 */
package com.smart.oem.client.newdevice;

import com.lyskj.yayajing.cp.R;
import com.smart.oem.client.index.PhonesActivity;

/**
 * Renewing a cloud phone as a new device: shows the phones it was handed.
 */
public class SetNewDeviceActivity extends PhonesActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_new_device;
    }
}
