/*
 * Pull-to-refresh header for SmartRefreshLayout that inflates its own layout and spins an icon
 * while a refresh runs. initView builds the rotation animator at construction, onStartAnimator
 * starts it, and onFinish ends it and asks for a 300 ms delay before the header closes.
 * getSpinnerStyle makes the header translate with the content, and the remaining callbacks are
 * empty or return false.
 */
package app.cloud;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lyskj.yayajing.cp.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * @describe Refresh header with a rotating refresh icon
 */
public class RefreshHeaderView extends FrameLayout implements RefreshHeader {

    public ImageView refreshImage;
    /**
     * Rotates the icon from 0 to 360 degrees every 300 ms at a constant speed and repeats until
     * end() is called.
     */
    public ObjectAnimator rotateAnimator;
    public RefreshHeaderView(@NonNull Context context) {
        this(context, null);
    }

    public RefreshHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here, so initView runs exactly once whichever constructor is
     * used.
     */
    public RefreshHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Must run before onStartAnimator, because rotateAnimator is only created here and a null
     * animator would throw.
     */
    public final void initView(){
        // Inflating with this as root attaches the layout's views directly inside this
        // FrameLayout.
        inflate(getContext(), R.layout.layout_refresh_header,this);

        View rootLayout = findViewById(R.id.fl_parent);
        rootLayout.setBackgroundColor(getContext().getColor(R.color.color_FFF9F9F9));
        refreshImage = findViewById(R.id.img_refresh);
        rotateAnimator = ObjectAnimator.ofFloat(refreshImage, "rotation", 0f, 360f);
        rotateAnimator.setDuration(300);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate moves the header down together with the content instead of placing it behind
        // or over it.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int extendHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int extendHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int extendHeight) {
        rotateAnimator.start();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // end() jumps to the final 360-degree angle, which looks the same as the start angle, so
        // the icon rests upright.
        rotateAnimator.end();
        // Milliseconds the layout waits before collapsing the header.
        return 300;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }
}
