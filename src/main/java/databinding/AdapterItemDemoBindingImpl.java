/*
 * Binds a layout whose root is a LinearLayout holding eight id-tagged views, and hands all nine
 * views to the parent AdapterPhoneItemDemoBinding. With no variables or expressions, the binding
 * afterwards tracks one dirty flag, and its rebind pass only clears it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lyskj.yayajing.cp.R;

public class AdapterItemDemoBindingImpl extends app.databinding.AdapterPhoneItemDemoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each listed id gets a fixed slot from 1 to 8, leaving slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adapter_plane, 1);
        sViewsWithIds.put(R.id.adapter_modify_name_tv, 2);
        sViewsWithIds.put(R.id.llyt_bottom, 3);
        sViewsWithIds.put(R.id.adapter_device_refresh_tv, 4);
        sViewsWithIds.put(R.id.adapter_device_renew_tv, 5);
        sViewsWithIds.put(R.id.adapter_login_tv, 6);
        sViewsWithIds.put(R.id.adapter_register_tv, 7);
        sViewsWithIds.put(R.id.adapter_add, 8);
    }
    // views

    public AdapterItemDemoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AdapterItemDemoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields. Views are passed in the parent's parameter order,
        // not slot order: slot 8, R.id.adapter_add, goes first, and the root in slot 0 goes
        // eighth. Each cast must match the view's type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Stores this binding on the root so the library can later retrieve it from the view.
        setRootTag(root);
        // The initializer left mDirtyFlags at all ones. This call narrows it to 0x1L and requests
        // the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is flag 0, the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the binding's own flag can be pending, because there are no includes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag completes the pass, because no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
