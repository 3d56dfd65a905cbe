/*
 * Robolectric tests of the phone purchase screen, the user's coupon list, the order records and
 * the supported-game screens, run against the backend the tests edit. They reuse OrderRenewTest's
 * row and text helpers. Every screen opens after a fresh login, and lists are checked either as
 * laid-out row views or as adapter item counts. The purchase flow ends with the intent handed to
 * PaymentActivity; the test then marks that order paid on the backend and checks the effect on the
 * user's phones.
 */
package com.smart.oem.client.order;

import static com.smart.oem.client.order.OrderRenewTest.row;
import static com.smart.oem.client.order.OrderRenewTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lyskj.yayajing.cp.R;
import com.smart.oem.client.TestBase;
import com.smart.oem.client.bean.CouponDetailBean;
import com.smart.oem.client.bean.GameSupportBean;
import com.smart.oem.client.coupon.MyCouponActivity;
import com.smart.oem.client.order.buy.BuyDeviceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.OrderRoutes;
import config.AppConfig;

public class OrderShopTest extends TestBase {

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // The token is saved before the screen is built, so its first requests are already logged
        // in.
        AppConfig.saveToken(backend.account.login("13800000000"));
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static int rows(Activity a, int recyclerId) {
        // Reads the adapter's item count, which needs no layout, unlike row.
        return ((RecyclerView) a.findViewById(recyclerId)).getAdapter().getItemCount();
    }

    private static String price(Activity a) {
        return text(a.getWindow().getDecorView(), R.id.total_price_tv);
    }

    private ArrayList<GameSupportBean> games(long gradeId) {
        // Keeps the backend's games of one grade and converts them through JSON into
        // GameSupportBean, the type the game screens take as a parcelable list extra.
        List<OrderRoutes.Game> games = new ArrayList<>();
        for (OrderRoutes.Game g : backend.orders.games) {
            if (g.phoneGradeId == gradeId) {
                games.add(g);
            }
        }
        return new Gson().fromJson(new Gson().toJson(games), new TypeToken<ArrayList<GameSupportBean>>() {
        }.getType());
    }

    @Test
    public void buyChoosesModelPackageCouponCountAndOrders() {
        BuyDeviceActivity a = open(BuyDeviceActivity.class, new Intent());
        // The screen is ready once a package is chosen and the first Standard package's ¥3 price
        // shows. No coupon fits it, so the coupon count shows notUnused.
        waitFor(() -> a.getChoosePrice() != null && "¥3.00".equals(price(a)));
        assertEquals(3, a.presenter.spuList.size());
        assertEquals("Standard", a.getChooseSpu().getName());
        assertEquals("Android 10", a.presenter.getSysPropertiesBean().getValueName());
        assertEquals(3, rows(a, R.id.bug_device_price_rv));
        assertEquals(a.getString(R.string.notUnused), text(a.getWindow().getDecorView(), R.id.tv_coupon_count));

        // Package 2 costs ¥40 after the ¥20 coupon, so its price is ¥60. Two copies come to 2 ×
        // ¥60 − ¥20 = ¥100.
        row(a.getWindow().getDecorView(), R.id.bug_device_price_rv, 2).performClick();
        waitFor(() -> "¥40.00".equals(price(a)));
        assertEquals("¥20 off a new phone", a.getChooseCoupon().getName());
        assertEquals("1 usable", text(a.getWindow().getDecorView(), R.id.tv_coupon_count));
        a.findViewById(R.id.tv_add).performClick();
        waitFor(() -> "¥100.00".equals(price(a)));

        int phones = backend.phones.phonesOf(1).size();
        a.findViewById(R.id.confirm_btn).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        // goodsCount carries the 2 copies. Marking the order paid adds two phones to the user.
        assertEquals(2, pay.getIntExtra("goodsCount", 0));
        assertEquals(1, pay.getIntExtra("totalCount", 0));
        backend.orders.markPaid(pay.getLongExtra("tradeOrderId", 0));
        assertEquals(phones + 2, backend.phones.phonesOf(1).size());
    }

