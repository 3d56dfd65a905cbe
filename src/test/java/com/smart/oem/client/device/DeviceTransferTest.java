/*
 * Exercises the device transfer flow against a backend started in-process. It covers picking
 * phones, requesting and entering a verification code, confirming through the notice dialog, the
 * success dialog with its customer service route, and the transfer history tabs. Activities start
 * with a saved login token and the phone ids in the userPhoneIds extra. The backend's codes,
 * records and phones are read to check both what the screen shows and what changed on the server
 * side. Asynchronous answers are awaited with waitFor, dialogs are found by fragment tag after the
 * looper idles, and an Events subscriber collects EventBus posts for the tests that register it.
 */
package com.smart.oem.client.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lyskj.yayajing.cp.R;
import com.smart.oem.client.TestBase;
import com.smart.oem.client.bean.EventMessage;
import com.smart.oem.client.imhelp.ALiImHelpActivity;
import com.smart.oem.client.view.ChooseDeviceDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import backend.Backend;
import backend.PhoneRoutes;
import backend.TransferRoutes;
import config.AppConfig;

public class DeviceTransferTest extends TestBase {

    /** Events the screens post. */
    public static class Events {
        /**
         * Every EventMessage posted while registered, in posting order, so tests can read the
         * first one or the last one.
         */
        public final List<EventMessage<?>> got = new ArrayList<>();

        @Subscribe
        public void on(EventMessage<?> message) {
            got.add(message);
        }
    }

    /**
     * One collector per test instance, registered only by the tests that check events.
     */
    private final Events events = new Events();

    /**
     * EventBus is a process-wide singleton, so a registration left behind would keep collecting in
     * later tests. The check avoids unregistering an object that was never registered.
     */
    @After
    public void unregister() {
        if (EventBus.getDefault().isRegistered(events)) {
            EventBus.getDefault().unregister(events);
        }
    }

