/*
 * Keeps PhonesActivity's behavior and supplies only its own layout.
 */
package com.smart.oem.client.index;

import com.lyskj.yayajing.cp.R;

/**
 * Changing to another cloud phone: shows the phones it was handed.
 */
public class ChangeCloudPhoneActivity extends PhonesActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_cloud_phone;
    }
}
