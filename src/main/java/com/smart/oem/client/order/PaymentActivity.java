/*
 * Loads the trade order named in the intent and shows its number, amount and status. The pay
 * button sends the pay order through submitPay. Because getOrder and submitPay both post to
 * orderResult, the same showOrder draws the screen before and after paying. submitted records that
 * a payment was tried, which changes the status text for an order that is still unpaid.
 */
package com.smart.oem.client.order;

import com.lyskj.yayajing.cp.R;
import com.smart.oem.client.bean.OrderRecordRes;

import java.util.Locale;

import app.base.BaseActivity;
import databinding.ActivityPaymentBinding;

/**
 * Shows the order it was handed (extras tradeOrderId, payOrderId, goodsSkuName, goodsCount,
 * totalCount) with its amount from the backend, and a pay action. Payment goes to the billing
 * service; the screen says whether the order is paid afterwards.
 */
public class PaymentActivity extends BaseActivity<ActivityPaymentBinding, OrderViewModule> {
    public long tradeOrderId;
    public long payOrderId;
    public boolean submitted;

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment;
    }

    @Override
    public void initData() {
        super.initData();
        binding.layoutTitle.tvTitle.setText(getString(R.string.payment));
        binding.layoutTitle.imageBack.setOnClickListener(v -> finish());
        // A missing extra gives 0, which is still sent to getOrder.
        tradeOrderId = getIntent().getLongExtra("tradeOrderId", 0);
        payOrderId = getIntent().getLongExtra("payOrderId", 0);
        binding.tvGoods.setText(getString(R.string.spuWithPlaceHolder, getIntent().getStringExtra("goodsSkuName")));
        // The device text uses totalCount, followed by the goods count. For example, goodsCount 3
        // appends "  x3".
        binding.tvCount.setText(getString(R.string.deviceNumWithPlaceHolder, getIntent().getIntExtra("totalCount", 0))
                + "  x" + getIntent().getIntExtra("goodsCount", 0));
        binding.tvPay.setOnClickListener(v -> {
            submitted = true;
            viewModel.submitPay(payOrderId, tradeOrderId);
        });
        viewModel.getOrder(tradeOrderId);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.orderResult.observe(this, this::showOrder);
    }

    public final void showOrder(OrderRecordRes.ListBean order) {
        binding.tvOrderNo.setText(getString(R.string.orderID) + order.getNo());
        if (order.getItems() != null && !order.getItems().isEmpty()) {
            // Taken from the first item only, in hundredths: 2990 shows as 29.90 after the money
            // prefix.
            binding.tvPayPrice.setText(String.format(Locale.getDefault(), getString(R.string.money) + "%.2f", order.getItems().get(0).getPayPrice() / 100d));
        }
        // Statuses 10, 20 and 30 count as paid. Any other status shows unpaid after a payment
        // attempt and the to-pay text before one.
        boolean paid = order.getStatus() == 10 || order.getStatus() == 20 || order.getStatus() == 30;
        binding.tvPayStatus.setText(paid ? getString(R.string.payPaid) : submitted ? getString(R.string.payUnpaid) : getString(R.string.toPayment));
        // Only status 0 leaves the pay button enabled.
        binding.tvPay.setEnabled(order.getStatus() == 0);
    }
}
