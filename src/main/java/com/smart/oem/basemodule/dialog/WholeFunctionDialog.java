/*
 * Builds the whole dialog in code from values that a Builder collects, each setter returning the
 * builder for chaining. show() turns those values into a vertical LinearLayout: optional header,
 * title, message, optional check box and a row of buttons. Null texts hide their views. Every
 * button tap goes through button(), which dismisses the dialog before running the action.
 */
package com.smart.oem.basemodule.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lyskj.yayajing.cp.R;

import util.ToastUtils;

/**
 * The app's all-purpose notice: an optional header picture with an icon, a title, a message, an optional
 * check box, and a left and a right button (or the right one alone); each button closes the dialog and then
 * runs its action, if any.
 */
public class WholeFunctionDialog extends Dialog {

    private WholeFunctionDialog(Context context) {
        super(context);
    }

    /**
     * Zero resource ids mean no header picture or icon; cancelable and cancelOutside start true,
     * and the other flags start false.
     */
    public static class Builder {
        private final Context context;
        private String title;
        private String msg;
        private String leftText;
        private String rightText;
        private String checkTip;
        private int bgColor;
        private int bgResource;
        private int icon;
        private boolean hasCheck;
        private boolean singleButton;
        private boolean cancelable = true;
        private boolean cancelOutside = true;
        private Runnable leftRunnable;
        private Runnable rightRunnable;
        private CompoundButton.OnCheckedChangeListener checkListener;

        /**
         * Defaults: a white background, with the cancel and determine strings as the left and
         * right button texts.
         */
        public Builder(Context context) {
            this.context = context;
            bgColor = context.getColor(R.color.white);
            leftText = context.getString(R.string.cancel);
            rightText = context.getString(R.string.determine);
        }

        public Builder setTitle(int resId) {
            return setTitle(context.getString(resId));
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMsg(int resId) {
            return setMsg(context.getString(resId));
        }

        public Builder setMsg(String msg) {
            this.msg = msg;
            return this;
        }

        /**
         * Resolves the colour resource right away; setBgColor expects a colour value that is
         * already resolved.
         */
        public Builder setBgColorResource(int resId) {
            return setBgColor(context.getColor(resId));
        }

        public Builder setBgColor(int color) {
            bgColor = color;
            return this;
        }

        /**
         * A nonzero id here or in setIcon adds the header picture.
         */
        public Builder setBgResource(int resId) {
            bgResource = resId;
            return this;
        }

        public Builder setIcon(int resId) {
            icon = resId;
            return this;
        }

        public Builder setLeftText(int resId) {
            return setLeftText(context.getString(resId));
        }

        public Builder setLeftText(String text) {
            leftText = text;
            return this;
        }

        public Builder setRightText(int resId) {
            return setRightText(context.getString(resId));
        }

        public Builder setRightText(String text) {
            rightText = text;
            return this;
        }

        public Builder setLeftRunnable(Runnable action) {
            leftRunnable = action;
            return this;
        }

        public Builder setRightRunnable(Runnable action) {
            rightRunnable = action;
            return this;
        }

        public Builder setHasCheck(boolean hasCheck) {
            this.hasCheck = hasCheck;
            return this;
        }

        /**
         * There is no String overload here; without a call the check box shows no text.
         */
        public Builder setCheckTip(int resId) {
            checkTip = context.getString(resId);
            return this;
        }

        /**
         * The listener is handed to the check box unchanged and is used only after
         * setHasCheck(true); show() keeps no reference to the box.
         */
        public Builder setCheckRunnable(CompoundButton.OnCheckedChangeListener listener) {
            checkListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCancelOutside(boolean cancelOutside) {
            this.cancelOutside = cancelOutside;
            return this;
        }

        /**
         * true leaves only the right button, which then fills the whole row.
         */
        public Builder setSingleButton(boolean singleButton) {
            this.singleButton = singleButton;
            return this;
        }

        /**
         * Every call makes a new dialog and view tree from the builder's current values.
         */
        public WholeFunctionDialog show() {
            WholeFunctionDialog dialog = new WholeFunctionDialog(context);
            // Must come before setContentView, because window features can no longer be requested
            // once content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            int pad = ToastUtils.dp2px(context, 16);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(bgColor);
            // Either id alone is enough to add the header; a zero id leaves that layer of the
            // header empty.
            if (bgResource != 0 || icon != 0) {
                ImageView header = new ImageView(context);
                header.setBackgroundResource(bgResource);
                header.setImageResource(icon);
                root.addView(header, LinearLayout.LayoutParams.MATCH_PARENT, ToastUtils.dp2px(context, 72));
            }
            TextView titleView = text(title, pad);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setTextSize(18);
            root.addView(titleView);
            root.addView(text(msg, pad));
            if (hasCheck) {
                CheckBox check = new CheckBox(context);
                check.setText(checkTip);
                check.setOnCheckedChangeListener(checkListener);
                root.addView(check);
            }
            LinearLayout buttons = new LinearLayout(context);
            // Width 0 with weight 1 makes two buttons split the row equally, while a single button
            // takes the whole row.
            if (!singleButton) {
                buttons.addView(button(dialog, leftText, leftRunnable, R.color.color_FF9B9B9B, pad),
                        new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            buttons.addView(button(dialog, rightText, rightRunnable, R.color.main_color, pad),
                    new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            root.addView(buttons);
            dialog.setContentView(root);
            // This comes before setCancelable because setCanceledOnTouchOutside(true) also makes
            // the dialog cancelable. In this order a cancelable of false still wins and blocks
            // both back presses and outside taps.
            dialog.setCanceledOnTouchOutside(cancelOutside);
            dialog.setCancelable(cancelable);
            dialog.show();
            return dialog;
        }

        /**
         * A null value hides the view with GONE so it takes no space, while an empty string still
         * shows a padded row.
         */
        private TextView text(String value, int pad) {
            TextView view = new TextView(context);
            view.setText(value);
            view.setGravity(Gravity.CENTER);
            // Full pad on the sides and half above and below: a pad of 40 gives 40, 20, 40, 20.
            view.setPadding(pad, pad / 2, pad, pad / 2);
            view.setVisibility(value == null ? View.GONE : View.VISIBLE);
            return view;
        }

        private TextView button(Dialog dialog, String label, Runnable action, int color, int pad) {
            TextView view = text(label, pad);
            view.setTextColor(context.getColor(color));
            view.setOnClickListener(v -> {
                // Dismissing first means the dialog is already closing when the action runs; a
                // null action only closes it.
                dialog.dismiss();
                TwoButtonAlertDialog.run(action);
            });
            return view;
        }
    }
}
