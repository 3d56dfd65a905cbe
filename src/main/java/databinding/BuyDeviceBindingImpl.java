/*
 * Binds a FrameLayout root that holds one included title layout and eighteen views located by id,
 * handing them all to the superclass. The title binding is the only thing it observes. A change to
 * it sets bit 0x1, invalidateAll sets bit 0x2, and executeBindings clears the flags and then runs
 * the title's own bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each forward
 * to the title binding so the two stay in step.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lyskj.yayajing.cp.R;

public class BuyDeviceBindingImpl extends ActivityBuyDeviceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are twenty slots: 0 is the root, 1 is the included title, and 2 to 19 are views
        // found by id. setIncludes(0, ...) says the include sits directly under the root and goes
        // to slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_no_status_bar"},
            new int[] {1},
            new int[] {R.layout.layout_title_no_status_bar});
        // Each id is stored with its slot number, and the private constructor reads those slots.
        // For example, R.id.confirm_btn is put at 19, so bindings[19] is the TextView passed for
        // it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_spu_empty, 2);
        sViewsWithIds.put(R.id.ll_spu, 3);
        sViewsWithIds.put(R.id.device_type_rv, 4);
        sViewsWithIds.put(R.id.tv_tip_name, 5);
        sViewsWithIds.put(R.id.bug_device_tip_tv, 6);
        sViewsWithIds.put(R.id.ll_system_type, 7);
        sViewsWithIds.put(R.id.system_type_rv, 8);
        sViewsWithIds.put(R.id.bug_device_price_rv, 9);
        sViewsWithIds.put(R.id.ll_game_parent, 10);
        sViewsWithIds.put(R.id.ll_game_support, 11);
        sViewsWithIds.put(R.id.ll_coupon, 12);
        sViewsWithIds.put(R.id.tv_coupon_count, 13);
        sViewsWithIds.put(R.id.tv_minus, 14);
        sViewsWithIds.put(R.id.buy_count_ev, 15);
        sViewsWithIds.put(R.id.tv_add, 16);
        sViewsWithIds.put(R.id.total_price_tv, 17);
        sViewsWithIds.put(R.id.tv_discount_price, 18);
        sViewsWithIds.put(R.id.confirm_btn, 19);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public BuyDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private BuyDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, here just the title binding. Views are
        // passed in the superclass's parameter order, not slot order, which is why bindings[9]
        // comes first.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (app.databinding.LayoutTitleBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            );
        // Registers the title binding as contained so its changes reach onFieldChange as local
        // field 0. It must come after super, because layoutTitle is only assigned there.
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root; setRootTag then links the root
        // back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Pending work in the include counts as pending here, because executeBindings runs it.
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and keeps nothing; no variables are declared.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitle((app.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitle(app.databinding.LayoutTitleBinding LayoutTitle, int fieldId) {
        // Only fieldId 0, the whole-object change, marks bit 0x1 and returns true; any other id is
        // ignored.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the title's pending bindings in the same pass, after this binding's flags are
        // reset.
        executeBindingsOn(layoutTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
