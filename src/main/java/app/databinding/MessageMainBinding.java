/*
 * Holds typed references to the views of the activity_message_main layout and supplies static
 * factories that inflate it or wrap a view already inflated from it. The fields describe an
 * included title, a RecyclerView, and four groups — all messages, activity, news and notice — each
 * made of a LinearLayout, a TextView and a View. Three of those groups have an extra View with
 * RedPoint in its name; the all-message group has none. Every field is final and set once by the
 * constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lyskj.yayajing.cp.R;

public abstract class MessageMainBinding extends ViewDataBinding {

    /**
     * The included title is a nested binding, so its inner views are reached through this field.
     */
    @NonNull
    public final LayoutTitleBinding layoutTitle;
    @NonNull
    public final LinearLayout llActivity;
    @NonNull
    public final LinearLayout llAllMessage;
    @NonNull
    public final LinearLayout llNews;
    @NonNull
    public final LinearLayout llNotice;
    @NonNull
    public final RecyclerView rvMessage;
    @NonNull
    public final TextView tvActivity;
    @NonNull
    public final TextView tvAllMessage;
    @NonNull
    public final TextView tvNews;
    @NonNull
    public final TextView tvNotice;
    /**
     * The plain View fields are typed only as View; setting anything beyond View properties needs
     * a cast.
     */
    @NonNull
    public final View vActivity;
    /**
     * Only the activity, news and notice groups have a field of this kind.
     */
    @NonNull
    public final View vActivityRedPoint;
    @NonNull
    public final View vAllMessage;
    @NonNull
    public final View vNews;
    @NonNull
    public final View vNewsRedPoint;
    @NonNull
    public final View vNotice;
    @NonNull
    public final View vNoticeRedPoint;

    /**
     * The subclass supplies all seventeen views already located and cast. _localFieldCount sets
     * how many observable fields the base class will track.
     */
    public MessageMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutTitleBinding layoutTitle, LinearLayout llActivity, LinearLayout llAllMessage
        , LinearLayout llNews, LinearLayout llNotice, RecyclerView rvMessage, TextView tvActivity
        , TextView tvAllMessage, TextView tvNews, TextView tvNotice, View vActivity
        , View vActivityRedPoint, View vAllMessage, View vNews, View vNewsRedPoint
        , View vNotice, View vNoticeRedPoint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTitle = layoutTitle;
        this.llActivity = llActivity;
        this.llAllMessage = llAllMessage;
        this.llNews = llNews;
        this.llNotice = llNotice;
        this.rvMessage = rvMessage;
        this.tvActivity = tvActivity;
        this.tvAllMessage = tvAllMessage;
        this.tvNews = tvNews;
        this.tvNotice = tvNotice;
        this.vActivity = vActivity;
        this.vActivityRedPoint = vActivityRedPoint;
        this.vAllMessage = vAllMessage;
        this.vNews = vNews;
        this.vNewsRedPoint = vNewsRedPoint;
        this.vNotice = vNotice;
        this.vNoticeRedPoint = vNoticeRedPoint;
    }

    @NonNull
    public static MessageMainBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MessageMainBinding inflate(LayoutInflater inflater) {
        // The result has no parent and no layout parameters until it is added to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MessageMainBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here with activity_message_main fixed. Unless attachToRoot is
        // true, root only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_message_main, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static MessageMainBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, matching the one-argument overload above.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_message_main, null, false, component);
    }

    public static MessageMainBinding bind(@NonNull View view) {
        // For a view inflated by other means, for example through setContentView.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MessageMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast to MessageMainBinding holds only for views inflated from activity_message_main.
        return (MessageMainBinding)ViewDataBinding.bind(component, view, R.layout.activity_message_main);
    }
}
