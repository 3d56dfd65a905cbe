/*
 * Drives the device renewal screen: the user picks a device type (spu), an optional system type, a
 * price package (sku), a renewal count and the phones to renew, and the screen turns these choices
 * into a coupon match, a price quote and an order. Data moves through LiveData callbacks in a
 * chain: the spu list triggers a phone request, and the loaded phones lead to selectSpuWithProps,
 * which builds the system type, sku and phone lists and calls getCouponInfo. The coupon match
 * result then calls calculatePrice, and its quote reaches onPriceLoaded and updatePriceBreakdown.
 * Selection state lives in public fields shared by adapters, listeners and observers, and buyCount
 * times the selected phone count drives the count and breakdown totals. A coupon handed in by
 * intent is held as pendingCoupon and steers which spu and sku are chosen, while a timer counts
 * down to the shown coupon's end time.
 */
package com.smart.oem.client.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.databinding.OrderConfirmBinding;
import app.device.DecimalStyle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lyskj.yayajing.cp.R;
import com.smart.oem.basemodule.base.BaseResponse;
import com.smart.oem.basemodule.dialog.OneButtonAlertDialog;
import com.smart.oem.basemodule.dialog.WholeFunctionDialog;
import com.smart.oem.client.MainApplication;
import com.smart.oem.client.bean.CouponCountdownBean;
import com.smart.oem.client.bean.CouponDetailBean;
import com.smart.oem.client.bean.EventMessage;
import com.smart.oem.client.bean.GameSupportBean;
import com.smart.oem.client.bean.GradePhone;
import com.smart.oem.client.bean.GradeProperities;
import com.smart.oem.client.bean.OrderBean;
import com.smart.oem.client.bean.PriceResBean;
import com.smart.oem.client.bean.SpuDetailBean;
import com.smart.oem.client.coupon.CouponChooseDialog;
import com.smart.oem.client.util.Util;
import com.smart.oem.sdk.plus.ui.utils.StringCheckUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import util.ToastUtils;
import app.game.GameSupportUi;
import promotion.PackageUtil;

public class RenewDeviceActivity extends BaseActivity<OrderConfirmBinding, OrderViewModule>{
    /**
     * The device type whose system types, skus and phones are shown. It is set by onSpuListLoaded,
     * onGradePhoneListLoaded, applyProductScope and a tap on a device type row.
     */
    public SpuDetailBean selectedSpu = null;
    /**
     * Null when the chosen spu yields no sku for the selected system type. While it is null,
     * getCouponInfo and calculatePrice show zero and skip their requests, and the confirm handlers
     * stop with a toast.
     */
    public SpuDetailBean.SkusBean selectedSku = null;
    /**
     * Renewals per phone. The buttons and the typed input keep it between 1 and 100. It drops to 0
     * only as the marker written by getCouponInfo and calculatePrice when nothing can be priced,
     * and those methods set it back to 1 on their next call.
     */
    public int buyCount = 1;
    /**
     * Keyed by phone number, so each phone counts once. Its size multiplies buyCount in every
     * count text and breakdown total. It is created in initData and only cleared or edited after
     * that.
     */
    public HashMap<String,GradePhone> selectedPhones=null;
    /**
     * Rebuilt from selectedPhones before each price request, order creation and payment launch.
     * The retry in onCreateOrderError reuses whatever it held from the last rebuild.
     */
    public ArrayList<Long> selectedPhoneIds=new ArrayList<>();
    /**
     * The last non-null price quote. onPriceLoaded redraws from it when it receives null,
     * goToPayment refuses to proceed without it, and it is set back to null whenever the selection
     * cannot be priced.
     */
    public PriceResBean priceResult=null;

    /**
     * Sku lookup maps per spu id. Each is built once by viewModel.initSpuDetailMap inside
     * selectSpuWithProps and reused when the user returns to that spu.
     */
    public HashMap<Long, HashMap<String,SpuDetailBean.SkusBean>> skuMapCache;

    /**
     * The cached map of the selected spu. It is the source that filterSkus reads when skuList is
     * rebuilt after a system type change.
     */
    public HashMap<String,SpuDetailBean.SkusBean> currentSkuMap;

    /**
     * Filled in place by onSpuListLoaded, which clears it first. deviceTypeAdapter was built over
     * this same list object.
     */
    public ArrayList<SpuDetailBean> spuList;
    public BaseQuickAdapter<SpuDetailBean,BaseViewHolder> deviceTypeAdapter;
    //系统类型
    public ArrayList<SpuDetailBean.PropertiesBean.PropertyValuesBean> systemTypeList;
    /**
     * Rows are the values of the selected spu's second property. The list behind it is cleared and
     * refilled in place by selectSpuWithProps.
     */
    public BaseQuickAdapter<SpuDetailBean.PropertiesBean.PropertyValuesBean,BaseViewHolder> systemTypeAdapter;
    /**
     * Null whenever the selected spu has fewer than two properties. When set, it filters both the
     * sku list (through filterSkus) and the phone list (through the second phone property).
     */
    public SpuDetailBean.PropertiesBean.PropertyValuesBean selectedSystemType;

    //价格sku
    public ArrayList<SpuDetailBean.SkusBean> skuList;
    /**
     * Shows the skus that filterSkus left for the selected spu and system type, with selectedSku
     * highlighted.
     */
    public BaseQuickAdapter<SpuDetailBean.SkusBean,BaseViewHolder> skuAdapter;


    //设备列表
    public HashMap<Long, ArrayList<GradePhone>> phoneGradeMap;
    /**
     * Phones of the selected spu's grade that pass the filter in updatePhoneList. phoneGradeMap
     * above holds the unfiltered phones per phone grade id.
     */
    public ArrayList<GradePhone> phoneList;
    public BaseQuickAdapter<GradePhone,BaseViewHolder> phoneAdapter;


    public long startTime;
    public String logTag=RenewDeviceActivity.class.getSimpleName();
    private void onBackClick(View view) {
        finish();
    }



    /**
     * The click has already toggled the checkbox, so isChecked gives its new state. Select-all
     * covers only phoneList, which holds the phones already filtered for the current spu and
     * system type.
     */
    private void onSelectAllClick(View view) {
        if (binding.activityChooseAllCb.isChecked()){
            //全选
            for (GradePhone e : phoneList) {
                selectedPhones.put(e.getPhoneNo(),e);
            }
        }else {
            //取消全选
            selectedPhones.clear();
        }
        phoneAdapter.notifyDataSetChanged();
        // Changing the selection changes the amount sent to couponMatch, so the coupon match and
        // then the price are requested again.
        getCouponInfo();
    }
    /**
     * Builds the phone id list from the selected map, so its order follows HashMap iteration. The
     * two guards are checked in order, so with no phone and no sku only the phone hint is shown.
     */
    private void onConfirmClick(View view) {
        selectedPhoneIds.clear();
        for (Map.Entry<String,GradePhone> entry:selectedPhones.entrySet()){
            selectedPhoneIds.add(entry.getValue().getUserPhoneId());
        }
        if (selectedPhoneIds.size()==0){
            ToastUtils.showToast(getString(R.string.payRenewChooseTip));
            return;
        }
        if (selectedSku == null) {
            // The chosen model has no packages.
            ToastUtils.showToast(getString(R.string.tipEmptySku));
            return;
        }
        // The coupon id is sent only when a coupon is selected. The result arrives through
        // createOrderData or createOrderErrData.
        viewModel.orderCreate(1,
                selectedSku.getId(),
                buyCount,
                selectedPhoneIds,
                "",
                selectedCoupon == null ? null : selectedCoupon.getId());
    }


    /**
     * Runs when the spu list LiveData emits. The list is cleared before the null check, so a
     * failed load leaves the device type row empty.
     */
    private void onSpuListLoaded(ArrayList<SpuDetailBean> spuList) {
        this.spuList.clear();
         if (spuList==null){
             ToastUtils.showToast(getString(R.string.packageError));
             return;
         }
        // With no spus, the empty panel replaces the picker and no phone request is made.
        if (spuList.isEmpty()){
            binding.llSpu.setVisibility(View.GONE);
            binding.llSpuEmpty.setVisibility(View.VISIBLE);
            return;
        }else {
            binding.llSpu.setVisibility(View.VISIBLE);
            binding.llSpuEmpty.setVisibility(View.GONE);
        }
        this.spuList.addAll(spuList);
        //请求设备列表
        ArrayList<Long> gradeIdList=new ArrayList<>();
        // Every spu's phone grade id is collected for one phone request. The first spu that has at
        // least one sku becomes the selection only if nothing is selected yet.
        for (SpuDetailBean spu : spuList) {
            gradeIdList.add(spu.getPhoneGradeId());
            List<SpuDetailBean.SkusBean> skusBeanList = spu.getSkus();
            if (skusBeanList!=null&&skusBeanList.size()>0){
                if (selectedSpu == null){
                    selectedSpu=spu;
                }
            }
        }
        // phoneGradeMap is passed along with the ids. onGradePhoneListLoaded reads that map once
        // the phone list LiveData emits.
        viewModel.getGradeInstanceList(gradeIdList,phoneGradeMap);
        // Fallback when no spu has any sku: the first spu is shown, and selectSpuWithProps will
        // then find an empty sku list.
        if (selectedSpu == null && this.spuList.size()>0){
            selectedSpu = this.spuList.get(0);
        }
        deviceTypeAdapter.notifyDataSetChanged();
        // Only the tip is shown here. Skus, system types and phones are built later, in
        // onGradePhoneListLoaded, once the phones have arrived.
        updateSpuTip(selectedSpu);
    }



