/*
 * Binds a list-item layout whose root LinearLayout holds nineteen id-mapped views, with no
 * observed fields, variables or includes. mapBindings fills a twenty-slot array from
 * sViewsWithIds, and the constructor passes each slot to the superclass as a typed view reference.
 * Dirty tracking comes down to one flag. invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lyskj.yayajing.cp.R;

public class DeviceItemBindingImpl extends DeviceItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so null is passed to mapBindings.
        sIncludes = null;
        // Each id maps to the array slot its view fills; slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adapter_plane, 1);
        sViewsWithIds.put(R.id.adapter_add, 2);
        sViewsWithIds.put(R.id.add_device_iv, 3);
        sViewsWithIds.put(R.id.adapter_add_tip, 4);
        sViewsWithIds.put(R.id.ll_login_register, 5);
        sViewsWithIds.put(R.id.adapter_register_tv, 6);
        sViewsWithIds.put(R.id.adapter_login_tv, 7);
        sViewsWithIds.put(R.id.adapter_img, 8);
        sViewsWithIds.put(R.id.device_statue_llyt, 9);
        sViewsWithIds.put(R.id.device_statue_iv, 10);
        sViewsWithIds.put(R.id.device_statue_tv, 11);
        sViewsWithIds.put(R.id.clt_manager, 12);
        sViewsWithIds.put(R.id.adapter_grade_iv, 13);
        sViewsWithIds.put(R.id.adapter_modify_name_tv, 14);
        sViewsWithIds.put(R.id.adapter_time_left_tv, 15);
        sViewsWithIds.put(R.id.adapter_author_tap_tv, 16);
        sViewsWithIds.put(R.id.adapter_free_device_tap_tv, 17);
        sViewsWithIds.put(R.id.adapter_device_renew_iv, 18);
        sViewsWithIds.put(R.id.adapter_manage_tv, 19);
    }
    // dirty flags, see the flag mapping at the end
    public long mDirtyFlags = -1L;

    public DeviceItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: the root plus the nineteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public DeviceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing here is observed, which is why onFieldChange
        // always returns false. The casts must match each slot's view type, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[16]
            , (ImageView) bindings[18]
            , (TextView) bindings[17]
            , (ImageView) bindings[13]
            , (ImageView) bindings[8]
            , (TextView) bindings[7]
            , (ImageView) bindings[19]
            , (TextView) bindings[14]
            , (CardView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[15]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[12]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[0]
            );
        // Removes the lookup tag that mapBindings left on the root.
        this.llPhoneItem.setTag(null);
        setRootTag(root);
        // Schedules a first pass even though that pass only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in the mapping table; this overwrites the initial -1 when
                // the constructor calls it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass. No view receives a bound value, so
            // hasPendingBindings returns false after this.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
