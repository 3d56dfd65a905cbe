/*
 * Drives the device-purchase screen's three linked choices: a device type (spu), a configuration
 * from that spu's second property, and a priced package (sku) filtered by its first property
 * against that configuration. initData builds the three lists and requests the spus, and
 * initViewObservable routes the view model's results back in, so both must run before the spu list
 * arrives. setSpuList picks a spu (directly or through the coupon the host came in with), and
 * selectSpuWithSku and refreshSkuSelection then rebuild the configuration and package lists,
 * choose a package on the host and ask the host for coupons. spuList, sysPropertiesList and
 * skuList are the lists handed to the adapters; they are cleared and refilled in place and then
 * the adapter is notified.
 */
package app.buy;

import android.content.Intent;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.device.DecimalStyle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lyskj.yayajing.cp.R;
import com.smart.oem.client.bean.CouponDetailBean;
import com.smart.oem.client.bean.GameSupportBean;
import com.smart.oem.client.bean.PriceResBean;
import com.smart.oem.client.bean.SpuDetailBean;
import com.smart.oem.client.order.GameSupportActivity;
import com.smart.oem.client.order.OrderViewModule;
import com.smart.oem.client.order.buy.BuyDeviceActivity;
import com.smart.oem.sdk.plus.ui.utils.StringCheckUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.base.ActivityPresenter;

import util.ToastUtils;

import app.game.GameSupportUi;

/**
 * 商品选择控制器
 */
public class DeviceSelectPresenter extends ActivityPresenter<BuyDeviceActivity> {
    //机型列表适配器
    public BaseQuickAdapter<SpuDetailBean, BaseViewHolder> deviceTypeAdapter;
    //机型配置列表适配器
    public BaseQuickAdapter<SpuDetailBean.PropertiesBean.PropertyValuesBean, BaseViewHolder> systemTypeAdapter;
    /**
     * Package list for the chosen spu and configuration, drawn over skuList; its rows read the
     * chosen package and coupons from the host.
     */
    public BaseQuickAdapter<SpuDetailBean.SkusBean, BaseViewHolder> priceAdapter;

    //选中的机型
    public SpuDetailBean chosenSpu = null;
    /**
     * Glide options shared by every package icon load; the initializer below adds the placeholder.
     */
    public RequestOptions options = new RequestOptions();


    //spu 列表 机型
    public ArrayList<SpuDetailBean> spuList = new ArrayList<>();

    //存sku 列表 规格列表
    public ArrayList<SpuDetailBean.PropertiesBean.PropertyValuesBean> sysPropertiesList = new ArrayList<>();
    //选中机型配置
    public SpuDetailBean.PropertiesBean.PropertyValuesBean chosenPropertyValue;
    //各机型的 sku 映射缓存
    public HashMap<Long, HashMap<String, SpuDetailBean.SkusBean>> detailCache = new HashMap<>();
    /**
     * Sku map of the spu now shown, taken from detailCache; filterSkus reads it whenever the
     * configuration or spu changes.
     */
    public HashMap<String, SpuDetailBean.SkusBean> currentSpuDetailMap = new HashMap<>();
    //套餐选择列表
    public ArrayList<SpuDetailBean.SkusBean> skuList = new ArrayList<>();


    {
        // Assigned back so the placeholder is part of the options used in the package list's Glide
        // loads.
        options = options.placeholder(R.drawable.ai_shape_bg_ret_grey_r10);
    }

    /**
     * The host activity supplies the view binding, the view model and the chosen-package and
     * coupon state that every method here reads and writes.
     */
    public DeviceSelectPresenter(BuyDeviceActivity host) {
        super(host);
    }

    /**
     * Null until setSpuList has chosen a spu.
     */
    public SpuDetailBean getChooseSpu() {
        return chosenSpu;
    }

    public SpuDetailBean.PropertiesBean.PropertyValuesBean getSysPropertiesBean() {
        return chosenPropertyValue;
    }

