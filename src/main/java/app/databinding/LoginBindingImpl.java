/*
 * Binds a form layout made of a root LinearLayout, an included title bar at slot 1, and
 * twenty-four id-mapped views in slots 2 to 25. Those views are edit texts, image views, a
 * checkbox and text views. The constructor gives the twenty-six mapped objects to the superclass,
 * registers layoutTitle as a contained binding and starts with a full invalidate. No value is
 * bound into the form views themselves. A binding pass only clears mDirtyFlags and then runs the
 * included binding, while hasPendingBindings, invalidateAll and setLifecycleOwner also forward to
 * layoutTitle so parent and child stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lyskj.yayajing.cp.R;

public class LoginBindingImpl extends LoginBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 26 slots: 0 is the root, 1 the included title, and 2 to 25 the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // The include lives under the root view at slot 0, and its binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_no_status_bar"},
            new int[] {1},
            new int[] {R.layout.layout_title_no_status_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_login_title, 2);
        sViewsWithIds.put(R.id.tv_login_sub_title, 3);
        sViewsWithIds.put(R.id.iv_icon_tel, 4);
        sViewsWithIds.put(R.id.tv_country_code, 5);
        sViewsWithIds.put(R.id.activity_phone_num_edt, 6);
        sViewsWithIds.put(R.id.iv_clear, 7);
        sViewsWithIds.put(R.id.iv_select, 8);
        sViewsWithIds.put(R.id.activity_login_code_cyt, 9);
        sViewsWithIds.put(R.id.iv_icon_code, 10);
        sViewsWithIds.put(R.id.activity_login_code_edt, 11);
        sViewsWithIds.put(R.id.activity_get_code_tv, 12);
        sViewsWithIds.put(R.id.activity_login_pwd_clt, 13);
        sViewsWithIds.put(R.id.iv_icon_password, 14);
        sViewsWithIds.put(R.id.activity_login_pwd_edt, 15);
        sViewsWithIds.put(R.id.iv_pwd_clear, 16);
        sViewsWithIds.put(R.id.iv_eyes, 17);
        sViewsWithIds.put(R.id.activity_forget_pwd_tv, 18);
        sViewsWithIds.put(R.id.activity_code_login_agreement_llyt, 19);
        sViewsWithIds.put(R.id.activity_agreement_cb, 20);
        sViewsWithIds.put(R.id.activity_agreement_tv, 21);
        sViewsWithIds.put(R.id.activity_login_btn, 22);
        sViewsWithIds.put(R.id.ll_switch, 23);
        sViewsWithIds.put(R.id.activity_login_type_tv, 24);
        sViewsWithIds.put(R.id.activity_login_switch_iv, 25);
    }
    // dirty flags, see the flag mapping at the end
    public long mDirtyFlags = -1L;

    public LoginBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the array that the other constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's field order rather than slot order. Each cast must
        // therefore match the slot its id maps to above; a wrong index gives a ClassCastException
        // or the wrong view.
        super(bindingComponent, root, 1
            , (AppCompatCheckBox) bindings[20]
            , (TextView) bindings[21]
            , (LinearLayout) bindings[19]
            , (TextView) bindings[18]
            , (TextView) bindings[12]
            , (TextView) bindings[22]
            , (LinearLayout) bindings[9]
            , (EditText) bindings[11]
            , (LinearLayout) bindings[13]
            , (EditText) bindings[15]
            , (ImageView) bindings[25]
            , (TextView) bindings[24]
            , (EditText) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[17]
            , (ImageView) bindings[10]
            , (ImageView) bindings[14]
            , (ImageView) bindings[4]
            , (ImageView) bindings[16]
            , (ImageView) bindings[8]
            , (LayoutTitleBinding) bindings[1]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Clears the lookup tag on the root; the other views are reached through their slots.
        this.parentLlyt.setTag(null);
        setContainedBinding(this.layoutTitle);
        setRootTag(root);
        // Sets flag 0x2 and requests a rebind, so a first pass runs for this binding and the
        // title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The title binding is invalidated as well, so a full refresh reaches both levels.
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
        // Pending work in the included title counts as pending for this binding too.
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the title binding follows the same lifecycle.
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitle((LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets flag 0x1 only for field id 0, a whole-object change of the title binding; other ids
     * return false and cause no rebind.
     */
    public final boolean onChangeLayoutTitle(LayoutTitleBinding LayoutTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The included binding runs its own pending bindings after this binding's flags are
        // cleared.
        executeBindingsOn(layoutTitle);
    }
    /* flag mapping
        flag 0 (0x1L): layoutTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
