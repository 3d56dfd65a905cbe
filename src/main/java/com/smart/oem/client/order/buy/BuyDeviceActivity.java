/*
 * Holds the purchase state that DeviceSelectPresenter and the coupon dialog write through public
 * setters, and turns it into server calls: couponMatch on the undiscounted amount, getBuyPrice for
 * the payable amount with the applied coupon, and orderCreate on confirm. A change of count reruns
 * coupon matching, and a coupon choice reruns the price. The order result either ends at once when
 * nothing is left to pay or opens PaymentActivity. All amounts are whole fen, shown divided by 100
 * with two decimals.
 */
package com.smart.oem.client.order.buy;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.lyskj.yayajing.cp.R;
import com.smart.oem.basemodule.dialog.OneButtonAlertDialog;
import com.smart.oem.client.MainApplication;
import com.smart.oem.client.bean.CouponDetailBean;
import com.smart.oem.client.bean.EventMessage;
import com.smart.oem.client.bean.PriceResBean;
import com.smart.oem.client.bean.SpuDetailBean;
import com.smart.oem.client.coupon.CouponChooseDialog;
import com.smart.oem.client.order.OrderViewModule;
import com.smart.oem.client.order.PaymentActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Locale;

import app.base.BaseActivity;
import app.buy.DeviceSelectPresenter;
import databinding.ActivityBuyDeviceBinding;
import promotion.PackageUtil;

/**
 * Buys new cloud phones: DeviceSelectPresenter shows the models, configurations and packages;
 * this screen keeps the chosen package, count and coupon, prices them and places the order. A
 * coupon handed in ("coupon") picks the model and package.
 */
