/*
 * Exposes final references to eleven views of R.layout.activity_main: a DrawerLayout, a
 * FrameLayout, a RecyclerView with a TextView, and container, image and text views grouped under
 * the llBottom, mainIndexCloud and mainIndexMine names. A concrete subclass passes them all once
 * through the protected constructor, and bind produces that subclass from an inflated root.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lyskj.yayajing.cp.R;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for bindings of R.layout.activity_main.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final DrawerLayout drawerlayout;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final RecyclerView groupManagerRv;

    @NonNull
    public final TextView groupManagerTv;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout mainIndexCloud;

    @NonNull
    public final ImageView mainIndexCloudIv;

    @NonNull
    public final TextView mainIndexCloudTv;

    @NonNull
    public final LinearLayout mainIndexMine;

    @NonNull
    public final ImageView mainIndexMineIv;

    @NonNull
    public final TextView mainIndexMineTv;

    /**
     * Parameters run in alphabetical order of the field names. Three are LinearLayouts, three are
     * TextViews and two are ImageViews, so a subclass that swaps two of the same type still
     * compiles but wires the wrong view into a field.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DrawerLayout drawerlayout,
        FrameLayout fragmentContainer,
        RecyclerView groupManagerRv,
        TextView groupManagerTv,
        LinearLayout llBottom,
        LinearLayout mainIndexCloud,
        ImageView mainIndexCloudIv,
        TextView mainIndexCloudTv,
        LinearLayout mainIndexMine,
        ImageView mainIndexMineIv,
        TextView mainIndexMineTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerlayout = drawerlayout;
        this.fragmentContainer = fragmentContainer;
        this.groupManagerRv = groupManagerRv;
        this.groupManagerTv = groupManagerTv;
        this.llBottom = llBottom;
        this.mainIndexCloud = mainIndexCloud;
        this.mainIndexCloudIv = mainIndexCloudIv;
        this.mainIndexCloudTv = mainIndexCloudTv;
        this.mainIndexMine = mainIndexMine;
        this.mainIndexMineIv = mainIndexMineIv;
        this.mainIndexMineTv = mainIndexMineTv;
    }

    /**
     * Only valid for a root inflated from R.layout.activity_main, because the cast relies on the
     * library having built a subclass of this type for that layout id.
     */
    public static ActivityMainBinding bind(@NonNull View view) {
        return (ActivityMainBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_main);
    }
}
