/*
 * Binds a layout built from a root FrameLayout, a LinearLayout holding an included title bar, a
 * bottom FrameLayout and fifty id-mapped views, with one variable, an OrderViewModule. Four
 * ObservableField<String> values from the view model are shown in the four tvCoupon text views.
 * Each source has its own dirty bit. setViewModel and invalidateAll raise bits that force all four
 * fields to be read, while a change to one field raises only its own bit through onFieldChange.
 * executeBindings snapshots and clears mDirtyFlags, re-registers observers only for dirty sources,
 * writes only the views whose masks match, and finally runs the title binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lyskj.yayajing.cp.R;
import com.smart.oem.basemodule.views.WSTextView;
import com.smart.oem.client.order.OrderViewModule;

public class OrderConfirmBindingImpl extends OrderConfirmBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 58 slots: 0 to 2 are the containers, 3 to 6 the four tvCoupon views, 8 the included
        // title, and 7 and 9 to 57 the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(58);
        // The include is nested in the view at slot 1, llCountdownContainer, and its binding goes
        // to slot 8.
        sIncludes.setIncludes(1, 
            new String[] {"layout_title_no_status_bar"},
            new int[] {8},
            new int[] {R.layout.layout_title_no_status_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_spu_empty, 7);
        sViewsWithIds.put(R.id.ll_spu, 9);
        sViewsWithIds.put(R.id.device_type_rv, 10);
        sViewsWithIds.put(R.id.tv_tip_name, 11);
        sViewsWithIds.put(R.id.bug_device_tip_tv, 12);
        sViewsWithIds.put(R.id.system_type_rv, 13);
        sViewsWithIds.put(R.id.v_system_splitter, 14);
        sViewsWithIds.put(R.id.activity_choose_all_cb, 15);
        sViewsWithIds.put(R.id.device_list_rv, 16);
        sViewsWithIds.put(R.id.ll_coupon_countdown, 17);
        sViewsWithIds.put(R.id.tv_countdown_discount_price, 18);
        sViewsWithIds.put(R.id.img_coupon_countdown, 19);
        sViewsWithIds.put(R.id.fl_sku, 20);
        sViewsWithIds.put(R.id.bug_device_price_rv, 21);
        sViewsWithIds.put(R.id.ll_game_support, 22);
        sViewsWithIds.put(R.id.ll_game_parent, 23);
        sViewsWithIds.put(R.id.ll_detail, 24);
        sViewsWithIds.put(R.id.bug_device_add_tv, 25);
        sViewsWithIds.put(R.id.buy_total_count_tv, 26);
        sViewsWithIds.put(R.id.tv_discount_price, 27);
        sViewsWithIds.put(R.id.tv_detail_close, 28);
        sViewsWithIds.put(R.id.tv_minus, 29);
        sViewsWithIds.put(R.id.buy_count_ev, 30);
        sViewsWithIds.put(R.id.tv_add, 31);
        sViewsWithIds.put(R.id.tv_title_count, 32);
        sViewsWithIds.put(R.id.total_price_tv, 33);
        sViewsWithIds.put(R.id.confirm_btn, 34);
        sViewsWithIds.put(R.id.fl_price_detail, 35);
        sViewsWithIds.put(R.id.ll_detail_parent, 36);
        sViewsWithIds.put(R.id.tv_total_price, 37);
        sViewsWithIds.put(R.id.tv_package_name, 38);
        sViewsWithIds.put(R.id.tv_package_price, 39);
        sViewsWithIds.put(R.id.ll_promotion, 40);
        sViewsWithIds.put(R.id.tv_discount_total_price, 41);
        sViewsWithIds.put(R.id.ll_promotion_info, 42);
        sViewsWithIds.put(R.id.tv_promotion_name, 43);
        sViewsWithIds.put(R.id.tv_promotion_price, 44);
        sViewsWithIds.put(R.id.ll_coupon, 45);
        sViewsWithIds.put(R.id.tv_coupon_price, 46);
        sViewsWithIds.put(R.id.tv_coupon_count, 47);
        sViewsWithIds.put(R.id.tv_detail_total_price, 48);
        sViewsWithIds.put(R.id.ll_discount_detail, 49);
        sViewsWithIds.put(R.id.tv_total_count, 50);
        sViewsWithIds.put(R.id.tv_detail_discount_price, 51);
        sViewsWithIds.put(R.id.tv_detail_open, 52);
        sViewsWithIds.put(R.id.tv_detail_minus, 53);
        sViewsWithIds.put(R.id.buy_detail_count_ev, 54);
        sViewsWithIds.put(R.id.tv_detail_add, 55);
        sViewsWithIds.put(R.id.tv_detail_total_price2, 56);
        sViewsWithIds.put(R.id.tv_detail_confirm, 57);
    }
    // dirty flags, see the flag mapping at the end
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final FrameLayout flRootContainer;
    @NonNull
    public final LinearLayout llCountdownContainer;
    @NonNull
    public final FrameLayout flBottomContainer;

    public OrderConfirmBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    public OrderConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves local field ids 0 to 4, the ids that onFieldChange switches on. Ids 0, 1,
        // 3 and 4 are the four countdown fields, and id 2 is layoutTitle.
        super(bindingComponent, root, 5
            , (AppCompatCheckBox) bindings[15]
            , (WSTextView) bindings[25]
            , (RecyclerView) bindings[21]
            , (TextView) bindings[12]
            , (EditText) bindings[30]
            , (EditText) bindings[54]
            , (WSTextView) bindings[26]
            , (TextView) bindings[34]
            , (RecyclerView) bindings[16]
            , (RecyclerView) bindings[10]
            , (FrameLayout) bindings[35]
            , (FrameLayout) bindings[20]
            , (ImageView) bindings[19]
            , (LayoutTitleBinding) bindings[8]
            , (LinearLayout) bindings[45]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[36]
            , (LinearLayout) bindings[49]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[40]
            , (LinearLayout) bindings[42]
            , (LinearLayout) bindings[9]
            , (View) bindings[7]
            , (RecyclerView) bindings[13]
            , (TextView) bindings[33]
            , (TextView) bindings[31]
            , (WSTextView) bindings[18]
            , (TextView) bindings[47]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[46]
            , (TextView) bindings[6]
            , (TextView) bindings[55]
            , (TextView) bindings[28]
            , (TextView) bindings[57]
            , (TextView) bindings[51]
            , (TextView) bindings[53]
            , (TextView) bindings[52]
            , (WSTextView) bindings[48]
            , (TextView) bindings[56]
            , (TextView) bindings[27]
            , (WSTextView) bindings[41]
            , (TextView) bindings[29]
            , (TextView) bindings[38]
            , (TextView) bindings[39]
            , (TextView) bindings[43]
            , (TextView) bindings[44]
            , (TextView) bindings[11]
            , (TextView) bindings[32]
            , (WSTextView) bindings[50]
            , (WSTextView) bindings[37]
            , (View) bindings[14]
            );
        // These three containers are held as fields of this class; the other mapped views are
        // fields of the superclass.
        this.flRootContainer = (FrameLayout) bindings[0];
        this.flRootContainer.setTag(null);
        this.llCountdownContainer = (LinearLayout) bindings[1];
        this.llCountdownContainer.setTag(null);
        this.flBottomContainer = (FrameLayout) bindings[2];
        this.flBottomContainer.setTag(null);
        // Clears the lookup tags on the four text views that executeBindings writes to.
        this.tvCouponDay.setTag(null);
        this.tvCouponHour.setTag(null);
        this.tvCouponMinute.setTag(null);
        this.tvCouponSecond.setTag(null);
        setContainedBinding(this.layoutTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the refresh flag, and every field mask in executeBindings includes it,
                // so a full invalidate rereads all four fields. The title's bit 0x4 is not set
                // here because the title is invalidated directly on the next line.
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
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the view model; any other id is refused with false.
        if (1 == variableId) {
            setViewModel((OrderViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrderViewModule ViewModel) {
        // The reference is stored before flag 0x20 is raised, so the pass the rebind starts reads
        // the new model. Bit 0x20 is in all four field masks, so every field is re-read and
        // re-registered against the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Uses id 1, the same id setVariable accepts, so property listeners on this binding learn
        // that the view model changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each case matches the id passed to updateRegistration in executeBindings, so a
                // change in a registered ObservableField comes back here with that id.
                return onChangeCountDownMinutes((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeCountDownMillis((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeLayoutTitle((LayoutTitleBinding) object, fieldId);
            case 3 :
                return onChangeCountDownHour((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeCountDownSecond((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole field changed: it sets bit 0x1 and returns true so a rebind
     * follows. The other onChange methods repeat this pattern with bits 0x2, 0x4, 0x8 and 0x10.
     */
    public final boolean onChangeCountDownMinutes(ObservableField<String> CountDownMinutes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCountDownMillis(ObservableField<String> CountDownMillis, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * No mask in executeBindings tests bit 0x4; the title is refreshed by executeBindingsOn at the
     * end of every pass regardless.
     */
    public final boolean onChangeLayoutTitle(LayoutTitleBinding LayoutTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCountDownHour(ObservableField<String> CountDownHour, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCountDownSecond(ObservableField<String> CountDownSecond, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while views are being
        // written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String countDownSecondGet = null;
        java.lang.String countDownMinutesGet = null;
        java.lang.String countDownHourGet = null;
        java.lang.String countDownMillisGet = null;
        androidx.databinding.ObservableField<java.lang.String> countDownMinutes = null;
        androidx.databinding.ObservableField<java.lang.String> countDownMillis = null;
        androidx.databinding.ObservableField<java.lang.String> countDownHour = null;
        androidx.databinding.ObservableField<java.lang.String> countDownSecond = null;
        OrderViewModule viewModel = mViewModel;

        // 0x7b is the union of the four field masks 0x61, 0x62, 0x68 and 0x70. It leaves out only
        // 0x4, so a change to the title alone skips every read.
        if ((dirtyFlags & 0x7bL) != 0) {


            // 0x61 is refresh 0x40 plus view model 0x20 plus minutes 0x1. Example: a change to
            // countDownHour alone gives 0x8, and 0x8 & 0x61 is 0, so this block is skipped.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countDownMinutes
                        countDownMinutes = viewModel.countDownMinutes;
                    }
                    // Registering under id 0 moves the listener to the current field, or drops it
                    // when the model or field is null. In that case the string stays null and the
                    // view receives null text.
                    updateRegistration(0, countDownMinutes);


                    if (countDownMinutes != null) {
                        // read viewModel.countDownMinutes.get()
                        countDownMinutesGet = countDownMinutes.get();
                    }
            }
            // 0x62 covers millis (0x2) plus the shared 0x20 and 0x40 bits; registration id 1
            // matches case 1 in onFieldChange.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countDownMillis
                        countDownMillis = viewModel.countDownMillis;
                    }
                    updateRegistration(1, countDownMillis);


                    if (countDownMillis != null) {
                        // read viewModel.countDownMillis.get()
                        countDownMillisGet = countDownMillis.get();
                    }
            }
            // 0x68 covers the hour field (0x8); it is registered as id 3 because id 2 belongs to
            // layoutTitle.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countDownHour
                        countDownHour = viewModel.countDownHour;
                    }
                    updateRegistration(3, countDownHour);


                    if (countDownHour != null) {
                        // read viewModel.countDownHour.get()
                        countDownHourGet = countDownHour.get();
                    }
            }
            // 0x70 covers the second field (0x10), registered under id 4.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countDownSecond
                        countDownSecond = viewModel.countDownSecond;
                    }
                    updateRegistration(4, countDownSecond);


                    if (countDownSecond != null) {
                        // read viewModel.countDownSecond.get()
                        countDownSecondGet = countDownSecond.get();
                    }
            }
        }
        // Each write uses the same mask as the read that produced its string. A view is therefore
        // touched only when its value was re-read, because otherwise the local would still be null
        // and would blank the view.
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.tvCouponDay, countDownHourGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.tvCouponHour, countDownMinutesGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.tvCouponMinute, countDownSecondGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.tvCouponSecond, countDownMillisGet);
        }
        // The included title runs its own pending bindings last, whether or not bit 0x4 was set.
        executeBindingsOn(layoutTitle);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.countDownMinutes
        flag 1 (0x2L): viewModel.countDownMillis
        flag 2 (0x4L): layoutTitle
        flag 3 (0x8L): viewModel.countDownHour
        flag 4 (0x10L): viewModel.countDownSecond
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
