/*
 * Finds the views of the transfer-history layout once, hands them to the parent constructor, and
 * keeps the included title binding synchronized with this one. The constructor maps the root into
 * an 11-slot array, links the title, tags the root, and invalidates all, which schedules the first
 * executeBindings. A title change comes in through onFieldChange, sets bit 0, and triggers a
 * rebind. executeBindings clears the flags and then runs the title's own pending bindings.
 * dirtyFlags is guarded by synchronized(this) in every method.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lyskj.yayajing.cp.R;
import com.smart.oem.basemodule.views.WSTextView;

public class DeviceTransferHistoryBindingImpl extends DeviceTransferHistoryBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are eleven slots: 0 is the root, 1 is the included title, and 2 to 10 are the ids
        // below. The title is declared as included directly under slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_no_status_bar"},
            new int[] {1},
            new int[] {R.layout.layout_title_no_status_bar});
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the casts in the constructor. For example, rv_data lands
        // in slot 9 and reaches the parent as rvData.
        sViewsWithIds.put(R.id.ll_content, 2);
        sViewsWithIds.put(R.id.ll_transfer_type_initiate, 3);
        sViewsWithIds.put(R.id.tv_transfer_initiate, 4);
        sViewsWithIds.put(R.id.v_transfer_initiate, 5);
        sViewsWithIds.put(R.id.ll_transfer_type_receive, 6);
        sViewsWithIds.put(R.id.tv_transfer_receive, 7);
        sViewsWithIds.put(R.id.v_transfer_receive, 8);
        sViewsWithIds.put(R.id.rv_data, 9);
        sViewsWithIds.put(R.id.tv_no_data, 10);
    }
    // views
    @NonNull
    public final LinearLayout llRoot;

    // bit 0: the included title changed, bit 1: everything invalidated
    public long dirtyFlags = -1L;

    public DeviceTransferHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public DeviceTransferHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable local field, used as id 0 by the included title in
        // onFieldChange. The argument order follows the parent constructor.
        super(bindingComponent, root, 1
            , (LayoutTitleBinding) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[10]
            , (WSTextView) bindings[4]
            , (WSTextView) bindings[7]
            , (View) bindings[5]
            , (View) bindings[8]
            );
        // Makes this binding the title's container, so the title's rebind requests are passed up
        // to this binding.
        setContainedBinding(layoutTitle);
        this.llRoot = (LinearLayout) bindings[0];
        // Clears the tag that was read during mapping, since it is no longer needed once the views
        // are found.
        this.llRoot.setTag(null);
        // Records this binding on the root so that binding the same view again yields this
        // instance.
        setRootTag(root);
        // Overwrites the field's initial -1 with bit 1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared first, so a change raised while the title executes marks the flags again
            // instead of being dropped.
            dirtyFlags = 0;
        }
        // Nothing in this layout is bound by expression; only the title's pending work runs.
        ViewDataBinding.executeBindingsOn(layoutTitle);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Queried outside this binding's lock, because the title tracks its own pending state.
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2;
        }
        // Invalidating the title as well makes a full refresh reach its views.
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only id 0, the title, is observed. Other ids return false and cause no rebind.
                return onChangeLayoutTitle((LayoutTitleBinding) variable, fieldId);
        }
        return false;
    }
    public final boolean onChangeLayoutTitle(LayoutTitleBinding layoutTitle, int fieldId) {
        switch (fieldId) {
            // Id 0 means the whole title object changed. It sets bit 0 and returns true so the
            // base class schedules a rebind.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the title's LiveData observers follow it.
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
