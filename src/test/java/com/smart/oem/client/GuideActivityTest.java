/*
 * Drives GuideActivity under Robolectric. Each tap on the visible page advances the pager. The
 * last page or the skip button finishes the screen and stores true under the preference key "1",
 * which MainActivityTest sets to decide whether the guide opens.
 */
package com.smart.oem.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lyskj.yayajing.cp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import utils.PreferencesHelper;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    /**
     * The pager's first child is its inner RecyclerView. Idling the main looper lets pending
     * layout finish before the layout manager is asked for the view at the current item, which it
     * cannot return until that item is laid out.
     */
    private static View page(GuideActivity activity) {
        RecyclerView pages = (RecyclerView) activity.binding.vpImg.getChildAt(0);
        shadowOf(Looper.getMainLooper()).idle();
        return pages.getLayoutManager().findViewByPosition(activity.binding.vpImg.getCurrentItem());
    }

    @Test
    public void tapsMoveThroughThePagesAndTheLastOneStoresTheFlag() {
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertEquals(5, activity.binding.vpImg.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_skip).getVisibility());
        // Back must not leave the guide, so the only ways out are the last page or skip.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // Four taps move from page 0 to page 4, and the flag must still be false before the fifth
        // tap on the last page.
        for (int i = 1; i < 5; i++) {
            page(activity).performClick();
            assertEquals(i, activity.binding.vpImg.getCurrentItem());
        }
        assertFalse(PreferencesHelper.getInstance(activity).getBoolean("1", false));
        page(activity).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(PreferencesHelper.getInstance(activity).getBoolean("1", false));
    }

    @Test
    public void skipStoresTheFlagAndFinishes() {
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        activity.binding.tvSkip.performClick();
        assertTrue(activity.isFinishing());
        assertTrue(PreferencesHelper.getInstance(activity).getBoolean("1", false));
    }
}