public class BuyDeviceActivity extends BaseActivity<ActivityBuyDeviceBinding, OrderViewModule> {
    /**
     * Created at the end of initData; initViewObservable and getChooseSpu dereference it, so
     * neither may run before initData.
     */
    public DeviceSelectPresenter presenter;
    /**
     * The chosen SKU, null until one is picked; order, coupon and price requests are all skipped
     * while it is null.
     */
    public SpuDetailBean.SkusBean choosePrice;
    /**
     * Coupon applied to the order; its id goes to getBuyPrice and orderCreate, and null sends no
     * coupon. setChoosePrice clears it whenever the package changes.
     */
    public CouponDetailBean chooseCoupon;
    public CouponDetailBean bestCoupon;
    /**
     * Read once in initData from the launching intent; null when the extra is absent.
     */
    public CouponDetailBean couponFromPackage;
    /**
     * Candidate coupons handed to the coupon dialog; setCouponDetailBeans replaces the whole list.
     * It starts empty, so the dialog can open before any match arrives.
     */
    public ArrayList<CouponDetailBean> couponDetailBeans = new ArrayList<>();
    /**
     * Becomes false when the user taps the coupon already applied, and true again when another is
     * tapped; exposed through isAutoSelectCoupon.
     */
    public boolean autoSelectCoupon = true;
    public boolean packageHasCoupon;
    /**
     * Phone count, kept within 1..100 by setBuyCount; resetTotal puts it back to 1.
     */
    public int buyCount = 1;
    /**
     * Built on first use and then reused, so its choose listener is attached only once.
     */
    public CouponChooseDialog couponDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_device;
    }

    @Override
    public void initData() {
        super.initData();
        binding.layoutTitle.tvTitle.setText(getString(R.string.addPhone));
        binding.layoutTitle.imageBack.setOnClickListener(v -> finish());
        // getParcelableExtra returns null when no "coupon" extra was sent.
        couponFromPackage = getIntent().getParcelableExtra("coupon");
        // Both buttons go through setBuyCount, so 1 minus 1 stays at 1 and 100 plus 1 stays at
        // 100.
        binding.tvMinus.setOnClickListener(v -> setBuyCount(buyCount - 1));
        binding.tvAdd.setOnClickListener(v -> setBuyCount(buyCount + 1));
        // Set before the watcher is attached, so this first text starts no coupon request.
        binding.buyCountEv.setText("1");
        binding.buyCountEv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // The comparison ends the loop with setBuyCount. Typing 250 calls
                    // setBuyCount(250), which clamps to 100 and writes "100" back. That write
                    // fires this watcher again, which parses 100, finds it equal and stops.
                    if (Integer.parseInt(s.toString()) != buyCount) {
                        setBuyCount(Integer.parseInt(s.toString()));
                    }
                } catch (NumberFormatException ignored) {
                    // Empty or non-numeric input keeps the current count.
                }
            }
        });
        binding.llCoupon.setOnClickListener(v -> showCouponDialog());
        // Does nothing until a package is chosen. The order carries the SKU id, the count and the
        // applied coupon's id, or null.
        binding.confirmBtn.setOnClickListener(v -> {
            if (choosePrice != null) {
                viewModel.orderCreate(0, choosePrice.getId(), buyCount, new ArrayList<>(), "", chooseCoupon == null ? null : chooseCoupon.getId());
            }
        });
        // Created only after every listener is wired.
        presenter = new DeviceSelectPresenter(this);
        presenter.initData();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        presenter.initViewObservable();
        // A payOrderId of 0 counts as nothing left to pay. That branch shows the done dialog,
        // posts event 6001 and returns to the main screen. Any other id opens PaymentActivity to
        // pay that order.
        viewModel.createOrderData.observe(this, bean -> {
            if (bean.getPayOrderId() == 0L) {
                OneButtonAlertDialog.showDialog(this, getString(R.string.haveFinished), getString(R.string.paymentSuccessTips), false, getString(R.string.backHome), () -> {
                    EventBus.getDefault().post(new EventMessage<>(6001, ""));
                    MainApplication.getMainApplication().toMainActivity();
                    finish();
                });
            } else {
                Intent intent = new Intent(this, PaymentActivity.class);
                intent.putExtra("orderBizType", "BUY");
                intent.putExtra("goodsId", choosePrice.getId());
                intent.putExtra("goodsSkuName", getChooseSpu().getName());
                intent.putExtra("goodsCount", buyCount);
                intent.putExtra("tradeOrderId", bean.getTradeOrderId());
                intent.putExtra("payOrderId", bean.getPayOrderId());
                // one package in buyCount copies, as the order record shows it
                intent.putExtra("totalCount", 1);
                startActivity(intent);
            }
            // Runs after both branches, so coupons and price are fetched again after every order.
            getCouponInfo();
        });
        // Every error shows its message. Only codes 1013005002 and 1013005003 also rerun coupon
        // matching when OK is pressed; other codes pass no action.
        viewModel.createOrderErrData.observe(this, response -> OneButtonAlertDialog.showDialog(this, getString(R.string.tip), response.getMsg(), true, getString(R.string.ok),
                response.getCode() == 1013005002 || response.getCode() == 1013005003 ? this::getCouponInfo : null));
    }

    public void setBuyCount(int count) {
        // Clamps into 1..100: 0 becomes 1, and 250 becomes 100.
        buyCount = Math.max(1, Math.min(100, count));
        // Writes the text only when it differs, so a number the user just typed is not rewritten.
        if (!String.valueOf(buyCount).equals(binding.buyCountEv.getText().toString())) {
            binding.buyCountEv.setText(String.valueOf(buyCount));
        }
        // Runs on every call, even when the clamp left the count unchanged; for example,
        // setBuyCount(0) at a count of 1 still requests coupons.
        getCouponInfo();
    }

    public SpuDetailBean.SkusBean getChoosePrice() {
        return choosePrice;
    }

    public void setChoosePrice(SpuDetailBean.SkusBean choosePrice) {
        this.choosePrice = choosePrice;
        // Drops a coupon matched for the previous package, so it is never sent with the new one.
        chooseCoupon = null;
    }

    public SpuDetailBean getChooseSpu() {
        return presenter.getChooseSpu();
    }

    /**
     * A new package starts again at one phone.
     */
    public void resetTotal() {
        // buyCount is already 1 when the text becomes "1", so the watcher sees no change and no
        // coupon request is made. The total shows zero until a new price arrives.
        buyCount = 1;
        binding.buyCountEv.setText("1");
        binding.totalPriceTv.setText(money(0));
    }

    /**
     * Asks which coupons fit the chosen package and count; the answer reprices the order.
     */
    public void getCouponInfo() {
        // With no package chosen, clears the coupon and shows a zero total with no discount,
        // without sending a request.
        if (choosePrice == null) {
            chooseCoupon = null;
            binding.totalPriceTv.setText(money(0));
            binding.tvDiscountPrice.setText("");
            return;
        }
        // When PackageUtil.isPackageActivity is true the market price is used, otherwise the sale
        // price. For example, 1990 fen for 3 phones sends "5970", with the spu and sku ids as
        // one-element arrays.
        int price = PackageUtil.isPackageActivity(choosePrice) ? choosePrice.getMarketPrice() : choosePrice.getPrice();
        viewModel.couponMatch(String.valueOf(price * buyCount), new String[]{String.valueOf(getChooseSpu().getId())},
                new String[]{String.valueOf(choosePrice.getId())}, "buy");
    }

    /**
     * Requests the payable amount for the current SKU, count and applied coupon; skipped without a
     * package.
     */
    public void calculatePrice() {
        if (choosePrice != null) {
            viewModel.getBuyPrice(0, choosePrice.getId(), buyCount, new ArrayList<>(), chooseCoupon == null ? null : chooseCoupon.getId());
        }
    }

    /**
     * A price that arrives while no package is chosen is ignored.
     */
    public void setLatestPrice(PriceResBean bean) {
        if (bean == null || choosePrice == null) {
            return;
        }
        int pay = bean.getPrice().getPayPrice();
        // The saving is measured from the higher of market and sale price. With market 3000, price
        // 2500, 2 phones and a payable 4500, the saving is 6000 - 4500 = 1500, shown as the
        // discount label plus 15.00. Zero or less empties the label.
        int saved = Math.max(choosePrice.getMarketPrice(), choosePrice.getPrice()) * buyCount - pay;
        binding.totalPriceTv.setText(money(pay));
        binding.tvDiscountPrice.setText(saved > 0 ? getString(R.string.alreadyDiscount) + money(saved) : "");
    }

    public void updateSkuUI() {
        presenter.updateSpuItemUI();
    }

    public CouponDetailBean getChooseCoupon() {
        return chooseCoupon;
    }

    public void setChooseCoupon(CouponDetailBean chooseCoupon) {
        this.chooseCoupon = chooseCoupon;
    }

    public CouponDetailBean getBestCoupon() {
        return bestCoupon;
    }

    public void setBestCoupon(CouponDetailBean bestCoupon) {
        this.bestCoupon = bestCoupon;
    }

    public boolean isAutoSelectCoupon() {
        return autoSelectCoupon;
    }

    public void setCouponDetailBeans(ArrayList<CouponDetailBean> couponDetailBeans) {
        this.couponDetailBeans = couponDetailBeans;
    }

    public void setPackageHasCoupon(boolean packageHasCoupon) {
        this.packageHasCoupon = packageHasCoupon;
    }

    public CouponDetailBean getCouponFromPackage() {
        return couponFromPackage;
    }

    /**
     * Choosing the applied coupon again turns coupons off until another is chosen.
     */
    public void showCouponDialog() {
        if (couponDialog == null) {
            couponDialog = new CouponChooseDialog();
            couponDialog.setOnCouponChooseListener(bean -> {
                // Tapping coupon 7 while 7 is applied gives false and clears the coupon; tapping 8
                // instead gives true and applies 8.
                autoSelectCoupon = chooseCoupon == null || chooseCoupon.getId() != bean.getId();
                chooseCoupon = autoSelectCoupon ? bean : null;
                updateSkuUI();
                calculatePrice();
            });
        }
        // isAdded prevents a second show while the dialog is up. The arguments are rebuilt each
        // time, so the dialog opens with the current list and selection.
        if (!couponDialog.isAdded()) {
            Bundle args = new Bundle();
            args.putParcelableArrayList("coupon", couponDetailBeans);
            args.putParcelable("chooseCoupon", chooseCoupon);
            couponDialog.setArguments(args);
            couponDialog.show(getSupportFragmentManager(), "CouponChooseDialog");
        }
    }

    private String money(int fen) {
        // Puts the R.string.money prefix before the amount with two decimals: 1234 fen becomes
        // prefix plus 12.34, with the default locale's decimal separator.
        return String.format(Locale.getDefault(), getString(R.string.money) + "%.2f", fen / 100d);
    }
}
