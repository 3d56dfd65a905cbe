/*
 * Inflates index_popwindow into a popup 160 dp wide, wires its four items to MoreActionListener
 * and shows it below the anchor, aligned to the anchor's end edge. Each item dismisses the popup
 * before running its action, so any screen or dialog the action opens starts with this popup
 * already closed.
 */
package widget;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.lyskj.yayajing.cp.R;

import util.ToastUtils;

/**
 * The Cloud tab's "more" menu under its anchor: add phone, add time, batch operation, search.
 */
public class MorePopupWindow extends PopupWindow {

    public interface MoreActionListener {
        void onAddPhone();

        void onAddTime();

        void onOperation();

        void onSearch();
    }

    private final View anchor;

    public MorePopupWindow(FragmentActivity activity, View anchor, MoreActionListener listener) {
        // The last argument makes the popup focusable; together with setOutsideTouchable, a tap
        // outside the popup or the back key dismisses it.
        super(LayoutInflater.from(activity).inflate(R.layout.index_popwindow, null),
                ToastUtils.dp2px(activity, 160f), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.anchor = anchor;
        setOutsideTouchable(true);
        // The method references are evaluated here, so listener must be non-null when the popup is
        // built, or this line throws.
        onClick(R.id.tv_add_phone, listener::onAddPhone);
        onClick(R.id.tv_add_time, listener::onAddTime);
        onClick(R.id.tv_operation, listener::onOperation);
        onClick(R.id.tv_search, listener::onSearch);
    }

    private void onClick(int id, Runnable action) {
        getContentView().findViewById(id).setOnClickListener(v -> {
            dismiss();
            action.run();
        });
    }

    public void showPop() {
        showAsDropDown(anchor, 0, 0, Gravity.END);
    }
}
