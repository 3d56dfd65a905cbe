/*
 * Robolectric tests that drive MainActivity's Cloud tab against the backend inherited from
 * TestBase. start() registers a token for a seeded user, builds the activity and waits until the
 * header and the group list are filled. The helpers tap views, tap items in the latest popup
 * window, bind adapter positions into fresh holders and read texts, idling the main looper after
 * each click so that posted work runs. The tests cover the display modes and their saved choice,
 * paging and refresh, search, groups, tile contents and clicks, opening phones, the more menu,
 * events, and results coming back from other screens.
 */
package cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lyskj.yayajing.cp.R;
import com.smart.oem.client.Constant;
import com.smart.oem.client.MainActivity;
import com.smart.oem.client.TestBase;
import com.smart.oem.client.bean.EventMessage;
import com.smart.oem.client.bean.InstancePhoneRes;
import com.smart.oem.client.coupon.MyCouponActivity;
import com.smart.oem.client.group.GroupOperationActivity;
import com.smart.oem.client.index.ManagerDeviceActivity;
import com.smart.oem.client.manager.DeviceManager;
import com.smart.oem.client.order.RenewDeviceActivity;
import com.smart.oem.client.order.RenewSingleDeviceActivity;
import com.smart.oem.client.order.buy.BuyDeviceActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.cloud.DeviceGrid16Adapter;
import app.cloud.DeviceGrid9Adapter;
import app.cloud.DeviceListAdapter;
import backend.PhoneRoutes;
import cache.DeviceCache;
import config.AppConfig;
import connection.RemotePhoneActivity;
import listener.DeviceActionListener;
import util.SpUtils;

public class CloudFragmentTest extends TestBase {

    /**
     * Kept so that stop() can take this same activity through pause, stop and destroy before a
     * test starts another one.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /** Logs the seeded user in and opens home on the Cloud tab with page 1 of the phones. */
    private void start() {
        // The default user owns 25 phones, which arrive 20 per page, so page 1 holds 20 of them.
        start(PhoneRoutes.USER, "Devices:25");
    }

    private void start(long user, String devices) {
        // The backend ties the token to the user id, and AppConfig saves it, so the activity
        // starts as that user.
        backend.tokens.put("cloud-test", user);
        AppConfig.saveToken("cloud-test");
        // a flag an earlier test's account switch may have left
        Constant.switchAccount = false;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Clears the activities launched during setup, so nextStarted() sees only those that a
        // test's own clicks launch.
        shadowOf(activity).clearNextStartedActivities();
        // Both the header and the group list must be loaded, because several tests pick a group or
        // a mode right away.
        waitFor(() -> header().startsWith(devices) && !activity.getGroupList().isEmpty());
    }

    private void stop() {
        // Destroys the activity, so a following start() builds a fresh one that reads the saved
        // settings again.
        controller.pause().stop().destroy();
    }

    private String header() {
        return ((TextView) activity.findViewById(R.id.index_group_all)).getText().toString();
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        // Runs all posted work that is due now without moving the clock; delayed work needs
        // idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last popup window's view. */
    private static View popup(int id) {
        // Uses the popup that Robolectric recorded last, so the right popup must have been opened
        // just before.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    private void tapPopup(int id) {
        popup(id).performClick();
        idle();
    }

    private void chooseMode(int id) {
        // Opens the mode menu from index_mode_change and then clicks the given item in it.
        tap(R.id.index_mode_change);
        tapPopup(id);
    }

    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Binds the adapter's item at position into a fresh holder, as the screen would. */
    private static View bind(RecyclerView.Adapter<BaseViewHolder> adapter, ViewGroup parent, int position) {
        // The view type comes from the position, so phone, ad and add cells each get their own
        // layout; binding goes through the adapter as RecyclerView would, but outside any layout
        // pass.
        BaseViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static void tapText(View root, String text) {
        // Walks the tree depth-first and clicks every TextView whose text matches exactly, not
        // only the first one; dialog buttons are reached this way by their label.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                tapText(((ViewGroup) root).getChildAt(i), text);
            }
        }
        idle();
    }

