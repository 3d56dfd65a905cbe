/*
 * Binds each order record to one list row through BaseQuickAdapter's convert callback, which the
 * library calls once per visible row. Only the first item of an order feeds the type, day, count,
 * system, price and status fields. The pay and cancel buttons appear only for status code 0. Pay
 * first notifies the listener set by setOnRecordOpListener and then opens PaymentActivity itself,
 * while cancel only notifies the listener.
 */
package com.smart.oem.client.order;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lyskj.yayajing.cp.R;
import com.smart.oem.client.bean.OrderRecordRes;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * Implementing LoadMoreModule turns on the library's load-more support for this adapter; the code
 * that drives paging lives with the caller.
 */
public class OrderRecordAdapter extends BaseQuickAdapter<OrderRecordRes.ListBean, BaseViewHolder> implements LoadMoreModule {
    public Activity activity;
    /**
     * One formatter serves every row and renders createTime as local date and time down to the
     * second.
     */
    public SimpleDateFormat sdf;
    /**
     * Optional and may stay null; both the pay and cancel paths check it before calling.
     */
    public OnRecordOpListener opListener;

    /**
     * The layout id is handed to BaseQuickAdapter, which inflates it for each row; activity
     * resolves strings and colours and starts the payment screen.
     */
    public OrderRecordAdapter(Activity activity, int layoutResId, List<OrderRecordRes.ListBean> data) {
        super(layoutResId, data);
        this.activity = activity;
        this.sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    public void setOnRecordOpListener(OnRecordOpListener l) {
        this.opListener = l;
    }

    /**
     * Rows whose items list is null or empty show nothing from the type line onward, and no pay
     * or cancel button.
     */
    @Override
    public void convert(BaseViewHolder helper, OrderRecordRes.ListBean bean) {
        helper.getView(R.id.plane_llyt);
        TextView timeTv = helper.getView(R.id.record_time_tv);
        TextView idTv = helper.getView(R.id.record_id_tv);
        TextView typeTv = helper.getView(R.id.record_type_tv);
        TextView dayTv = helper.getView(R.id.record_day_tv);
        TextView goodsCountTv = helper.getView(R.id.record_goods_count);
        TextView instanceCountTv = helper.getView(R.id.record_instance_count_tv);
        TextView systemTypeTv = helper.getView(R.id.record_instance_system_type_tv);
        TextView moneyTv = helper.getView(R.id.record_money_tv);
        TextView statueTv = helper.getView(R.id.record_statue_tv);
        TextView tvAcutalPay = helper.getView(R.id.tv_actual_pay);
        TextView tvPayType = helper.getView(R.id.tv_pay_type);
        View llRecordBiz = helper.getView(R.id.ll_record_biz);
        TextView tvCancel = helper.getView(R.id.tv_cancel);
        View sv = helper.getView(R.id.s_v);
        // Only bizType 0, 1 and 2 set a pay-type label; 2 also hides the ll_record_biz block on
        // the next line.
        if (bean.getBizType() == 0) {
            tvPayType.setText(getContext().getString(R.string.buyPhone));
        } else if (bean.getBizType() == 1) {
            tvPayType.setText(getContext().getString(R.string.recharge));
        } else if (bean.getBizType() == 2) {
            tvPayType.setText(getContext().getString(R.string.upgradeNow));
        }
        llRecordBiz.setVisibility(bean.getBizType() == 2 ? View.GONE : View.VISIBLE);
        // createTime is taken as epoch milliseconds, since that is what the Date(long) constructor
        // expects.
        timeTv.setText(sdf.format(new Date(bean.getCreateTime())));
        idTv.setText(activity.getString(R.string.orderID) + bean.getNo());

        List<OrderRecordRes.ItemsBean> itemsList = bean.getItems();
        // Later items in the list are never shown.
        if (itemsList != null && itemsList.size() > 0) {
            OrderRecordRes.ItemsBean item = itemsList.get(0);
            String spuName = item.getSpuName();
            int goodsCount = item.getCount();
            int instanceCount = item.getPhoneCount();

            typeTv.setText(activity.getString(R.string.spuTypeWithColon) + item.getSpuName());

            // The day text is the first property's value name, and an empty string when the item
            // has no properties.
            String day = "";
            List<OrderRecordRes.ItemsBean.PropertiesBean> properties = item.getProperties();
            if (properties != null && properties.size() > 0) {
                day = properties.get(0).getValueName();
            }
            dayTv.setText(activity.getString(R.string.spuWithPlaceHolder, day));
            instanceCountTv.setText(activity.getString(R.string.deviceNumWithPlaceHolder, instanceCount));
            goodsCountTv.setText("x" + goodsCount);

            // A type of 1 shows a fixed text in place of an amount. Otherwise prices are in
            // hundredths: outside bizType 2 the larger of market price and price is shown
            // (marketPrice 1999 and price 1500 give 19.99), while bizType 2 shows the pay price.
            if (bean.getType() == 1) {
                moneyTv.setText(activity.getString(R.string.payOrderListCodepay));
            } else if (bean.getBizType() != 2) {
                moneyTv.setText(String.format(Locale.getDefault(), getContext().getString(R.string.money) + "%.2f",
                        Math.max(item.getMarketPrice(), item.getPrice()) / 100.0));
            } else {
                moneyTv.setText(String.format(Locale.getDefault(), getContext().getString(R.string.money) + "%.2f",
                        item.getPayPrice() / 100.0));
            }

            // A known code picks a text and a colour; an unknown code gets an empty fallback text
            // and leaves the colour untouched.
            String status;
            int res;
            int code = bean.getStatus();
            String statusName = bean.getStatusName();
            switch (code) {
                case 0:
                    status = activity.getString(R.string.toPayment);
                    res = activity.getColor(R.color.color_FFEB9AF5);
                    statueTv.setTextColor(res);
                    break;
                case 10:
                    status = activity.getString(R.string.pending);
                    res = activity.getColor(R.color.black);
                    statueTv.setTextColor(res);
                    break;
                case 20:
                    status = activity.getString(R.string.haveShiped);
                    res = activity.getColor(R.color.black);
                    statueTv.setTextColor(res);
                    break;
                case 30:
                    status = activity.getString(R.string.haveFinished);
                    res = activity.getColor(R.color.color_FF03EB73);
                    statueTv.setTextColor(res);
                    break;
                case 40:
                    status = activity.getString(R.string.closed);
                    res = activity.getColor(R.color.black);
                    statueTv.setTextColor(res);
                    break;
                default:
                    status = "";
                    break;
            }

            // Pay, cancel and the s_v view share one rule, so a row shows all three only for code
            // 0.
            View toPay = helper.getView(R.id.tv_pay);
            toPay.setVisibility(code == 0 ? View.VISIBLE : View.GONE);
            tvCancel.setVisibility(code == 0 ? View.VISIBLE : View.GONE);
            sv.setVisibility(code == 0 ? View.VISIBLE : View.GONE);


            // A non-empty status name from the record wins over the text picked from the code.
            statueTv.setText(TextUtils.isEmpty(statusName) ? status : statusName);

            // 系统类型
            String systemTypeStr = "";
            List<OrderRecordRes.ItemsBean> list = bean.getItems();
            if (list != null && list.size() > 0) {
                OrderRecordRes.ItemsBean dto = list.get(0);
                List<OrderRecordRes.ItemsBean.PropertiesBean> propertyDtoList = dto.getProperties();
                // The system type is the second property, so at least two properties are needed.
                if (propertyDtoList != null && propertyDtoList.size() > 1) {
                    systemTypeStr = propertyDtoList.get(1).getValueName();
                }
            }
            if (!TextUtils.isEmpty(systemTypeStr)) {
                systemTypeTv.setText(activity.getString(R.string.cloudMobileSystemWithPlaceHolder, systemTypeStr));
            } else {
                systemTypeTv.setText("");
            }

            // Unlike the price above, the actual-pay line always uses the pay price, for every
            // type and bizType.
            tvAcutalPay.setText(String.format(Locale.getDefault(), getContext().getString(R.string.money) + "%.2f",
                    item.getPayPrice() / 100.0));

            // The click captures this row's code and bean, so a recycled row binds fresh values on
            // each convert call.
            toPay.setOnClickListener(v -> startPayment(code, bean, spuName, instanceCount, goodsCount, v));
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // Repeats the code check so that a stale listener on a hidden button does
                    // nothing for other statuses.
                    if (code == 0 && opListener != null) {
                        opListener.onCancel(bean);
                    }
                }
            });
        } else {
            // A recycled row keeps none of the previous order's values, and no pay or cancel.
            for (TextView tv : new TextView[]{typeTv, dayTv, instanceCountTv, goodsCountTv, moneyTv, statueTv, systemTypeTv, tvAcutalPay}) {
                tv.setText("");
            }
            helper.getView(R.id.tv_pay).setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            sv.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing unless orderCode is 0. The listener is told first and the payment screen opens
     * whether or not a listener is set; payView goes unused.
     */
    private void startPayment(int orderCode, OrderRecordRes.ListBean listBean, String spuName,
                              int instanceCount, int goodsCount, View payView) {
        if (orderCode == 0) {
            OnRecordOpListener listener = opListener;
            if (listener != null) {
                listener.onPay(listBean);
            }
            // The screen gets the order's id, pay order id, item name and counts; the biz type,
            // goods id and system name are sent as empty or zero.
            Intent payIntent = new Intent(activity, PaymentActivity.class);
            payIntent.putExtra("orderBizType", "");
            payIntent.putExtra("goodsId", 0L);
            payIntent.putExtra("goodsSkuName", spuName);
            payIntent.putExtra("totalCount", instanceCount);
            payIntent.putExtra("goodsCount", goodsCount);
            payIntent.putExtra("systemName", "");
            payIntent.putExtra("tradeOrderId", listBean.getId());
            payIntent.putExtra("payOrderId", listBean.getPayOrderId());
            activity.startActivity(payIntent);
        }
    }

    /**
     * onPay runs just before the adapter opens the payment screen, and onCancel is the only effect
     * of the cancel button.
     */
    public interface OnRecordOpListener {
        void onPay(OrderRecordRes.ListBean bean);

        void onCancel(OrderRecordRes.ListBean bean);
    }
}
