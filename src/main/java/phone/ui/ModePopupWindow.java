/*
 * Shows a small popup of five display modes and tracks which one is selected. The constructor
 * inflates the binding and stores the starting mode before initViews, because initViews uses both.
 * Choosing a mode other than the current one updates mode, recolours the entries and tells the
 * listener; choosing the current mode only closes the popup. setMode lets the owner sync the
 * highlight from outside without firing the listener.
 */
package phone.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.lyskj.yayajing.cp.R;

import app.databinding.PopupIndexBinding;

import util.ToastUtils;

import static cloud.CloudFragment.MODE_16;
import static cloud.CloudFragment.MODE_FOURTH;
import static cloud.CloudFragment.MODE_LIST;
import static cloud.CloudFragment.MODE_NINTH;
import static cloud.CloudFragment.MODE_SINGLE;

public class ModePopupWindow extends PopupWindow {
    public final Context context;
    /**
     * Click handlers compare against this value, so the owner keeps it in step through setMode
     * when the mode changes elsewhere.
     */
    public int mode;
    /**
     * May be null; a selection then still updates mode and colours and only skips the callback.
     */
    public ModeChangeListener listener;
    public PopupIndexBinding binding;

    public interface ModeChangeListener {
        void onModeChange(int mode);
    }


    public ModePopupWindow(Context context, int mMode) {
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.popup_window_index, null, false);
        mode = mMode;
        initViews();
    }

    public final void initViews() {
        setContentView(binding.getRoot());

        // 设置弹窗的外部可点击
        setOutsideTouchable(true);
        // Focusable together with outside-touchable lets an outside tap or the back key close the
        // popup.
        setFocusable(true);

        // 设置宽高
        setWidth(ToastUtils.dp2px(context, 120f));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);


        // All five handlers use the same order: set mode, recolour, notify, then dismiss. Picking
        // the already selected entry skips to dismiss, so a click never reports a mode the
        // listener already has.
        binding.tvMode1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode != MODE_SINGLE) {
                    mode = MODE_SINGLE;
                    refreshColors(mode);
                    if (listener != null) {
                        listener.onModeChange(MODE_SINGLE);
                    }
                }
                dismiss();
            }
        });
        binding.tvMode4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode != MODE_FOURTH) {
                    mode = MODE_FOURTH;
                    refreshColors(mode);
                    if (listener != null) {
                        listener.onModeChange(MODE_FOURTH);
                    }
                }
                dismiss();
            }
        });
        binding.tvMode9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode != MODE_NINTH) {
                    mode = MODE_NINTH;
                    refreshColors(mode);
                    if (listener != null) {
                        listener.onModeChange(MODE_NINTH);
                    }
                }
                dismiss();
            }
        });
        binding.tvMode16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode != MODE_16) {
                    mode = MODE_16;
                    refreshColors(mode);
                    if (listener != null) {
                        listener.onModeChange(MODE_16);
                    }
                }
                dismiss();
            }
        });
        binding.tvModeList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode != MODE_LIST) {
                    mode = MODE_LIST;
                    refreshColors(mode);
                    if (listener != null) {
                        listener.onModeChange(MODE_LIST);
                    }
                }
                dismiss();
            }
        });
        // Colours the starting mode, since no click has run yet.
        refreshColors(mode);
    }

    /**
     * Gives main_color only to the entry equal to curMode and greys the other four; a value
     * matching none of the five leaves all grey.
     */
    public final void refreshColors(int curMode) {
        binding.tvMode1.setTextColor(context.getColor(curMode == MODE_SINGLE ? R.color.main_color : R.color.color_FF5B5B5B));
        binding.tvMode4.setTextColor(context.getColor(curMode == MODE_FOURTH ? R.color.main_color : R.color.color_FF5B5B5B));
        binding.tvMode9.setTextColor(context.getColor(curMode == MODE_NINTH ? R.color.main_color : R.color.color_FF5B5B5B));
        binding.tvMode16.setTextColor(context.getColor(curMode == MODE_16 ? R.color.main_color : R.color.color_FF5B5B5B));
        binding.tvModeList.setTextColor(context.getColor(curMode == MODE_LIST ? R.color.main_color : R.color.color_FF5B5B5B));
    }

    /**
     * Always recolours and never calls the listener. For example, setMode(MODE_LIST) while
     * MODE_SINGLE is set highlights the list entry, and a later click on list then just dismisses.
     */
    public void setMode(int mode) {
        if (this.mode != mode) {
            this.mode = mode;
        }
        refreshColors(mode);
    }

    public void setModeChangeListener(ModeChangeListener listener) {
        this.listener = listener;
    }


}