    /**
     * The adapters are created here and are used unguarded by setSpuList and refreshSkuSelection,
     * so this must run before spu data arrives. The request at the end starts that flow.
     */
    public void initData() {

        //机型选择列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(host);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        host.binding.deviceTypeRv.setLayoutManager(layoutManager);
        // Horizontal row of device types; one row is marked chosen.
        deviceTypeAdapter = new BaseQuickAdapter<SpuDetailBean, BaseViewHolder>(R.layout.adapter_device_type, spuList) {
            @Override
            public void convert(@NonNull BaseViewHolder vh, SpuDetailBean item) {
                View parent = vh.getView(R.id.ll_parent);
                ImageView iv_tab = vh.getView(R.id.iv_tab);
                TextView textView = vh.getView(R.id.tv_name);
                textView.setText(item.getName());
                ImageView iv_indicator = vh.getView(R.id.iv_indicator);
                boolean selected = false;
                iv_tab.setVisibility(View.GONE);
                // Chosen by id, not by reference, so a row stays marked when it holds a different
                // object with the same id as chosenSpu.
                if (chosenSpu != null && chosenSpu.getId() == item.getId()) {
                    selected = true;
                }
                if (selected) {
                    iv_indicator.setVisibility(View.VISIBLE);
                } else {
                    iv_indicator.setVisibility(View.GONE);
                }

                textView.setTextColor(getContext().getColor(selected ? R.color.main_color : R.color.black));
                // Tapping a spu redraws every row so the indicator moves, then rebuilds
                // configurations and packages with no preferred ids and updates the name and
                // introduction.
                parent.setOnClickListener(v -> {
                    chosenSpu = item;
                    notifyDataSetChanged();
                    selectSpuDefault(chosenSpu);
                    showSpuTip(chosenSpu);
                });
            }
        };
        host.binding.deviceTypeRv.setAdapter(deviceTypeAdapter);


        //机型配置列表
        GridLayoutManager gridLayoutManager = new GridLayoutManager(host, 3);
        host.binding.systemTypeRv.setLayoutManager(gridLayoutManager);
        // Configuration grid of three columns over sysPropertiesList.
        systemTypeAdapter = new BaseQuickAdapter<SpuDetailBean.PropertiesBean.PropertyValuesBean, BaseViewHolder>(R.layout.adapter_system_type, sysPropertiesList) {
            @Override
            public void convert(@NonNull BaseViewHolder vh, SpuDetailBean.PropertiesBean.PropertyValuesBean item) {
                AppCompatCheckBox cb = vh.getView(R.id.adapter_data_cb);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cb.getLayoutParams();
                // Positions 0 to 2 form the first grid row; later ones get an 8dp top gap.
                // Position 4, for example, sits in the second row and gets the margin.
                if (getItemPosition(item) > 2) {
                    params.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getContext().getResources().getDisplayMetrics());
                } else {
                    params.topMargin = 0;
                }
                cb.setText(item.getValueName());
                // Checked state is set on every bind, so recycled views never keep an old check;
                // matching is by valueId.
                if (chosenPropertyValue != null && chosenPropertyValue.getValueId() == item.getValueId()) {
                    cb.setChecked(true);
                } else {
                    cb.setChecked(false);
                }
                cb.setOnClickListener(v -> {
                    // A check box toggles itself on click; forcing it checked keeps a tap on the
                    // already chosen value from clearing it before the redraw.
                    cb.setChecked(true);

                    chosenPropertyValue = item;
                    systemTypeAdapter.notifyDataSetChanged();
                    skuList.clear();
                    // Property 0 is the one the package skus are filtered by, against the
                    // configuration just chosen. The list is cleared before filterSkus
                    // refills it, so only skus for the new value remain.
                    host.viewModel.filterSkus(currentSpuDetailMap, chosenSpu.getProperties().get(0), chosenPropertyValue, skuList);
                    // The first remaining package becomes the chosen price, or none when the new
                    // configuration leaves no packages; the price list then shows its empty view.
                    if (skuList.size() > 0) {
                        host.setChoosePrice(skuList.get(0));
                    } else {
                        host.setChoosePrice(null);
                    }

                    // Coupons are requested after the price is set, so matching uses the newly
                    // chosen package.
                    host.getCouponInfo();
                    priceAdapter.notifyDataSetChanged();
                });

            }
        };

