/*
 * Turns a TextView into a countdown: the constructor records its current text, each tick disables
 * the view and shows the seconds left, and onFinish puts the recorded text back and enables the
 * view again.
 */
package util;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.lyskj.yayajing.cp.R;

/**
 * Counts down the seconds left in a "get code" button, which stays disabled meanwhile; when done the
 * button gets its text back and is enabled again.
 */
public class CodeCountDownTimer extends CountDownTimer {

    private final TextView textView;
    private final CharSequence text;

    public CodeCountDownTimer(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        // The text is read once here, so build the timer while the view still shows its idle
        // label.
        text = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        // Adding 999 rounds up to whole seconds: 59,001 ms left shows 60, and 1 ms still shows 1
        // rather than 0.
        textView.setText(textView.getContext().getString(R.string.codeCountDown, (millisUntilFinished + 999) / 1000));
    }

    @Override
    public void onFinish() {
        textView.setText(text);
        textView.setEnabled(true);
    }
}
