/*
 * Gives typed access to the views of the activity_logindevice_manager layout: a RecyclerView and
 * the binding of an included title layout. Callers get an instance in one of two ways: by
 * inflating the layout through the inflate overloads, or by wrapping an existing root view through
 * bind. The overloads that take no component look up DataBindingUtil's default component and hand
 * it to the deprecated ones, which call into ViewDataBinding with this layout's id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lyskj.yayajing.cp.R;

public abstract class ActivityLogindeviceManagerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView dataRv;
    @NonNull
    public final LayoutTitleBinding layoutTitle;
    /**
     * Both references come from the base class's scan of the inflated tree, and they are fixed
     * once assigned.
     */
    public ActivityLogindeviceManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                RecyclerView dataRv, LayoutTitleBinding layoutTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dataRv = dataRv;
        this.layoutTitle = layoutTitle;
    }
    @NonNull
    public static ActivityLogindeviceManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLogindeviceManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attachment.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLogindeviceManagerBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_logindevice_manager, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ActivityLogindeviceManagerBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated root is added to root. With false, root only
        // supplies layout parameters for it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_logindevice_manager, root, attachToRoot, bindingComponent);
    }
    public static ActivityLogindeviceManagerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLogindeviceManagerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityLogindeviceManagerBinding)bind(bindingComponent, view, R.layout.activity_logindevice_manager);
    }
}