    @Test
    public void buyWithCouponPicksItsModelAndPackageOrSaysNoneFits() {
        // A buy coupon scoped to package 1014 opens the screen on the VIP model with Android 10
        // selected.
        CouponDetailBean vip = new Gson().fromJson("{\"id\":77,\"productScope\":3,\"productScopeValues\":[1014],\"useCase\":\"buy\"}", CouponDetailBean.class);
        BuyDeviceActivity a = open(BuyDeviceActivity.class, new Intent().putExtra("coupon", vip));
        waitFor(() -> a.getChoosePrice() != null && a.getChoosePrice().getId() == 1014);
        assertEquals("VIP", a.getChooseSpu().getName());
        assertEquals("Android 10", a.presenter.getSysPropertiesBean().getValueName());

        // A coupon that fits nothing toasts couponUnuesful and leaves the default Standard model
        // chosen.
        CouponDetailBean none = new Gson().fromJson("{\"id\":78,\"productScope\":2,\"productScopeValues\":[999],\"useCase\":\"buy\"}", CouponDetailBean.class);
        BuyDeviceActivity b = open(BuyDeviceActivity.class, new Intent().putExtra("coupon", none));
        waitFor(() -> b.getString(R.string.couponUnuesful).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Standard", b.getChooseSpu().getName());

        // a model listed without packages, and a package of a model with no system choice
        OrderRenewTest.modelsWithoutPackagesOrSystems(backend);
        // Pro now has only one property, so choosing its package 1021 hides the system type row.
        CouponDetailBean days = new Gson().fromJson("{\"id\":79,\"productScope\":3,\"productScopeValues\":[1021],\"useCase\":\"buy\"}", CouponDetailBean.class);
        BuyDeviceActivity c = open(BuyDeviceActivity.class, new Intent().putExtra("coupon", days));
        waitFor(() -> c.getChoosePrice() != null && c.getChoosePrice().getId() == 1021);
        assertEquals("Pro", c.getChooseSpu().getName());
        assertEquals(View.GONE, c.findViewById(R.id.ll_system_type).getVisibility());
    }

    @Test
    public void myCouponsTabsRulesAndUse() {
        MyCouponActivity a = open(MyCouponActivity.class, new Intent());
        // Five unused coupons are listed. The first has not started yet and keeps its rule hidden
        // until its row is tapped.
        waitFor(() -> rows(a, R.id.rv_coupon) == 5);
        View first = row(a.getWindow().getDecorView(), R.id.rv_coupon, 0);
        assertEquals("¥8 off from next week", text(first, R.id.tv_coupon_name));
        assertEquals(View.GONE, first.findViewById(R.id.tv_coupon_rule).getVisibility());
        first.performClick();
        assertEquals(View.VISIBLE, row(a.getWindow().getDecorView(), R.id.rv_coupon, 0).findViewById(R.id.tv_coupon_rule).getVisibility());
        // Using a coupon before its start only toasts couponStartUnTimeTips and keeps the list
        // open.
        row(a.getWindow().getDecorView(), R.id.rv_coupon, 0).findViewById(R.id.tv_coupon_op).performClick();
        OrderRenewTest.idle(50);
        assertEquals(a.getString(R.string.couponStartUnTimeTips), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        View buy = row(a.getWindow().getDecorView(), R.id.rv_coupon, 1);
        assertEquals("¥20 off a new phone", text(buy, R.id.tv_coupon_name));
        // A buy coupon starts BuyDeviceActivity with the coupon as an extra and finishes the list.
        buy.findViewById(R.id.tv_coupon_op).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(BuyDeviceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("¥20 off a new phone", ((CouponDetailBean) next.getParcelableExtra("coupon")).getName());
        assertTrue(a.isFinishing());

        // When the list is opened from the single-phone renewal, a renewal coupon leads back to
        // RenewSingleDeviceActivity. Opened plainly, it leads to RenewDeviceActivity.
        MyCouponActivity single = open(MyCouponActivity.class, new Intent().putExtra("from", "renewSingle"));
        waitFor(() -> rows(single, R.id.rv_coupon) == 5);
        row(single.getWindow().getDecorView(), R.id.rv_coupon, 2).findViewById(R.id.tv_coupon_op).performClick();
        assertEquals(RenewSingleDeviceActivity.class.getName(), shadowOf(single).getNextStartedActivity().getComponent().getClassName());

        MyCouponActivity tabs = open(MyCouponActivity.class, new Intent());
        waitFor(() -> rows(tabs, R.id.rv_coupon) == 5);
        row(tabs.getWindow().getDecorView(), R.id.rv_coupon, 3).findViewById(R.id.tv_coupon_op).performClick();
        assertEquals(RenewDeviceActivity.class.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
        // The used and expired tabs each list one coupon. A used coupon hides its use button.
        tabs.findViewById(R.id.ll_used).performClick();
        waitFor(() -> tabs.usedAdapter.getData().size() == 1);
        View used = row(tabs.getWindow().getDecorView(), R.id.rv_coupon, 0);
        assertEquals("¥6 off renewal", text(used, R.id.tv_coupon_name));
        assertEquals(View.GONE, used.findViewById(R.id.tv_coupon_op).getVisibility());
        tabs.findViewById(R.id.ll_expire).performClick();
        waitFor(() -> tabs.expireAdapter.getData().size() == 1);
        assertEquals("¥4 off renewal", text(row(tabs.getWindow().getDecorView(), R.id.rv_coupon, 0), R.id.tv_coupon_name));

        // a tab chosen before the first tab's page arrives (the stand-in's answers wait on its lock)
        MyCouponActivity early;
        synchronized (backend) {
            early = open(MyCouponActivity.class, new Intent());
            // While the backend's lock is held its answers wait, so the used tab is chosen before
            // the first tab's page arrives. Both adapters must still fill once the lock is
            // released.
            early.findViewById(R.id.ll_used).performClick();
        }
        waitFor(() -> early.unusedAdapter.getData().size() == 5 && early.usedAdapter.getData().size() == 1);
    }

    @Test
    public void orderRecordsListNewestFirstPayAndCancel() {
        OrderRecordActivity a = open(OrderRecordActivity.class, new Intent());
        // Two orders are listed, newest first: an unpaid ¥35 renewal, then a finished phone
        // purchase that has no pay button.
        waitFor(() -> rows(a, R.id.rv_record) == 2);
        View unpaid = row(a.getWindow().getDecorView(), R.id.rv_record, 0);
        assertEquals(a.getString(R.string.recharge), text(unpaid, R.id.tv_pay_type));
        assertEquals(a.getString(R.string.toPayment), text(unpaid, R.id.record_statue_tv));
        assertEquals("Package: 7 days", text(unpaid, R.id.record_day_tv));
        assertEquals("System: Android 12", text(unpaid, R.id.record_instance_system_type_tv));
        assertEquals("¥35.00", text(unpaid, R.id.record_money_tv));
        View bought = row(a.getWindow().getDecorView(), R.id.rv_record, 1);
        assertEquals(a.getString(R.string.buyPhone), text(bought, R.id.tv_pay_type));
        assertEquals(a.getString(R.string.haveFinished), text(bought, R.id.record_statue_tv));
        assertEquals(View.GONE, bought.findViewById(R.id.tv_pay).getVisibility());

        OrderRoutes.Order order = backend.orders.ordersOf(1).get(0);
        // Paying the unpaid order hands its trade order id and pay order id to PaymentActivity.
        unpaid.findViewById(R.id.tv_pay).performClick();
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(order.id, pay.getLongExtra("tradeOrderId", 0));
        assertEquals(order.payOrderId, pay.getLongExtra("payOrderId", 0));

        // listed again, the bought order comes without items: its row keeps no earlier values
        backend.orders.ordersOf(1).get(1).items.clear();
        // Cancelling closes the order (status 40). The list loads again, and the closed order is
        // still first.
        unpaid.findViewById(R.id.tv_cancel).performClick();
        waitFor(() -> a.getString(R.string.closed).equals(text(row(a.getWindow().getDecorView(), R.id.rv_record, 0), R.id.record_statue_tv)));
        assertEquals(40, order.status);
        View bare = row(a.getWindow().getDecorView(), R.id.rv_record, 1);
        // Money and status are both empty for the order without items, and its pay button stays
        // hidden.
        assertEquals("", text(bare, R.id.record_money_tv) + text(bare, R.id.record_statue_tv));
        assertEquals(View.GONE, bare.findViewById(R.id.tv_pay).getVisibility());
    }

    @Test
    public void supportedGamesByTypeAndSearchIcon() {
        // Grade 2 games give four types in this order, with the first selected. Selecting type 2
        // lists Poker Night first.
        GameSupportActivity a = open(GameSupportActivity.class, new Intent().putParcelableArrayListExtra("game", games(2)));
        assertEquals(List.of("RPG", "Shooter", "Card", "Racing"), a.typeAdapter.getData());
        assertEquals(0, a.typeAdapter.getSelectIndex());
        assertEquals("Dragon Tale", text(row(a.getWindow().getDecorView(), R.id.rv_game, 0), R.id.tv_game_name));
        row(a.getWindow().getDecorView(), R.id.rv_game_type, 2).performClick();
        assertEquals(2, a.typeAdapter.getSelectIndex());
        assertEquals("Poker Night", text(row(a.getWindow().getDecorView(), R.id.rv_game, 0), R.id.tv_game_name));
        // The search icon hands all four games to GameSearchActivity, not only those of the
        // selected type.
        a.findViewById(R.id.tv_right).performClick();
        Intent search = shadowOf(a).getNextStartedActivity();
        assertEquals(GameSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(4, search.getParcelableArrayListExtra("game").size());

        // Without the games extra, the screen toasts dataError and finishes.
        GameSupportActivity none = open(GameSupportActivity.class, new Intent());
        OrderRenewTest.idle(50);
        assertEquals(none.getString(R.string.dataError), ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());
    }

    @Test
    public void gameSearchFiltersByNameAndClearingShowsAll() {
        GameSearchActivity a = open(GameSearchActivity.class, new Intent().putParcelableArrayListExtra("game", games(2)));
        assertEquals(4, rows(a, R.id.rv_game));
        assertEquals("Dragon Tale", text(row(a.getWindow().getDecorView(), R.id.rv_game, 0), R.id.tv_game_name));
        EditText et = a.findViewById(R.id.et_search);
        // Searching for King leaves only Road King.
        et.setText("King");
        a.findViewById(R.id.img_search).performClick();
        assertEquals(1, rows(a, R.id.rv_game));
        assertEquals("Road King", text(row(a.getWindow().getDecorView(), R.id.rv_game, 0), R.id.tv_game_name));
        // A query of only a space is not searched; it toasts gameSearchTitle.
        et.setText(" ");
        a.findViewById(R.id.img_search).performClick();
        OrderRenewTest.idle(50);
        assertEquals(a.getString(R.string.gameSearchTitle), ShadowToast.getTextOfLatestToast());
        // Emptying the field brings back all four games without pressing search.
        et.setText("");
        assertEquals(4, rows(a, R.id.rv_game));
    }
}
