/*
 * Binds an order screen: a root FrameLayout with an included title layout and 53 more views found
 * by id, plus a view model whose four ObservableField<String> countdown values are shown in four
 * coupon text views. Setting the view model through setVariable or setViewModel marks bit 0x20 and
 * requests a rebind. executeBindings then reads the view model, registers listeners on its four
 * fields under local ids 1 to 4 and writes their strings. A change in any of those fields returns
 * through onFieldChange, which sets that field's bit, and the next pass refreshes the texts. All
 * flag reads and writes happen under the binding's own lock.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lyskj.yayajing.cp.R;

public class RenewSingleDeviceBindingImpl extends app.databinding.ActivityRenewSingleDeviceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 55 slots: slot 0 is the root, slot 1 the included title, and slots 2 to 54 the views
        // listed in sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(55);
        // The include entry places the title layout, stored in slot 1, inside view 0.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_no_status_bar"},
            new int[] {1},
            new int[] {R.layout.layout_title_no_status_bar});
        // Each put maps a view id to its slot in the bindings array; slots must stay unique and
        // below 55, or the casts in the constructor pick up the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.renew_single_device_llyt, 2);
        sViewsWithIds.put(R.id.device_detail_llyt, 3);
        sViewsWithIds.put(R.id.renew_device_name_tv, 4);
        sViewsWithIds.put(R.id.renew_device_type_tv, 5);
        sViewsWithIds.put(R.id.ll_system_version, 6);
        sViewsWithIds.put(R.id.tv_product, 7);
        sViewsWithIds.put(R.id.ll_spu_empty, 8);
        sViewsWithIds.put(R.id.ll_spu, 9);
        sViewsWithIds.put(R.id.img_coupon_countdown, 10);
        sViewsWithIds.put(R.id.ll_coupon_countdown, 11);
        sViewsWithIds.put(R.id.tv_countdown_discount_price, 12);
        sViewsWithIds.put(R.id.tv_coupon_day, 13);
        sViewsWithIds.put(R.id.tv_coupon_hour, 14);
        sViewsWithIds.put(R.id.tv_coupon_minute, 15);
        sViewsWithIds.put(R.id.tv_coupon_second, 16);
        sViewsWithIds.put(R.id.fl_sku, 17);
        sViewsWithIds.put(R.id.bug_device_price_rv, 18);
        sViewsWithIds.put(R.id.ll_game_parent, 19);
        sViewsWithIds.put(R.id.ll_game_support, 20);
        sViewsWithIds.put(R.id.ll_coupon, 21);
        sViewsWithIds.put(R.id.tv_coupon_count, 22);
        sViewsWithIds.put(R.id.tv_title_count, 23);
        sViewsWithIds.put(R.id.tv_minus, 24);
        sViewsWithIds.put(R.id.buy_count_ev, 25);
        sViewsWithIds.put(R.id.tv_add, 26);
        sViewsWithIds.put(R.id.buy_total_count_tv, 27);
        sViewsWithIds.put(R.id.bug_device_add_tv, 28);
        sViewsWithIds.put(R.id.ll_detail, 29);
        sViewsWithIds.put(R.id.total_price_tv, 30);
        sViewsWithIds.put(R.id.tv_discount_price, 31);
        sViewsWithIds.put(R.id.tv_detail_open, 32);
        sViewsWithIds.put(R.id.tv_detail_close, 33);
        sViewsWithIds.put(R.id.confirm_btn, 34);
        sViewsWithIds.put(R.id.fl_price_detail, 35);
        sViewsWithIds.put(R.id.ll_detail_parent, 36);
        sViewsWithIds.put(R.id.tv_package_name, 37);
        sViewsWithIds.put(R.id.ll_promotion, 38);
        sViewsWithIds.put(R.id.tv_total_price, 39);
        sViewsWithIds.put(R.id.tv_package_price, 40);
        sViewsWithIds.put(R.id.ll_promotion_info, 41);
        sViewsWithIds.put(R.id.tv_promotion_name, 42);
        sViewsWithIds.put(R.id.tv_promotion_price, 43);
        sViewsWithIds.put(R.id.tv_coupon_price, 44);
        sViewsWithIds.put(R.id.tv_discount_total_price, 45);
        sViewsWithIds.put(R.id.tv_detail_total_price, 46);
        sViewsWithIds.put(R.id.tv_total_count, 47);
        sViewsWithIds.put(R.id.tv_detail_minus, 48);
        sViewsWithIds.put(R.id.buy_detail_count_ev, 49);
        sViewsWithIds.put(R.id.tv_detail_add, 50);
        sViewsWithIds.put(R.id.ll_discount_detail, 51);
        sViewsWithIds.put(R.id.tv_detail_total_price2, 52);
        sViewsWithIds.put(R.id.tv_detail_discount_price, 53);
        sViewsWithIds.put(R.id.tv_detail_confirm, 54);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public RenewSingleDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 55 sizes the array that mapBindings fills, so a new view needs both a higher count and
        // its own slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    private RenewSingleDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local field ids: 0 for the title binding and 1 to 4 for
        // the countdown fields. The views that follow are cast by slot, in the order the parent
        // constructor takes them.
        super(bindingComponent, root, 5
            , (com.smart.oem.basemodule.views.WSTextView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[49]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[27]
            , (android.widget.TextView) bindings[34]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[35]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.ImageView) bindings[10]
            , (app.databinding.LayoutTitleBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[26]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[12]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[32]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[46]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[31]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[45]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[23]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[47]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[39]
            );
        // Title changes then reach onFieldChange under local id 0.
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass runs before any view model is set, so the countdown texts start out null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 lies inside the 0x7e mask tested in executeBindings, so a full invalidation
                // always rewrites the four texts.
                mDirtyFlags = 0x40L;
        }
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending title rebind is reported too, because executeBindings runs it.
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the view model variable; any other id stores nothing and returns false.
        if (1 == variableId) {
            setViewModel((com.smart.oem.client.order.OrderViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.smart.oem.client.order.OrderViewModule ViewModel) {
        // Null is accepted here; executeBindings then treats all four countdown fields as null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Uses the same id 1 as setVariable, so observers of this binding learn that the view
        // model changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the title binding observes with the same lifecycle as this one.
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitle((app.databinding.LayoutTitleBinding) object, fieldId);
            case 1 :
            case 2 :
            case 3 :
            case 4 :
                // The four countdown fields of the view model.
                if (fieldId == 0) {
                    synchronized(this) {
                            // Each countdown field's local id is also its bit position: id 3 sets
                            // 1L << 3, which is 0x8. fieldId 0 means the whole value changed, and
                            // other ids return false.
                            mDirtyFlags |= 1L << localFieldId;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    private boolean onChangeLayoutTitle(app.databinding.LayoutTitleBinding LayoutTitle, int fieldId) {
        // Only a whole-object change of the title, fieldId 0, marks bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a change raised while
            // binding sets a new bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.smart.oem.client.order.OrderViewModule viewModel = mViewModel;
        // 0x7e covers bits 1 to 6: the four countdown fields, the view model and a full
        // invalidation. Only bit 0, a title change, skips this block. For example, a title change
        // alone leaves dirtyFlags at 0x1; 0x1 & 0x7e is 0, so only the title is rebound.
        if ((dirtyFlags & 0x7eL) != 0) {
            // With a null view model all four fields are null, so the registrations below drop any
            // earlier listeners and the texts are set to null.
            androidx.databinding.ObservableField<java.lang.String> countDownHour = viewModel == null ? null : viewModel.countDownHour;
            androidx.databinding.ObservableField<java.lang.String> countDownMinutes = viewModel == null ? null : viewModel.countDownMinutes;
            androidx.databinding.ObservableField<java.lang.String> countDownSecond = viewModel == null ? null : viewModel.countDownSecond;
            androidx.databinding.ObservableField<java.lang.String> countDownMillis = viewModel == null ? null : viewModel.countDownMillis;
            // Registering again on every pass moves the listeners to the fields of the current
            // view model; ids 1 to 4 are the ones onFieldChange expects.
            updateRegistration(1, countDownHour);
            updateRegistration(2, countDownMinutes);
            updateRegistration(3, countDownSecond);
            updateRegistration(4, countDownMillis);
            // A null field or a field holding null gives null text; each view takes one field in
            // the order registered above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponDay, countDownHour == null ? null : countDownHour.get());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponHour, countDownMinutes == null ? null : countDownMinutes.get());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponMinute, countDownSecond == null ? null : countDownSecond.get());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponSecond, countDownMillis == null ? null : countDownMillis.get());
        }
        // The title is bound last, after the countdown texts.
        executeBindingsOn(layoutTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTitle
        flag 1-4 (0x2L-0x10L): viewModel.countDownHour, countDownMinutes, countDownSecond, countDownMillis
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
