/*
 * Mine tab screen: initData wires each row of the layout to a screen, and onActivityResult sets a
 * shared flag when an account switch is reported. Plain rows open their activity with no extras
 * through open. The switch-account row starts the login screen for a result, logout hands control
 * to the application's toLogin, and the result handler only looks at the result code.
 */
package home;

import android.content.Intent;

import com.lyskj.yayajing.cp.R;
import com.smart.oem.basemodule.base.BaseViewModelImpl;
import com.smart.oem.client.Constant;
import com.smart.oem.client.MainApplication;
import com.smart.oem.client.coupon.MyCouponActivity;
import com.smart.oem.client.login.LoginActivity;
import com.smart.oem.client.message.MessageMainActivity;
import com.smart.oem.client.order.OrderRecordActivity;
import com.smart.oem.client.syssetting.LoginDeviceManagerActivity;

import app.base.BaseFragment;
import databinding.FragmentMineBinding;

/**
 * The Mine tab: entries to messages, login devices, coupons, order records, account switch and logout.
 */
public class MineFragment extends BaseFragment<FragmentMineBinding, BaseViewModelImpl> {

    @Override
    public int initContentView() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initData() {
        // The binding is filled by BaseFragment from initContentView's layout before initData
        // runs.
        binding.tvMessage.setOnClickListener(v -> open(MessageMainActivity.class));
        binding.tvLoginDevice.setOnClickListener(v -> open(LoginDeviceManagerActivity.class));
        binding.tvCoupon.setOnClickListener(v -> open(MyCouponActivity.class));
        binding.tvOrderRecord.setOnClickListener(v -> open(OrderRecordActivity.class));
        // Login opens in account-switch mode, tagged by the "from" extra, with request code 10008.
        binding.tvSwitchAccount.setOnClickListener(v -> startActivityForResult(
                new Intent(getContext(), LoginActivity.class).putExtra("from", "AccountManage"), 10008));
        // Logout is not guarded against repeat taps and returns no result to this fragment.
        binding.tvLogout.setOnClickListener(v -> MainApplication.getMainApplication().toLogin());
    }

    private void open(Class<?> screen) {
        // Uses getContext, so the tap must come while the fragment is attached.
        startActivity(new Intent(getContext(), screen));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked against 10008, not requestCode, so any screen returning
        // 10008 sets the flag.
        super.onActivityResult(requestCode, resultCode, data);
        // The Cloud tab reloads on its next resume.
        if (resultCode == 10008) Constant.switchAccount = true;
    }
}
