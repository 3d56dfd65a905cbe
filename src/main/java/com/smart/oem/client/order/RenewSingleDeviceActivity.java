/*
 * Renews one phone through a chain of view model round trips. The renewal package list (bizType 1)
 * gives grade ids, the grade lookup fills phoneGradeMap, onPhonesLoaded finds the phone and its
 * spu, and selectSpu builds the package cards. Every change of package, count or coupon goes
 * through matchCoupons, whose answer leads to calculatePrice and then onPriceLoaded. Each step
 * runs from a LiveData observer, so the order of steps follows the answers rather than direct
 * calls. selectedSku, selectedCoupon, pendingCoupon and couponEnabled are shared by the card
 * adapter, the coupon dialog and the observers.
 */
package com.smart.oem.client.order;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lyskj.yayajing.cp.R;
import com.smart.oem.basemodule.base.BaseResponse;
import com.smart.oem.basemodule.dialog.OneButtonAlertDialog;
import com.smart.oem.basemodule.dialog.WholeFunctionDialog;
import com.smart.oem.client.MainApplication;
import com.smart.oem.client.bean.CouponDetailBean;
import com.smart.oem.client.bean.EventMessage;
import com.smart.oem.client.bean.GameSupportBean;
import com.smart.oem.client.bean.GradePhone;
import com.smart.oem.client.bean.OrderBean;
import com.smart.oem.client.bean.PriceResBean;
import com.smart.oem.client.bean.SpuDetailBean;
import com.smart.oem.client.coupon.CouponChooseDialog;
import com.smart.oem.sdk.plus.ui.utils.StringCheckUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.base.BaseActivity;
import app.databinding.ActivityRenewSingleDeviceBinding;
import app.device.DecimalStyle;
import app.game.GameSupportUi;
import promotion.PackageUtil;
import util.ToastUtils;

/**
 * Renews one phone (extra "instanceNo", its phone number): the packages of its spu and system
 * type, the count, coupons and price as on the batch screen, and an order for that phone alone.
 * A coupon handed in ("coupon") picks its package and stays applied while it fits.
 */
