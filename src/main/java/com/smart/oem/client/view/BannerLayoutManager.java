/*
 * Extends a non-reversed LinearLayoutManager with three hooks: an item decoration for spacing, a
 * rescale of every visible child after each layout and scroll, and a scaling of scroll distance.
 * The scale depends only on each child's distance from the parent's horizontal centre, so it is
 * recomputed in full each time.
 */
package com.smart.oem.client.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Carousel of cards: itemSpace px between cards (negative overlaps them), the centred card scaled
 * up to centerScale and drawn on top, and a drag moving the cards moveSpeed times the finger.
 */
public class BannerLayoutManager extends LinearLayoutManager {

    private int itemSpace;
    private float centerScale = 1f;
    private float moveSpeed = 1f;

    public BannerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setItemSpace(int itemSpace) {
        this.itemSpace = itemSpace;
    }

    public void setCenterScale(float centerScale) {
        this.centerScale = centerScale;
    }

    public void setMoveSpeed(float moveSpeed) {
        this.moveSpeed = moveSpeed;
    }

    /**
     * The carousel always stops at its first and last card; it does not wrap round.
     */
    public void setInfinite(boolean infinite) {
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        view.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View child, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Half the space on each side puts neighbours itemSpace apart: -40 gives -20 per
                // side, so the cards overlap by 40 px.
                outRect.set(itemSpace / 2, 0, itemSpace / 2, 0);
            }
        });
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        scaleChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // 吸附动画按原距离滚动，只有手指拖动按 moveSpeed
        float speed = isSmoothScrolling() ? 1f : moveSpeed;
        int scrolled = super.scrollHorizontallyBy(Math.round(dx * speed), recycler, state);
        scaleChildren();
        // Reports the distance back in finger units, so RecyclerView sees how much of dx was used.
        // At speed 2, a dx of 10 scrolls 20 and returns 10; stopped at an edge after 6 px, it
        // returns 3.
        return Math.round(scrolled / speed);
    }

    private void scaleChildren() {
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float distance = Math.abs((child.getLeft() + child.getRight()) / 2f - center);
            // The scale falls linearly from centerScale at the centre to 1 at one card width away.
            // With centerScale 1.2, width 300 and distance 150 it is 1.1; at 300 or more it is 1.
            // Math.max(1, width) avoids dividing by zero for a zero-width child.
            float scale = 1 + (centerScale - 1) * Math.max(0, 1 - distance / Math.max(1, child.getWidth()));
            child.setScaleX(scale);
            child.setScaleY(scale);
            // Z equals the scale, so the larger, more central card draws above the neighbours it
            // overlaps.
            child.setZ(scale);
        }
    }
}