    /**
     * Moves the selection to the spu of the first grade that owns at least one phone. Which grade
     * counts as first follows HashMap iteration order, not the order of spuList.
     */
    private void onGradePhoneListLoaded(ArrayList<GradePhone> list) {
        for (Map.Entry<Long, ArrayList<GradePhone>> e : phoneGradeMap.entrySet()) {
            ArrayList<GradePhone> gradePhones = e.getValue();
            Long gradeId = e.getKey();
            if (gradePhones != null && gradePhones.size() > 0) {
                for (SpuDetailBean spu : spuList) {
                    // The key is a boxed Long. Here it is compared with the spu's phone grade id.
                    if (gradeId == spu.getPhoneGradeId()) {
                        SpuDetailBean old=selectedSpu;
                        // Object hash codes are compared rather than references. The selection
                        // changes only when they differ.
                        if (old.hashCode()!=spu.hashCode()){
                            selectedSpu=spu;
                        }
                        break;
                    }
                }
                // This break ends the grade scan after the first grade that has phones, whether or
                // not a matching spu was found.
                break;
            }
        }
        // A pending coupon decides the spu and sku through applyProductScope. Without one, the
        // current spu is rebuilt with its default system type and sku.
        if (pendingCoupon!=null){
            applyProductScope();
        }else {
            selectSpu(selectedSpu);
            updateSpuTip(selectedSpu);
            deviceTypeAdapter.notifyDataSetChanged();
        }
        // Refreshes the phone rows for both paths, since each path rebuilt phoneList through
        // updatePhoneList.
        phoneAdapter.notifyDataSetChanged();
    }

    /**
     * Called with each price quote, or with null. A non-null quote is stored and drawn; null
     * redraws the last stored quote and restores its count.
     */
    private void onPriceLoaded(PriceResBean bean) {
        if (bean != null) {
            this.priceResult = bean;
            // 先格式化为字符串
            String priceTextValue = String.format(getString(R.string.money) + "%.2f", (double) bean.getPrice().getPayPrice() / 100);
            binding.tvDetailTotalPrice.setText(priceTextValue);
            SpannableString spannableString = DecimalStyle.setDecimalStyle(priceTextValue);
            // DecimalStyle may return null, in which case the plain string is shown instead.
            binding.totalPriceTv.setText(spannableString == null ? priceTextValue : spannableString);
            binding.tvDetailTotalPrice2.setText(spannableString == null ? priceTextValue : spannableString);
            binding.buyCountEv.setText("" +buyCount);
            //选择设备数量*购买设备数量
            binding.buyTotalCountTv.setText(buyCount *selectedPhones.size()+ getString(R.string.unit));
            binding.buyDetailCountEv.setText("" +buyCount);
            binding.tvTotalCount.setText(buyCount *selectedPhones.size()+ getString(R.string.unit));
        } else {
            // With neither a new quote nor a stored one there is nothing to draw.
            if (priceResult == null) {
                return;
            }

            // The stored quote's first item supplies the count, so buyCount goes back to the
            // quantity that quote was made for.
            buyCount = priceResult.getItems().get(0).getCount();
            binding.buyCountEv.setText("" +buyCount);
            binding.buyTotalCountTv.setText(buyCount *selectedPhones.size()+ getString(R.string.unit));
            binding.buyDetailCountEv.setText("" +buyCount);
            binding.tvTotalCount.setText(buyCount *selectedPhones.size()+ getString(R.string.unit));
            String priceTextValue = String.format(getString(R.string.money) + "%.2f", (double) priceResult.getPrice().getPayPrice() / 100);
            SpannableString spannableString = DecimalStyle.setDecimalStyle(priceTextValue);
            binding.totalPriceTv.setText(spannableString == null ? priceTextValue : spannableString);
            binding.tvDetailTotalPrice2.setText(spannableString == null ? priceTextValue : spannableString);
            bean = priceResult;
        }
        // bean now refers to the quote that was drawn, so the breakdown always matches the
        // displayed price.
        updatePriceBreakdown(bean.getPromotions());
    }

