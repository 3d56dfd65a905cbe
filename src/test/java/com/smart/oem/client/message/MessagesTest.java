/*
 * Robolectric tests of the message list and message detail screens, run against the backend object
 * from TestBase, whose message list some tests edit directly. Each test logs in first, opens
 * MessageMainActivity and waits for its adapters to fill, because pages arrive asynchronously.
 * Rows are read and tapped through GroupsTest.row and GroupsTest.tap. To open a message, the test
 * takes the intent the main screen started and builds MessageDetailActivity from it, because
 * Robolectric records started activities rather than launching them.
 */
package com.smart.oem.client.message;

import static com.smart.oem.client.group.GroupsTest.row;
import static com.smart.oem.client.group.GroupsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lyskj.yayajing.cp.R;
import com.smart.oem.client.TestBase;
import com.smart.oem.client.bean.MessageBean;
import com.smart.oem.client.common.LoadUrlActivity;
import com.smart.oem.client.coupon.MyCouponActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import config.AppConfig;

public class MessagesTest extends TestBase {

    @Before
    public void login() {
        // Runs before every test and saves a fresh login token, so every request the screens make
        // is made as that logged-in account.
        AppConfig.saveToken(backend.account.login("13800000000"));
    }

    /**
     * Casts without checking, so callers must pass a view that is a TextView.
     */
    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void tabsLoadOnFirstVisitWithPagingAndEmptyViews() {
        MessageMainActivity mma = Robolectric.buildActivity(MessageMainActivity.class).setup().get();
        // The first page holds 20 rows. The count reaches 20 only after the asynchronous load has
        // been delivered, so waitFor polls for it.
        waitFor(() -> mma.allAdapter.getData().size() == 20);
        assertEquals("News 1", text(row(mma, R.id.rv_message, 0, R.id.tv_message_title)));
        assertEquals(mma.getString(R.string.message), text(row(mma, R.id.rv_message, 0, R.id.tv_channel_name)));
        assertEquals("News 1 details", text(row(mma, R.id.rv_message, 0, R.id.tv_message_content)).trim());
        // The first message is unread and shows its red dot. The second is already read, so its
        // dot is hidden.
        assertEquals(View.VISIBLE, row(mma, R.id.rv_message, 0, R.id.v_msg_red_point).getVisibility());
        assertEquals(View.GONE, row(mma, R.id.rv_message, 1, R.id.v_msg_red_point).getVisibility());
        ((RecyclerView) mma.findViewById(R.id.rv_message)).scrollToPosition(20);
        // Scrolling to row 20 reaches the end of the first page, which requests the next one. Each
        // poll idles the main looper 100 ms so the scroll and load callbacks run, until 5 more
        // rows make 25.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return mma.allAdapter.getData().size() == 25;
        });

        tap(mma.findViewById(R.id.ll_notice));
        waitFor(() -> mma.noticeAdapter.getData().size() == 8);
        assertEquals(mma.getString(R.string.proclamation), text(row(mma, R.id.rv_message, 0, R.id.tv_channel_name)));
        // Tapping the notice tab again does not reload it, so noticePage stays 2: the page after
        // the one loaded on the first visit.
        tap(mma.findViewById(R.id.ll_notice));
        assertEquals(2, mma.noticePage);

        // Every channel-3 message is removed before the activity tab's first visit, so its first
        // page comes back empty and the empty layout shows noActivityInfo.
        backend.mine.messages.removeIf(m -> m.channel == 3);
        tap(mma.findViewById(R.id.ll_activity));
        // activityPage reaching 2 shows that the empty page's answer has been handled.
        waitFor(() -> mma.activityPage == 2);
        assertEquals(mma.getString(R.string.noActivityInfo), text(mma.activityAdapter.getEmptyLayout().findViewById(R.id.tv_text)));
    }

    @Test
    public void unreadDotsFollowTheStandInOnResume() {
        ActivityController<MessageMainActivity> c = Robolectric.buildActivity(MessageMainActivity.class).setup();
        MessageMainActivity mma = c.get();
        waitFor(() -> mma.findViewById(R.id.v_notice_red_point).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, mma.findViewById(R.id.v_news_red_point).getVisibility());
        // Marks every channel-2 message read on the backend and leaves read messages read. Pausing
        // and resuming makes the screen fetch unread state again, so only the notice dot goes
        // invisible while the activity dot stays.
        backend.mine.messages.forEach(m -> m.readStatus = m.readStatus || m.channel == 2);
        c.pause().resume();
        waitFor(() -> mma.findViewById(R.id.v_notice_red_point).getVisibility() == View.INVISIBLE);
        assertEquals(View.VISIBLE, mma.findViewById(R.id.v_activity_red_point).getVisibility());
    }

    /**
     * Robolectric only records the intent the tap starts, so the detail screen is built from that
     * recorded intent.
     */
    private MessageDetailActivity open(MessageMainActivity mma, int position) {
        tap(row(mma, R.id.rv_message, position, 0));
        Intent intent = shadowOf(mma).getNextStartedActivity();
        return Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get();
    }

    @Test
    public void openingAMessageMarksItReadAndShowsIt() {
        MessageMainActivity mma = Robolectric.buildActivity(MessageMainActivity.class).setup().get();
        waitFor(() -> mma.allAdapter.getData().size() == 20);
        MessageDetailActivity detail = open(mma, 0);
        // The row's dot clears at once. The read mark reaches the backend asynchronously, which is
        // why the test then waits on its unread count.
        assertEquals(View.GONE, row(mma, R.id.rv_message, 0, R.id.v_msg_red_point).getVisibility());
        waitFor(() -> backend.mine.unread(1) == 0);
        // The message title is the second child of the layout that holds the title bar.
        assertEquals("News 1", text(((ViewGroup) detail.findViewById(R.id.layout_title).getParent()).getChildAt(1)));
        assertEquals(detail.getString(R.string.message), text(detail.findViewById(R.id.layout_title).findViewById(R.id.tv_title)));
        // Only the length of the formatted time is checked, not its value.
        assertEquals(16, text(detail.findViewById(R.id.tv_time)).length());
        assertEquals("News 1 details", text(detail.findViewById(R.id.tv_content)).trim());
        // the all tab keeps its rows and goes on to page 2
        Object first = mma.allAdapter.getData().get(0);
        ((RecyclerView) mma.findViewById(R.id.rv_message)).scrollToPosition(20);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return mma.allAdapter.getData().size() == 25;
        });
        // Identity, not equality, shows the first row object was kept rather than fetched again.
        assertSame(first, mma.allAdapter.getData().get(0));

        // An intent with no message makes the detail screen finish at once and toast errorData.
        Intent none = new Intent(mma, MessageDetailActivity.class);
        assertTrue(Robolectric.buildActivity(MessageDetailActivity.class, none).setup().get().isFinishing());
        assertEquals(detail.getString(R.string.errorData), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linksOpenTheWebPageOrTheInAppScreen() {
        MessageMainActivity mma = Robolectric.buildActivity(MessageMainActivity.class).setup().get();
        waitFor(() -> mma.allAdapter.getData().size() == 20);
        // Row 1's message links to a web page, so tapping its detail area starts LoadUrlActivity
        // with the backend's base URL plus the path.
        MessageDetailActivity detail = open(mma, 1);
        tap(detail.findViewById(R.id.fl_detail));
        Intent web = shadowOf(detail).getNextStartedActivity();
        assertEquals(LoadUrlActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(backend.baseUrl() + "promotion", web.getStringExtra(LoadUrlActivity.PARAM_URL));

        // Row 0's link leads to the in-app coupon list instead. Row 2 has no link, so its detail
        // area is hidden.
        detail = open(mma, 0);
        tap(detail.findViewById(R.id.fl_detail));
        assertEquals(MyCouponActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, open(mma, 2).findViewById(R.id.fl_detail).getVisibility());
    }
}
