/*
 * Exposes final references to four views of R.layout.activity_guide: a DotListBlackView, a
 * background ImageView, a TextView and a ViewPager2. A concrete subclass sets them once through
 * the protected constructor.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lyskj.yayajing.cp.R;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.smart.oem.client.view.DotListBlackView;

/**
 * Base for bindings of R.layout.activity_guide.
 */
public abstract class ActivityGuideBinding extends ViewDataBinding {

    @NonNull
    public final DotListBlackView dbvIndex;

    @NonNull
    public final ImageView imgBg;

    @NonNull
    public final TextView tvSkip;

    @NonNull
    public final ViewPager2 vpImg;

    /**
     * Parameters follow the field-name order, so a subclass must pass the views in exactly this
     * sequence.
     */
    protected ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DotListBlackView dbvIndex,
        ImageView imgBg,
        TextView tvSkip,
        ViewPager2 vpImg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dbvIndex = dbvIndex;
        this.imgBg = imgBg;
        this.tvSkip = tvSkip;
        this.vpImg = vpImg;
    }

    public static ActivityGuideBinding bind(@NonNull View view) {
        // Uses the default binding component and the layout id. The cast holds only for a root
        // inflated from R.layout.activity_guide.
        return (ActivityGuideBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_guide);
    }
}
