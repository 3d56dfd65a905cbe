/*
 * Binds a coupon-choice dialog whose root is a FrameLayout. Its four id-mapped children (a
 * LinearLayout, an ImageView, a RecyclerView and a custom text view) are handed to the base class
 * together with the root. The only variable is an OrderViewModule, accepted through setVariable
 * under id 1 and stored in mViewModel. executeBindings never reads it and only clears the dirty
 * bit, so the model is held for other code and not bound into views here.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lyskj.yayajing.cp.R;

public class DialogChooseCouponBindingImpl extends app.databinding.ChooseCouponDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 hold the children. The root takes slot 0 and needs no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_parent, 1);
        sViewsWithIds.put(R.id.image_back, 2);
        sViewsWithIds.put(R.id.rv_coupon, 3);
        sViewsWithIds.put(R.id.tv_to_all_coupon, 4);
    }
    // views

    public DialogChooseCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: the root plus the four ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogChooseCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root FrameLayout (bindings[0]) is passed to the base class as the first view instead
        // of being kept in a private field. The remaining arguments follow the base constructor's
        // order: slot 2, then 1, 3 and 4.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[4]
            );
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
        // Id 1 is the only recognised variable, and any other id returns false. The value is cast
        // to OrderViewModule, so an object of another type under id 1 throws ClassCastException.
        if (1 == variableId) {
            setViewModel((com.smart.oem.client.order.OrderViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.smart.oem.client.order.OrderViewModule ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
