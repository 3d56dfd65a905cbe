/*
 * Declares the nineteen views of fragment_cloud as public final fields, set once by the protected
 * constructor. bind checks against that layout id, not a name matching the class. The fields mix
 * three ViewPager2, two RecyclerView, a SmartRefreshLayout and views such as DotListBlackView, so
 * types rather than names tell them apart.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lyskj.yayajing.cp.R;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smart.oem.client.view.DotListBlackView;

/**
 * Base for bindings of R.layout.fragment_cloud.
 */
public abstract class IndexFragmentBinding extends ViewDataBinding {

    /**
     * cloudPhoneData1Vp, cloudPhoneData2Vp and vp2Banner are all ViewPager2 and differ only by
     * name.
     */
    @NonNull
    public final ViewPager2 cloudPhoneData1Vp;

    @NonNull
    public final ViewPager2 cloudPhoneData2Vp;

    /**
     * cloudPhoneDataRv and rvDeviceList are separate RecyclerViews.
     */
    @NonNull
    public final RecyclerView cloudPhoneDataRv;

    @NonNull
    public final DotListBlackView dlBanner;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final FrameLayout flBanner;

    @NonNull
    public final FrameLayout flSearch;

    /**
     * flSearch, flSearchEmpty and flBanner are separate FrameLayouts.
     */
    @NonNull
    public final FrameLayout flSearchEmpty;

    @NonNull
    public final ImageView imgSearch;

    @NonNull
    public final TextView indexGroupAll;

    @NonNull
    public final ImageView indexGroupAllIv;

    @NonNull
    public final ImageView indexModeChange;

    @NonNull
    public final ImageView indexMore;

    @NonNull
    public final ImageView indexRefresh;

    @NonNull
    public final LinearLayout llDevicesMenu;

    @NonNull
    public final RecyclerView rvDeviceList;

    @NonNull
    public final SmartRefreshLayout srlRefresh;

    @NonNull
    public final TextView tvBackAllList;

    @NonNull
    public final ViewPager2 vp2Banner;

    /**
     * Nineteen views in alphabetical field order. Several ViewPager2, ImageView and FrameLayout
     * parameters share types, so any change to this order compiles yet binds the wrong views.
     */
    protected IndexFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ViewPager2 cloudPhoneData1Vp,
        ViewPager2 cloudPhoneData2Vp,
        RecyclerView cloudPhoneDataRv,
        DotListBlackView dlBanner,
        EditText etSearch,
        FrameLayout flBanner,
        FrameLayout flSearch,
        FrameLayout flSearchEmpty,
        ImageView imgSearch,
        TextView indexGroupAll,
        ImageView indexGroupAllIv,
        ImageView indexModeChange,
        ImageView indexMore,
        ImageView indexRefresh,
        LinearLayout llDevicesMenu,
        RecyclerView rvDeviceList,
        SmartRefreshLayout srlRefresh,
        TextView tvBackAllList,
        ViewPager2 vp2Banner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cloudPhoneData1Vp = cloudPhoneData1Vp;
        this.cloudPhoneData2Vp = cloudPhoneData2Vp;
        this.cloudPhoneDataRv = cloudPhoneDataRv;
        this.dlBanner = dlBanner;
        this.etSearch = etSearch;
        this.flBanner = flBanner;
        this.flSearch = flSearch;
        this.flSearchEmpty = flSearchEmpty;
        this.imgSearch = imgSearch;
        this.indexGroupAll = indexGroupAll;
        this.indexGroupAllIv = indexGroupAllIv;
        this.indexModeChange = indexModeChange;
        this.indexMore = indexMore;
        this.indexRefresh = indexRefresh;
        this.llDevicesMenu = llDevicesMenu;
        this.rvDeviceList = rvDeviceList;
        this.srlRefresh = srlRefresh;
        this.tvBackAllList = tvBackAllList;
        this.vp2Banner = vp2Banner;
    }

    /**
     * The view must be a fragment_cloud root inflated with data binding; the result is that
     * layout's concrete binding cast to this base.
     */
    public static IndexFragmentBinding bind(@NonNull View view) {
        return (IndexFragmentBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_cloud);
    }
}