    private static String text(View cell, int id) {
        return ((TextView) cell.findViewById(id)).getText().toString();
    }

    @Test
    public void fiveModesAreSavedAndComeBack() {
        start();
        chooseMode(R.id.tv_mode4);
        ViewPager2 four = activity.findViewById(R.id.cloud_phone_data1_vp);
        assertEquals(View.VISIBLE, four.getVisibility());
        DeviceListAdapter pages = (DeviceListAdapter) four.getAdapter();
        // 20 phones fill five pages of 4, so the ad and the add tile share a sixth page of two.
        waitFor(() -> pages.getData().size() == 6 && pages.getData().get(5).size() == 2);
        // 20 phones, then the ad, then the add tile
        assertEquals(2, pages.getData().get(5).get(0).getItemType());
        assertEquals(0, pages.getData().get(5).get(1).getItemType());
        // The menu draws the current mode's item in main_color.
        assertEquals(activity.getColor(R.color.main_color),
                ((TextView) popup(R.id.tv_mode4)).getCurrentTextColor());

        // the load-more page fills the pager, and page 2 arrives
        four.setCurrentItem(pages.getItemCount() - 1, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitFor(() -> pages.getData().size() == 7);

        chooseMode(R.id.tv_mode9);
        // With 27 items, the 9-grid needs 3 pages and the 16-grid needs 2.
        assertEquals(3, ((BaseQuickAdapter<?, ?>) ((ViewPager2) activity.findViewById(R.id.cloud_phone_data2_vp)).getAdapter()).getData().size());
        chooseMode(R.id.tv_mode16);
        assertEquals(2, ((BaseQuickAdapter<?, ?>) ((ViewPager2) activity.findViewById(R.id.cloud_phone_data2_vp)).getAdapter()).getData().size());
        chooseMode(R.id.tv_mode_list);
        RecyclerView list = activity.findViewById(R.id.rv_device_list);
        assertEquals(View.VISIBLE, list.getVisibility());
        // List mode is stored as 4 under the key named by the modeSlide string.
        assertEquals(4, SpUtils.getInstance(activity).getInt(activity.getString(R.string.modeSlide), 0));

        stop();
        // A fresh activity reopens in list mode, and its list shows the 20 phones of page 1.
        start();
        waitFor(() -> ((BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.rv_device_list)).getAdapter()).getData().size() == 20);
    }

