/*
 * Keeps all of PhonesActivity's behaviour and only swaps in its own layout, activity_author_phone.
 */
package com.smart.oem.client.author;

import com.lyskj.yayajing.cp.R;
import com.smart.oem.client.index.PhonesActivity;

/**
 * Granting a cloud phone to another account: shows the phones it was handed.
 */
public class AuthorPhoneActivity extends PhonesActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_author_phone;
    }
}
