/*
 * Robolectric tests of the renewal screens, RenewDeviceActivity and RenewSingleDeviceActivity, and
 * of the PaymentActivity they open, run against the backend, whose packages, phones, coupons and
 * orders the tests edit. Shared static helpers lay out a RecyclerView so a row's views exist,
 * click a view by its label, read the latest dialog and idle the main looper; OrderShopTest reuses
 * them. A test opens the screen after logging in, then picks a package card and phone rows. After
 * each change it clears priceResult and waits for it to be set again, because prices come back
 * asynchronously and the total is read only once repricing is done.
 */
package com.smart.oem.client.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lyskj.yayajing.cp.R;
import com.smart.oem.client.TestBase;
import com.smart.oem.client.bean.CouponDetailBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.OrderRoutes;
import backend.PhoneRoutes;
import config.AppConfig;

public class OrderRenewTest extends TestBase {
    /**
     * One day in milliseconds. Used to check how far a paid renewal moves a phone's expireTime.
     */
    private static final long DAY = 86_400_000L;

    /** Idles the main looper for ms (debounce and click-to-layout). */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Idles 50 ms first so pending clicks can rebind the adapter. It then measures the list 1080
     * pixels wide and at most 5000 tall and lays it out, because Robolectric does not lay out
     * views by itself. findViewHolderForAdapterPosition only finds rows that have been laid out,
     * so a position below that height has no holder.
     */
    static View row(View root, int recyclerId, int position) {
        idle(50);
        RecyclerView rv = root.findViewById(recyclerId);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks the view under root that shows label. */
    static boolean click(View root, String label) {
        // Searches depth first. A TextView whose text equals the label exactly is clicked, and the
        // search stops with performClick's result. Otherwise each child of a ViewGroup is tried in
        // order, and false means no view showed the label.
        if (root instanceof TextView && label.equals(((TextView) root).getText().toString())) {
            return root.performClick();
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (click(((ViewGroup) root).getChildAt(i), label)) {
                return true;
            }
        }
        return false;
    }

    static String dialogTitle() {
        Dialog d = ShadowDialog.getLatestDialog();
        // The alertTitle view is only looked up in an AlertDialog. Any other dialog, no dialog at
        // all, or a dialog without that view gives null.
        TextView title = d instanceof AlertDialog ? d.findViewById(R.id.alertTitle) : null;
        return title == null ? null : title.getText().toString();
    }

    static String dialogMessage() {
        // Gives null when the latest dialog has no standard message view.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    static void okDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles after pressing OK so the button's effects run before the next assertion. In these
        // tests those effects are finishing the screen or matching coupons again.
        idle(50);
    }

    /** Lists Standard without packages, and Pro with no system choice. */
    static void modelsWithoutPackagesOrSystems(backend.Backend backend) {
        // Must run before a screen opens, because the lists are read while loading. Model 0 loses
        // all its packages. Model 2 loses package 1022 and its second property, and each package
        // it keeps is cut down to its first property.
        backend.orders.spus.get(0).skus = null;
        OrderRoutes.Spu pro = backend.orders.spus.get(2);
        pro.skus.removeIf(k -> k.id == 1022);
        pro.properties.remove(1);
        pro.skus.forEach(k -> k.properties = k.properties.subList(0, 1));
    }

    /** A coupon of the seeded user as the app receives it. */
    CouponDetailBean coupon(String name) {
        for (OrderRoutes.Coupon c : backend.orders.couponsOf(1)) {
            if (c.name.equals(name)) {
                // Round-trips the coupon through JSON with Gson, so the bean is built the way the
                // app parses an answer. A name with no match fails the test and reports that name.
                return new Gson().fromJson(new Gson().toJson(c), CouponDetailBean.class);
            }
        }
        throw new AssertionError(name);
    }

    private ActivityController<RenewDeviceActivity> open(Intent intent) {
        // Logs in again on every open, so a new screen sees backend changes made since the last
        // one.
        AppConfig.saveToken(backend.account.login("13800000000"));
        ActivityController<RenewDeviceActivity> c = Robolectric.buildActivity(RenewDeviceActivity.class, intent).setup();
        // The screen counts as loaded only when phones are listed and the supported-games row is
        // shown. Both arrive asynchronously.
        waitFor(() -> !c.get().phoneList.isEmpty() && c.get().findViewById(R.id.ll_game_parent).getVisibility() == View.VISIBLE);
        return c;
    }

    private RenewDeviceActivity open() {
        return open(new Intent()).get();
    }

    /** Selects package position sku and the phones at the given rows, then waits for the price. */
    private void choose(RenewDeviceActivity a, int sku, int... phones) {
        row(a.getWindow().getDecorView(), R.id.bug_device_price_rv, sku).performClick();
        for (int p : phones) {
            // priceResult is cleared before each phone tap so the wait sees the price from that
            // tap, not an earlier one. With no phones given, only the package is clicked and
            // nothing is awaited.
            a.priceResult = null;
            row(a.getWindow().getDecorView(), R.id.device_list_rv, p).findViewById(R.id.device_detail_plane).performClick();
            waitFor(() -> a.priceResult != null);
        }
    }

    /** Waits out the count's debounce and the repricing it started. */
    private void settle(RenewDeviceActivity a) {
        // Idles past the debounce, waits for the new price, idles again for late callbacks, then
        // clears priceResult so the next settle waits for a fresh answer.
        idle(600);
        waitFor(() -> a.priceResult != null);
        idle(600);
        a.priceResult = null;
    }

    private String price(RenewDeviceActivity a) {
        return ((TextView) a.findViewById(R.id.total_price_tv)).getText().toString();
    }

    @Test
    public void renewBatchListsPackagesAndPhonesAndPricesThem() {
        RenewDeviceActivity a = open();
        assertEquals(3, a.spuList.size());
        assertEquals("Standard", text(a.getWindow().getDecorView(), R.id.tv_tip_name));
        assertEquals("Android 10", a.selectedSystemType.getValueName());
        // The first model's three packages, in list order.
        assertEquals(List.of(1001L, 1002L, 1003L), List.of(a.skuList.get(0).getId(), a.skuList.get(1).getId(), a.skuList.get(2).getId()));
        // the user's grade-1 Android 10 phones, less the one authorised to them (Phone 6)
        assertEquals(3, a.phoneList.size());
        assertEquals("Phone 12", text(row(a.getWindow().getDecorView(), R.id.device_list_rv, 0), R.id.device_name_tv));
        View card = row(a.getWindow().getDecorView(), R.id.bug_device_price_rv, 1);
        assertEquals("7 days", text(card, R.id.package_day_tv));
        // The card shows the sale price of ¥18 against the market price of ¥21.
        assertEquals("¥18.00", text(card, R.id.package_price_tv));
        assertEquals("¥21.00", text(card, R.id.tv_market_price));
        assertEquals("Hot", text(card, R.id.tv_label));

        choose(a, 1, 0, 1);
        a.priceResult = null;
        // tv_add raises the copies from 1 to 2.
        a.findViewById(R.id.tv_add).performClick();
        waitFor(() -> a.priceResult != null);
        // 7 days ¥18 x 2 copies x 2 phones = ¥72, less the best coupon (¥10)
        assertEquals("¥62.00", price(a));
        // 2 copies × 2 phones gives 4 units.
        assertEquals("4 units", ((TextView) a.findViewById(R.id.buy_total_count_tv)).getText().toString());

        // Choosing all adds the third phone: ¥18 × 2 copies × 3 phones = ¥108, less the ¥10
        // coupon, is ¥98.
        a.findViewById(R.id.activity_choose_all_cb).performClick();
        waitFor(() -> a.selectedPhones.size() == 3 && "¥98.00".equals(price(a)));

        // with phones of the second grade only, the screen opens on that grade's model
        backend.phones.phonesOf(1).forEach(p -> p.phoneGradeId = 2);
        // A new screen is opened because the grade decides the opening model only while the screen
        // loads.
        assertEquals("VIP", text(open().getWindow().getDecorView(), R.id.tv_tip_name));
    }

    @Test
    public void renewRulesCountClampsAndEmptyOrFailedPackages() {
        RenewDeviceActivity a = open();
        // Package 0 with one phone. priceResult is cleared before minus so settle can wait for the
        // reprice, even though the count cannot go below 1.
        choose(a, 0, 0);
        a.priceResult = null;
        a.findViewById(R.id.tv_minus).performClick();
        settle(a);
        assertEquals(1, a.buyCount);
        ((TextView) a.findViewById(R.id.buy_count_ev)).setText("250");
        // A typed count of 250 is clamped to the top limit, 100.
        settle(a);
        assertEquals(100, a.buyCount);
        ((TextView) a.findViewById(R.id.buy_detail_count_ev)).setText("x");
        // Text that is not a number in the detail count field leaves buyCount at 100. The test
        // only idles here because no reprice is awaited.
        idle(600);
        assertEquals(100, a.buyCount);
        ((TextView) a.findViewById(R.id.buy_count_ev)).setText("");
        // An emptied count field falls back to the minimum, 1.
        settle(a);
        assertEquals(1, a.buyCount);

        // With no models listed, a newly opened screen shows its empty-packages view.
        backend.orders.spus.clear();
        RenewDeviceActivity empty = Robolectric.buildActivity(RenewDeviceActivity.class).setup().get();
        waitFor(() -> empty.findViewById(R.id.ll_spu_empty).getVisibility() == View.VISIBLE);
        // The package list route now answers 500, so the next screen toasts packageError. a is
        // used only to look up that string resource.
        backend.route("GET", "/app-api/product/spu/list", req -> {
            throw new backend.Backend.Refusal(500, "down");
        });
        Robolectric.buildActivity(RenewDeviceActivity.class).setup();
        waitFor(() -> a.getString(R.string.packageError).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void couponsAreCountedAppliedChosenAndExpire() {
        ActivityController<RenewDeviceActivity> c = open(new Intent());
        RenewDeviceActivity a = c.get();
        choose(a, 0, 0);
        // One phone on package 0. The only usable coupon, ¥3 off, brings the total to ¥0.00, and
        // the countdown banner shows the ¥3 saving.
        assertEquals("1 usable", ((TextView) a.findViewById(R.id.tv_coupon_count)).getText().toString());
        assertEquals("¥3 off Standard renewal", a.selectedCoupon.getName());
        assertEquals("¥0.00", price(a));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_coupon_countdown).getVisibility());
        assertEquals("¥3.00", ((TextView) a.findViewById(R.id.tv_countdown_discount_price)).getText().toString());

        // Package 1 at ¥18 has 3 usable coupons. The best one, ¥10 off, leaves ¥8.
        choose(a, 1);
        waitFor(() -> "3 usable".contentEquals(((TextView) a.findViewById(R.id.tv_coupon_count)).getText()) && "¥8.00".equals(price(a)));
        a.findViewById(R.id.ll_coupon).performClick();
        idle(50);
        a.priceResult = null;
        // Coupon row 2 is the ¥3 one: ¥18 − ¥3 = ¥15.
        row(a.couponDialog.requireView(), R.id.rv_coupon, 2).performClick();
        waitFor(() -> a.priceResult != null);
        assertEquals("¥3 off Standard renewal", a.selectedCoupon.getName());
        assertEquals("¥15.00", price(a));
        // choosing the applied coupon again turns coupons off
        a.findViewById(R.id.ll_coupon).performClick();
        idle(50);
        a.priceResult = null;
        row(a.couponDialog.requireView(), R.id.rv_coupon, 2).performClick();
        waitFor(() -> a.priceResult != null);
        assertNull(a.selectedCoupon);
        assertEquals("¥18.00", price(a));

        // a "package activity" package takes no coupon
        row(a.getWindow().getDecorView(), R.id.system_type_rv, 1).findViewById(R.id.adapter_data_cb).performClick();
        // System row 1 with package 2 is a package-activity package. Once a phone is picked, the
        // coupon count shows notUnused instead of a number.
        row(a.getWindow().getDecorView(), R.id.bug_device_price_rv, 2).performClick();
        row(a.getWindow().getDecorView(), R.id.device_list_rv, 0).findViewById(R.id.device_detail_plane).performClick();
        waitFor(() -> a.getString(R.string.notUnused).contentEquals(((TextView) a.findViewById(R.id.tv_coupon_count)).getText()));
        c.destroy();

        // each new match applies its first coupon afresh: with 3 phones in 3 copies, ¥5 before the ¥3 applied before
        RenewDeviceActivity d = open();
        // Three phones on package 0 first get the ¥3 coupon. Two more taps make 3 copies: 3 × 3 ×
        // ¥3 = ¥27, and the new match picks ¥5 off, so the total is ¥22.
        choose(d, 0, 0, 1, 2);
        assertEquals("¥3 off Standard renewal", d.selectedCoupon.getName());
        d.findViewById(R.id.tv_add).performClick();
        d.findViewById(R.id.tv_add).performClick();
        waitFor(() -> "2 usable".contentEquals(((TextView) d.findViewById(R.id.tv_coupon_count)).getText()));
        assertEquals("¥5 off renewal", d.selectedCoupon.getName());
        waitFor(() -> "¥22.00".equals(price(d)));

        // the banner counts down to the coupon's end, then coupons are matched again
        ActivityController<RenewDeviceActivity> c2 = open(new Intent());
        RenewDeviceActivity b = c2.get();
        choose(b, 0, 0);
        assertEquals("1 usable", ((TextView) b.findViewById(R.id.tv_coupon_count)).getText().toString());
        // The first coupon now ends 300 ms from now. selectedCoupon is replaced with the newly
        // read bean and updateSkuUI restarts the banner countdown on that end time.
        backend.orders.couponsOf(1).get(0).validEndTime = String.valueOf(System.currentTimeMillis() + 300);
        b.selectedCoupon = coupon("¥3 off Standard renewal");
        b.updateSkuUI();
        // When the countdown ends, coupons are matched again and the expired coupon no longer
        // counts.
        waitFor(() -> b.getString(R.string.notUnused).contentEquals(((TextView) b.findViewById(R.id.tv_coupon_count)).getText()));
        c2.destroy();
    }

    @Test
    public void priceDetailOpensAndShowsTheBreakdown() {
        RenewDeviceActivity a = open();
        choose(a, 1, 0);
        a.findViewById(R.id.ll_detail).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.fl_price_detail).getVisibility());
        // Breakdown for one copy of package 1: market price ¥21, minus a ¥3 platform discount
        // (down to the ¥18 sale price), minus the ¥10 coupon. The discounts total ¥13 and ¥8 is
        // left to pay.
        assertEquals("¥21.00", ((TextView) a.findViewById(R.id.tv_total_price)).getText().toString());
        assertEquals("¥21.00", ((TextView) a.findViewById(R.id.tv_package_price)).getText().toString());
        assertEquals("Platform discount", ((TextView) a.findViewById(R.id.tv_promotion_name)).getText().toString());
        assertEquals("-¥3.00", ((TextView) a.findViewById(R.id.tv_promotion_price)).getText().toString());
        assertEquals("-¥10.00", ((TextView) a.findViewById(R.id.tv_coupon_price)).getText().toString());
        assertEquals("-¥13.00", ((TextView) a.findViewById(R.id.tv_discount_total_price)).getText().toString());
        assertEquals("Saved ¥13.00", ((TextView) a.findViewById(R.id.tv_detail_discount_price)).getText().toString());
        assertEquals("StandardAndroid 10 7 days（1 units）", ((TextView) a.findViewById(R.id.tv_package_name)).getText().toString());
        // The panel closes from its header, opens again from the countdown banner, and closes when
        // its own frame is tapped.
        a.findViewById(R.id.ll_discount_detail).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.fl_price_detail).getVisibility());
        a.findViewById(R.id.ll_coupon_countdown).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.fl_price_detail).getVisibility());
        a.findViewById(R.id.fl_price_detail).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.fl_price_detail).getVisibility());
    }

    @Test
    public void supportedGamesRowOpensTheGames() {
        RenewDeviceActivity a = open();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_game_parent).getVisibility());
        // Three games of the model's grade are shown in the row. Tapping the row hands all three
        // to GameSupportActivity.
        assertEquals(3, ((ViewGroup) a.findViewById(R.id.ll_game_support)).getChildCount());
        a.findViewById(R.id.ll_game_parent).performClick();
        Intent games = shadowOf(a).getNextStartedActivity();
        assertEquals(GameSupportActivity.class.getName(), games.getComponent().getClassName());
        assertEquals(3, games.getParcelableArrayListExtra("game").size());
    }

    @Test
    public void orderPaidByCouponIsDoneElsePaymentOpens() {
        RenewDeviceActivity a = open();
        // Confirming with no phone chosen only toasts payRenewChooseTip.
        a.findViewById(R.id.confirm_btn).performClick();
        idle(50);
        assertEquals(a.getString(R.string.payRenewChooseTip), ShadowToast.getTextOfLatestToast());

        // Package 0 with the ¥3 coupon costs ¥0, so the order completes without payment and the
        // backend extends the phone by one day at once.
        choose(a, 0, 0);
        long phoneId = a.phoneList.get(0).getUserPhoneId();
        long expire = backend.phones.phone(1, phoneId).expireTime;
        a.findViewById(R.id.confirm_btn).performClick();
        waitFor(() -> a.getString(R.string.haveFinished).equals(dialogTitle()));
        assertEquals(expire + DAY, backend.phones.phone(1, phoneId).expireTime);
        // Pressing OK on the finished dialog closes the screen.
        okDialog();
        assertTrue(a.isFinishing());

        RenewDeviceActivity b = open();
        // Package 1 costs ¥8 after its coupon. Confirming from the detail panel creates an unpaid
        // order (status 0) and opens PaymentActivity with the renewal type, package 1002, the pay
        // order id and the chosen phone.
        choose(b, 1, 0);
        b.findViewById(R.id.tv_detail_confirm).performClick();
        waitFor(() -> shadowOf(b).peekNextStartedActivity() != null);
        Intent pay = shadowOf(b).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("RENEWAL", pay.getStringExtra("orderBizType"));
        assertEquals(1002L, pay.getLongExtra("goodsId", 0));
        assertTrue(pay.getLongExtra("payOrderId", 0) > 0);
        assertEquals(List.of(b.phoneList.get(0).getUserPhoneId()), pay.getSerializableExtra("instanceNos"));
        assertEquals(0, backend.orders.ordersOf(1).get(0).status);
    }

    @Test
    public void orderRefusalsShowTheirDialogs() {
        RenewDeviceActivity a = open();
        // 100000: the phone no longer fits the package's grade
        choose(a, 1, 0);
        backend.phones.phone(1, a.phoneList.get(0).getUserPhoneId()).phoneGradeId = 3;
        a.findViewById(R.id.confirm_btn).performClick();
        waitFor(() -> a.getString(R.string.buyOrderCreateErr).equals(dialogTitle()));
        // The grade is restored so the next confirm gets past the grade check and reaches the
        // coupon check.
        backend.phones.phone(1, a.phoneList.get(0).getUserPhoneId()).phoneGradeId = 1;
        // 1013005002: the coupon was used meanwhile; OK matches coupons again
        backend.orders.couponsOf(1).get(2).status = 2;
        a.findViewById(R.id.confirm_btn).performClick();
        waitFor(() -> "The coupon cannot be used for this order".equals(dialogMessage()));
        okDialog();
        waitFor(() -> "2 usable".contentEquals(((TextView) a.findViewById(R.id.tv_coupon_count)).getText()));

        // the VIP tab: Phone 25 has an unpaid order that timed out (112034); the 30-day package's stock changed (1008006005)
        row(a.getWindow().getDecorView(), R.id.device_type_rv, 1).performClick();
        // Phone 25 is the last row of the VIP model's list.
        int last = a.phoneList.size() - 1;
        assertEquals("Phone 25", a.phoneList.get(last).getPhoneName());
        choose(a, 0, last);
        a.findViewById(R.id.confirm_btn).performClick();
        waitFor(() -> a.getString(R.string.orderTimeout).equals(dialogTitle()));
        okDialog();
        assertTrue(a.isFinishing());

        RenewDeviceActivity b = open();
        row(b.getWindow().getDecorView(), R.id.device_type_rv, 1).performClick();
        choose(b, 1, 0);
        b.findViewById(R.id.confirm_btn).performClick();
        // This refusal appears in a custom dialog, not an AlertDialog. Pressing its labelled
        // button carries on to payment.
        waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof AlertDialog) && ShadowDialog.getLatestDialog() != null);
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认续费"));
        waitFor(() -> shadowOf(b).peekNextStartedActivity() != null);
        assertEquals(PaymentActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());

        // another code: the Pro package is sold out
        row(b.getWindow().getDecorView(), R.id.device_type_rv, 2).performClick();
        row(b.getWindow().getDecorView(), R.id.system_type_rv, 1).findViewById(R.id.adapter_data_cb).performClick();
        choose(b, 1, 0);
        b.findViewById(R.id.confirm_btn).performClick();
        waitFor(() -> "This package is sold out".equals(dialogMessage()));
        // The sold-out refusal shows its message under the generic tip title.
        assertEquals(b.getString(R.string.tip), dialogTitle());
    }

    @Test
    public void couponFromMyCouponsPicksPackageAndStaysApplied() {
        RenewDeviceActivity a = open(new Intent().putExtra("coupon", coupon("¥10 off a 7-day package"))).get();
        // A coupon scoped to one package selects that package, 1002, when the screen opens.
        assertEquals(1002L, a.selectedSku.getId());

        RenewDeviceActivity b = open(new Intent().putExtra("coupon", coupon("¥3 off Standard renewal"))).get();
        choose(b, 1, 0);
        // The handed-in ¥3 coupon stays selected after package 1 is chosen, even though the ¥10
        // coupon is among the 3 usable.
        assertEquals("3 usable", ((TextView) b.findViewById(R.id.tv_coupon_count)).getText().toString());
        assertEquals("¥3 off Standard renewal", b.selectedCoupon.getName());

        // Scope 2 with value 999 fits no model, so opening with it toasts couponUnuesful.
        CouponDetailBean other = new Gson().fromJson("{\"id\":77,\"productScope\":2,\"productScopeValues\":[999],\"useCase\":\"renewal\"}", CouponDetailBean.class);
        open(new Intent().putExtra("coupon", other));
        assertEquals(b.getString(R.string.couponUnuesful), ShadowToast.getTextOfLatestToast());

        // a model listed without packages, and a package of a model with no system choice
        modelsWithoutPackagesOrSystems(backend);
        // Scope 3 names package 1021, which belongs to Pro, the model now without a system choice.
        // The screen selects that package and that model.
        CouponDetailBean days = new Gson().fromJson("{\"id\":79,\"productScope\":3,\"productScopeValues\":[1021],\"useCase\":\"renewal\"}", CouponDetailBean.class);
        RenewDeviceActivity c = Robolectric.buildActivity(RenewDeviceActivity.class, new Intent().putExtra("coupon", days)).setup().get();
        waitFor(() -> c.selectedSku != null && !c.phoneList.isEmpty());
        assertEquals(1021L, c.selectedSku.getId());
        assertEquals("Pro", text(c.getWindow().getDecorView(), R.id.tv_tip_name));
        // the model without packages takes no order
        row(c.getWindow().getDecorView(), R.id.device_type_rv, 0).performClick();
        // Model 0 has no packages, so confirming with a phone chosen only toasts tipEmptySku.
        waitFor(() -> !c.phoneList.isEmpty());
        row(c.getWindow().getDecorView(), R.id.device_list_rv, 0).findViewById(R.id.device_detail_plane).performClick();
        c.findViewById(R.id.confirm_btn).performClick();
        idle(50);
        assertEquals(c.getString(R.string.tipEmptySku), ShadowToast.getTextOfLatestToast());
    }

    /** Renews Phone 3 alone with a handed-in coupon, then pays (unpaid) and a test marks it paid. */
    @Test
    public void renewOnePhoneThenPaymentStaysUnpaidUntilMarkedPaid() {
        AppConfig.saveToken(backend.account.login("13800000000"));
        // Phone 3 of user 1 is renewed alone, identified to the screen by its phoneNo.
        PhoneRoutes.Phone phone = backend.phones.phone(1, 3);
        Intent intent = new Intent().putExtra("instanceNo", phone.phoneNo).putExtra("coupon", coupon("¥3 off Standard renewal"));
        RenewSingleDeviceActivity s = Robolectric.buildActivity(RenewSingleDeviceActivity.class, intent).setup().get();
        waitFor(() -> s.selectedSku != null && s.selectedCoupon != null);
        assertEquals("Phone 3", ((TextView) s.findViewById(R.id.renew_device_name_tv)).getText().toString());
        assertEquals("Standard", ((TextView) s.findViewById(R.id.renew_device_type_tv)).getText().toString());
        assertEquals("System: Android 12", ((TextView) s.findViewById(R.id.tv_product)).getText().toString());
        assertEquals(3, s.skuList.size());
        row(s.getWindow().getDecorView(), R.id.bug_device_price_rv, 1).performClick();
        // The totals fit a unit price of ¥24 less the kept ¥3 coupon: ¥21 for one copy, and 2 ×
        // ¥24 − ¥3 = ¥45 for two.
        waitFor(() -> "3 usable".contentEquals(((TextView) s.findViewById(R.id.tv_coupon_count)).getText()) && "¥21.00".equals(((TextView) s.findViewById(R.id.total_price_tv)).getText().toString()));
        assertEquals("¥3 off Standard renewal", s.selectedCoupon.getName());
        s.findViewById(R.id.tv_add).performClick();
        waitFor(() -> "¥45.00".equals(((TextView) s.findViewById(R.id.total_price_tv)).getText().toString()));
        s.findViewById(R.id.confirm_btn).performClick();
        waitFor(() -> shadowOf(s).peekNextStartedActivity() != null);
        Intent payIntent = shadowOf(s).getNextStartedActivity();
        // instanceNos holds only this phone's id, 3.
        assertEquals(List.of(3L), payIntent.getSerializableExtra("instanceNos"));

        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, payIntent).setup().get();
        waitFor(() -> "¥45.00".equals(((TextView) pay.findViewById(R.id.tv_pay_price)).getText().toString()));
        assertEquals("Package: Standard", ((TextView) pay.findViewById(R.id.tv_goods)).getText().toString());
        pay.findViewById(R.id.tv_pay).performClick();
        // Pressing pay only shows payUnpaid, and the expiry stays the same. It moves only when
        // markPaid is called, and then by 14 days: 2 copies of the 7-day package.
        waitFor(() -> pay.getString(R.string.payUnpaid).equals(((TextView) pay.findViewById(R.id.tv_pay_status)).getText().toString()));
        long tradeOrderId = payIntent.getLongExtra("tradeOrderId", 0);
        long expire = phone.expireTime;
        assertEquals(expire, backend.phones.phone(1, 3).expireTime);
        backend.orders.markPaid(tradeOrderId);
        assertEquals(expire + 14 * DAY, backend.phones.phone(1, 3).expireTime);
        pay.findViewById(R.id.tv_pay).performClick();
        // Once the order is marked paid, paying again is refused with this toast.
        waitFor(() -> "This order cannot be paid".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(pay);
    }
}
