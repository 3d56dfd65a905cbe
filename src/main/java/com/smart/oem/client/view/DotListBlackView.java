/*
 * Draws count filled circles in one horizontally centred row, each as tall as the view. setAllDot
 * and setIndex store the state and request a redraw.
 */
package com.smart.oem.client.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of page dots: the current page's dot is black, the others grey.
 */
public class DotListBlackView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int index;

    public DotListBlackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAllDot(int count, int index) {
        this.count = count;
        this.index = index;
        invalidate();
    }

    public void setIndex(int index) {
        this.index = index;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        float step = radius * 4;
        // Centres are four radii apart and the row is centred. Width 200, height 10 and count 3
        // give radius 5, step 20 and start 80, with dots at 80, 100 and 120. An index outside
        // 0..count-1 leaves every dot grey.
        float start = (getWidth() - step * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == index ? Color.BLACK : Color.LTGRAY);
            canvas.drawCircle(start + step * i, radius, radius, paint);
        }
    }
}
