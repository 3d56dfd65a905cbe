/*
 * Finds the layout's views once, passes them to the parent constructor, and keeps the included
 * title binding in step with itself. Construction maps the root into a 13-slot array, links the
 * title, tags the root, and invalidates everything, which schedules the first executeBindings.
 * Later title changes arrive through onFieldChange, set a dirty bit, and trigger a rebind.
 * executeBindings clears the bits and runs the title's pending bindings. After construction, every
 * read and write of dirtyFlags happens inside synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lyskj.yayajing.cp.R;
import com.smart.oem.basemodule.views.WSTextView;

/**
 * Binds the authorization code layout. It holds no variables and tracks only the included title,
 * whose pending work it forwards.
 */
public class AuthoriDetailBindingImpl extends ActivityAuthoriCodeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are thirteen slots: 0 is the root, 1 is the included title, and 2 to 12 are the
        // views listed below. setIncludes(0, ...) places the title directly under slot 0 and
        // stores it at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_no_status_bar"},
            new int[] {1},
            new int[] {R.layout.layout_title_no_status_bar});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the array slot its view lands in. The constructor casts by these same
        // numbers, so name_tv in slot 2 reaches the parent as a WSTextView.
        sViewsWithIds.put(R.id.name_tv, 2);
        sViewsWithIds.put(R.id.phone_id_tv, 3);
        sViewsWithIds.put(R.id.llyt_remain_time, 4);
        sViewsWithIds.put(R.id.remain_time_tv, 5);
        sViewsWithIds.put(R.id.code_value_tv, 6);
        sViewsWithIds.put(R.id.authorized_day_tv, 7);
        sViewsWithIds.put(R.id.authorized_permissions_tv, 8);
        sViewsWithIds.put(R.id.authori_code_statue_tv, 9);
        sViewsWithIds.put(R.id.authorized_expiretime_tv, 10);
        sViewsWithIds.put(R.id.cancel_btn, 11);
        sViewsWithIds.put(R.id.code_copy_tv, 12);
    }
    // views
    @NonNull
    public final LinearLayout llRoot;

    // bit 0: the included title changed, bit 1: everything invalidated
    public long dirtyFlags = -1L;

    public AuthoriDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public AuthoriDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, which onFieldChange uses as id 0 for the
        // title. The arguments follow the parent constructor's order, not the slot numbers.
        super(bindingComponent, root, 1
            , (WSTextView) bindings[9]
            , (WSTextView) bindings[7]
            , (WSTextView) bindings[10]
            , (WSTextView) bindings[8]
            , (WSTextView) bindings[11]
            , (WSTextView) bindings[12]
            , (WSTextView) bindings[6]
            , (LayoutTitleBinding) bindings[1]
            , (LinearLayout) bindings[4]
            , (WSTextView) bindings[2]
            , (WSTextView) bindings[3]
            , (WSTextView) bindings[5]
            );
        // Makes this binding the container of the title binding, so a rebind the title requests is
        // routed through this binding.
        setContainedBinding(layoutTitle);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        // Stores this binding on the root view, so a later bind of the same view returns this
        // instance instead of mapping again.
        setRootTag(root);
        // Replaces the initial -1 with the full-invalidation bit and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the work runs, so a change that arrives during the title's
            // pass sets a bit again and is not lost.
            dirtyFlags = 0;
        }
        // This layout has no expressions of its own; the only work is the included title's pending
        // bindings.
        ViewDataBinding.executeBindingsOn(layoutTitle);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The title keeps its own flags, so it is checked separately, after the lock is released.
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
        // The title is invalidated too, so a full refresh also covers its views.
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Id 0 is the only observed field, the title. Any other id returns false and
                // schedules no rebind.
                return onChangeLayoutTitle((LayoutTitleBinding) variable, fieldId);
        }
        return false;
    }
    public final boolean onChangeLayoutTitle(LayoutTitleBinding layoutTitle, int fieldId) {
        switch (fieldId) {
            // Field id 0 stands for a change of the whole object. Returning true asks the base
            // class to schedule a rebind; other ids are ignored.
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
        // Forwarded so that LiveData inside the title is observed with the same owner.
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
