/*
 * Binding for the activity_start layout that exposes no views of its own, only the root held by
 * the base class. The static inflate and bind methods create it, and they all name the same layout
 * id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lyskj.yayajing.cp.R;

public abstract class StartBinding extends ViewDataBinding {

    /**
     * Only passes its arguments to the base class; there are no view fields to assign.
     */
    public StartBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static StartBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StartBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Both inflate paths end here. root only supplies layout parameters unless attachToRoot is
        // true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_start, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static StartBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_start, null, false, component);
    }

    public static StartBinding bind(@NonNull View view) {
        // For a view already inflated from activity_start, for example by setContentView.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StartBinding bind(@NonNull View view, @Nullable Object component) {
        return (StartBinding)ViewDataBinding.bind(component, view, R.layout.activity_start);
    }
}
