/*
 * Gives typed access to five views of the fragment_cloud_demo layout: a RecyclerView, a
 * ViewPager2, a DotListBlackView, a FrameLayout and a LinearLayout. Instances come from inflate,
 * which inflates the layout through ViewDataBinding, or from bind, which wraps a root already
 * inflated from it. The overloads without a component fetch DataBindingUtil's default component
 * and forward to the deprecated ones, which make the real calls. The view fields are final and set
 * once in the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lyskj.yayajing.cp.R;
import com.smart.oem.client.view.DotListBlackView;

public abstract class FragmentCloudDemoBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView cloudPhoneDataRv;
    @NonNull
    public final DotListBlackView dlBanner;
    @NonNull
    public final FrameLayout flBanner;
    @NonNull
    public final LinearLayout llFragment;
    @NonNull
    public final ViewPager2 vp2Banner;
    /**
     * Stores the views already located by the base class's scan of the inflated tree.
     * _localFieldCount sizes the base class's table of observed fields.
     */
    public FragmentCloudDemoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       RecyclerView cloudPhoneDataRv, DotListBlackView dlBanner, FrameLayout flBanner,
                                       LinearLayout llFragment, ViewPager2 vp2Banner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cloudPhoneDataRv = cloudPhoneDataRv;
        this.dlBanner = dlBanner;
        this.flBanner = flBanner;
        this.llFragment = llFragment;
        this.vp2Banner = vp2Banner;
    }
    @NonNull
    public static FragmentCloudDemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCloudDemoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentCloudDemoBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object bindingComponent) {
        // No parent and no attachment: the root is inflated detached, with its layout attributes
        // unresolved.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cloud_demo, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentCloudDemoBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cloud_demo, root, attachToRoot, bindingComponent);
    }
    public static FragmentCloudDemoBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCloudDemoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts the base lookup result, which is keyed by fragment_cloud_demo's layout id, to this
        // type.
        return (FragmentCloudDemoBinding)bind(bindingComponent, view, R.layout.fragment_cloud_demo);
    }
}