    @Test
    public void anEmptyGroupRefusesOtherModes() {
        // With all, the default group, Games and Office before it, the new empty group sits at
        // index 4.
        backend.phones.addGroup(PhoneRoutes.USER, 5, "Empty");
        start();
        chooseMode(R.id.tv_mode9);
        ((CloudFragment) activity.getSupportFragmentManager().findFragmentByTag("cloudFragment")).chooseGroupData(4, activity.getGroupList().get(4));
        // An empty group falls back to the single-card list and stores mode 0, even though the
        // 9-grid was chosen.
        waitFor(() -> activity.findViewById(R.id.cloud_phone_data_rv).getVisibility() == View.VISIBLE);
        assertEquals(0, SpUtils.getInstance(activity).getInt(activity.getString(R.string.modeSlide), 0));
        chooseMode(R.id.tv_mode4);
        // Another mode is then refused with a toast, and its pager stays hidden.
        assertEquals("No devices to show in another view", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.cloud_phone_data1_vp).getVisibility());
    }

    @Test
    public void loadMorePullToRefreshAndTheRefreshButton() throws InterruptedException {
        start();
        RecyclerView cards = activity.findViewById(R.id.cloud_phone_data_rv);
        DeviceSingleAdapter adapter = (DeviceSingleAdapter) cards.getAdapter();
        // Scrolling to the last card triggers load-more for page 2.
        cards.scrollToPosition(adapter.getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitFor(() -> DeviceManager.getInstance().getAllDevice().size() == 25);
        // 2 * 20 >= 25: no further page
        assertFalse(adapter.getLoadMoreModule().isEnableLoadMore());

        com.scwang.smart.refresh.layout.SmartRefreshLayout refresh = activity.findViewById(R.id.srl_refresh);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // autoRefresh runs through delayed steps, so the looper clock is moved on before and after
        // it.
        refresh.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A pull reloads page 1 only, so the cache drops back to 20 phones.
        waitFor(() -> DeviceManager.getInstance().getAllDevice().size() == 20);

        Object before = DeviceManager.getInstance().getDevice(12);
        tap(R.id.index_refresh);
        // The refresh button replaces the cached object for phone 12, so the check compares
        // identity rather than content.
        waitFor(() -> DeviceManager.getInstance().getDevice(12) != before);
        backend.phones.phone(PhoneRoutes.USER, 12).phoneName = "Renamed";
        // A second tap right after a refresh is not acted on: 300 ms later the cached name is
        // still the old one.
        tap(R.id.index_refresh);
        Thread.sleep(300);
        idle();
        assertEquals("Phone 12", DeviceManager.getInstance().getDevice(12).getPhoneName());
        // Thread.sleep moves real time, where idleFor would only move the looper clock; after 1.5
        // s the next tap does reload and brings the new name.
        Thread.sleep(1500);
        tap(R.id.index_refresh);
        waitFor(() -> "Renamed".equals(DeviceManager.getInstance().getDevice(12).getPhoneName()));

        // a grid loads its next page again after page 1 is reloaded
        chooseMode(R.id.tv_mode4);
        ViewPager2 four = activity.findViewById(R.id.cloud_phone_data1_vp);
        DeviceListAdapter pages = (DeviceListAdapter) four.getAdapter();
        four.setCurrentItem(pages.getItemCount() - 1, false);
        waitFor(() -> DeviceManager.getInstance().getAllDevice().size() == 25);
        // Once all 25 phones are loaded, load-more is switched off; reloading page 1 with the
        // button switches it on again.
        assertFalse(pages.getLoadMoreModule().isEnableLoadMore());
        Thread.sleep(1500);
        tap(R.id.index_refresh);
        waitFor(() -> DeviceManager.getInstance().getAllDevice().size() == 20);
        assertTrue(pages.getLoadMoreModule().isEnableLoadMore());
    }

    @Test
    public void searchByNamesOrNumbers() {
        start();
        tap(R.id.index_more);
        tapPopup(R.id.tv_search);
        // idleFor lets the search bar's delayed showing finish before its visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_search).getVisibility());

        ((TextView) activity.findViewById(R.id.et_search)).setText(" ,， ");
        tap(R.id.img_search);
        assertEquals("Enter an ID or name to search", ShadowToast.getTextOfLatestToast());

        ((TextView) activity.findViewById(R.id.et_search)).setText("CP10003，CP10005 24");
        tap(R.id.img_search);
        waitFor(() -> header().equals("Search results: 3"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // A successful search hides the search bar.
        assertEquals(View.GONE, activity.findViewById(R.id.fl_search).getVisibility());

        tap(R.id.index_more);
        tapPopup(R.id.tv_search);
        ((TextView) activity.findViewById(R.id.et_search)).setText("nothing");
        tap(R.id.img_search);
        // A search with no match shows the empty view, and tv_back_all_list restores the full list
        // with its header; spaces are stripped before the header is compared.
        waitFor(() -> activity.findViewById(R.id.fl_search_empty).getVisibility() == View.VISIBLE);
        tap(R.id.tv_back_all_list);
        waitFor(() -> activity.findViewById(R.id.fl_search_empty).getVisibility() == View.GONE);
        assertEquals("Devices:25", header().replace(" ", ""));

        // back closes the bar first
        tap(R.id.index_more);
        tapPopup(R.id.tv_search);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Back closes the open search bar instead of finishing the activity.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.GONE, activity.findViewById(R.id.fl_search).getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theHeaderShowsAllOrTheChosenGroup() {
        start();
        // Tapping the header opens the group drawer from the start edge.
        tap(R.id.index_group_all);
        DrawerLayout drawerLayout = activity.findViewById(R.id.drawerlayout);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the drawer slides as it is drawn
        drawerLayout.computeScroll();
        idle();
        assertTrue(drawerLayout.isDrawerOpen(android.view.Gravity.START));
        RecyclerView drawer = activity.findViewById(R.id.group_manager_rv);
        // all, default group, Games, Office
        drawer.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The header then names the group with its count, and the single-card list shows that
        // group's data.
        waitFor(() -> header().equals("Games 2")
                && ((BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.cloud_phone_data_rv)).getAdapter()).getData().size() == 4);
    }

    @Test
    public void tilesShowTheirPhonesAndOpenTheirScreens() {
        start();
        chooseMode(R.id.tv_mode4);
        ViewPager2 four = activity.findViewById(R.id.cloud_phone_data1_vp);
        DeviceListAdapter pages = (DeviceListAdapter) four.getAdapter();
        // 20 phones, the banner (its list comes after the phones') and the add cell
        waitFor(() -> pages.getData().size() == 6 && pages.getData().get(5).size() == 2);
        // Page 0 holds phones 1 to 4; phone 1 carries the trial tag.
        View first = bind(pages, four, 0);
        assertEquals("Phone 1", text(first.findViewById(R.id.layout_index1), R.id.adapter_modify_name_tv));
        assertEquals("Trial", text(first.findViewById(R.id.layout_index1), R.id.adapter_free_device_tap_tv));
        // Page 1 holds phones 5 to 8: phone 5 has under a day left, phone 6 is authorized to this
        // user, phone 7 is authorized to others, and phone 8 is under maintenance.
        View second = bind(pages, four, 1);
        View five = second.findViewById(R.id.layout_index1);
        assertEquals("Less than 1 day left", text(five, R.id.adapter_time_left_tv));
        assertEquals("Authorized to me", text(second.findViewById(R.id.layout_index2), R.id.adapter_author_tap_tv));
        assertEquals("Authorized", text(second.findViewById(R.id.layout_index3), R.id.adapter_author_tap_tv));
        assertEquals(View.VISIBLE, second.findViewById(R.id.layout_index4).findViewById(R.id.device_statue_llyt).getVisibility());
        assertEquals(activity.getString(R.string.deviceMaintain), text(second.findViewById(R.id.layout_index4), R.id.device_statue_tv));

        // Renew sends the phone's instance number, while a long press opens the manager screen
        // with its userPhoneId.
        five.findViewById(R.id.adapter_device_renew_tv).performClick();
        Intent renew = nextStarted();
        assertEquals(RenewSingleDeviceActivity.class.getName(), renew.getComponent().getClassName());
        assertEquals("CP10005", renew.getStringExtra("instanceNo"));

        five.findViewById(R.id.adapter_plane).performLongClick();
        Intent manage = nextStarted();
        assertEquals(ManagerDeviceActivity.class.getName(), manage.getComponent().getClassName());
        assertEquals(5, manage.getLongExtra("userPhoneId", 0));

        // On the last page, the first cell's add view opens RenewDeviceActivity and the second
        // cell's tip opens BuyDeviceActivity.
        View last = bind(pages, four, 5);
        last.findViewById(R.id.layout_index1).findViewById(R.id.adapter_add).performClick();
        assertEquals(RenewDeviceActivity.class.getName(), nextStarted().getComponent().getClassName());
        last.findViewById(R.id.layout_index2).findViewById(R.id.adapter_add_tip).performClick();
        assertEquals(BuyDeviceActivity.class.getName(), nextStarted().getComponent().getClassName());

        // the screenshot comes from the stand-in's address
        waitFor(() -> DeviceManager.getInstance().getBitMapByPhoneNo(1) != null);

        chooseMode(R.id.tv_mode_list);
        RecyclerView list = activity.findViewById(R.id.rv_device_list);
        // List position 5 is phone 6, which is authorized to this user, so renew is refused with a
        // toast.
        bind((DeviceRowAdapter) list.getAdapter(), list, 5).findViewById(R.id.adapter_device_renew_tv).performClick();
        idle();
        assertEquals("Devices authorized to you cannot be renewed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cellsHandTheirPlaceInThePhoneList() {
        start();
        List<String> got = new ArrayList<>();
        // The dynamic proxy records each listener call as the method name, the first argument, and
        // the phone's userPhoneId, or "ad" when the second argument is not a phone; it always
        // returns null.
        DeviceActionListener recorder = (DeviceActionListener) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{DeviceActionListener.class},
                (proxy, method, args) -> got.add(method.getName() + " " + args[0] + " " + (args[1] instanceof InstancePhoneRes.InstancePhone
                        ? ((InstancePhoneRes.InstancePhone) args[1]).getUserPhoneId() : "ad")) ? null : null);
        chooseMode(R.id.tv_mode4);
        ViewPager2 four = activity.findViewById(R.id.cloud_phone_data1_vp);
        DeviceListAdapter pages = (DeviceListAdapter) four.getAdapter();
        waitFor(() -> pages.getData().size() == 6 && pages.getData().get(5).size() == 2);
        // Replacing the adapter's listener field sends the clicks to the recorder instead of the
        // fragment.
        pages.listener = recorder;
        View cell = bind(pages, four, 1).findViewById(R.id.layout_index2);
        cell.findViewById(R.id.adapter_plane).performLongClick();
        cell.findViewById(R.id.clt_manager).performClick();
        cell.findViewById(R.id.adapter_device_renew_tv).performClick();

        chooseMode(R.id.tv_mode9);
        ViewPager2 grid = activity.findViewById(R.id.cloud_phone_data2_vp);
        ((DeviceGrid9Adapter) grid.getAdapter()).listener = recorder;
        cell = bind((DeviceGrid9Adapter) grid.getAdapter(), grid, 1).findViewById(R.id.layout_index1);
        cell.performLongClick();
        cell.findViewById(R.id.clt_manager).performClick();
        // 20 phones, then the banner and the add cell: a holder that showed phones 1 to 9 shows them
        DeviceGrid9Adapter nine = (DeviceGrid9Adapter) grid.getAdapter();
        BaseViewHolder holder = nine.createViewHolder(grid, nine.getItemViewType(0));
        nine.bindViewHolder(holder, 0);
        // The holder is reused for the last page, and the clicks must report that page's cells:
        // the long press and the click on the non-phone cells record nothing, and the add view
        // reports the ad at index 20 rather than a phone from the earlier binding.
        nine.bindViewHolder(holder, 2);
        holder.itemView.findViewById(R.id.layout_index2).performLongClick();
        holder.itemView.findViewById(R.id.layout_index3).performClick();
        holder.itemView.findViewById(R.id.layout_index2).findViewById(R.id.adapter_add).performClick();

        chooseMode(R.id.tv_mode16);
        ((DeviceGrid16Adapter) grid.getAdapter()).listener = recorder;
        View row = bind((DeviceGrid16Adapter) grid.getAdapter(), grid, 1);
        cell = row.findViewById(R.id.layout_index1);
        cell.performLongClick();
        cell.findViewById(R.id.clt_manager).performClick();
        row.findViewById(R.id.layout_index4).findViewById(R.id.adapter_add).performClick();
        // Each first number is the cell's place in the whole list. Long presses and manager clicks
        // arrive as popupWindowClick and renew as reNewDevice, and in every grid the ad sits at
        // index 20, right after the 20 phones.
        assertEquals(List.of("popupWindowClick 5 6", "popupWindowClick 5 6", "reNewDevice 5 6", "popupWindowClick 10 11",
                "popupWindowClick 10 11", "advertise 20 ad", "popupWindowClick 17 18", "popupWindowClick 17 18", "advertise 20 ad"), got);
    }

    @Test
    public void openingAPhone() {
        start();
        RecyclerView cards = activity.findViewById(R.id.cloud_phone_data_rv);
        DeviceSingleAdapter adapter = (DeviceSingleAdapter) cards.getAdapter();
        // Position 7 is phone 8, which is under maintenance, so opening it shows the maintenance
        // toast instead.
        bind(adapter, cards, 7).findViewById(R.id.adapter_plane).performClick();
        idle();
        assertEquals(activity.getString(R.string.deviceMaintainErrorTips), ShadowToast.getTextOfLatestToast());

        // Position 11 opens RemotePhoneActivity for phone 12.
        bind(adapter, cards, 11).findViewById(R.id.adapter_plane).performClick();
        waitFor(() -> {
            Intent intent = shadowOf(activity).peekNextStartedActivity();
            return intent != null && intent.getLongExtra("userPhoneId", 0) == 12;
        });
        assertEquals(RemotePhoneActivity.class.getName(), nextStarted().getComponent().getClassName());

        // under a day left: the notice asks first, "Cancel" goes on
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Position 4 is phone 5, which has under a day left, so a notice comes first; Cancel still
        // goes on and opens the phone.
        bind(adapter, cards, 4).findViewById(R.id.adapter_plane).performClick();
        idle();
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.payCancelText));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(5, nextStarted().getLongExtra("userPhoneId", 0));

        // the phone has gone meanwhile: the list reloads without it
        backend.phones.phone(PhoneRoutes.USER, 13).expireTime = 0;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        bind(adapter, cards, 12).findViewById(R.id.adapter_plane).performClick();
        waitFor(() -> DeviceManager.getInstance().userAllDeviceCount() == 24);
    }

    @Test
    public void theMoreMenu() {
        start();
        // The popup dismisses itself before each action, so it is opened again for every item.
        tap(R.id.index_more);
        tapPopup(R.id.tv_add_phone);
        assertEquals(BuyDeviceActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(R.id.index_more);
        tapPopup(R.id.tv_add_time);
        assertEquals(RenewDeviceActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(R.id.index_more);
        tapPopup(R.id.tv_operation);
        assertEquals(GroupOperationActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void backgroundWorkEventsAndPromotions() {
        // the second seeded user's welcome coupon waits for its first home
        start(PhoneRoutes.OTHER_USER, "Devices:3");
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.viewToBag));
        assertEquals(MyCouponActivity.class.getName(), nextStarted().getComponent().getClassName());
        stop();
        start();

        // about every 60 s the states come again
        backend.phones.phone(PhoneRoutes.USER, 9).onlineStatus = 0;
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            return DeviceManager.getInstance().getDeviceState(9).getOnlineStatus() == 0;
        });

        backend.phones.addPhone(PhoneRoutes.USER, 1, 0, 21, PhoneRoutes.DAY);
        // Event 6001 reloads the phones, and the header shows the added one.
        EventBus.getDefault().post(new EventMessage<>(6001, ""));
        waitFor(() -> header().equals("Devices:26"));
        // Event 9009 switches to the grid pager, and 9001 switches back to the single cards.
        EventBus.getDefault().post(new EventMessage<>(9009, ""));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cloud_phone_data2_vp).getVisibility());
        EventBus.getDefault().post(new EventMessage<>(9001, ""));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cloud_phone_data_rv).getVisibility());

        // a sticky switch that waits for home is taken once home is set up
        stop();
        // The sticky event is posted before the activity exists; removing it in finally keeps it
        // from reaching later tests.
        EventBus.getDefault().postSticky(new EventMessage<>(9009, ""));
        try {
            start(PhoneRoutes.USER, "Devices:26");
        } finally {
            EventBus.getDefault().removeAllStickyEvents();
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cloud_phone_data2_vp).getVisibility());
    }

    @Test
    public void aRenameComesBack() {
        start();
        RecyclerView cards = activity.findViewById(R.id.cloud_phone_data_rv);
        // The long press starts the manager screen for a result; the name is then changed in the
        // cache, and result code 200 makes the card show it.
        cards.getChildAt(0).findViewById(R.id.adapter_plane).performLongClick();
        Intent manage = shadowOf(activity).getNextStartedActivityForResult().intent;
        DeviceCache.getInstance().getDeviceByUserPhoneId(1).setPhoneName("Renamed");
        shadowOf(activity).receiveResult(manage, 200, null);
        idle();
        assertEquals("Renamed", text(cards.getChildAt(0), R.id.adapter_modify_name_tv));
    }
}