public class RenewSingleDeviceActivity extends BaseActivity<ActivityRenewSingleDeviceBinding, OrderViewModule> {
    public String instanceNo;
    public GradePhone phone;
    public SpuDetailBean spu;
    /**
     * Value id of the phone's second property; selectSpu uses it to pick the system type. It stays
     * 0 when the phone has fewer than two properties.
     */
    public long systemValueId;
    public ArrayList<SpuDetailBean> spuList = new ArrayList<>();
    /**
     * Filled in place by getGradeInstanceList and keyed by grade id.
     */
    public final HashMap<Long, ArrayList<GradePhone>> phoneGradeMap = new HashMap<>();
    /**
     * The adapter's own list. It is changed in place, so notifyDataSetChanged is enough to redraw
     * it.
     */
    public final ArrayList<SpuDetailBean.SkusBean> skuList = new ArrayList<>();
    public SpuDetailBean.SkusBean selectedSku;
    public int buyCount = 1;
    public ArrayList<CouponDetailBean> couponList = new ArrayList<>();
    /**
     * The coupon sent with the quote and the order; null means none.
     */
    public CouponDetailBean selectedCoupon;
    /**
     * A coupon handed in from outside. Each rematch prefers it while the match still holds it; it
     * is dropped once the user chooses in the dialog.
     */
    public CouponDetailBean pendingCoupon;
    /**
     * False after the user chooses the applied coupon again. Matching then still counts coupons
     * but applies none. Only a newly handed-in coupon sets it back to true.
     */
    public boolean couponEnabled = true;
    public BaseQuickAdapter<SpuDetailBean.SkusBean, BaseViewHolder> skuAdapter;
    public CouponChooseDialog couponDialog;
    /**
     * Only one countdown runs: updateCouponBanner cancels the previous one before starting
     * another.
     */
    public CountDownTimer couponTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_renew_single_device;
    }

    @Override
    public void initData() {
        super.initData();
        binding.setViewModel(viewModel);
        binding.layoutTitle.tvTitle.setText(getString(R.string.chargePhone));
        binding.layoutTitle.imageBack.setOnClickListener(v -> finish());
        instanceNo = getIntent().getStringExtra("instanceNo");
        pendingCoupon = getIntent().getParcelableExtra("coupon");
        binding.bugDevicePriceRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        skuAdapter = new BaseQuickAdapter<SpuDetailBean.SkusBean, BaseViewHolder>(R.layout.adapter_price_item, skuList) {
            @Override
            protected void convert(BaseViewHolder holder, SpuDetailBean.SkusBean sku) {
                List<SpuDetailBean.SkusBean.PropertiesBean> properties = sku.getProperties();
                // The first property is the price property that filterSkus listed by, and its
                // value name labels the card.
                holder.setText(R.id.package_day_tv, properties != null && properties.size() > 0 ? properties.get(0).getValueName() : "");
                String price = money(sku.getPrice());
                SpannableString styled = DecimalStyle.setDecimalStyle(price);
                holder.setText(R.id.package_price_tv, styled == null ? price : styled);
                SpannableString market = new SpannableString(money(sku.getMarketPrice()));
                market.setSpan(new StrikethroughSpan(), 0, market.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.setText(R.id.tv_market_price, market);
                // The struck-through market price shows only when it is above the price.
                holder.setGone(R.id.tv_market_price, sku.getMarketPrice() <= sku.getPrice());
                holder.setGone(R.id.iv_package_icon, true);
                holder.setText(R.id.package_each_tv, sku.getPriceDesc());
                holder.setText(R.id.tv_price_desc, sku.getPriceDesc());
                holder.setText(R.id.tv_label, sku.getBadge());
                holder.setGone(R.id.tv_label, StringCheckUtil.isBlankOrUndefined(sku.getBadge()));
                // Selection is compared by id, so a card still shows as selected after the list is
                // rebuilt.
                boolean selected = selectedSku != null && selectedSku.getId() == sku.getId();
                holder.getView(R.id.bg_llyt).setBackgroundResource(selected ? R.drawable.shape_bg_white_b_maincolor_r12 : R.drawable.shape_bg_white_r12);
                holder.getView(R.id.fl_parent).setOnClickListener(v -> {
                    // A new package drops the old coupon until the rematch picks one for it.
                    selectedSku = sku;
                    selectedCoupon = null;
                    notifyDataSetChanged();
                    matchCoupons();
                });
            }
        };
        binding.bugDevicePriceRv.setAdapter(skuAdapter);
        // Both count bars share buyCount; setBuyCount clamps it, so minus at 1 stays at 1.
        binding.tvMinus.setOnClickListener(v -> setBuyCount(buyCount - 1));
        binding.tvDetailMinus.setOnClickListener(v -> setBuyCount(buyCount - 1));
        binding.tvAdd.setOnClickListener(v -> setBuyCount(buyCount + 1));
        binding.tvDetailAdd.setOnClickListener(v -> setBuyCount(buyCount + 1));
        TextWatcher countWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Comparing with buyCount ends the loop, because setBuyCount writes the text
                    // back and fires this watcher again with an equal value. A typed 250 is
                    // clamped and both boxes are rewritten to 100.
                    int typed = Integer.parseInt(s.toString());
                    if (typed != buyCount) {
                        setBuyCount(typed);
                    }
                } catch (NumberFormatException ignored) {
                    // Empty or non-numeric input keeps the current count.
                }
            }
        };
        binding.buyCountEv.addTextChangedListener(countWatcher);
        binding.buyDetailCountEv.addTextChangedListener(countWatcher);
        binding.confirmBtn.setOnClickListener(v -> createOrder());
        binding.tvDetailConfirm.setOnClickListener(v -> createOrder());
        // The price-detail overlay opens from the detail bar or the banner, and a tap on the
        // overlay itself closes it.
        binding.llDetail.setOnClickListener(v -> binding.flPriceDetail.setVisibility(View.VISIBLE));
        binding.llCouponCountdown.setOnClickListener(v -> binding.flPriceDetail.setVisibility(View.VISIBLE));
        binding.flPriceDetail.setOnClickListener(v -> v.setVisibility(View.GONE));
        binding.llDiscountDetail.setOnClickListener(v -> binding.flPriceDetail.setVisibility(View.GONE));
        // The empty listener makes the content clickable, so taps on it are consumed and do not
        // close the overlay.
        binding.llDetailParent.setOnClickListener(v -> {
        });
        binding.llCoupon.setOnClickListener(v -> showCouponDialog());
        binding.llGameParent.setOnClickListener(v -> {
            Intent intent = new Intent(this, GameSupportActivity.class);
            // gameSupportResult starts as an empty list and failures post an empty list, so this
            // copy has a list to take even before the games arrive.
            intent.putParcelableArrayListExtra("game", new ArrayList<GameSupportBean>(viewModel.gameSupportResult.getValue()));
            startActivity(intent);
        });
        // Fills both count boxes and runs a first match. The total shows zero while no package is
        // selected.
        setBuyCount(1);
        HashMap<String, Object> map = new HashMap<>(1);
        // bizType 1 asks for renewal packages, the same value used for the quote and the order.
        map.put("bizType", 1);
        viewModel.getProductSpuList(map);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.spuDetailBeanBeanData.observe(this, list -> {
            // Null marks a failed request; an empty list goes on with no grades.
            if (list == null) {
                ToastUtils.showToast(getString(R.string.packageError));
                return;
            }
            spuList = list;
            ArrayList<Long> gradeIds = new ArrayList<>();
            for (SpuDetailBean s : list) {
                gradeIds.add(s.getPhoneGradeId());
            }
            // The grade ids come from every spu. The answer fills phoneGradeMap before its
            // observer fires.
            viewModel.getGradeInstanceList(gradeIds, phoneGradeMap);
        });
        // The posted flat list is ignored; onPhonesLoaded reads phoneGradeMap, which the same
        // answer has already filled.
        viewModel.gradePhoneListData.observe(this, list -> onPhonesLoaded());
        viewModel.couponMatchResult.observe(this, this::onCouponsMatched);
        viewModel.buyPriceData.observe(this, this::onPriceLoaded);
        viewModel.createOrderData.observe(this, this::onOrderCreated);
        viewModel.createOrderErrData.observe(this, this::onCreateOrderError);
        viewModel.gameSupportResult.observe(this, games -> GameSupportUi.updateGameSupportUI(this, games, binding.llGameSupport, binding.llGameParent));
    }

    /**
     * Opened again from the user's coupons (singleTask): the handed-in coupon picks the package.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        pendingCoupon = intent.getParcelableExtra("coupon");
        if (pendingCoupon != null) {
            // A handed-in coupon turns coupons back on, even if the user had turned them off.
            couponEnabled = true;
            selectSpu();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its finish does not rematch after the screen is gone.
        if (couponTimer != null) {
            couponTimer.cancel();
        }
    }

    /**
     * Finds the phone among the user's phones, shows it and picks its spu: one of its grade that
     * is its own or, for a phone with spu 0, the first of the grade.
     */
    public final void onPhonesLoaded() {
        for (Map.Entry<Long, ArrayList<GradePhone>> e : phoneGradeMap.entrySet()) {
            for (GradePhone p : e.getValue()) {
                if (p.getPhoneNo() != null && p.getPhoneNo().equals(instanceNo)) {
                    phone = p;
                    for (SpuDetailBean s : spuList) {
                        // spu == null keeps the first spu found. A phone whose spu is 0 takes the
                        // first spu of its grade in spuList order; for example, grade 5 with spus
                        // 8 then 9 picks 8.
                        if (spu == null && s.getPhoneGradeId() == e.getKey() && (p.getProductSpuId() == 0 || p.getProductSpuId() == s.getId())) {
                            spu = s;
                        }
                    }
                }
            }
        }
        // A number that is not among the user's phones ends the screen.
        if (phone == null) {
            ToastUtils.showToast(getString(R.string.dataError));
            finish();
            return;
        }
        binding.renewDeviceNameTv.setText(phone.getPhoneName());
        if (phone.getProperties() != null && phone.getProperties().size() > 1) {
            // The phone's second property holds its system, shown in the text; its value id
            // filters the packages in selectSpu.
            systemValueId = phone.getProperties().get(1).getValueId();
            binding.tvProduct.setText(getString(R.string.cloudMobileSystemWithPlaceHolder, phone.getProperties().get(1).getValueName()));
        }
        // With no matching spu the empty state shows, and no packages, games or prices are
        // requested.
        binding.llSpu.setVisibility(spu == null ? View.GONE : View.VISIBLE);
        binding.llSpuEmpty.setVisibility(spu == null ? View.VISIBLE : View.GONE);
        if (spu != null) {
            binding.renewDeviceTypeTv.setText(spu.getName());
            viewModel.getSupportGame(String.valueOf(spu.getPhoneGradeId()));
            selectSpu();
        }
    }

    /**
     * Lists the spu's packages for the phone's system type and selects the pending coupon's
     * package (scope 3) or the first; a coupon that fits none of them is reported.
     */
    public final void selectSpu() {
        if (spu == null) {
            return;
        }
        // Cleared in place because the adapter holds this same list.
        skuList.clear();
        HashMap<String, SpuDetailBean.SkusBean> skuMap = new HashMap<>();
        viewModel.initSpuDetailMap(spu, skuMap);
        List<SpuDetailBean.PropertiesBean> props = spu.getProperties();
        SpuDetailBean.PropertiesBean.PropertyValuesBean systemType = null;
        if (props != null && props.size() > 1) {
            for (SpuDetailBean.PropertiesBean.PropertyValuesBean v : props.get(1).getPropertyValues()) {
                // Keeps the first system value unless one has the phone's id. For example, values
                // 3 and 7 with systemValueId 7 pick 7; with 0 they pick 3.
                if (systemType == null || v.getValueId() == systemValueId) {
                    systemType = v;
                }
            }
        }
        if (props != null && props.size() > 0) {
            viewModel.filterSkus(skuMap, props.get(0), systemType, skuList);
        }
        // The first package is the default. An empty list selects nothing, and matchCoupons then
        // shows zero.
        selectedSku = skuList.isEmpty() ? null : skuList.get(0);
        if (pendingCoupon != null) {
            // Scope 1 fits any package. Scope 2 fits when a listed value is this spu's id. Scope 3
            // fits and selects the listed sku; with values [12, 15] and both skus present, the
            // later match, 15, is selected.
            boolean fits = pendingCoupon.getProductScope() == 1;
            long[] values = pendingCoupon.getProductScopeValues();
            for (int i = 0; values != null && i < values.length; i++) {
                fits |= pendingCoupon.getProductScope() == 2 && values[i] == spu.getId();
                for (SpuDetailBean.SkusBean sku : skuList) {
                    if (pendingCoupon.getProductScope() == 3 && values[i] == sku.getId()) {
                        selectedSku = sku;
                        fits = true;
                    }
                }
            }
            if (!fits) {
                ToastUtils.showToast(getString(R.string.couponUnuesful));
            }
        }
        // Cleared so the rematch decides the coupon again, preferring the pending one if it is
        // matched.
        selectedCoupon = null;
        skuAdapter.notifyDataSetChanged();
        matchCoupons();
    }

    public final void setBuyCount(int count) {
        // Clamped to 1..100, so 0 becomes 1 and 101 becomes 100.
        buyCount = Math.max(1, Math.min(100, count));
        String text = String.valueOf(buyCount);
        // Text is written only when it differs, which keeps the watchers from firing on identical
        // text.
        if (!text.equals(binding.buyCountEv.getText().toString())) {
            binding.buyCountEv.setText(text);
        }
        if (!text.equals(binding.buyDetailCountEv.getText().toString())) {
            binding.buyDetailCountEv.setText(text);
        }
        binding.buyTotalCountTv.setText(buyCount + getString(R.string.unit));
        binding.tvTotalCount.setText(buyCount + getString(R.string.unit));
        // The match depends on the total, so every count change rematches.
        matchCoupons();
    }

    /**
     * Asks which coupons fit the order's amount and package; the answer reprices the order.
     */
    public final void matchCoupons() {
        if (selectedSku == null || phone == null) {
            // Without a package or a phone the total shows zero and nothing is requested.
            binding.totalPriceTv.setText(money(0));
            return;
        }
        // A package activity is matched on its market price, anything else on its sale price. For
        // example, a price of 1500 at count 3 sends "4500".
        int price = PackageUtil.isPackageActivity(selectedSku) ? selectedSku.getMarketPrice() : selectedSku.getPrice();
        viewModel.couponMatch(String.valueOf(price * buyCount), new String[]{String.valueOf(spu.getId())},
                new String[]{String.valueOf(selectedSku.getId())}, "renewal");
    }

    /**
     * Counts the fitting coupons and applies one, unless the user turned coupons off: the
     * handed-in coupon while the match holds it, else the first (as RenewDeviceActivity).
     */
    public final void onCouponsMatched(List<CouponDetailBean> coupons) {
        couponList = new ArrayList<>(coupons);
        // The default is the first coupon, since the match lists the best first. The pending
        // coupon replaces it only while the match still contains its id, so a coupon that no
        // longer fits falls back to the best one.
        CouponDetailBean apply = coupons.isEmpty() ? null : coupons.get(0);
        for (CouponDetailBean c : coupons) {
            if (pendingCoupon != null && c.getId() == pendingCoupon.getId()) {
                apply = c;
            }
        }
        // With coupons turned off, the count still shows but no coupon is applied.
        selectedCoupon = couponEnabled ? apply : null;
        binding.tvCouponCount.setBackgroundResource(coupons.isEmpty() ? R.drawable.shape_bg_ffe0e0e0_r4 : R.drawable.shape_bg_ffeb9af5_ffff0392_r4);
        binding.tvCouponCount.setText(coupons.isEmpty() ? getString(R.string.notUnused) : getString(R.string.couponUsable, coupons.size()));
        binding.tvCouponCount.setTextColor(getColor(coupons.isEmpty() ? R.color.black : R.color.white));
        updateCouponBanner();
        // Every match ends in a new quote, so changes of package, count and coupon all reprice the
        // same way.
        calculatePrice();
    }

    public final void calculatePrice() {
        if (selectedSku == null || phone == null) {
            return;
        }
        ArrayList<Long> ids = new ArrayList<>();
        // Only this phone's user phone id is sent, so the quote covers just this phone.
        ids.add(phone.getUserPhoneId());
        viewModel.getBuyPrice(1, selectedSku.getId(), buyCount, ids, selectedCoupon == null ? null : selectedCoupon.getId());
    }

    /**
     * Shows the total to pay and its breakdown: list total, unit price, the platform or package
     * discount, the coupon, and the saving (list total less what is paid).
     */
    public final void onPriceLoaded(PriceResBean bean) {
        if (bean == null || selectedSku == null) {
            return;
        }
        int pay = bean.getPrice().getPayPrice();
        // The list unit price is the higher of the market and sale prices. For example, market
        // 2000 and price 1500 give a unit of 2000 and a list total of 6000 at count 3.
        int unit = Math.max(selectedSku.getMarketPrice(), selectedSku.getPrice());
        boolean packageActivity = PackageUtil.isPackageActivity(selectedSku);
        List<PriceResBean.Promotions> promotions = bean.getPromotions();
        PriceResBean.Promotions promotion = promotions == null || promotions.isEmpty() ? null : promotions.get(0);
        String text = money(pay);
        SpannableString styled = DecimalStyle.setDecimalStyle(text);
        binding.totalPriceTv.setText(styled == null ? text : styled);
        binding.tvDetailTotalPrice2.setText(styled == null ? text : styled);
        binding.tvDetailTotalPrice.setText(text);
        binding.tvTotalPrice.setText(money(unit * buyCount));
        binding.tvPackagePrice.setText(money(unit));
        // The name line shows the spu name, the package's label and the count in full-width
        // parentheses.
        binding.tvPackageName.setText(spu.getName() + " " + selectedSku.getProperties().get(0).getValueName() + "（" + buyCount + getString(R.string.unit) + "）");
        // The platform discount applies outside package activities when market is above price. The
        // line then shows (market − price) × count, e.g. (2000 − 1500) × 3 = 1500.
        boolean platform = !packageActivity && selectedSku.getMarketPrice() > selectedSku.getPrice();
        binding.llPromotionInfo.setVisibility(platform || (packageActivity && promotion != null) ? View.VISIBLE : View.GONE);
        binding.tvPromotionName.setText(platform ? getString(R.string.platformDiscount) : promotion == null ? "" : promotion.getName());
        binding.tvPromotionPrice.setText("-" + money(platform ? (selectedSku.getMarketPrice() - selectedSku.getPrice()) * buyCount : promotion == null ? 0 : promotion.getDiscountPrice()));
        // Outside package activities, the first promotion's discount shows as the coupon amount.
        // In a package activity this row stays empty and the promotion appears on the promotion
        // line.
        binding.tvCouponPrice.setText(!packageActivity && promotion != null ? "-" + money(promotion.getDiscountPrice()) : "");
        // The saving is the list total less what the backend charges. For example, 6000 − 4200
        // shows 1800; a saving of 0 or less leaves the text empty.
        int saved = unit * buyCount - pay;
        binding.tvDiscountTotalPrice.setText("-" + money(saved));
        binding.tvDiscountPrice.setText(saved > 0 ? getString(R.string.alreadyDiscount) + money(saved) : "");
        binding.tvDetailDiscountPrice.setText(binding.tvDiscountPrice.getText());
    }

    /**
     * The banner over the packages shows the applied coupon's value and the time left until it
     * ends; when it ends, coupons are matched again.
     */
    public final void updateCouponBanner() {
        // Any running countdown stops first, so only the current coupon counts down.
        if (couponTimer != null) {
            couponTimer.cancel();
        }
        CouponDetailBean coupon = selectedCoupon;
        binding.imgCouponCountdown.setVisibility(coupon == null ? View.GONE : View.VISIBLE);
        binding.llCouponCountdown.setVisibility(coupon == null ? View.GONE : View.VISIBLE);
        // as RenewDeviceActivity.updateSkuUI: with the banner, the package cards sit below it in a frame
        binding.flSku.setBackgroundResource(coupon == null ? 0 : R.drawable.shape_bg_white_r_22);
        binding.flSku.setPadding(0, ToastUtils.dp2px(this, coupon == null ? 0 : 18), 0, ToastUtils.dp2px(this, coupon == null ? 0 : 24));
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.flSku.getLayoutParams();
        params.leftMargin = ToastUtils.dp2px(this, coupon == null ? 0 : 24);
        params.rightMargin = params.leftMargin;
        params.topMargin = ToastUtils.dp2px(this, coupon == null ? 24 : 54);
        binding.flSku.setLayoutParams(params);
        // validEndTime is read as epoch milliseconds and compared with System.currentTimeMillis.
        // If it is not numeric, the banner shows without a value or countdown.
        if (coupon == null || !StringCheckUtil.isNumeric(coupon.getValidEndTime())) {
            return;
        }
        binding.tvCountdownDiscountPrice.setText(money(coupon.getCouponPrice()));
        // Ticks every 50 ms. An end time already past gives a non-positive duration, and the timer
        // finishes at once.
        couponTimer = new CountDownTimer(Long.parseLong(coupon.getValidEndTime()) - System.currentTimeMillis(), 50) {
            @Override
            public void onTick(long left) {
                // Hours are capped at 99 to fit two digits. For example, 3,723,450 ms left shows
                // 01, 02, 03 and 45 hundredths.
                viewModel.countDownHour.set(String.format(Locale.getDefault(), "%02d", Math.min(99, left / 3600000)));
                viewModel.countDownMinutes.set(String.format(Locale.getDefault(), "%02d", left / 60000 % 60));
                viewModel.countDownSecond.set(String.format(Locale.getDefault(), "%02d", left / 1000 % 60));
                viewModel.countDownMillis.set(String.format(Locale.getDefault(), "%02d", left / 10 % 100));
            }

            @Override
            public void onFinish() {
                // Rematching when the coupon ends refreshes the applied coupon, the banner and the
                // price.
                matchCoupons();
            }
        }.start();
    }

    public final void showCouponDialog() {
        // The dialog and its listener are made once; later opens only refresh the arguments.
        if (couponDialog == null) {
            couponDialog = new CouponChooseDialog();
            couponDialog.setOnCouponChooseListener(bean -> {
                // Choosing the applied coupon again turns coupons off.
                couponEnabled = selectedCoupon == null || selectedCoupon.getId() != bean.getId();
                selectedCoupon = couponEnabled ? bean : null;
                // A manual choice ends the handed-in coupon's preference. The price is requested
                // again without rematching.
                pendingCoupon = null;
                updateCouponBanner();
                calculatePrice();
            });
        }
        // isAdded keeps a fast second tap from showing the same fragment twice.
        if (!couponDialog.isAdded()) {
            android.os.Bundle args = new android.os.Bundle();
            args.putParcelableArrayList("coupon", couponList);
            args.putParcelable("chooseCoupon", selectedCoupon);
            couponDialog.setArguments(args);
            couponDialog.show(getSupportFragmentManager(), "CouponChooseDialog");
        }
    }

    public final void createOrder() {
        if (selectedSku == null || phone == null) {
            ToastUtils.showToast(getString(R.string.tipEmptySku));
            return;
        }
        ArrayList<Long> ids = new ArrayList<>();
        ids.add(phone.getUserPhoneId());
        // The order carries the same sku, count, phone and coupon as the last quote, with an empty
        // remark.
        viewModel.orderCreate(1, selectedSku.getId(), buyCount, ids, "", selectedCoupon == null ? null : selectedCoupon.getId());
    }

    /**
     * Nothing left to pay shows the done dialog, whose button goes home; otherwise payment opens.
     */
    public final void onOrderCreated(OrderBean bean) {
        // A payOrderId of 0 takes the nothing-to-pay branch; any other value needs the payment
        // screen.
        if (bean.getPayOrderId() == 0L) {
            OneButtonAlertDialog.showDialog(this, getString(R.string.haveFinished), getString(R.string.paymentSuccessTips), false, getString(R.string.backHome), () -> {
                EventBus.getDefault().post(new EventMessage<>(6001, ""));
                MainApplication.getMainApplication().toMainActivity();
                finish();
            });
        } else {
            Intent intent = new Intent(this, PaymentActivity.class);
            // PaymentActivity reads tradeOrderId, payOrderId, goodsSkuName, goodsCount and
            // totalCount. totalCount is 1 because one phone is renewed.
            intent.putExtra("orderBizType", "RENEWAL");
            intent.putExtra("goodsId", selectedSku.getId());
            intent.putExtra("goodsSkuName", spu.getName());
            intent.putExtra("goodsCount", buyCount);
            intent.putExtra("tradeOrderId", bean.getTradeOrderId());
            intent.putExtra("payOrderId", bean.getPayOrderId());
            ArrayList<Long> ids = new ArrayList<>();
            ids.add(phone.getUserPhoneId());
            intent.putExtra("instanceNos", ids);
            intent.putExtra("totalCount", 1);
            startActivity(intent);
        }
        // Coupons are matched again after either branch, which refreshes the count and the price.
        matchCoupons();
    }

    /**
     * Each refusal gets its dialog as on the batch screen; a stock change offers to order again.
     */
    public final void onCreateOrderError(BaseResponse response) {
        String title = getString(R.string.tip);
        String content = response.getMsg();
        Runnable action = null;
        // Each case sets the title, text and follow-up of one single-button dialog. Codes without
        // a case show the backend message under the generic tip title and do nothing after.
        switch (response.getCode()) {
            case 100000:
                title = getString(R.string.buyOrderCreateErr);
                action = this::finish;
                break;
            case 1013005002:
            case 1013005003:
                // These two codes rematch coupons after the dialog, which also requotes the price.
                action = this::matchCoupons;
                break;
            case 112034:
                title = getString(R.string.orderTimeout);
                content = getString(R.string.orderTimeoutTip);
                action = this::finish;
                break;
            // This code gets its own two-button dialog with the backend message in its text.
            // Confirming places the same order again, and the return skips the generic dialog.
            case 1008006005:
                new WholeFunctionDialog.Builder(this)
                        .setTitle(R.string.kindTip)
                        .setMsg(getString(R.string.renewOutOfStockTip, response.getMsg()))
                        .setBgColorResource(R.color.white)
                        .setBgResource(R.mipmap.tk1_bg)
                        .setIcon(R.mipmap.icon_wxts)
                        .setLeftText(getString(R.string.payCancelText))
                        .setRightText(getString(R.string.confirmRenew))
                        .setRightRunnable(this::createOrder)
                        .show();
                return;
            default:
                break;
        }
        OneButtonAlertDialog.showDialog(this, title, content, true, getString(R.string.ok), action);
    }

    /**
     * Amounts are in hundredths: 1999 gives the money prefix followed by 19.99, formatted in the
     * default locale.
     */
    private String money(int fen) {
        return String.format(Locale.getDefault(), getString(R.string.money) + "%.2f", fen / 100d);
    }
}
