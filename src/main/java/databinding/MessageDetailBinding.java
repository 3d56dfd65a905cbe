/*
 * Holds typed references to the message detail screen's views: a FrameLayout, an arrow ImageView,
 * three TextViews and the included title binding. Subclasses resolve those views and pass them to
 * the protected constructor, which forwards the component, root and local field count to
 * ViewDataBinding and stores each view in a final field. bind() gets an instance for a view that
 * is already inflated.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lyskj.yayajing.cp.R;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import app.databinding.LayoutTitleBinding;

/**
 * Base for bindings of R.layout.activity_message_detail.
 */
public abstract class MessageDetailBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flDetail;

    @NonNull
    public final ImageView imgRightArrow;

    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    protected MessageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout flDetail,
        ImageView imgRightArrow,
        LayoutTitleBinding layoutTitle,
        TextView tvContent,
        TextView tvTime,
        TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flDetail = flDetail;
        this.imgRightArrow = imgRightArrow;
        this.layoutTitle = layoutTitle;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    /**
     * Uses the default binding component and this layout's id, then casts the library's result, so
     * a view bound to a binding of another class raises ClassCastException here.
     */
    public static MessageDetailBinding bind(@NonNull View view) {
        return (MessageDetailBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_message_detail);
    }
}
