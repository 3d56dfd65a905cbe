// Part of the backend stand-in (see Backend): packages, prices, coupons, orders, payment and the
// games each phone grade supports. Payment is a billing service: the stand-in leaves every order
// unpaid; only a test's own call to markPaid pays one, which then extends (or adds) the phones.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OrderRoutes {

    public static class Value {
        public long valueId;
        public String valueName;

        Value(long valueId, String valueName) {
            this.valueId = valueId;
            this.valueName = valueName;
        }
    }

    public static class Property {
        public List<Value> propertyValues = new ArrayList<>();
    }

    public static class Sku {
        public long id;
        public int price;
        public int marketPrice;
        public String priceDesc;
        public String badge;
        public String activityType;
        public List<Value> properties = new ArrayList<>();
        transient long spuId;
        transient int days;
        /** Phones left to sell (null: no limit). */
        transient Integer stock;
        /** Its stock changed since it was listed: the first order of each user is refused once. */
        transient boolean stockChanged;
    }

    public static class Spu {
        public long id;
        public String name;
        public String introduction;
        public long phoneGradeId;
        public List<Property> properties = new ArrayList<>();
        public List<Sku> skus = new ArrayList<>();
        transient Set<Integer> bizTypes = new HashSet<>();
    }

    public static class Game {
        public String gameType;
        public String gameName;
        public long phoneGradeId;
        public int sort;
    }

    public static class Coupon {
        public long id;
        public String name;
        public int couponPrice;
        public int usePrice;
        public String useCase;
        public int productScope;
        public long[] productScopeValues;
        public String validStartTime;
        public String validEndTime;
        public boolean canUse;
        public String description;
        /** 1 unused, 2 used. */
        public transient int status = 1;
    }

    public static class Item {
        public String spuName;
        public int count;
        public int phoneCount;
        public int price;
        public int marketPrice;
        public int payPrice;
        public List<Value> properties = new ArrayList<>();
    }

    public static class Order {
        public long id;
        public String no;
        public int bizType;
        public int type;
        /** 0 unpaid, 30 finished, 40 closed. */
        public int status;
        public long createTime;
        public long payOrderId;
        public List<Item> items = new ArrayList<>();
        transient long userId;
        transient long skuId;
        transient List<Long> userPhoneIds = new ArrayList<>();
        transient Long couponId;
    }

    /** Unpaid orders time out after this long. */
    public static final long ORDER_TIMEOUT = 30 * 60_000L;
    private static final long DAY = 86_400_000L;

    private final Backend backend;
    public final List<Spu> spus = new ArrayList<>();
    public final Map<Long, Sku> skus = new HashMap<>();
    public final List<Game> games = new ArrayList<>();
    /** Per user, seeded on first use. */
    public final Map<Long, List<Coupon>> coupons = new HashMap<>();
    /** Per user, newest first, seeded on first use. */
    public final Map<Long, List<Order>> orders = new HashMap<>();
    private final Set<String> stockNoticed = new HashSet<>();
    private long nextId = 1;

    OrderRoutes(Backend backend) {
        this.backend = backend;
        Value day1 = new Value(11, "1 day"), day7 = new Value(12, "7 days"), day30 = new Value(13, "30 days");
        Value a10 = new Value(21, "Android 10"), a12 = new Value(22, "Android 12");
        Spu standard = spu(101, "Standard", "8 cores, 4 GB memory, 64 GB storage", 1, 0, 1);
        sku(standard, 1001, day1, a10, 300, 300, null, null);
        sku(standard, 1002, day7, a10, 1800, 2100, "Hot", null);
        sku(standard, 1003, day30, a10, 6000, 6000, null, null);
        sku(standard, 1004, day1, a12, 400, 400, null, null);
        sku(standard, 1005, day7, a12, 2400, 2800, null, null);
        sku(standard, 1006, day30, a12, 7900, 9900, "Deal", "discount_product");
        Spu vip = spu(102, "VIP", "12 cores, 8 GB memory, 128 GB storage", 2, 0, 1);
        sku(vip, 1011, day7, a12, 3500, 3500, null, null);
        sku(vip, 1012, day30, a12, 12000, 15000, null, null).stockChanged = true;
        sku(vip, 1013, day7, a10, 3200, 3200, null, null);
        sku(vip, 1014, day30, a10, 11000, 11000, null, null);
        Spu pro = spu(103, "Pro", "16 cores, 12 GB memory, 256 GB storage", 3, 0, 1);
        sku(pro, 1021, day7, a10, 5900, 5900, null, null);
        sku(pro, 1022, day7, a12, 5900, 5900, null, null);
        sku(pro, 1023, day30, a12, 19900, 19900, "Sold out", null).stock = 0;
        game(1, "RPG", "Dragon Tale");
        game(1, "RPG", "Blade Quest");
        game(1, "Card", "Poker Night");
        game(2, "RPG", "Dragon Tale");
        game(2, "Shooter", "Sky Strike");
        game(2, "Card", "Poker Night");
        game(2, "Racing", "Road King");

        backend.route("GET", "/app-api/product/spu/list", req -> {
            List<Spu> list = new ArrayList<>();
            for (Spu s : spus) {
                if (s.bizTypes.contains(req.intQuery("bizType", 0))) {
                    list.add(s);
                }
            }
            return list;
        });
        backend.route("GET", "/app-api/product/game/list", req -> {
            List<Game> list = new ArrayList<>();
            for (Game g : games) {
                if (String.valueOf(g.phoneGradeId).equals(req.query("phoneGradeId"))) {
                    list.add(g);
                }
            }
            return list;
        });
        backend.route("GET", "/app-api/device/user/phone/grade-list", req -> {
            Map<Long, List<Map<String, Object>>> byGrade = new LinkedHashMap<>();
            for (String grade : req.queries("phoneGradeIds")) {
                byGrade.put(Long.parseLong(grade), new ArrayList<>());
            }
            for (PhoneRoutes.Phone p : backend.phones.phonesOf(req.userId)) {
                List<Map<String, Object>> list = byGrade.get(p.phoneGradeId);
                // A phone authorised to the user by its owner is not the user's to renew.
                if (list != null && p.ownership != 1) {
                    Map<String, Object> phone = new LinkedHashMap<>();
                    phone.put("userPhoneId", p.userPhoneId);
                    phone.put("phoneNo", p.phoneNo);
                    phone.put("phoneName", p.phoneName);
                    phone.put("expireTime", p.expireTime);
                    phone.put("productSpuId", p.productSpuId);
                    phone.put("properties", Arrays.asList(new Value(p.phoneGradeId, ""), new Value(p.systemValueId, systemName(p.systemValueId))));
                    list.add(phone);
                }
            }
            return byGrade;
        });
        backend.route("POST", "/app-api/promotion/coupon/match-list", req -> {
            JsonObject body = req.body();
            List<Coupon> list = new ArrayList<>();
            for (Coupon c : couponsOf(req.userId)) {
                if (fits(c, body.get("useCase").getAsString(), body.get("price").getAsInt(),
                        strings(body.getAsJsonArray("spuIds")), strings(body.getAsJsonArray("skuIds"))) == 0) {
                    list.add(c);
                }
            }
            list.sort((a, b) -> b.couponPrice - a.couponPrice);
            return list;
        });
        backend.route("GET", "/app-api/promotion/coupon/page", req -> {
            int status = req.intQuery("status", 1);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Coupon c : couponsOf(req.userId)) {
                int shown = c.status == 2 ? 2 : Long.parseLong(c.validEndTime) < System.currentTimeMillis() ? 3 : 1;
                if (shown == status && (req.query("lastId") == null || c.id < Long.parseLong(req.query("lastId")))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", c.id);
                    row.put("status", shown);
                    row.put("data", c);
                    rows.add(row);
                }
            }
            rows.sort((a, b) -> Long.compare((Long) b.get("id"), (Long) a.get("id")));
            int size = req.intQuery("pageSize", 20);
            int from = req.query("lastId") == null ? Math.min(rows.size(), (req.intQuery("pageNo", 1) - 1) * size) : 0;
            return rows.subList(from, Math.min(rows.size(), from + size));
        });
        backend.route("POST", "/app-api/trade/order/settlement", req -> quote(req.userId, req.body()));
        backend.route("POST", "/app-api/trade/order/create", req -> {
            JsonObject body = req.body();
            Map<String, Object> quote = quote(req.userId, body);
            Sku sku = skus.get(body.get("skuId").getAsLong());
            List<Long> phoneIds = longs(body.getAsJsonArray("userPhoneIds"));
            for (Order old : ordersOf(req.userId)) {
                if (old.status == 0 && !java.util.Collections.disjoint(old.userPhoneIds, phoneIds) && timedOut(old)) {
                    old.status = 40;
                    throw new Backend.Refusal(112034, "The earlier order of this device timed out");
                }
            }
            if (sku.stock != null && sku.stock < (int) quote.get("phones") * body.get("count").getAsInt()) {
                throw new Backend.Refusal(1008006004, "This package is sold out");
            }
            if (sku.stockChanged && stockNoticed.add(req.userId + "/" + sku.id)) {
                throw new Backend.Refusal(1008006005, "The stock of this package has changed.");
            }
            Order order = new Order();
            order.id = nextId++;
            order.no = "NO" + (100000 + order.id);
            order.userId = req.userId;
            order.bizType = body.get("bizType").getAsInt();
            order.createTime = System.currentTimeMillis();
            order.skuId = sku.id;
            order.userPhoneIds = phoneIds;
            order.couponId = body.has("couponId") ? body.get("couponId").getAsLong() : null;
            Item item = new Item();
            item.spuName = spuOf(sku).name;
            item.count = body.get("count").getAsInt();
            item.phoneCount = (int) quote.get("phones");
            item.price = sku.price;
            item.marketPrice = sku.marketPrice;
            item.payPrice = ((PriceOf) quote.get("price")).payPrice;
            item.properties = sku.properties;
            order.items.add(item);
            if (order.couponId != null) {
                coupon(req.userId, order.couponId).status = 2;
            }
            ordersOf(req.userId).add(0, order);
            if (item.payPrice == 0) {
                finish(order);
            } else {
                order.payOrderId = 900000 + order.id;
            }
            Map<String, Object> created = new LinkedHashMap<>();
            created.put("tradeOrderId", order.id);
            created.put("payOrderId", order.payOrderId);
            return created;
        });
        backend.route("GET", "/app-api/trade/order/page", req -> {
            List<Order> all = ordersOf(req.userId);
            int size = req.intQuery("pageSize", 20);
            int from = Math.min(all.size(), (req.intQuery("pageNo", 1) - 1) * size);
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("list", all.subList(from, Math.min(all.size(), from + size)));
            page.put("total", all.size());
            return page;
        });
        backend.route("GET", "/app-api/trade/order/get", req -> order(req.userId, Long.parseLong(req.query("id"))));
        backend.route("DELETE", "/app-api/trade/order/cancel", req -> {
            Order order = order(req.userId, Long.parseLong(req.query("id")));
            if (order.status != 0) {
                throw new Backend.Refusal(1011000010, "Only unpaid orders can be cancelled");
            }
            order.status = 40;
            if (order.couponId != null) {
                coupon(req.userId, order.couponId).status = 1;
            }
            return true;
        });
        backend.route("POST", "/app-api/pay/order/submit", req -> {
            Order order = order(req.userId, req.body().get("tradeOrderId").getAsLong());
            if (order.status != 0 || order.payOrderId != req.body().get("id").getAsLong()) {
                throw new Backend.Refusal(1007002000, "This order cannot be paid");
            }
            if (timedOut(order)) {
                order.status = 40;
                throw new Backend.Refusal(112034, "The order timed out");
            }
            Backend.log("billing: pay order " + order.payOrderId + " handed to the pay channel; the stand-in leaves it unpaid");
            return order;
        });
    }

    /**
     * A test's own call: the billing service reports the order paid, so it is finished and the
     * phones get their time (renewal) or are added (purchase).
     */
    public synchronized void markPaid(long tradeOrderId) {
        for (List<Order> list : orders.values()) {
            for (Order order : list) {
                if (order.id == tradeOrderId && order.status == 0) {
                    finish(order);
                }
            }
        }
    }

    private void finish(Order order) {
        order.status = 30;
        Sku sku = skus.get(order.skuId);
        // A renewal adds count x the package's days to each phone; a purchase adds count phones.
        if (order.bizType == 1) {
            for (long id : order.userPhoneIds) {
                backend.phones.extendExpire(id, sku.days * DAY * order.items.get(0).count);
            }
        } else {
            for (int i = 0; i < order.items.get(0).count; i++) {
                backend.phones.addPhone(order.userId, spuOf(sku).phoneGradeId, spuOf(sku).id, sku.properties.get(1).valueId, sku.days * DAY);
            }
            if (sku.stock != null) {
                sku.stock -= order.items.get(0).count;
            }
        }
    }

    /** Per unit price x count x phones, less the coupon. */
    private static class PriceOf {
        public int payPrice;
    }

    /**
     * Checks the order (package for the business type, the user's phones of its grade, count,
     * coupon) and prices it: {price: {payPrice}, items: [{count}], promotions: [{name, discountPrice}]}.
     */
    private Map<String, Object> quote(long userId, JsonObject body) {
        int bizType = body.get("bizType").getAsInt();
        Sku sku = skus.get(body.get("skuId").getAsLong());
        int count = body.get("count").getAsInt();
        List<Long> phoneIds = longs(body.getAsJsonArray("userPhoneIds"));
        if (sku == null || !spuOf(sku).bizTypes.contains(bizType) || count < 1 || count > 100
                || (bizType == 1) == phoneIds.isEmpty()) {
            throw new Backend.Refusal(100000, "Order creation failed");
        }
        for (long id : phoneIds) {
            PhoneRoutes.Phone phone = backend.phones.phone(userId, id);
            if (phone == null || phone.phoneGradeId != spuOf(sku).phoneGradeId) {
                throw new Backend.Refusal(100000, "Order creation failed: the device does not fit the package");
            }
        }
        int phones = bizType == 1 ? phoneIds.size() : 1;
        int amount = sku.price * count * phones;
        List<Map<String, Object>> promotions = new ArrayList<>();
        if ("discount_product".equals(sku.activityType)) {
            promotions.add(promotion("Package deal", (sku.marketPrice - sku.price) * count * phones));
        }
        PriceOf price = new PriceOf();
        price.payPrice = amount;
        if (body.has("couponId")) {
            Coupon coupon = coupon(userId, body.get("couponId").getAsLong());
            int misfit = coupon == null ? 1013005002 : fits(coupon, bizType == 1 ? "renewal" : "buy", amount, List.of(String.valueOf(sku.spuId)), List.of(String.valueOf(sku.id)));
            if (misfit != 0) {
                throw new Backend.Refusal(misfit, misfit == 1013005003 ? "The coupon has expired or is not valid yet" : "The coupon cannot be used for this order");
            }
            promotions.add(promotion(coupon.name, Math.min(amount, coupon.couponPrice)));
            price.payPrice = Math.max(0, amount - coupon.couponPrice);
        }
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("count", count);
        Map<String, Object> quote = new LinkedHashMap<>();
        quote.put("price", price);
        quote.put("items", List.of(item));
        quote.put("promotions", promotions);
        quote.put("phones", phones);
        return quote;
    }

    /**
     * 0 when the coupon can take this order, else the refusal's code: 1013005003 out of its
     * valid time, 1013005002 used or not for this use case, amount or product.
     */
    private int fits(Coupon c, String useCase, int amount, List<String> spuIds, List<String> skuIds) {
        long now = System.currentTimeMillis();
        if (c.status != 1 || !c.useCase.equals(useCase) || amount < c.usePrice) {
            return 1013005002;
        }
        if (now < Long.parseLong(c.validStartTime) || now > Long.parseLong(c.validEndTime)) {
            return 1013005003;
        }
        for (String skuId : skuIds) {
            Sku sku = skus.get(Long.parseLong(skuId));
            if (sku == null || "discount_product".equals(sku.activityType)) {
                return 1013005002;
            }
        }
        List<String> scope = new ArrayList<>();
        for (long v : c.productScopeValues) {
            scope.add(String.valueOf(v));
        }
        boolean fit = c.productScope == 1 || (c.productScope == 2 && scope.containsAll(spuIds)) || (c.productScope == 3 && scope.containsAll(skuIds));
        return fit ? 0 : 1013005002;
    }

    /** The user's coupons, seeded on first use. */
    public List<Coupon> couponsOf(long userId) {
        return coupons.computeIfAbsent(userId, id -> {
            List<Coupon> list = new ArrayList<>();
            long now = System.currentTimeMillis();
            list.add(coupon(id, "¥3 off Standard renewal", 300, 0, "renewal", 2, new long[]{101}, now - DAY, now + 3 * DAY));
            list.add(coupon(id, "¥5 off renewal", 500, 1000, "renewal", 1, new long[0], now - DAY, now + 5 * DAY));
            list.add(coupon(id, "¥10 off a 7-day package", 1000, 1500, "renewal", 3, new long[]{1002, 1005, 1011}, now - DAY, now + 10 * DAY));
            list.add(coupon(id, "¥20 off a new phone", 2000, 5000, "buy", 1, new long[0], now - DAY, now + 10 * DAY));
            list.add(coupon(id, "¥8 off from next week", 800, 0, "renewal", 1, new long[0], now + 7 * DAY, now + 14 * DAY));
            Coupon used = coupon(id, "¥6 off renewal", 600, 0, "renewal", 1, new long[0], now - 5 * DAY, now + 5 * DAY);
            used.status = 2;
            list.add(used);
            list.add(coupon(id, "¥4 off renewal", 400, 0, "renewal", 1, new long[0], now - 9 * DAY, now - DAY));
            if (id == PhoneRoutes.OTHER_USER) {
                // the welcome coupon that the user data's promotion result announces (PhoneRoutes.promotions)
                list.add(0, coupon(id, "¥15 welcome coupon", 1500, 3000, "buy", 1, new long[0], now - DAY, now + 7 * DAY));
            }
            return list;
        });
    }

    /**
     * The user's orders, newest first; seeded with one unpaid renewal of the last phone, which
     * has timed out, and an older finished purchase.
     */
    public List<Order> ordersOf(long userId) {
        return orders.computeIfAbsent(userId, id -> {
            List<Order> list = new ArrayList<>();
            List<PhoneRoutes.Phone> phones = backend.phones.phonesOf(id);
            if (!phones.isEmpty()) {
                PhoneRoutes.Phone phone = phones.get(phones.size() - 1);
                Order order = seedOrder(id, 1, skus.get(phone.phoneGradeId == 2 ? 1011L : 1002L), 2 * 3600_000L);
                order.userPhoneIds.add(phone.userPhoneId);
                list.add(order);
                Order bought = seedOrder(id, 0, skus.get(1003L), 3 * DAY);
                bought.status = 30;
                list.add(bought);
            }
            return list;
        });
    }

    private Order seedOrder(long userId, int bizType, Sku sku, long age) {
        Order order = new Order();
        order.id = nextId++;
        order.no = "NO" + (100000 + order.id);
        order.userId = userId;
        order.bizType = bizType;
        order.createTime = System.currentTimeMillis() - age;
        order.payOrderId = 900000 + order.id;
        order.skuId = sku.id;
        Item item = new Item();
        item.spuName = spuOf(sku).name;
        item.count = 1;
        item.phoneCount = 1;
        item.price = sku.price;
        item.marketPrice = sku.marketPrice;
        item.payPrice = sku.price;
        item.properties = sku.properties;
        order.items.add(item);
        return order;
    }

    private boolean timedOut(Order order) {
        return System.currentTimeMillis() - order.createTime > ORDER_TIMEOUT;
    }

    private Order order(long userId, long id) {
        for (Order o : ordersOf(userId)) {
            if (o.id == id) {
                return o;
            }
        }
        throw new Backend.Refusal(1011000001, "No such order");
    }

    private Coupon coupon(long userId, long id) {
        for (Coupon c : couponsOf(userId)) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    private Coupon coupon(long userId, String name, int couponPrice, int usePrice, String useCase, int scope, long[] scopeValues, long start, long end) {
        Coupon c = new Coupon();
        c.id = nextId++;
        c.name = name;
        c.couponPrice = couponPrice;
        c.usePrice = usePrice;
        c.useCase = useCase;
        c.productScope = scope;
        c.productScopeValues = scopeValues;
        c.validStartTime = String.valueOf(start);
        c.validEndTime = String.valueOf(end);
        c.canUse = start <= System.currentTimeMillis();
        c.description = "Takes " + couponPrice / 100 + " yuan off " + (useCase.equals("buy") ? "a new phone" : "a renewal")
                + (usePrice > 0 ? " of at least " + usePrice / 100 + " yuan" : "") + ". One coupon per order.";
        return c;
    }

    private Spu spu(long id, String name, String introduction, long gradeId, int... bizTypes) {
        Spu s = new Spu();
        s.id = id;
        s.name = name;
        s.introduction = introduction;
        s.phoneGradeId = gradeId;
        s.properties.add(new Property());
        s.properties.add(new Property());
        for (int b : bizTypes) {
            s.bizTypes.add(b);
        }
        spus.add(s);
        return s;
    }

    private Sku sku(Spu spu, long id, Value duration, Value system, int price, int marketPrice, String badge, String activityType) {
        Sku k = new Sku();
        k.id = id;
        k.spuId = spu.id;
        k.price = price;
        k.marketPrice = marketPrice;
        k.badge = badge;
        k.activityType = activityType;
        k.days = Integer.parseInt(duration.valueName.split(" ")[0]);
        k.priceDesc = String.format("¥%.2f/day", price / 100d / k.days);
        k.properties.add(duration);
        k.properties.add(system);
        for (int i = 0; i < 2; i++) {
            Value v = k.properties.get(i);
            if (spu.properties.get(i).propertyValues.stream().noneMatch(x -> x.valueId == v.valueId)) {
                spu.properties.get(i).propertyValues.add(v);
            }
        }
        spu.properties.get(0).propertyValues.sort((a, b) -> Long.compare(a.valueId, b.valueId));
        spu.skus.add(k);
        skus.put(id, k);
        return k;
    }

    private void game(long gradeId, String type, String name) {
        Game g = new Game();
        g.phoneGradeId = gradeId;
        g.gameType = type;
        g.gameName = name;
        g.sort = games.size();
        games.add(g);
    }

    private Spu spuOf(Sku sku) {
        for (Spu s : spus) {
            if (s.id == sku.spuId) {
                return s;
            }
        }
        return null;
    }

    /** The name of a system type value (21 Android 10, 22 Android 12). */
    public static String systemName(long valueId) {
        return valueId == 22 ? "Android 12" : "Android 10";
    }

    private static Map<String, Object> promotion(String name, int discountPrice) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("name", name);
        p.put("discountPrice", discountPrice);
        return p;
    }

    private static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : array == null ? new JsonArray() : array) {
            list.add(e.getAsString());
        }
        return list;
    }

    private static List<Long> longs(JsonArray array) {
        List<Long> list = new ArrayList<>();
        for (JsonElement e : array == null ? new JsonArray() : array) {
            list.add(e.getAsLong());
        }
        return list;
    }
}
