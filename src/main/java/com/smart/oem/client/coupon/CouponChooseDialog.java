/*
 * A full-screen translucent dialog fragment that lists coupons from its arguments and hands the
 * tapped one back through a listener. onCreateView reads the "coupon" list and the "chooseCoupon"
 * bean, binds each row through CouponAdapter.bindCoupon and labels the row whose id matches the
 * chosen one. A tap on the dimmed frame or the back icon closes it, and the link to all coupons
 * starts MyCouponActivity and then closes it. Each row and its button both go through choose.
 */
package com.smart.oem.client.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lyskj.yayajing.cp.R;
import com.smart.oem.client.bean.CouponDetailBean;
import com.smart.oem.client.order.RenewSingleDeviceActivity;

import java.util.ArrayList;

import adapter.CouponAdapter;
import app.databinding.ChooseCouponDialogBinding;

/**
 * Lists the coupons that fit the order (argument "coupon"); the one in "chooseCoupon" is marked.
 * Tapping a coupon hands it to the listener and closes; the link opens the user's coupons.
 */
public class CouponChooseDialog extends DialogFragment {

    public interface OnCouponChooseListener {
        void onCouponChoose(CouponDetailBean bean);
    }

    /**
     * May stay null, in which case choose only closes the dialog.
     */
    private OnCouponChooseListener listener;

    public void setOnCouponChooseListener(OnCouponChooseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent no-title theme lets the layout's own outer frame serve as the backdrop
        // that closes the dialog when tapped.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ChooseCouponDialogBinding binding = ChooseCouponDialogBinding.inflate(inflater, container, false);
        ArrayList<CouponDetailBean> coupons = requireArguments().getParcelableArrayList("coupon");
        CouponDetailBean chosen = requireArguments().getParcelable("chooseCoupon");
        BaseQuickAdapter<CouponDetailBean, BaseViewHolder> adapter = new BaseQuickAdapter<CouponDetailBean, BaseViewHolder>(R.layout.item_coupon,
                coupons == null ? new ArrayList<>() : coupons) {
            @Override
            protected void convert(BaseViewHolder holder, CouponDetailBean coupon) {
                CouponAdapter.bindCoupon(holder, coupon, false);
                // Matched by id: with a chosen id of 5, only the row whose coupon id is 5 reads
                // couponChosen, and every other row reads couponUse.
                holder.setText(R.id.tv_coupon_op, chosen != null && chosen.getId() == coupon.getId() ? R.string.couponChosen : R.string.couponUse);
                holder.itemView.setOnClickListener(v -> choose(coupon));
                holder.getView(R.id.tv_coupon_op).setOnClickListener(v -> choose(coupon));
            }
        };
        adapter.setEmptyView(R.layout.layout_coupon_empty);
        binding.rvCoupon.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvCoupon.setAdapter(adapter);
        binding.flParent.setOnClickListener(v -> dismissAllowingStateLoss());
        // Consumes clicks on the content panel so they don't reach flParent and close the dialog.
        binding.llParent.setOnClickListener(v -> {
        });
        binding.imageBack.setOnClickListener(v -> dismissAllowingStateLoss());
        binding.tvToAllCoupon.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), MyCouponActivity.class);
            // The extra tells MyCouponActivity that it was reached from the single-device renewal
            // screen.
            if (getActivity() instanceof RenewSingleDeviceActivity) {
                intent.putExtra("from", "renewSingle");
            }
            startActivity(intent);
            dismissAllowingStateLoss();
        });
        return binding.getRoot();
    }

    private void choose(CouponDetailBean coupon) {
        // Dismisses before notifying, so the listener runs while the dialog is already closing.
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onCouponChoose(coupon);
        }
    }
}