        host.binding.systemTypeRv.setAdapter(systemTypeAdapter);

        //价格套餐列表
        host.binding.bugDevicePriceRv.setLayoutManager(new LinearLayoutManager(host, RecyclerView.HORIZONTAL, false));
        // Package cards over skuList, highlighting the host's chosen price.
        priceAdapter = new BaseQuickAdapter<SpuDetailBean.SkusBean, BaseViewHolder>(R.layout.adapter_price_item, skuList) {
            public final StrikethroughSpan mStrikethroughSpan = new StrikethroughSpan();

            @Override
            public void convert(@NonNull BaseViewHolder vh, SpuDetailBean.SkusBean item) {
                View fl_parent = vh.getView(R.id.fl_parent);
                int index = getItemPosition(item);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) fl_parent.getLayoutParams();
                // First card gets 24dp on the left, others 12dp; the last gets 24dp on the right.
                // With three cards: index 0 is 24/0, index 1 is 12/0, index 2 is 12/24. A single
                // card gets 24 on both sides.
                params.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, index == 0 ? 24 : 12, host.getResources().getDisplayMetrics());
                params.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, index == priceAdapter.getData().size() - 1 ? 24 : 0, host.getResources().getDisplayMetrics());
                View bg_llyt = vh.getView(R.id.bg_llyt);
                //套餐天数
                TextView package_day_tv = vh.getView(R.id.package_day_tv);
                //套餐价格
                TextView package_price_tv = vh.getView(R.id.package_price_tv);
                //套餐每天价格
                TextView package_each_tv = vh.getView(R.id.package_each_tv);
                ImageView iv_package_icon = vh.getView(R.id.iv_package_icon);
                // Draws package_each_tv struck through by adding the flag to its paint.
                package_each_tv.getPaint().setFlags(package_each_tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                TextView tv_market_price = vh.getView(R.id.tv_market_price);
                TextView tv_price_desc = vh.getView(R.id.tv_price_desc);
                TextView tv_label = vh.getView(R.id.tv_label);

                List<SpuDetailBean.SkusBean.PropertiesBean> properties = item.getProperties();
                // The first sku property is the package dimension (the one filterSkus matches
                // against), so its value name is the label; a sku without properties shows an
                // empty label.
                String day = properties != null && properties.size() > 0 ? properties.get(0).getValueName() : "";
                package_day_tv.setText(day);

                // Prices are held in hundredths, so 1990 shows as 19.90 after the currency prefix
                // from R.string.money, formatted in the default locale.
                double price = item.getPrice() / 100.0;
                String priceText = String.format(host.getString(R.string.money) + "%.2f", price);
                SpannableString spannableString = DecimalStyle.setDecimalStyle(priceText);
                // Falls back to the plain string when DecimalStyle returns null.
                package_price_tv.setText(spannableString != null ? spannableString : priceText);
                if (TextUtils.isEmpty(item.getPicUrl())) {
                    iv_package_icon.setVisibility(View.GONE);
                } else {
                    iv_package_icon.setVisibility(View.VISIBLE);
                    Glide.with(host).load(item.getPicUrl()).apply(options).into(iv_package_icon);
                }
                package_each_tv.setText(item.getPriceDesc());

                // Four backgrounds: chosen or not, crossed with whether the host has any coupon at
                // all (chosen or best). The chosen card is matched by id to host.getChoosePrice().
                if (host.getChoosePrice() != null && item.getId() == host.getChoosePrice().getId()) {
                    bg_llyt.setBackgroundResource((host.getChooseCoupon() == null && host.getBestCoupon() == null) ? R.drawable.shape_bg_white_b_maincolor_r12 : R.drawable.shape_bg_fff9f9f9_b_maincolor_r12);
                    package_day_tv.setTextColor(host.getColor(R.color.black));
                } else {
                    bg_llyt.setBackgroundResource((host.getChooseCoupon() == null && host.getBestCoupon() == null) ? R.drawable.shape_bg_white_r12 : R.drawable.shape_bg_fff9f9f9_r12);
                    package_day_tv.setTextColor(host.getColor(R.color.color_383838));
                }
                // Market price shows, struck through, only when it is above the selling price;
                // with market 2990 and price 1990 it shows 29.90, with equal prices it is hidden.
                if (item.getMarketPrice() > item.getPrice()) {
                    tv_market_price.setVisibility(View.VISIBLE);
                    String spuMarketPrice = String.format(Locale.getDefault(), host.getString(R.string.money) + "%.2f", item.getMarketPrice() / 100f);
                    SpannableString ss = new SpannableString(spuMarketPrice);
                    ss.setSpan(mStrikethroughSpan, 0, spuMarketPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_market_price.setText(ss);
                } else {
                    tv_market_price.setVisibility(View.GONE);
                }
                // The badge is hidden for text that StringCheckUtil counts as blank or undefined.
                if (StringCheckUtil.isBlankOrUndefined(item.getBadge())) {
                    tv_label.setVisibility(View.GONE);
                } else {
                    tv_label.setVisibility(View.VISIBLE);
                    tv_label.setText(item.getBadge());
                }
                tv_price_desc.setText(item.getPriceDesc());
                // Choosing a package resets the host's total before coupons are fetched for it,
                // then redraws so the highlight moves.
                fl_parent.setOnClickListener(v -> {
                    host.setChoosePrice(item);
                    host.resetTotal();
                    host.getCouponInfo();

                    notifyDataSetChanged();
                });

            }
        };
        // Shown by priceAdapter whenever skuList is empty.
        View empty = LayoutInflater.from(host).inflate(R.layout.layout_empty_view, null);
        // The empty view's text comes from tipEmptySku, shown when a spu or configuration has no
        // packages.
        TextView emptyTv = empty.findViewById(R.id.empty_tv);
        emptyTv.setText(host.getString(R.string.tipEmptySku));
        priceAdapter.setEmptyView(empty);
        host.binding.bugDevicePriceRv.setAdapter(priceAdapter);

        //初始化数据
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("bizType", 0);
        host.viewModel.getProductSpuList(params);

        host.binding.llGameParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The supported games come from the latest gameSupportResult value, loaded by
                // selectSpuWithSku, and are copied into an ArrayList because
                // putParcelableArrayListExtra takes that type.
                List<GameSupportBean> gameSupport = host.viewModel.gameSupportResult.getValue();
                ArrayList<GameSupportBean> games = new ArrayList<>(gameSupport);
                Intent intent = new Intent(host, GameSupportActivity.class);
                intent.putParcelableArrayListExtra("game", games);
                host.startActivity(intent);
            }
        });

    }

    /**
     * Observers are bound to the host's lifecycle, so callbacks only run while it is active.
     */
    public void initViewObservable() {
        //获取商品spu列表
        host.viewModel.spuDetailBeanBeanData.observe(host, spuDetailBeans -> {
            dispatchSpuList(spuDetailBeans);
        });
        //查询当前最新售价
        host.viewModel.buyPriceData.observe(host, this::setLatestPrice);

        // Each coupon match result replaces the host's coupon list, redraws the coupon badge, then
        // has the host refresh the package UI and recompute the price.
        host.viewModel.couponMatchResult.observe(host, new Observer<List<CouponDetailBean>>() {
            @Override
            public void onChanged(List<CouponDetailBean> couponDetailBeans) {
                host.setCouponDetailBeans(new ArrayList<>(couponDetailBeans));
                if (couponDetailBeans == null || couponDetailBeans.isEmpty()) {
                    // With no usable coupons any chosen coupon is dropped and the badge shows the
                    // grey "not used" state.
                    host.setChooseCoupon(null);
                    host.binding.tvCouponCount.setBackgroundResource(R.drawable.shape_bg_ffe0e0e0_r4);
                    host.binding.tvCouponCount.setText(host.getString(R.string.notUnused));
                    host.binding.tvCouponCount.setTextColor(host.getColor(R.color.black));
                    host.setPackageHasCoupon(false);
                } else {
                    host.binding.tvCouponCount.setBackgroundResource(R.drawable.shape_bg_ffeb9af5_ffff0392_r4);
                    // Badge text has the count of usable coupons formatted into couponUsable.
                    host.binding.tvCouponCount.setText(host.getString(R.string.couponUsable, couponDetailBeans.size()));
                    host.binding.tvCouponCount.setTextColor(host.getColor(R.color.white));
                    // Only reached for a non-empty list, which applyBestCouponList needs.
                    applyBestCouponList(couponDetailBeans);
                    host.setPackageHasCoupon(true);
                }
                host.updateSkuUI();
                host.calculatePrice();
            }
        });
        // Supported-games result for the chosen spu's phone grade, drawn into the game section by
        // GameSupportUi.
        host.viewModel.gameSupportResult.observe(host, new Observer<List<GameSupportBean>>() {

            @Override
            public void onChanged(List<GameSupportBean> gameSupportBeans) {
                GameSupportUi.updateGameSupportUI(host, gameSupportBeans, host.binding.llGameSupport, host.binding.llGameParent);

            }
        });

    }

    private void dispatchSpuList(ArrayList<SpuDetailBean> spuDetailBeans) {
        setSpuList(spuDetailBeans);
    }

    /**
     * Treats the first coupon as best and records it on the host; it becomes the chosen coupon
     * only when the host allows automatic selection. Needs a non-empty list.
     */
    public final void applyBestCouponList(List<CouponDetailBean> couponDetailBeans) {
        CouponDetailBean couponDetailBean = couponDetailBeans.get(0);
        host.setBestCoupon(couponDetailBean);
        if (host.isAutoSelectCoupon()) {
            host.setChooseCoupon(couponDetailBean);
        }
    }

    private void setLatestPrice(PriceResBean priceResBean) {
        host.setLatestPrice(priceResBean);
    }


    /**
     * Entry point for a new spu list: shows the list or the empty state, chooses a spu, then
     * selects configuration and package either from the host's package coupon or by default.
     */
    public void setSpuList(ArrayList<SpuDetailBean> spuDetailBeans) {
        // Cleared before the checks, so a null or empty result also drops the old spus.
        spuList.clear();
        if (spuDetailBeans == null) {
            ToastUtils.showToast(host.getString(R.string.packageError));
            return;
        } else if (spuDetailBeans.size() == 0) {
            host.binding.llSpu.setVisibility(View.GONE);
            host.binding.llSpuEmpty.setVisibility(View.VISIBLE);
            return;
        }
        host.binding.llSpu.setVisibility(View.VISIBLE);
        host.binding.llSpuEmpty.setVisibility(View.GONE);
        spuList.addAll(spuDetailBeans);
        // The first spu with at least one sku is chosen; for [A without skus, B with two, C] B is
        // chosen.
        for (SpuDetailBean spuDetailBean : spuDetailBeans) {
            List<SpuDetailBean.SkusBean> skus = spuDetailBean.getSkus();
            if (skus != null && skus.size() > 0) {
                chosenSpu = spuDetailBean;
                break;
            }
        }
        // If the loop found no spu with skus and none was chosen before, the first spu is taken,
        // so a later showSpuTip has a spu to read.
        if (chosenSpu == null) {
            chosenSpu = spuList.get(0);
        }

        // 判断是否是套餐的优惠券使用
        if (host.getCouponFromPackage() != null) {
            // The coupon path picks the spu, configuration and package itself and notifies the spu
            // list.
            selectSpuSkuByCoupon();
        } else {
            selectSpuDefault(chosenSpu);
            deviceTypeAdapter.notifyDataSetChanged();
        }
        showSpuTip(chosenSpu);
    }

    //选择默认机型
    public final void selectSpuDefault(SpuDetailBean spuDetailBean) {
        selectSpuWithSku(spuDetailBean, 0, 0);
    }

    /**
     * Clearing the price first is what lets refreshSkuSelection fall back to the first package
     * when the preferred id matches none; without it the previous spu's package would stay chosen.
     */
    public final void selectSpuWithSku(SpuDetailBean spuDetailBean, long defaultSysValueId, long defaultPriceSkuId) {
        if (spuDetailBean == null) {
            return;
        }
        // 在选择 spu 之前先重置价格为空
        host.setChoosePrice(null);
        host.binding.bugDeviceTipTv.setText(spuDetailBean.getIntroduction());
        skuList.clear();
        refreshSkuSelection(spuDetailBean,defaultSysValueId , defaultPriceSkuId);
        // Requests supported games for the phone grade of the spu the host reports as chosen; the
        // result reaches the gameSupportResult observer.
        host.viewModel.getSupportGame(String.valueOf(host.getChooseSpu().getPhoneGradeId()));
    }

    /**
     * Rebuilds the configuration list (second spu property) and the package list (skus filtered by
     * the first property against the chosen configuration), then refreshes both lists and requests
     * coupons.
     */
    public final void refreshSkuSelection(SpuDetailBean spuDetailBean,
                                     long defaultSysValueId,
                                     long defaultPriceSkuId) {

        if (spuDetailBean != null) {
            skuList.clear();
            sysPropertiesList.clear();
            // 清空上个机型残留的"选中属性"
            chosenPropertyValue = null;

            List<SpuDetailBean.PropertiesBean> properties = spuDetailBean.getProperties();
            // Configurations come from the second property, so a spu with fewer than two
            // properties has none and its configuration section is hidden below.
            if (properties != null && properties.size() > 1) {
                List<SpuDetailBean.PropertiesBean.PropertyValuesBean> propertyValues = properties.get(1).getPropertyValues();
                sysPropertiesList.addAll(propertyValues);
            }
            // chosenPropertyValue was just reset, so this runs whenever configurations exist: the
            // one whose valueId equals the preferred id, else the first. For values [5, 8] and a
            // preferred id of 8, the second is chosen.
            if (chosenPropertyValue == null && sysPropertiesList.size() > 0) {
                // 优先尝试匹配默认属性（来自优惠券）
                for (SpuDetailBean.PropertiesBean.PropertyValuesBean propertyValuesBean : sysPropertiesList) {
                    if (defaultSysValueId == propertyValuesBean.getValueId()) {
                        chosenPropertyValue = propertyValuesBean;
                        break;
                    }
                }
                // 都没匹配就默认选第一个
                if (chosenPropertyValue == null) {
                    chosenPropertyValue = sysPropertiesList.get(0);
                }
            }

            // 初始化价格 map
            HashMap<String, SpuDetailBean.SkusBean> spuDetailMap = detailCache.get(spuDetailBean.getId());
            if (spuDetailMap == null) {
                spuDetailMap = new HashMap<>();
                host.viewModel.initSpuDetailMap(spuDetailBean, spuDetailMap);
                detailCache.put(spuDetailBean.getId(), spuDetailMap); // 缓存
            }

            currentSpuDetailMap = spuDetailMap;

            // 如果有 properties（套餐/存储等），过滤出当前可用 skus
            if (properties != null && properties.size() > 0) {
                // 这里的 skuList 保存的是过滤后的可用 sku 列表（不仅仅是 properties）
                host.viewModel.filterSkus(currentSpuDetailMap, properties.get(0), chosenPropertyValue, skuList);
            }

            // 优先选中默认 sku，未匹配则选第一个
            if (skuList.size() > 0) {
                // The package whose id equals the preferred id wins; otherwise the first package
                // is taken.
                for (SpuDetailBean.SkusBean skusBean : skuList) {
                    if (defaultPriceSkuId == skusBean.getId()) {
                        host.setChoosePrice(skusBean);
                        break;
                    }
                }
                // Still null only because selectSpuWithSku, the only shown caller, cleared the
                // price before calling.
                if (host.getChoosePrice() == null) {
                    host.setChoosePrice(skuList.get(0));
                }
                // The total is reset only when a package was chosen.
                host.resetTotal();
            }

        } else {
            // spuDetailBean 为空时确保清理
            host.setChoosePrice(null);
            // With no spu both selections are cleared, and the shared refresh below still runs.
            chosenPropertyValue = null;
        }

        // 统一刷新 UI 和界面相关提示
        host.getCouponInfo();
        // Runs on both branches, so the configuration and package lists always match the new
        // state.
        systemTypeAdapter.notifyDataSetChanged();
        if (sysPropertiesList == null || sysPropertiesList.size() == 0) {
            host.binding.llSystemType.setVisibility(View.GONE);
        } else {
            host.binding.llSystemType.setVisibility(View.VISIBLE);
        }
        priceAdapter.notifyDataSetChanged();

    }

    //根据优惠券 选择机型和对应的 系统和价格
    public void selectSpuSkuByCoupon() {

        // Guard so the fallbacks below can read spuList.get(0).
        if (spuList == null || spuList.isEmpty()) {
            return;
        }
        // Scope 1 keeps the current spu, 2 matches spu ids and 3 matches sku ids from the coupon;
        // any other scope selects nothing.
        switch (host.getCouponFromPackage().getProductScope()) {
            case 1:
                if (chosenSpu == null) {
                    chosenSpu = spuList.get(0);
                }
                break;
            case 2:
                long[] productScopeValues = host.getCouponFromPackage().getProductScopeValues();
                if (productScopeValues == null || productScopeValues.length == 0) {
                    return;
                }
                // The first spu in list order whose id is among the coupon's values is selected
                // with default configuration and package.
                for (SpuDetailBean item : spuList) {
                    for (long productScopeValue : productScopeValues) {
                        if (item.getId() == productScopeValue) {
                            chosenSpu = item;
                            deviceTypeAdapter.notifyDataSetChanged();
                            selectSpuDefault(chosenSpu);
                            showSpuTip(chosenSpu);
                            return;
                        }
                    }
                }
                // No spu matched: a toast is shown and the code falls through to default selection
                // of the current or first spu.
                ToastUtils.showToast(host.getString(R.string.couponUnuesful));
                if (chosenSpu == null) {
                    chosenSpu = spuList.get(0);
                }
                break;
            case 3:
                long[] skuIdValues = host.getCouponFromPackage().getProductScopeValues();
                if (skuIdValues == null || skuIdValues.length == 0) {
                    return;
                }
                for (SpuDetailBean item : spuList) {
                    // A spu may come without skus (setSpuList allows it); it holds none to match.
                    if (item.getSkus() == null) {
                        continue;
                    }
                    for (SpuDetailBean.SkusBean skusBean : item.getSkus()) {
                        for (long skuIdValue : skuIdValues) {
                            if (skuIdValue == skusBean.getId()) {
                                // Index 1 holds the configuration value, matching the spu property
                                // list that refreshSkuSelection reads at index 1, so its value id can
                                // preselect the configuration. A sku of a spu with one property has
                                // none, and its spu shows no configurations.
                                List<SpuDetailBean.SkusBean.PropertiesBean> skuProperties = skusBean.getProperties();
                                SpuDetailBean.SkusBean.PropertiesBean propertiesBean = skuProperties != null && skuProperties.size() > 1 ? skuProperties.get(1) : null;
                                chosenSpu = item;
                                deviceTypeAdapter.notifyDataSetChanged();
                                // Preselects the matched sku's configuration and the sku itself;
                                // the first matching sku in list order wins.
                                selectSpuWithSku(chosenSpu, propertiesBean == null ? 0 : propertiesBean.getValueId(), skusBean.getId());
                                showSpuTip(chosenSpu);
                                return;
                            }
                        }
                    }
                }
                ToastUtils.showToast(host.getString(R.string.couponUnuesful));
                if (chosenSpu == null) {
                    chosenSpu = spuList.get(0);
                }
                break;
            default:
                return;
        }
        // Shared tail for scope 1 and for unmatched scopes 2 and 3: default selection of
        // chosenSpu.
        deviceTypeAdapter.notifyDataSetChanged();
        selectSpuDefault(chosenSpu);
        showSpuTip(chosenSpu);
    }

    /**
     * 刷新价格套餐列表
     */
    public void updateSpuItemUI() {
        // Null before initData has built the adapter, so the call is skipped then.
        if (priceAdapter != null) {
            priceAdapter.notifyDataSetChanged();
        }
    }

    //显示机型名称和简介
    public final void showSpuTip(SpuDetailBean spuDetailBean) {

        // Needs a non-null spu; setSpuList only calls this after choosing one from a non-empty
        // list.
        host.binding.tvTipName.setText(spuDetailBean.getName());
        host.binding.bugDeviceTipTv.setText(spuDetailBean.getIntroduction());
    }

}
