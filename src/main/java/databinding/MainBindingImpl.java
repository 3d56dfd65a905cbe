/*
 * Maps eleven views of a DrawerLayout-rooted main screen into ActivityMainBinding's fields. They
 * include a fragment container, a bottom bar with two tab entries and a group list. Unlike the
 * other bindings here, it keeps no private root field; the root itself is passed up as the
 * DrawerLayout.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lyskj.yayajing.cp.R;

public class MainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ten ids take slots 1 to 10 and the root takes slot 0, which gives the 11 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.fragment_container, 1);
        sViewsWithIds.put(R.id.ll_bottom, 2);
        sViewsWithIds.put(R.id.main_index_cloud, 3);
        sViewsWithIds.put(R.id.main_index_cloud_iv, 4);
        sViewsWithIds.put(R.id.main_index_cloud_tv, 5);
        sViewsWithIds.put(R.id.main_index_mine, 6);
        sViewsWithIds.put(R.id.main_index_mine_iv, 7);
        sViewsWithIds.put(R.id.main_index_mine_tv, 8);
        sViewsWithIds.put(R.id.group_manager_rv, 9);
        sViewsWithIds.put(R.id.group_manager_tv, 10);
    }
    // views

    public MainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is the superclass parameter list. The root DrawerLayout from bindings[0] comes
        // first, then fragment_container. group_manager_rv and group_manager_tv from slots 9 and
        // 10 come before ll_bottom from slot 2.
        super(bindingComponent, root, 0
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Links the DrawerLayout root to this binding so a lookup from the view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag covers the whole binding, since no values are bound into the views.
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
        // No cases: 0 observed fields were declared, so every change returns false.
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