    /**
     * Logs the mobile number in on the backend and saves the token before building the activity,
     * which runs setup at once. The ids are boxed into an ArrayList for the userPhoneIds extra,
     * and with no ids that list is empty.
     */
    public static <T extends Activity> T start(Class<T> cls, String mobile, Long... ids) {
        AppConfig.saveToken(backend().account.login(mobile));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("userPhoneIds", new ArrayList<>(Arrays.asList(ids)));
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Wraps Backend.start so static helpers can call it without a throws clause; an IOException
     * fails the test as an AssertionError.
     */
    public static Backend backend() {
        try {
            return Backend.start();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Idling first runs posted work, so a toast shown from a posted callback is recorded before
     * the latest one is read.
     */
    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The visible texts under v, joined. */
    public static String texts(View v) {
        // A view that is not visible adds nothing, and neither do its children, since the
        // recursion stops here.
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Each TextView adds its text followed by a bar, depth-first, so two texts "Old phone 3-1"
        // and "Android 10" read "Old phone 3-1|Android 10|". Tests match runs of neighbouring
        // texts this way.
        StringBuilder sb = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "|" : "");
        // The ViewGroup check is folded into the loop condition, so a plain view runs zero
        // iterations.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /**
     * Scrolling, then idling 100 ms, lets the RecyclerView bind the row. If the row is still not
     * laid out, the holder lookup returns null and the itemView access throws.
     */
    public static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns the dialog window's root view so its buttons and texts can be searched, or null
     * while no fragment has that tag; tests poll it through waitFor.
     */
    static View dialog(FragmentActivity a, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment f = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
        return f == null ? null : f.getDialog().getWindow().getDecorView();
    }

    /**
     * Default pair: the first seeded account transfers to the second.
     */
    private DeviceTransferActivity withCode(Long... ids) {
        return withCode("13800000000", "13900000000", ids);
    }

    /**
     * Prepares a screen that is ready to confirm. It waits until the ids pass the check and the
     * confirm button turns on, enters the target and requests a code. It then waits for the
     * countdown timer as a sign the request went through, and types the code the backend stored
     * under the sender's user id.
     */
    private DeviceTransferActivity withCode(String mobile, String target, Long... ids) {
        DeviceTransferActivity a = start(DeviceTransferActivity.class, mobile, ids);
        waitFor(() -> a.findViewById(R.id.tv_confirm_transfer).isEnabled());
        ((EditText) a.findViewById(R.id.et_receive_no)).setText(target);
        a.findViewById(R.id.tv_get_verify_code).performClick();
        waitFor(() -> a.verifyCodeTimer != null);
        ((EditText) a.findViewById(R.id.et_verify_code)).setText(backend.transfer.codes.get(backend.account.userId(mobile)));
        return a;
    }

    /**
     * Confirms, accepts the notice dialog and returns the success dialog's root once it appears. A
     * valid code must already be entered, or the wait is for a dialog that never shows.
     */
    private View transfer(DeviceTransferActivity a) {
        a.findViewById(R.id.tv_confirm_transfer).performClick();
        dialog(a, "DeviceTransferNoticeDialog").findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> dialog(a, "DeviceTransferSuccessDialog") != null);
        return dialog(a, "DeviceTransferSuccessDialog");
    }

    @Test
    public void openShowsCountRuleAndCheck() {
        // With no ids the screen closes at once and explains why with a toast.
        DeviceTransferActivity empty = start(DeviceTransferActivity.class, "13800000000");
        assertTrue(empty.isFinishing());
        assertEquals(empty.getString(R.string.dataErrorNoCloudPhone), toast());

        DeviceTransferActivity a = start(DeviceTransferActivity.class, "13800000000", 12L, 13L);
        waitFor(() -> a.findViewById(R.id.tv_confirm_transfer).isEnabled());
        // Two ids give the text "2 devices selected". The rule text arrives later from the
        // backend, hence the wait before checking it.
        assertEquals("2 devices selected", text(a.getWindow().getDecorView(), R.id.tv_choose_count));
        waitFor(() -> text(a.getWindow().getDecorView(), R.id.tv_transfer_rule).contains("leave yours at once"));
        assertTrue(text(a.getWindow().getDecorView(), R.id.tv_transfer_rule).contains(a.getString(R.string.company_copyright)));

        // phone 8 is in maintenance, 1 is a trial phone
        DeviceTransferActivity busy = start(DeviceTransferActivity.class, "13800000000", 12L, 8L);
        // One busy phone in the selection is enough to keep the confirm button off.
        waitFor(() -> ShadowToast.showedToast("Phone 8 is busy and can't be transferred now"));
        assertFalse(busy.findViewById(R.id.tv_confirm_transfer).isEnabled());
        start(DeviceTransferActivity.class, "13800000000", 1L);
        waitFor(() -> ShadowToast.showedToast("Phone 1 can't be transferred"));
    }

    @Test
    public void chooserTicksTheHandedPhonesAndAnswers889() {
        // Phone 3 is handed in so the chooser can be checked for ticking it in advance.
        DeviceTransferActivity a = start(DeviceTransferActivity.class, "13800000000", 3L);
        a.findViewById(R.id.ll_choose_devices).performClick();
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        // The test expects request code 999 for the chooser and result code 889 back from it; the
        // pair must match what the transfer screen checks when the result arrives.
        assertEquals(999, started.requestCode);
        DeviceTransferChooseActivity chooser = Robolectric.buildActivity(DeviceTransferChooseActivity.class, started.intent).setup().get();
        RecyclerView rv = chooser.findViewById(R.id.rv_devices);
        waitFor(() -> rv.getAdapter() != null);
        ChooseDeviceDialog.PhoneAdapter adapter = (ChooseDeviceDialog.PhoneAdapter) rv.getAdapter();
        // The chooser lists all 25 of the user's phones, and row 2 is phone 3, already ticked
        // because it came in the extra.
        assertEquals(25, adapter.getData().size());
        assertTrue(texts(row(rv, 2)).contains("Phone 3"));
        assertTrue(((CheckBox) row(rv, 2).findViewById(R.id.renew_choose_cb)).isChecked());
        // Tapping row 1 ticks phone 2, so the result lists the handed phone first and then the
        // added one: [3, 2].
        row(rv, 1).performClick();
        chooser.findViewById(R.id.tv_confirm).performClick();
        assertEquals(889, shadowOf(chooser).getResultCode());
        assertEquals(List.of(3L, 2L), shadowOf(chooser).getResultIntent().getSerializableExtra("userPhoneIds"));

        // Feeding the result back updates the count. The confirm button turns on again only after
        // the new selection's check answers.
        shadowOf(a).receiveResult(started.intent, 889, shadowOf(chooser).getResultIntent());
        assertEquals("2 devices selected", text(a.getWindow().getDecorView(), R.id.tv_choose_count));
        waitFor(() -> a.findViewById(R.id.tv_confirm_transfer).isEnabled());

        // An empty list in a result is refused with a toast, and the previous two ids are kept.
        shadowOf(a).receiveResult(started.intent, 889, new Intent().putExtra("userPhoneIds", new ArrayList<Long>()));
        assertEquals(a.getString(R.string.dataErrorNoCloudPhone), toast());
        assertEquals(2, a.selectedDeviceIds.size());
    }

    @Test
    public void codeNeedsTheTargetThenCountsDown() {
        DeviceTransferActivity a = start(DeviceTransferActivity.class, "13800000000", 12L);
        TextView get = a.findViewById(R.id.tv_get_verify_code);
        get.performClick();
        assertEquals(a.getString(R.string.inputTargetIDPlaceholder), toast());
        // With no target entered, the code request never reaches the backend, so no code is stored
        // for the user.
        assertNull(backend.transfer.codes.get(PhoneRoutes.USER));

        ((EditText) a.findViewById(R.id.et_receive_no)).setText("13900000000");
        get.performClick();
        // The button is disabled as soon as the request starts, before the timer exists.
        assertFalse(get.isEnabled());
        waitFor(() -> a.verifyCodeTimer != null);
        assertNotNull(backend.transfer.codes.get(PhoneRoutes.USER));
        // The countdown starts at 60 seconds, so 2 seconds later it reads 58s. Sixty more seconds
        // take it past zero, which restores the label and enables the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("58s", get.getText().toString());
        assertFalse(get.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(a.getString(R.string.getCode), get.getText().toString());
        assertTrue(get.isEnabled());
    }

    @Test
    public void confirmMovesThePhonesAndShowsTheNumber() {
        // Registered before the flow so the event posted on success is caught; the first collected
        // event is expected to have type 6100.
        EventBus.getDefault().register(events);
        DeviceTransferActivity a = withCode(12L, 13L);
        a.findViewById(R.id.tv_confirm_transfer).performClick();
        assertTrue(texts(dialog(a, "DeviceTransferNoticeDialog")).contains("Transfer 2 phones to account 13900000000?"));
        dialog(a, "DeviceTransferNoticeDialog").findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> dialog(a, "DeviceTransferSuccessDialog") != null);
        View success = dialog(a, "DeviceTransferSuccessDialog");

        // The order number shown must match the record the backend just created, which is first in
        // its list.
        assertTrue(texts(success).contains("Order no.: " + backend.transfer.records.get(0).giveNo));
        // Phone 12 now belongs to the other user, and the sender keeps 23 phones, two fewer than
        // the 25 the chooser listed.
        assertEquals(PhoneRoutes.OTHER_USER, backend.phones.phone(PhoneRoutes.OTHER_USER, 12).userId);
        assertEquals(23, backend.phones.phonesOf(PhoneRoutes.USER).size());
        assertEquals(6100, events.got.get(0).getType());

        // home and the records
        success.findViewById(R.id.tv_right).performClick();
        // The right button both closes this screen and opens the transfer history.
        assertTrue(a.isFinishing());
        assertEquals(DeviceTransferHistoryActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void customerServiceOpensTheChatOrPostsThePicture() {
        DeviceTransferActivity a = withCode(12L);
        // For the first user the customer service entry is a chat channel, so the tap opens the
        // help activity with channelValue set.
        transfer(a).findViewById(R.id.tv_customer_service).performClick();
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals("cs-channel-01", chat.getStringExtra("channelValue"));
        ALiImHelpActivity help = Robolectric.buildActivity(ALiImHelpActivity.class, chat).setup().get();
        assertTrue(texts(help.getWindow().getDecorView()).contains("Help channel: cs-channel-01"));

        // the second seeded user's channel is a picture
        EventBus.getDefault().register(events);
        // The roles are swapped: the second account sends its phone 26 to the first.
        DeviceTransferActivity b = withCode("13900000000", "13800000000", 26L);
        transfer(b).findViewById(R.id.tv_customer_service).performClick();
        // A picture channel opens no chat. The screen sets result 3344, finishes, and posts an
        // event of type 6666 whose message is that user's channelPicture from the backend.
        assertEquals(3344, shadowOf(b).getResultCode());
        assertTrue(b.isFinishing());
        EventMessage<?> picture = events.got.get(events.got.size() - 1);
        assertEquals(6666, picture.getType());
        assertEquals(backend.transfer.customerService.get(PhoneRoutes.OTHER_USER).get("channelPicture"), picture.getMessage());
    }

    @Test
    public void wrongCodeOrUnknownTargetShowsTheRefusal() {
        DeviceTransferActivity a = withCode(12L);
        // The correct code is kept so the second half can put it back after the wrong-code
        // attempt.
        String code = backend.transfer.codes.get(PhoneRoutes.USER);
        ((EditText) a.findViewById(R.id.et_verify_code)).setText("");
        // An empty code is caught on the screen before any dialog, with the
        // inputCurrentAccountPlaceholder toast.
        a.findViewById(R.id.tv_confirm_transfer).performClick();
        assertEquals(a.getString(R.string.inputCurrentAccountPlaceholder), toast());
        ((EditText) a.findViewById(R.id.et_verify_code)).setText("000000");
        // A code of the right shape but the wrong value passes the screen's checks and is refused
        // by the backend.
        a.findViewById(R.id.tv_confirm_transfer).performClick();
        dialog(a, "DeviceTransferNoticeDialog").findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> ShadowToast.showedToast("Wrong verification code"));

        ((EditText) a.findViewById(R.id.et_verify_code)).setText(code);
        ((EditText) a.findViewById(R.id.et_receive_no)).setText("13700000000");
        // An unknown target account is refused too, and after both refusals phone 12 still belongs
        // to its owner.
        a.findViewById(R.id.tv_confirm_transfer).performClick();
        dialog(a, "DeviceTransferNoticeDialog").findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> ShadowToast.showedToast("No account with this ID"));
        assertEquals(PhoneRoutes.USER, backend.phones.phone(PhoneRoutes.USER, 12).userId);
    }

    @Test
    public void historyTabsPageAndExpand() {
        DeviceTransferHistoryActivity h = start(DeviceTransferHistoryActivity.class, "13800000000");
        // The first page holds 20 records, and loading more brings the remaining 3, for 23 sent
        // records.
        waitFor(() -> h.initiateAdapter.getData().size() == 20);
        h.initiateAdapter.getLoadMoreModule().loadMoreToLoading();
        waitFor(() -> h.initiateAdapter.getData().size() == 23);

        RecyclerView rv = h.findViewById(R.id.rv_data);
        View first = row(rv, 0);
        // The history's first row shows the backend record at index 2, not the first stored one.
        TransferRoutes.Record r = backend.transfer.records.get(2);
        String t = texts(first);
        // The time is formatted to the minute in the default time zone. The row joins order
        // number, label, target and unit count as neighbouring texts.
        assertTrue(t.contains(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(r.createTime))));
        assertTrue(t.contains("Order no.: " + r.giveNo + "|" + h.getString(R.string.targetAccount) + "|13900000000|1 units"));
        // A record's device list stays gone until its row is tapped.
        assertEquals(View.GONE, first.findViewById(R.id.frv_device_list).getVisibility());
        first.findViewById(R.id.ll_data).performClick();
        assertTrue(texts(row(rv, 0)).contains("Old phone 3-1|" + h.getString(R.string.moveSuccess) + "|Device no. CP930|Android 10"));

        // The receive tab loads only when it is first chosen, and then holds 2 records.
        assertTrue(h.receiveAdapter.getData().isEmpty());
        h.findViewById(R.id.ll_transfer_type_receive).performClick();
        waitFor(() -> h.receiveAdapter.getData().size() == 2);
        assertTrue(texts(row(rv, 0)).contains(h.getString(R.string.sourceAccount) + "|13900000000"));

        // switched before the sent page arrives (the stand-in's answers wait on its lock): each tab gets its own rows
        DeviceTransferHistoryActivity early;
        // Both the start and the tab switch run inside the block, so no request can be answered
        // before the tab changes.
        synchronized (backend) {
            early = start(DeviceTransferHistoryActivity.class, "13800000000");
            early.findViewById(R.id.ll_transfer_type_receive).performClick();
        }
        // After the lock is released, 20 sent rows and 2 received rows show that the two answers
        // reached their own adapters.
        waitFor(() -> early.initiateAdapter.getData().size() == 20 && early.receiveAdapter.getData().size() == 2);
    }

    @Test
    public void emptyHistorySaysSo() {
        // Clearing the records makes the first page empty, which must show the transferRecordEmpty
        // text inside the list.
        backend.transfer.records.clear();
        DeviceTransferHistoryActivity h = start(DeviceTransferHistoryActivity.class, "13800000000");
        waitFor(() -> texts(h.findViewById(R.id.rv_data)).contains(h.getString(R.string.transferRecordEmpty)));
    }
}
