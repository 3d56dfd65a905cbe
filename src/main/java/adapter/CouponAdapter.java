/*
 * Lists coupons page by page; convert passes each bean's detail to the static bindCoupon with
 * whether its id is in openRules, then sets the action view from the status. showOrHideRuleDetail
 * flips an id in openRules and redraws every row, so the next bind reads the new state.
 */
package adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lyskj.yayajing.cp.R;
import com.smart.oem.client.bean.CouponBean;
import com.smart.oem.client.bean.CouponDetailBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;

/**
 * A coupon of the user's list: value, name, minimum spend and validity; a row whose id was opened
 * with showOrHideRuleDetail also shows its rules.
 */
public class CouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> implements LoadMoreModule {
    public final HashSet<Long> openRules = new HashSet<>();

    public CouponAdapter() {
        super(R.layout.item_coupon);
    }

    public void showOrHideRuleDetail(long id) {
        // remove returns false when id was absent, so each call toggles: the first call adds id,
        // the next removes it.
        if (!openRules.remove(id)) {
            openRules.add(id);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, CouponBean bean) {
        bindCoupon(holder, bean.getData(), openRules.contains(bean.getId()));
        // The op view shows only for status 1.
        holder.setGone(R.id.tv_coupon_op, bean.getStatus() != 1);
    }

    /**
     * Fills an item_coupon row.
     */
    public static void bindCoupon(BaseViewHolder holder, CouponDetailBean coupon, boolean showRule) {
        // With no detail, the row keeps whatever the holder last showed.
        if (coupon == null) {
            return;
        }
        String money = holder.itemView.getContext().getString(R.string.money);
        // Hundredths shown with two decimals after the money prefix: 1250 gives prefix + "12.50".
        holder.setText(R.id.tv_coupon_price, String.format(Locale.getDefault(), money + "%.2f", coupon.getCouponPrice() / 100d));
        holder.setText(R.id.tv_coupon_name, coupon.getName());
        holder.setText(R.id.tv_coupon_condition, holder.itemView.getContext().getString(R.string.couponCondition,
                String.format(Locale.getDefault(), money + "%.2f", coupon.getUsePrice() / 100d)));
        holder.setText(R.id.tv_coupon_time, date(coupon.getValidStartTime()) + " - " + date(coupon.getValidEndTime()));
        holder.setText(R.id.tv_coupon_rule, coupon.getDescription());
        holder.setGone(R.id.tv_coupon_rule, !showRule);
    }

    private static String date(String epochMs) {
        try {
            // Long.parseLong throws NumberFormatException on null too, so a null or non-numeric
            // time gives "".
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(Long.parseLong(epochMs)));
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
