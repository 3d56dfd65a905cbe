/*
 * Callbacks for the swipe progress of each holder, for each finished swipe with its direction and
 * count, and for the end of swiping.
 */
package widget;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told while tiles are swiped.
 */
public interface SwipeListener {
    void onSwipeTo(RecyclerView.ViewHolder viewHolder, float swipeFraction);

    void onSwiped(int direction, int swipeCount);

    void onSwipedEnd();
}
