/*
 * Concrete binding for the index fragment layout. It maps nineteen id-bearing views plus the root
 * into a twenty-slot array and hands them to the base class. The layout has no includes and no
 * observed fields, so onFieldChange never schedules work and executeBindings only clears the dirty
 * flag. invalidateAll sets that flag and requests a rebind, and hasPendingBindings reports whether
 * the flag is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lyskj.yayajing.cp.R;
import com.smart.oem.client.view.DotListBlackView;

public class IndexFragmentBindingImpl extends IndexFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings only needs the id table below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array. Slot 0 is left for the root FrameLayout,
        // so the slots run from 1 to 19 and the array needs 20 entries.
        sViewsWithIds.put(R.id.fl_banner, 1);
        sViewsWithIds.put(R.id.vp2_banner, 2);
        sViewsWithIds.put(R.id.dl_banner, 3);
        sViewsWithIds.put(R.id.ll_devices_menu, 4);
        sViewsWithIds.put(R.id.index_group_all_iv, 5);
        sViewsWithIds.put(R.id.index_group_all, 6);
        sViewsWithIds.put(R.id.index_mode_change, 7);
        sViewsWithIds.put(R.id.index_refresh, 8);
        sViewsWithIds.put(R.id.index_more, 9);
        sViewsWithIds.put(R.id.srl_refresh, 10);
        sViewsWithIds.put(R.id.cloud_phone_data_rv, 11);
        sViewsWithIds.put(R.id.cloud_phone_data1_vp, 12);
        sViewsWithIds.put(R.id.cloud_phone_data2_vp, 13);
        sViewsWithIds.put(R.id.rv_device_list, 14);
        sViewsWithIds.put(R.id.fl_search_empty, 15);
        sViewsWithIds.put(R.id.tv_back_all_list, 16);
        sViewsWithIds.put(R.id.fl_search, 17);
        sViewsWithIds.put(R.id.et_search, 18);
        sViewsWithIds.put(R.id.img_search, 19);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public IndexFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size: slot 0 for the root plus the 19 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public IndexFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, and the slot casts must follow the base constructor's
        // parameter order. For example, slot 12 goes first as a ViewPager2, and slot 2, the
        // vp2_banner id, goes last.
        super(bindingComponent, root, 0
            , (androidx.viewpager2.widget.ViewPager2) bindings[12]
            , (androidx.viewpager2.widget.ViewPager2) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (DotListBlackView) bindings[3]
            , (android.widget.EditText) bindings[18]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout tag after mapping; setRootTag then records this binding on the
        // root view.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so clearing the flag is all this pass does, and
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