    private void returnToMain() {
        // Posts an EventBus message with code 6001 and an empty payload before switching to the
        // main screen and closing this one.
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage<>(6001,""));
        MainApplication.getMainApplication().toMainActivity();
        RenewDeviceActivity.this.finish();
    }

    /**
     * A payOrderId of 0 means there is nothing left to pay, so a completion dialog leads back
     * home. Any other value opens the payment screen. In both cases a fresh coupon match is then
     * requested.
     */
    private void onOrderCreated(OrderBean bean){
        if (bean.getPayOrderId() == 0L) {
            alertDialog = OneButtonAlertDialog.showDialog(RenewDeviceActivity.this, getString(R.string.haveFinished), getString(R.string.paymentSuccessTips), false, getString(R.string.backHome), () -> RenewDeviceActivity.this.returnToMain());
        } else {
            goToPayment(bean.getTradeOrderId(), bean.getPayOrderId());
        }
        getCouponInfo();
    }

    /**
     * Lowers the count per phone, never below 1. Both count fields are wired to this one listener.
     */
    public class DecreaseClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            buyCount--;
            if (buyCount < 1) {
                buyCount = 1;
            }
            binding.buyCountEv.setText("" +buyCount);
            // These totals show only buyCount. getCouponInfo below immediately rewrites them as
            // buyCount times the number of selected phones.
            binding.buyTotalCountTv.setText(buyCount+ getString(R.string.unit));
            binding.buyDetailCountEv.setText("" +buyCount);
            binding.tvTotalCount.setText(buyCount + getString(R.string.unit));
            getCouponInfo();
        }
    }
    /**
     * Raises the count per phone, never above 100.
     */
    public class IncreaseClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            buyCount++;
            if (buyCount > 100) {
                buyCount = 100;
            }
            binding.buyCountEv.setText("" +buyCount);
            binding.buyTotalCountTv.setText(buyCount + getString(R.string.unit));
            binding.buyDetailCountEv.setText("" +buyCount);
            binding.tvTotalCount.setText(buyCount + getString(R.string.unit));
            getCouponInfo();
        }
    }
    /**
     * Shared by both count inputs. Every text change, including those made by setText in this
     * class, goes through the debounce.
     */
    public class BuyCountWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            debounceBuyCountInput(s);
        }
    }
    /**
     * Rebuilds phoneList for the given spu and clears the phone selection, because phones from a
     * previous spu or system type may no longer be listed.
     */
    public final void updatePhoneList(SpuDetailBean spu) {
        phoneList.clear();
        selectedPhones.clear();
        binding.activityChooseAllCb.setChecked(false);
        // Shows zero units until a phone is picked again, since the selection was just cleared.
        binding.buyTotalCountTv.setText("0" + getString(R.string.unit));
        Log.e(logTag, "getInstanceList: " + spu);
        if (spu != null) {
            ArrayList<GradePhone> gradePhones = phoneGradeMap.get(spu.getPhoneGradeId());
            if (gradePhones != null) {
                for (GradePhone e : gradePhones) {
                    List<GradeProperities> properties = e.getProperties();
                    if (selectedSystemType == null) {
                        // A phone is kept when its product spu id equals this spu's id, or when
                        // that id is 0. For example, for spu 7, phones with spu ids 7 and 0 are
                        // listed and one with id 5 is not.
                        if ((e.getProductSpuId() > 0) && (e.getProductSpuId() == spu.getId()) || e.getProductSpuId() == 0) {
                            phoneList.add(e);
                        }
                    } else {
                        // With a system type chosen, the phone's second property must carry the
                        // same value id. Phones with fewer than two properties are left out.
                        if (properties != null && properties.size() > 1) {
                            GradeProperities bean = properties.get(1);
                            if (bean != null && bean.getValueId() == selectedSystemType.getValueId()
                                    && ((e.getProductSpuId() > 0) && e.getProductSpuId() == spu.getId() || e.getProductSpuId() == 0)) {

                                phoneList.add(e);
                            }
                        }
                    }
                }
            }
            // Not reached when spu is null. In that case the cleared list is not redrawn here.
            phoneAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_renew_device;
    }

    /**
     * Creates the shared lists, starts the spu request and wires all listeners. The coupon from
     * the starting intent is read first.
     */
    @Override
    public void initData() {
        super.initData();
        binding.setViewModel(viewModel);
        binding.layoutTitle.tvTitle.setText(getString(R.string.chargePhone));
        binding.layoutTitle.imageBack.setOnClickListener(view -> onBackClick(view));
        // At this point spuList is still null, so applyProductScope returns at once. The coupon
        // stays in pendingCoupon until onGradePhoneListLoaded applies it.
        handleCouponIntent(getIntent());
        phoneGradeMap = new HashMap<>();
        skuMapCache= new HashMap<>();
        currentSkuMap = new HashMap<>();
        spuList = new ArrayList<>();
        systemTypeList = new ArrayList<>();
        phoneList = new ArrayList<>();
        skuList = new ArrayList<>();
        selectedPhones = new HashMap<>();
        // The spu request is filtered by bizType 1. Its result reaches onSpuListLoaded.
        HashMap<String, Object> map = new HashMap<>(1);
        map.put("bizType", 1);
        viewModel.getProductSpuList(map);
        startTime = System.currentTimeMillis();
        // Runs after the lists are created, because each adapter is built over one of these list
        // objects.
        initAdapters();
        binding.activityChooseAllCb.setOnClickListener(v->{
            onSelectAllClick(v);
        });
        DecreaseClickListener decreaseClickListener = new DecreaseClickListener();
        IncreaseClickListener increaseClickListener = new IncreaseClickListener();
        binding.tvMinus.setOnClickListener(decreaseClickListener);
        binding.tvAdd.setOnClickListener(increaseClickListener);
        binding.tvDetailMinus.setOnClickListener(decreaseClickListener);
        binding.tvDetailAdd.setOnClickListener(increaseClickListener);
        // One watcher serves both inputs. Because the debounce timer is shared, an edit in either
        // one cancels a pending check from the other.
        BuyCountWatcher buyCountWatcher = new BuyCountWatcher();
        binding.buyCountEv.addTextChangedListener(buyCountWatcher);
        binding.buyDetailCountEv.addTextChangedListener(buyCountWatcher);
        binding.confirmBtn.setOnClickListener(v -> {
            onConfirmClick(v);
        });
        binding.tvDetailConfirm.setOnClickListener(v -> {
            onDetailConfirmClick(v);
        });
        // Tapping the price detail overlay closes it.
        binding.flPriceDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setVisibility(View.GONE);
            }
        });
        binding.llDiscountDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.flPriceDetail.setVisibility(View.GONE);
            }
        });
        // The detail panel opens only while something can be priced. buyCount is 0 after an
        // unpriceable selection.
        binding.llDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buyCount <= 0) {
                    return;
                }
                binding.flPriceDetail.setVisibility(View.VISIBLE);
            }
        });
        // A listener that does nothing still makes the view clickable, so taps on it are consumed
        // there.
        binding.llDetailParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        binding.llCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCouponDialog();
            }
        });
        // Tapping the coupon countdown opens the same price detail panel.
        binding.llCouponCountdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.flPriceDetail.setVisibility(View.VISIBLE);
            }
        });
        binding.llGameParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the last game support list and hands it to the game support screen as a
                // parcelable list extra.
                ArrayList<GameSupportBean> gameList = new ArrayList<>(viewModel.gameSupportResult.getValue());
                Intent intent = new Intent(RenewDeviceActivity.this, GameSupportActivity.class);
                intent.putParcelableArrayListExtra("game", gameList);
                startActivity(intent);
            }
        });
    }

    /**
     * Same steps as onConfirmClick, for the confirm button inside the price detail panel.
     */
    private void onDetailConfirmClick(View view) {
        selectedPhoneIds.clear();
        for (Map.Entry<String,GradePhone> entry:selectedPhones.entrySet()){
            selectedPhoneIds.add(entry.getValue().getUserPhoneId());
        }
        if (selectedPhoneIds.size()==0){
            ToastUtils.showToast(getString(R.string.payRenewChooseTip));
            return;
        }
        if (selectedSku == null) {
            // The chosen model has no packages.
            ToastUtils.showToast(getString(R.string.tipEmptySku));
            return;
        }
        viewModel.orderCreate(1,
                selectedSku.getId(),
                buyCount,
                selectedPhoneIds,
                "",
                selectedCoupon == null ? null : selectedCoupon.getId());
    }

    /**
     * Sets up the four horizontal or vertical lists. Each row's click handler updates the shared
     * selection fields and then starts the coupon and price chain again.
     */
    private void initAdapters() {
        binding.deviceTypeRv.setLayoutManager(new LinearLayoutManager(RenewDeviceActivity.this, LinearLayoutManager.HORIZONTAL, false));
        deviceTypeAdapter = new BaseQuickAdapter<SpuDetailBean, BaseViewHolder>(R.layout.adapter_device_type,spuList) {
            @Override
            public void convert(BaseViewHolder holder, SpuDetailBean spuDetailBean) {
                View parent = holder.getView(R.id.ll_parent);
                ImageView typeImg = holder.getView(R.id.iv_tab);
                TextView nameTv = holder.getView(R.id.tv_name);
                nameTv.setText(spuDetailBean.getName());
                ImageView indicatorImg = holder.getView(R.id.iv_indicator);
                typeImg.setVisibility(View.GONE);
                // Rows are compared by spu id, so the highlight survives even when the list holds
                // new objects with the same id.
                boolean selectedType = selectedSpu != null
                        && selectedSpu.getId() == spuDetailBean.getId();
                if (selectedType) {
                    indicatorImg.setVisibility(View.VISIBLE);
                } else {
                    indicatorImg.setVisibility(View.GONE);
                }

                nameTv.setTextColor(getContext().getColor(selectedType ? R.color.main_color : R.color.black));
                // A new device type resets the system type, sku, phone list and count through
                // selectSpu, then updates the tip.
                parent.setOnClickListener(v -> {
                    //刷新一级规格
                    selectedSpu = spuDetailBean;
                    notifyDataSetChanged();
                    selectSpu(selectedSpu);
                    updateSpuTip(selectedSpu);
                });
            }
        };
        binding.deviceTypeRv.setAdapter(deviceTypeAdapter);

        binding.systemTypeRv.setLayoutManager(new LinearLayoutManager(RenewDeviceActivity.this, LinearLayoutManager.HORIZONTAL, false));
        systemTypeAdapter = new BaseQuickAdapter<SpuDetailBean.PropertiesBean.PropertyValuesBean, BaseViewHolder>(R.layout.adapter_system_type,systemTypeList) {
            @Override
            public void convert(BaseViewHolder holder, SpuDetailBean.PropertiesBean.PropertyValuesBean typeBean) {
                AppCompatCheckBox cb = holder.getView(R.id.adapter_data_cb);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cb.getLayoutParams();
                int pos = getItemPosition(typeBean);
                // The first item gets a 24dp left margin and the others 4dp; only the last gets a
                // 24dp right margin. This gives the row even outer padding.
                params.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,pos==0?24:4,
                        getContext().getResources().getDisplayMetrics());

                params.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,pos==systemTypeAdapter.getData().size()-1?24:0,
                        getContext().getResources().getDisplayMetrics());
                cb.setText(typeBean.getValueName());
                if (selectedSystemType != null && selectedSystemType.getValueId() == typeBean.getValueId()) {
                    cb.setChecked(true);
                } else {
                    cb.setChecked(false);
                }

                cb.setOnClickListener(v -> {

                    // The click has already toggled the box. Setting it checked again means
                    // tapping the current system type never unchecks it.
                    cb.setChecked(true);
                    selectedSystemType = typeBean;
                    notifyDataSetChanged();
                    //刷新二级规格
                    skuList.clear();
                    // The first spu property is the price property that filterSkus filters on.
                    // System types appear only when the spu has at least two properties, so index
                    // 0 exists here.
                    viewModel.filterSkus(currentSkuMap, selectedSpu.getProperties().get(0), selectedSystemType, skuList);
                    SpuDetailBean.SkusBean temp = null;
                    if (skuList.size() > 0) {
                        temp = skuList.get(0);
                    }
                    // The first remaining sku becomes the selection, or null when none is left.
                    // setSelectedSku also drops any chosen coupon.
                    setSelectedSku(temp);

                    // Phones depend on the system type too, so the list and its total are rebuilt
                    // here.
                    updatePhoneList(selectedSpu);

                    binding.activityChooseAllCb.setText(getString(R.string.totalUnit, phoneList.size()));
                    getCouponInfo();
                    skuAdapter.notifyDataSetChanged();
                });
            }
        };
        binding.systemTypeRv.setAdapter(systemTypeAdapter);

        binding.bugDevicePriceRv.setLayoutManager(new LinearLayoutManager(RenewDeviceActivity.this, LinearLayoutManager.HORIZONTAL, false));
        skuAdapter = new BaseQuickAdapter<SpuDetailBean.SkusBean, BaseViewHolder>(R.layout.adapter_price_item,skuList) {
            public final RequestOptions imageOptions = new RequestOptions();
            // One span instance and one image option set are shared by every row of this adapter.
            public final StrikethroughSpan strikethroughSpan = new StrikethroughSpan();

            @Override
            public void convert(BaseViewHolder holder, SpuDetailBean.SkusBean skusBean) {
                View parent = holder.getView(R.id.fl_parent);
                int pos = getItemPosition(skusBean);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)parent.getLayoutParams();
                // The first item gets a 24dp left margin and the others 12dp; the last also gets
                // 24dp on the right.
                params.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,pos==0?24:12,
                        getResources().getDisplayMetrics());

                params.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,pos==skuAdapter.getData().size()-1?24:0,
                        getResources().getDisplayMetrics());
                View bgLlyt = holder.getView(R.id.bg_llyt);
                TextView packageDayTV=holder.getView(R.id.package_day_tv);
                TextView packagePriceTV=holder.getView(R.id.package_price_tv);
                TextView packageEachTV=holder.getView(R.id.package_each_tv);
                ImageView iconIV = holder.getView(R.id.iv_package_icon);
                TextView tvMarketPriceTV = holder.getView(R.id.tv_market_price);
                TextView tvPriceDesc = holder.getView(R.id.tv_price_desc);
                TextView tvLabel = holder.getView(R.id.tv_label);
                List<SpuDetailBean.SkusBean.PropertiesBean> properties = skusBean.getProperties();

                // The first sku property's value name is the package label. An empty string is
                // shown when the sku has none.
                packageDayTV.setText(properties != null && properties.size() > 0 ? properties.get(0).getValueName() : "");

                //套餐价格
                double selectPrice = (double) skusBean.getPrice() / 100;
                // 先格式化为字符串
                String priceTextValue = String.format(getString(R.string.money) + "%.2f", selectPrice);
                // The price is in cents divided by 100. For example, 2500 is shown as 25.00 after
                // the money prefix.
                SpannableString spannableString = DecimalStyle.setDecimalStyle(priceTextValue);
                packagePriceTV.setText(spannableString == null ? priceTextValue : spannableString);
                //是否展示更多优惠的图标

                if (TextUtils.isEmpty(skusBean.getPicUrl())) {
                    iconIV.setVisibility(View.GONE);
                } else {
                    iconIV.setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load(skusBean.getPicUrl()).apply(imageOptions).into(iconIV);
                }
                packageEachTV.setText(skusBean.getPriceDesc());
                //设置是否选择
                boolean selectedSub = selectedSku != null && skusBean.getId() == selectedSku.getId();
                if (selectedSub) {
                    // A lighter card background is used while either a chosen or a default coupon
                    // exists. The selected sku also gets the bordered variant.
                    bgLlyt.setBackgroundResource(selectedCoupon == null && defaultCoupon == null ? R.drawable.shape_bg_white_b_maincolor_r12 : R.drawable.shape_bg_fff9f9f9_b_maincolor_r12);
                    packageDayTV.setTextColor(getColor(R.color.black));
                } else {
                    bgLlyt.setBackgroundResource(selectedCoupon == null && defaultCoupon == null ? R.drawable.shape_bg_white_r12 : R.drawable.shape_bg_fff9f9f9_r12);
                    packageDayTV.setTextColor(getColor(R.color.color_383838));
                }
                // The struck-through market price is shown only when it exceeds the sale price.
                // For example, market 3000 over price 2500 shows 30.00 crossed out.
                if (skusBean.getMarketPrice() > skusBean.getPrice()) {
                    tvMarketPriceTV.setVisibility(View.VISIBLE);
                    // 原价
                    String priceMarkValue = String.format(Locale.getDefault(), getString(R.string.money) + "%.2f", skusBean.getMarketPrice() / 100f);
                    SpannableString spannableStringMark = new SpannableString(priceMarkValue);
                    spannableStringMark.setSpan(strikethroughSpan, 0, priceMarkValue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvMarketPriceTV.setText(spannableStringMark);
                } else {
                    tvMarketPriceTV.setVisibility(View.GONE);
                }
                // Blank or undefined badges hide the label.
                if (StringCheckUtil.isBlankOrUndefined(skusBean.getBadge())) {
                    tvLabel.setVisibility(View.GONE);
                } else {
                    tvLabel.setVisibility(View.VISIBLE);
                    tvLabel.setText(skusBean.getBadge());
                }
                tvPriceDesc.setText(skusBean.getPriceDesc());
                // Choosing a sku clears the coupon in setSelectedSku, requests a new coupon match
                // and redraws the rows for the new highlight.
                parent.setOnClickListener(v -> {
                    setSelectedSku(skusBean);
                    getCouponInfo();
                    notifyDataSetChanged();
                });
            }
        };
        // Shown in place of the sku row when filterSkus leaves no sku.
        View noDataView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null);
        ((TextView) noDataView.findViewById(R.id.empty_tv)).setText(getString(R.string.tipEmptySku));
        skuAdapter.setEmptyView(noDataView);
        binding.bugDevicePriceRv.setAdapter(skuAdapter);
        binding.deviceListRv.setLayoutManager(new LinearLayoutManager(RenewDeviceActivity.this));
        phoneAdapter = new BaseQuickAdapter<GradePhone, BaseViewHolder>(R.layout.adapter_device_detal_item,phoneList) {
            @Override
            public void convert(BaseViewHolder holder, GradePhone gradePhone) {
                View parentView = holder.getView(R.id.device_detail_plane);
                TextView deviceNameTv=holder.getView(R.id.device_name_tv);
                TextView deviceTimeTv=holder.getView(R.id.device_time_tv);
                // The remaining time is derived from the phone's expire time.
                deviceTimeTv.setText(Util.getRemainTimeShort(RenewDeviceActivity.this, gradePhone.getExpireTime(),0L));
                AppCompatCheckBox chosenCB=holder.getView(R.id.renew_choose_cb);
                // A phone's box is checked when its number is in selectedPhones, so the state
                // survives row recycling.
                chosenCB.setChecked(selectedPhones.containsKey(gradePhone.getPhoneNo()));
                deviceNameTv.setText(gradePhone.getPhoneName());
                parentView.setOnClickListener(v->{
                    // A tap toggles the phone. Removing any phone always clears select-all, while
                    // adding one sets select-all only when the selection covers every listed
                    // phone.
                    if (selectedPhones.containsKey(gradePhone.getPhoneNo())){
                        selectedPhones.remove(gradePhone.getPhoneNo());
                        chosenCB.setChecked(false);
                        //取消全选
                        binding.activityChooseAllCb.setChecked(false);
                    }else {
                        selectedPhones.put(gradePhone.getPhoneNo(),gradePhone);
                        chosenCB.setChecked(true);
                        //全选
                        if (selectedPhones.keySet().size()==getData().size()){
                            binding.activityChooseAllCb.setChecked(true);
                        }
                    }
                    // Each toggle changes the device count, so a new coupon match and price
                    // follow.
                    getCouponInfo();
                });
            }
        };
        binding.deviceListRv.setAdapter(phoneAdapter);
        View noPhoneView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null);
        TextView textView=noPhoneView.findViewById(R.id.empty_tv);
        textView.setText(getString(R.string.tipEmptyPhone));
        // The empty view for phones gets a 24dp bottom margin on its text.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)textView.getLayoutParams();
        params.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,24,
                getResources().getDisplayMetrics());
        phoneAdapter.setEmptyView(noPhoneView);
    }

    /**
     * Binds each ViewModel LiveData to its handler. Spu list, phones, price and order results all
     * arrive only through these observers.
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.spuDetailBeanBeanData.observe(this,this::onSpuListLoaded);
        viewModel.gradePhoneListData.observe(this,this::onGradePhoneListLoaded);
        viewModel.buyPriceData.observe(this,this::onPriceLoaded);
        viewModel.createOrderData.observe(this,this::onOrderCreated);
        viewModel.createOrderErrData.observe(this,bean->onCreateOrderError(bean));
        // The match result decides whether a coupon is shown and applied. Only after that does
        // calculatePrice ask for the quote, so the quote can include the coupon.
        viewModel.couponMatchResult.observe(this, new Observer<List<CouponDetailBean>>() {
            @Override
            public void onChanged(List<CouponDetailBean> coupons) {
                couponList = new ArrayList<>(coupons);
                // With nothing matched, any chosen coupon is dropped and the badge turns grey with
                // the unused text.
                if (coupons == null || coupons.isEmpty()) {//没有优惠券可用
                    selectedCoupon = null;
                    binding.tvCouponCount.setBackgroundResource(R.drawable.shape_bg_ffe0e0e0_r4);
                    binding.tvCouponCount.setText(getString(R.string.notUnused));
                    binding.tvCouponCount.setTextColor(getColor(R.color.black));
                    couponMatched = false;
                } else {
                    binding.tvCouponCount.setBackgroundResource(R.drawable.shape_bg_ffeb9af5_ffff0392_r4);
                    // The badge shows the number of usable coupons.
                    binding.tvCouponCount.setText(getString(R.string.couponUsable, coupons.size()));
                    binding.tvCouponCount.setTextColor(getColor(R.color.white));
                    // 默认选中第一个优惠券
                    applyDefaultCoupon(coupons);
                    // couponMatched gates updateSkuUI. Without a match, no coupon card or
                    // countdown is shown even if a default is remembered.
                    couponMatched = true;
                }
                // The sku card layout is updated before the price request is sent.
                updateSkuUI();
                calculatePrice();
            }
        });
        viewModel.gameSupportResult.observe(this, new Observer<List<GameSupportBean>>() {
            @Override
            public void onChanged(List<GameSupportBean> games) {
                // Game support rows are rebuilt from the list fetched in selectSpuWithProps.
                GameSupportUi.updateGameSupportUI(RenewDeviceActivity.this,games,binding.llGameSupport,binding.llGameParent);
            }
        });
    }

    /**
     * The first matched coupon (the handed-in one while the match holds it) is always remembered
     * as the default, but it is applied only when the current sku allows coupons.
     */
    public final void applyDefaultCoupon(List<CouponDetailBean> coupons) {
        defaultCoupon = coupons.get(0);
        // The loop has no break, so if several entries carry the pending id, the last one becomes
        // the default.
        for (CouponDetailBean c : coupons) if (pendingCoupon != null && c.getId() == pendingCoupon.getId()) defaultCoupon = c;
        // couponSelectable is false for package activity skus and after the user has deselected a
        // coupon, so in those cases the default is remembered but not applied.
        if (couponSelectable) {
            selectedCoupon=defaultCoupon;
        }
    }

    /**
     * Selects the spu and sku that the pending coupon applies to.
     */
    public final void applyProductScope() {
        // Returns early while the spus have not arrived, as happens during initData. The caller
        // must ensure pendingCoupon is non-null, since it is dereferenced below.
        if (spuList == null || spuList.isEmpty()) {
            return;
        }
        switch (pendingCoupon.getProductScope()) {
            case 2://指定商品
            {
                long[] productScopeValues = pendingCoupon.getProductScopeValues();
                // An empty scope list returns without selecting or rebuilding anything, so the
                // current lists stay as they are.
                if (productScopeValues == null || productScopeValues.length == 0) {
                    return;
                }
                // Spus are scanned in list order and the first one listed in the coupon's scope
                // wins. It is rebuilt with its default system type and sku.
                for (SpuDetailBean spu : spuList) {
                    for (long productScopeValue : productScopeValues) {
                        if (spu.getId() == productScopeValue) {
                            selectedSpu = spu;
                            deviceTypeAdapter.notifyDataSetChanged();
                            selectSpu(selectedSpu);
                            updateSpuTip(selectedSpu);
                            return;
                        }
                    }
                }
                // No spu matches, so a toast is shown and the current selection is kept, or the
                // first spu is used. The shared tail below then rebuilds it.
                ToastUtils.showToast(getString(R.string.couponUnuesful));
                if (selectedSpu == null) {
                    selectedSpu = spuList.get(0);
                }

            }
            break;
            case 3://指定套餐
            {
                // For a sku-scoped coupon the values are sku ids, searched across all spus.
                long[] productScopeValues = pendingCoupon.getProductScopeValues();
                if (productScopeValues == null || productScopeValues.length == 0) {
                    return;
                }
                for (SpuDetailBean detailBean : spuList) {
                    // A spu may come without skus (onSpuListLoaded allows it); it holds none to match.
                    if (detailBean.getSkus() == null) {
                        continue;
                    }
                    for (SpuDetailBean.SkusBean skusBean : detailBean.getSkus()) {
                        for (long productScopeValue : productScopeValues) {
                            if (productScopeValue == skusBean.getId()) {
                                List<SpuDetailBean.SkusBean.PropertiesBean> skuProps = skusBean.getProperties();
                                // For a sku-scoped coupon, the sku's second property holds the
                                // system type value id. A sku of a spu with one property has none,
                                // and its spu shows no system types.
                                SpuDetailBean.SkusBean.PropertiesBean bean = skuProps != null && skuProps.size() > 1 ? skuProps.get(1) : null;
                                selectedSpu = detailBean;
                                deviceTypeAdapter.notifyDataSetChanged();
                                // The matched sku's id and system type are passed on, so
                                // selectSpuWithProps selects that exact sku rather than the first
                                // one.
                                selectSpuWithProps(selectedSpu, bean == null ? 0 : bean.getValueId(), skusBean.getId());
                                updateSpuTip(selectedSpu);
                                return;
                            }
                        }
                    }

                }
                // No sku matches, so the steps fall back the same way as the spu-scoped case.
                ToastUtils.showToast(getString(R.string.couponUnuesful));
                if (selectedSpu == null) {
                    selectedSpu = spuList.get(0);
                }
            }
            break;
            case 1://全部
            {
                // A coupon valid for everything keeps the current spu.
                if (selectedSpu == null) {
                    selectedSpu = spuList.get(0);
                }
            }
            break;
            // Unknown scopes leave the selection untouched and skip the rebuild.
            default:
                return;
        }
        // Shared by the fallback paths: the chosen spu is redrawn and rebuilt with its default
        // system type and sku.
        deviceTypeAdapter.notifyDataSetChanged();
        selectSpu(selectedSpu);
        updateSpuTip(selectedSpu);
    }

    /**
     * Fills the discount rows of the price detail panel from the quote's promotions and the
     * selected sku. It dereferences selectedSku without a check, so a sku must be selected. All
     * amounts are cents divided by 100.
     */
    public final void updatePriceBreakdown(List<PriceResBean.Promotions> promotions) {
        // The breakdown is shown when the quote has promotions or the sku's market price exceeds
        // its price. Otherwise the else branch shows the plain total.
        if ((promotions != null && !promotions.isEmpty()) || selectedSku.getMarketPrice() > selectedSku.getPrice()) {
            binding.llPromotionInfo.setVisibility(View.VISIBLE);
            float discountTotalPrice = 0;
            if (promotions == null || promotions.isEmpty()) {// 套餐折扣
                if (selectedSku.getMarketPrice() > selectedSku.getPrice()) {
                    // Only the platform discount applies here. For example, market 3000, price
                    // 2500, count 2 and 3 phones give a total of 180.00 and a discount of 30.00.
                    binding.tvTotalPrice.setText(String.format(Locale.getDefault(), getString(R.string.money) + "%.2f", selectedSku.getMarketPrice() * buyCount * selectedPhones.size() / 100d));
                    binding.tvPackagePrice.setText(String.format(Locale.getDefault(), getString(R.string.money) + "%.2f", selectedSku.getMarketPrice() / 100d));
                    binding.tvPromotionName.setText(getString(R.string.platformDiscount));
                    discountTotalPrice += (selectedSku.getMarketPrice() - selectedSku.getPrice()) / 100f * buyCount * selectedPhones.size();
                    String formatDiscount = String.format(Locale.getDefault(), getString(R.string.money) + "%.2f", (selectedSku.getMarketPrice() - selectedSku.getPrice()) / 100d * buyCount * selectedPhones.size());
                    binding.tvPromotionPrice.setText("-" + formatDiscount);
                    binding.tvCouponPrice.setText("");
                }
            } else {// 优惠活动优惠总价
                // Only the first promotion is shown. Its discount is treated as the full amount
                // for the whole order and is not multiplied by count or phones.
                PriceResBean.Promotions dto = promotions.get(0);
                String activityType = selectedSku.getActivityType();
                binding.tvPromotionName.setText(dto.getName());
                binding.tvPromotionPrice.setText(String.format(Locale.getDefault(), "-" + getString(R.string.money) + "%.2f", dto.getDiscountPrice() / 100d));
                discountTotalPrice += (dto.getDiscountPrice()) / 100f;
                String formatDiscount = String.format(Locale.getDefault(), getString(R.string.money) + "%.2f", dto.getDiscountPrice() / 100d);

                // The list price is the larger of market and sale price, so the total shown never
                // falls below the sale price.
                int listPrice = selectedSku.getMarketPrice();
                if (selectedSku.getPrice() > listPrice) {
                    listPrice = selectedSku.getPrice();
                }
                binding.tvTotalPrice.setText(String.format(Locale.getDefault(), getString(R.string.money) + "%.2f", listPrice * buyCount * selectedPhones.size() / 100d));
                binding.tvPackagePrice.setText(String.format(Locale.getDefault(), getString(R.string.money) + "%.2f", listPrice / 100d));
                // For a package activity sku, the promotion amount is shown on the coupon line
                // only while a coupon is selected.
                if (!StringCheckUtil.isBlankOrUndefined(activityType) && activityType.contains("discount_product")) {//套餐优惠
                    if (selectedCoupon == null) {
                        binding.tvCouponPrice.setText("");
                    } else {
                        binding.llPromotionInfo.setVisibility(View.GONE);
                        binding.tvCouponPrice.setText("-" + formatDiscount);
                        binding.tvCountdownDiscountPrice.setText(formatDiscount);
                    }
                } else {//平台优惠
                    // Any other promotion is shown as the coupon amount. A platform discount is
                    // added on top when the market price is higher.
                    binding.llPromotionInfo.setVisibility(View.GONE);
                    binding.tvCouponPrice.setText("-" + formatDiscount);
                    binding.tvCountdownDiscountPrice.setText(formatDiscount);
                    // For example, market 3000, price 2500, count 1, 2 phones and a promotion of
                    // 800 show 8.00 off by coupon, 10.00 platform discount and 18.00 in total.
                    if (selectedSku.getMarketPrice() > selectedSku.getPrice()) {
                        binding.llPromotionInfo.setVisibility(View.VISIBLE);
                        binding.tvTotalPrice.setText(String.format(Locale.getDefault(), getString(R.string.money) + "%.2f", selectedSku.getMarketPrice() * buyCount * selectedPhones.size() / 100d));
                        binding.tvPackagePrice.setText(String.format(Locale.getDefault(), getString(R.string.money) + "%.2f", selectedSku.getMarketPrice() / 100d));
                        binding.tvPromotionName.setText(getString(R.string.platformDiscount));
                        discountTotalPrice += (selectedSku.getMarketPrice() - selectedSku.getPrice()) / 100f * buyCount * selectedPhones.size();
                        String formatPlatformDiscount = String.format(Locale.getDefault(), getString(R.string.money) + "%.2f", (selectedSku.getMarketPrice() - selectedSku.getPrice()) / 100d * buyCount * selectedPhones.size());
                        binding.tvPromotionPrice.setText("-" + formatPlatformDiscount);
                    }
                }
            }
            // The same summed discount is shown in the panel, under the main price and in the
            // detail footer.
            binding.tvDiscountTotalPrice.setText(String.format(Locale.getDefault(), "-" + getString(R.string.money) + "%.2f", discountTotalPrice));
            binding.tvDiscountPrice.setText(String.format(Locale.getDefault(), getString(R.string.alreadyDiscount) + getString(R.string.money) + "%.2f", discountTotalPrice));
            binding.tvDetailDiscountPrice.setText(String.format(Locale.getDefault(), getString(R.string.alreadyDiscount) + getString(R.string.money) + "%.2f", discountTotalPrice));
        } else {
            // Neither a promotion nor a market gap exists, so the rows reset and the total is sale
            // price times count times phones.
            binding.llPromotionInfo.setVisibility(View.GONE);
            binding.tvDiscountTotalPrice.setText("");
            binding.tvDiscountPrice.setText("");
            binding.tvDetailDiscountPrice.setText("");
            binding.tvPromotionName.setText("--");
            binding.tvPromotionPrice.setText("\u00a50");
            binding.tvTotalPrice.setText(String.format(Locale.getDefault(), getString(R.string.money) + "%.2f", selectedSku.getPrice() * buyCount * selectedPhones.size() / 100d));
            binding.tvPackagePrice.setText(String.format(Locale.getDefault(), getString(R.string.money) + "%.2f", selectedSku.getPrice() / 100d));
            binding.tvCouponPrice.setText("");
        }

        // The package title joins spu name, system type and the sku's first property value. For
        // example, name, type and label with count 2 on 3 phones ends in （6 plus the unit）.
        StringBuilder stringBuilder = new StringBuilder();
        if (selectedSpu != null) {
            stringBuilder.append(selectedSpu.getName());
        }
        if (selectedSystemType != null) {
            stringBuilder.append(selectedSystemType.getValueName());
        }

        if (selectedSku != null && selectedSku.getProperties() != null && !selectedSku.getProperties().isEmpty()) {
            stringBuilder.append(" ");
            stringBuilder.append(selectedSku.getProperties().get(0).getValueName());
        }

        stringBuilder.append("（")
                .append(buyCount * selectedPhones.size())
                .append(getString(R.string.unit))
                .append("）");
        binding.tvPackageName.setText(stringBuilder);
        // Rows are redrawn so their backgrounds follow the coupon state used in the sku adapter.
        skuAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the given spu with default choices. A 0 type id and 0 sku id match no entry unless
     * an id is 0, so the first system type and first sku are taken.
     */
    public final void selectSpu(SpuDetailBean spu) {
        selectSpuWithProps(spu, 0, 0);
    }

    /**
     * Rebuilds everything that depends on the spu: system types, phone list, skus, count and
     * coupon state. It prefers the given type id and sku id and falls back to the first entries.
     * It ends by requesting a coupon match and the game support list.
     */
    public final void selectSpuWithProps(SpuDetailBean spu, long typeId, long priceId) {
        // Clears the sku first, which also clears any chosen coupon, so nothing from the previous
        // spu is priced.
        setSelectedSku(null);
        skuList.clear();
        systemTypeList.clear();
        selectedSystemType = null;
        List<SpuDetailBean.PropertiesBean> properties = spu.getProperties();
        // System types come only from the spu's second property. A spu with one property gets
        // none, and its row is hidden below.
        if (properties != null && properties.size() > 1) {
            SpuDetailBean.PropertiesBean typeProperty = properties.get(1);
            List<SpuDetailBean.PropertiesBean.PropertyValuesBean> typeValues = typeProperty.getPropertyValues();

            systemTypeList.addAll(typeValues);
        }
        if (selectedSystemType == null) {
            if (systemTypeList.size() > 0) {
                // The type whose value id equals typeId is chosen, or else the first type. For
                // example, typeId 0 with types 11 and 12 selects 11.
                for (SpuDetailBean.PropertiesBean.PropertyValuesBean ty : systemTypeList) {
                    if (typeId == ty.getValueId()) {
                        selectedSystemType = ty;
                        break;
                    }
                }
                if (selectedSystemType == null) {
                    selectedSystemType = systemTypeList.get(0);
                }
            }
        }
        if (systemTypeList == null || systemTypeList.size() == 0) {
            binding.systemTypeRv.setVisibility(View.GONE);
            binding.vSystemSplitter.setVisibility(View.GONE);
        } else {
            binding.systemTypeRv.setVisibility(View.VISIBLE);
            binding.vSystemSplitter.setVisibility(View.VISIBLE);
        }
        // The phone list is built after the system type is known, because phones are filtered by
        // it.
        updatePhoneList(spu);
        binding.activityChooseAllCb.setText(getString(R.string.totalUnit, phoneList.size()));
        // Each spu's sku map is built once and cached by spu id. Later visits reuse it instead of
        // rebuilding it.
        HashMap<String, SpuDetailBean.SkusBean> skuMap = skuMapCache.get(spu.getId());
        if (skuMap == null) {
            skuMap = new HashMap<>();
            viewModel.initSpuDetailMap(spu, skuMap);
            skuMapCache.put(spu.getId(), skuMap);
        }
        currentSkuMap = skuMap;
        // Skus are filtered by the first (price) property and the chosen system type. A spu
        // without properties leaves skuList empty and selectedSku null.
        if (properties != null && properties.size() > 0) {
            SpuDetailBean.PropertiesBean price = properties.get(0);
            viewModel.filterSkus(currentSkuMap, price, selectedSystemType, skuList);
        }
        SpuDetailBean.SkusBean selectPriceItem = null;
        // The sku whose id equals priceId wins, or else the first one. An empty list leaves
        // buyCount untouched.
        if (skuList.size() > 0) {
            for (SpuDetailBean.SkusBean s : skuList) {
                if (priceId == s.getId()) {
                    selectPriceItem = s;
                    break;
                }
            }
            if (selectPriceItem == null) {
                selectPriceItem = skuList.get(0);
            }
            // A new sku starts at one renewal per phone.
            setSelectedSku(selectPriceItem);
            // 默认选中套餐，若有套餐则默认不选中优惠券
            buyCount = 1;
        }
        systemTypeAdapter.notifyDataSetChanged();
        skuAdapter.notifyDataSetChanged();
        // Requests the coupon match for the new selection. The game support request after it uses
        // selectedSpu's phone grade, and every caller passes selectedSpu.
        getCouponInfo();
        // 获取对应游戏支持列表
        viewModel.getSupportGame(String.valueOf(selectedSpu.getPhoneGradeId()));
    }

    // 购买价格sku是否为套餐
    public final void setSelectedSku(SpuDetailBean.SkusBean selectPriceItem) {
        // Every sku change drops the chosen coupon. Coupons stay selectable only when the sku is
        // not a package activity and the user has not switched coupons off in the dialog.
        selectedSku = selectPriceItem;
        couponSelectable = !PackageUtil.isPackageActivity(selectPriceItem) && couponEnabled;
        selectedCoupon=null;
    }

    /**
     * Shows the spu's name and introduction. The argument must be non-null.
     */
    public final void updateSpuTip(SpuDetailBean selectTypeItem) {
        binding.tvTipName.setText(selectTypeItem.getName());
        binding.bugDeviceTipTv.setText(selectTypeItem.getIntroduction());
    }

    /**
     * Runs the coupon countdown on its own thread. It is replaced on each start and cancelled in
     * onDestroy.
     */
    public Timer couponTimer;

    /**
     * 生命周期
     */

    @Override
    public void onDestroy() {
        // Cancels the countdown so its task stops posting updates once the screen is destroyed.
        super.onDestroy();
        if (couponTimer != null) {
            couponTimer.cancel();
            couponTimer = null;
        }
    }
    /**
     * A new intent can bring a different coupon. Its scope is applied right away, since the spus
     * are normally loaded by then.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleCouponIntent(intent);
    }

    /**
     * Switched off when the user deselects the chosen coupon in the dialog, and back on when one
     * is chosen. While it is off, setSelectedSku keeps couponSelectable false, so no default
     * coupon is applied.
     */
    public boolean couponEnabled = true;
    /**
     * True only while the last coupon match returned at least one coupon.
     */
    public boolean couponMatched; //是否匹配到优惠券

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Takes the coupon extra from an intent. A missing extra clears pendingCoupon, so a later
     * phone load falls back to the default spu choice.
     */
    public final void handleCouponIntent(Intent intent) {
        // An open coupon dialog would show coupons for the old state, so it is dismissed first.
        if (couponDialog != null && couponDialog.isAdded()) {
            couponDialog.dismissAllowingStateLoss();
        }
        binding.flPriceDetail.setVisibility(View.GONE);
        CouponDetailBean tempCoupon = intent.getParcelableExtra("coupon");
        pendingCoupon = tempCoupon;
        if (tempCoupon == null) {
            return;
        }
        // The handed-in coupon is selected at once. Any later setSelectedSku clears it, after
        // which applyDefaultCoupon restores it only if the new match contains its id.
        selectedCoupon = tempCoupon;
        applyProductScope();
    }

    /**
     * 优惠券
     */
    public boolean couponSelectable;
    /**
     * The last matched coupons, given to the coupon dialog as its list.
     */
    public ArrayList<CouponDetailBean> couponList;
    /**
     * Created on first use and reused. Its listener writes the coupon fields directly.
     */
    public CouponChooseDialog couponDialog;
    public CouponDetailBean selectedCoupon;// 已选中的优惠券
    public CouponDetailBean defaultCoupon; // 默认选中的优惠券
    /**
     * Holds the latest countdown parts, written by the timer task and read by updateCountdownUI.
     */
    public final CouponCountdownBean countdownBean = new CouponCountdownBean();
    public CouponDetailBean pendingCoupon; //待应用的优惠券

    /**
     * 计算金额
     */
    public final void calculatePrice() {
        // Requests a price quote for the current selection. This is normally called after a coupon
        // match, so the quote can include the selected coupon.
        int deviceCount = selectedPhones.size();
        // A count of 0 left by an earlier unpriceable state starts again at 1.
        if (buyCount == 0) {
            buyCount = 1;
        }
        // Without a sku or a phone, the display is zeroed and buyCount becomes 0. The "0" written
        // into the inputs also reaches the debounce, which sees it equals buyCount and stops.
        if (selectedSku == null || buyCount <= 0 || deviceCount <= 0) {
            priceResult = null;
            buyCount = 0;
            binding.buyCountEv.setText("0");
            binding.buyTotalCountTv.setText(buyCount + getString(R.string.unit));
            binding.totalPriceTv.setText("\u00a50");
            binding.buyDetailCountEv.setText("0");
            binding.tvTotalCount.setText(buyCount + getString(R.string.unit));
            binding.tvDetailTotalPrice2.setText("\u00a50");
        } else {
            selectedPhoneIds.clear();
            for (Map.Entry<String,GradePhone> entry:selectedPhones.entrySet()){
                selectedPhoneIds.add(entry.getValue().getUserPhoneId());
            }
            // The coupon id is sent only with a selected coupon. The quote returns through
            // buyPriceData to onPriceLoaded.
            if (selectedCoupon == null) {
                viewModel.getBuyPrice(1, selectedSku.getId(), buyCount, selectedPhoneIds);
            } else {
                viewModel.getBuyPrice(1, selectedSku.getId(), buyCount, selectedPhoneIds, selectedCoupon.getId());
            }
        }
    }
    /**
     * Starts the coupon and price chain. It shows the unit total, asks for coupons matching the
     * order amount, and the match observer then calls calculatePrice.
     */
    public final void getCouponInfo() {
        int deviceCount = selectedPhones.size();
        if (buyCount == 0) {
            buyCount = 1;
        }
        // Shows total units before the request. For example, 2 renewals on 3 phones shows 6 right
        // away.
        binding.buyTotalCountTv.setText(buyCount * deviceCount+ getString(R.string.unit));
        binding.tvTotalCount.setText(buyCount * deviceCount + getString(R.string.unit));
        // With nothing to price, the coupon is dropped and the coupon card is hidden. It returns
        // without a match request, so no price request follows either.
        if(selectedSku == null || buyCount <= 0 || deviceCount <= 0){
            priceResult = null;
            buyCount = 0;
            binding.buyCountEv.setText("0");
            binding.buyTotalCountTv.setText(buyCount + getString(R.string.unit));
            binding.totalPriceTv.setText("\u00a50");
            binding.buyDetailCountEv.setText("0");
            binding.tvTotalCount.setText(buyCount + getString(R.string.unit));
            binding.tvDetailTotalPrice2.setText("\u00a50");
            binding.tvDiscountPrice.setText("");
            selectedCoupon = null;
            couponMatched = false;
            updateSkuUI();
            return;
        }else{
            int price;
            // Package activity skus are matched at market price and others at sale price. The
            // amount in cents is sent as a string; for example, 2500 with count 2 on 3 phones
            // sends 15000.
            if (PackageUtil.isPackageActivity(selectedSku)) { //如果是活动，价格为原价
                price = selectedSku.getMarketPrice();
            } else {
                price = selectedSku.getPrice();
            }
            // The spu id and sku id are sent as one-element arrays with the renewal scene tag.
            viewModel.couponMatch(
                    String.valueOf(price * buyCount * deviceCount),
                    new String[]{String.valueOf(selectedSpu.getId())},
                    new String[]{String.valueOf(selectedSku.getId())}, "renewal");
        }
    }

    /**
     * 显示优惠券选择弹窗
     */
    public final void showCouponDialog() {
        // Opens the coupon picker. The chosen coupon is applied directly, and the price is
        // recalculated without a new match.
        if (couponDialog == null) {
            couponDialog = new CouponChooseDialog();
            couponDialog.setOnCouponChooseListener(new CouponChooseDialog.OnCouponChooseListener() {
                @Override
                public void onCouponChoose(CouponDetailBean bean) {
                    // Choosing a different coupon selects it and turns coupons back on. Choosing
                    // the selected one again deselects it and turns coupons off, so the default is
                    // not reapplied by later matches.
                    if (selectedCoupon == null || selectedCoupon.getId() != bean.getId()) {
                        selectedCoupon = bean;
                        couponSelectable = true;
                        couponEnabled = true;
                    } else {
                        // 取消选中
                        selectedCoupon =  null;
                        couponSelectable = false;
                        couponEnabled = false;
                    }
                    updateSkuUI();
                    calculatePrice();
                }
            });
        }
        // Arguments are refreshed only when the dialog is not already showing. They carry the last
        // match list and the current choice.
        if (!couponDialog.isAdded() && !couponDialog.isVisible()) {
            Bundle args = couponDialog.getArguments();
            if (args == null) {
                args = new Bundle();
            }
            args.putParcelableArrayList("coupon", couponList);
            args.putParcelable("chooseCoupon", selectedCoupon);
            couponDialog.setArguments(args);
            couponDialog.show(getSupportFragmentManager(), "CouponChooseDialog");
        }
    }

    /**
     * The last one-button dialog shown. It is dismissed before an order error shows a new one.
     */
    public OneButtonAlertDialog alertDialog;
    /**
     * Turns an order creation error into a dialog chosen by the response code. Most codes show the
     * server message, and the button action decides whether the screen closes, refreshes coupons
     * or does nothing.
     */
    public final void onCreateOrderError(BaseResponse response) {
        if (alertDialog != null) {
            alertDialog.dismissAllowingStateLoss();
        }
        // The confirm button is re-enabled so the user can try again.
        binding.confirmBtn.setEnabled(true);
        String title = getString(R.string.tip);
        String content = response.getMsg();
        String okBtnTitle = getString(R.string.determine);
        Runnable listener = null;
        switch (response.getCode()) {
            // An empty button title, with an action that closes this screen.
            case 100000:
                title = getString(R.string.buyOrderCreateErr);
                okBtnTitle = "";
                listener = new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                };
                break;
            // For both codes, the button requests a fresh coupon match, which also leads to a new
            // price.
            case 1013005002:
            case 1013005003:// 优惠券失效，刷新优惠券及订单信息
                okBtnTitle = getString(R.string.ok);
                listener = new Runnable() {
                    @Override
                    public void run() {
                        getCouponInfo();
                    }
                };
                break;
            // The server message is replaced with the timeout text, and the button closes the
            // screen.
            case 112034: //订单错误
                title = getString(R.string.orderTimeout);
                okBtnTitle = getString(R.string.ok);
                content = getString(R.string.orderTimeoutTip);
                listener = new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                };
                break;
            // A two-button dialog embeds the server message. Its right button creates the order
            // again with the current sku, count, coupon and the phone ids from the last confirm.
            case 1008006005://库存发送变化
            {
                WholeFunctionDialog.Builder builder =
                        new WholeFunctionDialog.Builder(this)
                                .setTitle(R.string.kindTip)
                                .setMsg(getString(R.string.renewOutOfStockTip, response.getMsg()))
                                .setBgColorResource(R.color.white)
                                .setBgResource(R.mipmap.tk1_bg)
                                .setIcon(R.mipmap.icon_wxts)
                                .setLeftText(getString(R.string.payCancelText))
                                .setRightText("确认续费")
                                .setLeftRunnable(new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                })
                                .setRightRunnable(new Runnable() {
                                    @Override
                                    public void run() {
                                        viewModel.orderCreate(1,
                                                selectedSku.getId(),
                                                buyCount,
                                                selectedPhoneIds,
                                                "",
                                                selectedCoupon == null ? null : selectedCoupon.getId());
                                    }
                                });

                builder.show();
            }
            // Returns before the one-button dialog, since this case has already shown its own.
            return;
            default:
                okBtnTitle = getString(R.string.ok);
                break;
        }
        // The dialog is created as cancelable, and the action runs from its button when one was
        // set.
        alertDialog = OneButtonAlertDialog.showDialog(this, title, content, true, okBtnTitle, listener);
    }

    /**
     * Shared by both count inputs. It is replaced by each edit.
     */
    public CountDownTimer inputDebounceTimer;//防抖动定时器

    /**
     * 处理输入框抖动
     */
    public final void debounceBuyCountInput(Editable s) {
        // Each edit cancels the previous timer, so only text left unchanged for 500 ms is applied.
        // For example, typing 1 and then 12 quickly evaluates only 12.
        if (inputDebounceTimer != null) {
            inputDebounceTimer.cancel();
        }
        // The tick interval is unused. Only onFinish acts, and it runs on the thread that created
        // the timer.
        inputDebounceTimer = new CountDownTimer(500, 100) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                try {
                    if (s == null) {
                        return;
                    }
                    // Cleared input snaps back to 1 and triggers a new coupon match.
                    if (TextUtils.isEmpty(s.toString())) {
                        buyCount = 1;
                        binding.buyCountEv.setText("" +buyCount);
                        binding.buyDetailCountEv.setText("" +buyCount);
                        getCouponInfo();
                        return;
                    }
                    // When the text already equals buyCount, nothing happens. This stops the loop
                    // caused by the setText calls below and in other methods re-firing the
                    // watcher.
                    if(buyCount == Integer.parseInt(s.toString())){
                        return;
                    }
                    buyCount = Integer.parseInt(s.toString());
                    // The count is clamped to 1 to 100. For example, 250 becomes 100 and 0 becomes
                    // 1.
                    if (buyCount < 1) {
                        buyCount = 1;
                    }
                    if (buyCount > 100) {
                        buyCount = 100;
                    }
                    binding.buyCountEv.setText("" +buyCount);
                    // Places the cursor after the rewritten number, so typing continues at the
                    // end.
                    binding.buyCountEv.setSelection(String.valueOf(buyCount).length());
                    binding.buyTotalCountTv.setText(buyCount + getString(R.string.unit));
                    binding.buyDetailCountEv.setText("" +buyCount);
                    binding.buyDetailCountEv.setSelection(String.valueOf(buyCount).length());
                    binding.tvTotalCount.setText(buyCount + getString(R.string.unit));
                    getCouponInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Opens the payment screen for a created order. It needs a sku, a non-zero count, a stored
     * quote and a positive trade order id; otherwise it shows a toast instead.
     */
    public final void goToPayment(long tradeOrderId, long payOrderId) {
        if (selectedSku == null || buyCount == 0 || priceResult == null) {
            ToastUtils.showToast(getString(R.string.payRenewChooseTip));
            return;
        }
        if (tradeOrderId <= 0) {
            ToastUtils.showToast(getString(R.string.payRenewChooseTip2));
            return;
        }
        Intent intent = new Intent(this, PaymentActivity.class);
        intent.putExtra("orderBizType", "RENEWAL");
        intent.putExtra("goodsId", selectedSku.getId());
        intent.putExtra("goodsSkuName", selectedSpu.getName());
        intent.putExtra("goodsCount", buyCount);
        intent.putExtra("tradeOrderId", tradeOrderId);
        intent.putExtra("payOrderId", payOrderId);
        selectedPhoneIds.clear();
        for (Map.Entry<String,GradePhone> entry:selectedPhones.entrySet()){
            selectedPhoneIds.add(entry.getValue().getUserPhoneId());
        }
        //需要多选
        intent.putExtra("instanceNos", selectedPhoneIds);
        // The phone id list is passed as instanceNos, with its size as the total count.
        intent.putExtra("totalCount", selectedPhoneIds.size());
        startActivity(intent);
    }

    /**
     * 倒计时
     */
    public final void startCountdown() {
        // Starts a countdown to the chosen or default coupon's end time. A previous timer is
        // cancelled, and a new Timer is built each time because a cancelled Timer cannot be
        // scheduled again.
        if (couponTimer != null) {
            couponTimer.cancel();
        }
        CouponDetailBean coupon = selectedCoupon == null ? defaultCoupon : selectedCoupon;
        // No countdown runs for a missing end time or a non-numeric one, so the parseLong below
        // receives digits only.
        if (coupon == null || StringCheckUtil.isBlankOrUndefined(coupon.getValidEndTime()) || !StringCheckUtil.isNumeric(coupon.getValidEndTime())) {
            return;
        }
        // The timer is not a daemon and is scheduled every 20 ms. Its task updates countdownBean
        // and the ViewModel fields from the timer thread.
        couponTimer = new Timer(false);
        couponTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                long endTime = 0;
                if (coupon != null) {
                    // The end time is read as epoch milliseconds, since it is compared with
                    // System.currentTimeMillis.
                    endTime = Long.parseLong(coupon.getValidEndTime());
                } else {
                    return;
                }
                long remainingMs = endTime - System.currentTimeMillis();
                // Once the coupon has expired, the timer stops and a fresh coupon match runs on
                // the UI thread.
                if (remainingMs <= 0) {
                    couponTimer.cancel();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getCouponInfo();
                        }
                    });
                } else {
                    // Splits the remaining time into parts. For example, 90061234 ms gives 1 day,
                    // 1 hour, 1 minute, 1 second and 234 ms, which becomes 23 hundredths.
                    long second = remainingMs / 1000;
                    int day = (int) ((second / 3600) / 24);
                    int hour = (int) ((second - ((long) day * 24 * 3600)) / 3600);
                    int minute = (int) ((second - ((long) day * 24 * 3600) - (long) hour * 3600) / 60);
                    int second1 = (int) (second - ((long) day * 24 * 3600) - (long) hour * 3600 - ((long) minute * 60));
                    int millisecond = (int) (remainingMs - ((long) day * 24 * 3600) * 1000 - (long) hour * 3600 * 1000 - (remainingMs - ((long) day * 24 * 3600) * 1000 - (long) hour * 3600 * 1000) / (60 * 1000) * (60 * 1000) - (long) second1 * 1000);
                    millisecond = millisecond / 10;
                    countdownBean.setDay(day);
                    countdownBean.setHour(hour);
                    countdownBean.setMinute(minute);
                    countdownBean.setSecond(second1);
                    countdownBean.setMills(millisecond);
                    updateCountdownUI();
                }
            }
        }, 0, 20);
    }

    /**
     * Cancels the timer but keeps the field, so onDestroy may cancel it a second time, which Timer
     * allows.
     */
    public final void stopCountdown() {
        if (couponTimer != null) {
            couponTimer.cancel();
        }
    }

    /**
     * Publishes the countdown as two-digit strings to the ViewModel fields.
     */
    public final void updateCountdownUI() {
        // Days are folded into hours and capped at 99. For example, 1 day and 1 hour shows 25,
        // while 5 days shows 99.
        int hour = countdownBean.getDay() * 24 + countdownBean.getHour();
        if (hour > 99) {
            hour = 99;
        }
        int minute = countdownBean.getMinute();
        int second = countdownBean.getSecond();
        int mills = countdownBean.getMills();
        // Single digits get a leading zero; for example, 7 becomes 07.
        viewModel.countDownHour.set(String.format(Locale.getDefault(), hour < 10 ? "0%d" : "%d", hour));
        viewModel.countDownMinutes.set(String.format(Locale.getDefault(), minute < 10 ? "0%d" : "%d", minute));
        viewModel.countDownSecond.set(String.format(Locale.getDefault(), second < 10 ? "0%d" : "%d", second));
        viewModel.countDownMillis.set(String.format(Locale.getDefault(), mills < 10 ? "0%d" : "%d", mills));
    }

    /**
     * update mods about sku item
     */
    public final void updateSkuUI() {
        // Lays out the sku card for the coupon shown, which is the chosen coupon or else the
        // default, and only while a match exists. It also starts or stops the countdown.
        CouponDetailBean coupon = couponMatched ? (selectedCoupon == null ? defaultCoupon : selectedCoupon) : null;
        // With a coupon, the card gets a background, 18dp top and 24dp bottom padding, 24dp side
        // margins and a 54dp top margin. Without one, these drop to zero, and the top margin to
        // 24dp.
        binding.flSku.setBackgroundResource(coupon == null ? 0 : R.drawable.shape_bg_white_r_22);
        int paddingTop = ToastUtils.dp2px(this, coupon == null ? 0 : 18);
        int paddingBottom = ToastUtils.dp2px(this, coupon == null ? 0 : 24);
        int marginLeft = ToastUtils.dp2px(this, coupon == null ? 0 : 24);
        int marginRight = ToastUtils.dp2px(this, coupon == null ? 0 : 24);
        int marginTop = ToastUtils.dp2px(this, coupon == null ? 24 : 54);
        binding.flSku.setPadding(0, paddingTop, 0, paddingBottom);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.flSku.getLayoutParams();
        params.leftMargin = marginLeft;
        params.rightMargin = marginRight;
        params.topMargin = marginTop;
        binding.flSku.setLayoutParams(params);

        // The countdown image and bar appear only while a coupon is shown.
        binding.imgCouponCountdown.setVisibility(coupon == null ? View.GONE : View.VISIBLE);
        binding.llCouponCountdown.setVisibility(coupon == null ? View.GONE : View.VISIBLE);
        if (coupon == null) {
            stopCountdown();
        } else {
            startCountdown();
            // The coupon amount is in cents; for example, 500 is shown as 5.00 after the money
            // prefix.
            float couponPrice = coupon.getCouponPrice() / 100f;
            binding.tvCountdownDiscountPrice.setText(String.format(Locale.getDefault(), getString(R.string.money) + "%.2f", couponPrice));
        }
    }
}
