/*
 * Connects the ten child views of a FrameLayout-rooted item layout to the fields of
 * Phone16ItemBinding, whose constructor takes them in its own parameter order. After construction
 * the only state is the dirty flag, which invalidateAll sets, executeBindings clears and
 * hasPendingBindings tests.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lyskj.yayajing.cp.R;

public class LayoutPhone16ItemBindingImpl extends app.databinding.Phone16ItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 10 with the root at 0, which gives the array size of 11 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adapter_plane, 1);
        sViewsWithIds.put(R.id.adapter_img, 2);
        sViewsWithIds.put(R.id.device_statue_llyt, 3);
        sViewsWithIds.put(R.id.device_statue_iv, 4);
        sViewsWithIds.put(R.id.device_statue_tv, 5);
        sViewsWithIds.put(R.id.clt_manager, 6);
        sViewsWithIds.put(R.id.adapter_modify_name_tv, 7);
        sViewsWithIds.put(R.id.adapter_add, 8);
        sViewsWithIds.put(R.id.add_device_iv, 9);
        sViewsWithIds.put(R.id.adapter_add_tip, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutPhone16ItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-entry array by walking the inflated tree once, so no per-view
        // lookup happens later.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutPhone16ItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter list, not slot order. The first is
        // bindings[8], the adapter_add CardView, and the second is bindings[10], the
        // adapter_add_tip TextView. Reordering a line hands a view to the wrong field or fails the
        // cast.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the root tag drops its inflation marker before setRootTag records this binding
        // on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound to the views, so resetting the flag is the whole rebind.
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
