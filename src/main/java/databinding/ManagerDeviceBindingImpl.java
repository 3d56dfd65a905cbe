/*
 * Maps fourteen views of a LinearLayout-rooted screen into ActivityManagerDeviceBinding's fields
 * in one mapBindings pass. They include a plain View for tv_status_bar and a carousel view for
 * control_vp. Nothing is bound into them afterwards, so the only state is the dirty flag shared by
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lyskj.yayajing.cp.R;

public class ManagerDeviceBindingImpl extends app.databinding.ActivityManagerDeviceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Fourteen ids fill slots 1 to 14; with the root at slot 0 the array holds 15 entries.
        sViewsWithIds.put(R.id.tv_status_bar, 1);
        sViewsWithIds.put(R.id.image_back, 2);
        sViewsWithIds.put(R.id.tv_right, 3);
        sViewsWithIds.put(R.id.img_aira_bg, 4);
        sViewsWithIds.put(R.id.ll_phone_item, 5);
        sViewsWithIds.put(R.id.adapter_img, 6);
        sViewsWithIds.put(R.id.device_statue_llyt, 7);
        sViewsWithIds.put(R.id.device_statue_iv, 8);
        sViewsWithIds.put(R.id.device_statue_tv, 9);
        sViewsWithIds.put(R.id.adapter_modify_name_tv, 10);
        sViewsWithIds.put(R.id.adapter_device_no_llty, 11);
        sViewsWithIds.put(R.id.adapter_device_no_tv, 12);
        sViewsWithIds.put(R.id.adapter_time_left_tv, 13);
        sViewsWithIds.put(R.id.control_vp, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ManagerDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ManagerDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order starts with adapter_device_no_llty at bindings[11] and ends with
        // tv_status_bar at bindings[1]. Each cast must stay paired with the parameter it feeds;
        // moving a line breaks the field assignment or the cast.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (com.smart.oem.client.index.FunctionCarouselView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        // The root cast requires a LinearLayout, separate from the FrameLayout held in slot 5 for
        // ll_phone_item.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set inside the lock so that hasPendingBindings on another thread sees the new
                // value.
                mDirtyFlags = 0x1L;
        }
        // Defers executeBindings to a later frame, so invalidations within one frame produce one
        // pass.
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
        // Empty since the superclass was given 0 observed fields.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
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
