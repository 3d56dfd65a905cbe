// Part of the backend stand-in (see Backend): the users' cloud phones with their states and screenshots,
// their groups, the banners, grade icons, user data and settings.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class PhoneRoutes {

    /** The seeded users: USER has 25 phones (more than one page), OTHER_USER 3. */
    public static final long USER = 1;
    public static final long OTHER_USER = 2;
    public static final long DAY = 86400_000L;
    /** The security token's refusal when the phone is gone or expired: the app reloads its list. */
    public static final int PHONE_GONE = 1030001012;

    /** One rented phone: the fields the list sends, then the service's own state. */
    public static class Phone {
        public long userPhoneId;
        public String phoneNo;
        public String phoneName;
        public long expireTime;
        public long phoneGradeId;
        public String[] actionLimit;
        public String[] marks;
        public int ownership;
        public int groupId;
        public String screenShotUrl;
        public transient long userId;
        public transient int onlineStatus;
        public transient int maintainStatus;
        public transient int rootStatus;
        public transient String resolutionType = "default";
        public transient String resolution = "720x1280";
        public transient int reboots;
        /** The package's spu (0 = any of its grade) and system (21 Android 10, 22 Android 12). */
        public transient long productSpuId;
        public transient long systemValueId;
    }

    /** A user's group; id 0 is every user's default group and is not stored. */
    public static class Group {
        public int id;
        public String groupName;
        public int phoneCnt;
        public transient long userId;
    }

    private final Backend backend;
    public final List<Phone> phones = new ArrayList<>();
    public final List<Group> groups = new ArrayList<>();
    public int nextGroupId = 3;
    private long nextPhoneId = 1;
    /** A promotion's result per user ("type", "msg"), handed out once with the user data. */
    public final Map<Long, Map<String, String>> promotions = new HashMap<>();
    public final Map<String, Integer> config = new LinkedHashMap<>();
    private int tokens;

    PhoneRoutes(Backend backend) {
        this.backend = backend;
        long now = System.currentTimeMillis();
        for (int i = 1; i <= 25; i++) {
            Phone p = addPhone(USER, 1 + i % 3, 0, 21 + i % 2, (3 * i + 2) * DAY);
            p.phoneName = "Phone " + i;
        }
        // one of each kind the tiles show
        phone(USER, 1).marks = new String[]{"TRIAL"};
        phone(USER, 1).actionLimit = new String[]{"displace", "grant", "give", "clone", "mock_model"};
        phone(USER, 2).groupId = 1;
        phone(USER, 3).groupId = 1;
        phone(USER, 4).groupId = 2;
        phone(USER, 5).expireTime = now + 5 * 3600_000L;
        phone(USER, 6).ownership = 1;
        phone(USER, 6).marks = new String[]{"BE_GRANT"};
        phone(USER, 7).marks = new String[]{"GRANTED"};
        phone(USER, 8).maintainStatus = 1;
        phone(USER, 9).onlineStatus = 1;
        phone(USER, 10).maintainStatus = 5;
        phone(USER, 11).maintainStatus = 3;
        for (int i = 1; i <= 3; i++) {
            addPhone(OTHER_USER, 1, 0, 21, 30 * DAY).phoneName = "Other " + i;
        }
        // the second seeded user's welcome coupon (OrderRoutes.couponsOf) waits for its first home
        promotions.put(OTHER_USER, Map.of("type", "coupon", "msg", "A ¥15 welcome coupon is in your bag"));
        addGroup(USER, 1, "Games");
        addGroup(USER, 2, "Office");
        config.put("device.phone.replace.switch", 1);
        config.put("PHONE_CLONE_BY_EXPIRE_TIME_LIMIT", 7200);

        backend.route("GET", "/app-api/device/user/phone/list", req -> {
            List<Phone> list = phonesOf(req.userId);
            List<String> names = req.queries("phoneNameList");
            Map<String, Object> page = new LinkedHashMap<>();
            if (req.query("phoneNameList") != null) {
                List<Phone> found = new ArrayList<>();
                for (Phone p : list) {
                    for (String name : names) {
                        if (p.phoneName.toLowerCase().contains(name.trim().toLowerCase())
                                || name.trim().equals(p.phoneNo) || name.trim().equals(String.valueOf(p.userPhoneId))) {
                            found.add(p);
                            break;
                        }
                    }
                }
                page.put("pageNo", 1);
                page.put("pageSize", found.size());
                page.put("total", found.size());
                page.put("list", found);
                return page;
            }
            int pageNo = req.intQuery("pageNo", 1);
            int pageSize = req.intQuery("pageSize", 20);
            int from = Math.min(list.size(), (pageNo - 1) * pageSize);
            page.put("pageNo", pageNo);
            page.put("pageSize", pageSize);
            page.put("total", list.size());
            page.put("list", list.subList(from, Math.min(list.size(), from + pageSize)));
            return page;
        });
        backend.route("GET", "/app-api/device/user/phone/status", req -> {
            List<Map<String, Object>> states = new ArrayList<>();
            for (Phone p : phonesOf(req, "userPhoneIds")) {
                Map<String, Object> state = new LinkedHashMap<>();
                state.put("userPhoneId", p.userPhoneId);
                state.put("onlineStatus", p.onlineStatus);
                state.put("maintainStatus", p.maintainStatus);
                state.put("rootStatus", p.rootStatus);
                states.add(state);
            }
            return states;
        });
        backend.route("PUT", "/app-api/device/user/phone/screenshot", req -> {
            List<Map<String, Object>> shots = new ArrayList<>();
            for (Phone p : phonesOf(req, "userPhoneIds")) {
                p.screenShotUrl = backend.baseUrl() + "screenshot?userPhoneId=" + p.userPhoneId + "&t=" + System.nanoTime();
                Map<String, Object> shot = new LinkedHashMap<>();
                shot.put("userPhoneId", p.userPhoneId);
                shot.put("url", p.screenShotUrl);
                shots.add(shot);
            }
            return shots;
        });
        backend.publicRoute("GET", "/screenshot", req -> {
            long id = Long.parseLong(req.query("userPhoneId"));
            return png(36, 64, 0x3050A0 + (int) (id * 0x2B1F37 % 0x808080));
        });
        backend.publicRoute("GET", "/picture", req -> png(64, 32, Integer.parseInt(req.query("color"), 16)));
        backend.route("PUT", "/app-api/device/user/phone/set-root", req -> {
            JsonObject body = req.body();
            for (Phone p : phonesOf(req.userId, body.getAsJsonArray("userPhoneIds"))) {
                p.rootStatus = body.has("rootStatus") ? body.get("rootStatus").getAsInt() : 1 - p.rootStatus;
            }
            return true;
        });
        backend.route("PUT", "/app-api/device/user/phone/set-resolution", req -> {
            JsonObject body = req.body();
            for (Phone p : phonesOf(req.userId, body.getAsJsonArray("userPhoneIds"))) {
                p.resolutionType = body.get("resolutionType").getAsString();
                p.resolution = body.get("resolution").getAsString();
            }
            Map<String, Object> res = new LinkedHashMap<>();
            res.put("resolutionType", body.get("resolutionType").getAsString());
            res.put("resolution", body.get("resolution").getAsString());
            return res;
        });
        backend.route("PUT", "/app-api/device/user/phone/reboot", req -> {
            for (Phone p : usable(phonesOf(req, "userPhoneIds"))) {
                p.reboots++;
                Backend.log("rebooted " + p.phoneName);
            }
            return true;
        });
        backend.route("PUT", "/app-api/device/user/phone/reset", req -> {
            for (Phone p : usable(phonesOf(req, "userPhoneIds"))) {
                p.rootStatus = 0;
                p.resolutionType = "default";
                p.resolution = "720x1280";
                Backend.log("reset " + p.phoneName);
            }
            return true;
        });
        backend.route("GET", "/app-api/device/user/phone/get-extend-batch", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Phone p : phonesOf(req, "userPhoneIds")) {
                Map<String, Object> res = new LinkedHashMap<>();
                res.put("userPhoneId", p.userPhoneId);
                res.put("resolutionType", p.resolutionType);
                res.put("resolution", p.resolution);
                list.add(res);
            }
            return list;
        });
        backend.route("POST", "/app-api/device/user/phone/security-token", req -> {
            long id = Long.parseLong(req.query("userPhoneId"));
            Phone phone = null;
            for (Phone p : phonesOf(req.userId)) {
                if (p.userPhoneId == id) {
                    phone = p;
                }
            }
            if (phone == null) {
                throw new Backend.Refusal(PHONE_GONE, "This cloud phone is no longer available");
            }
            usable(List.of(phone));
            Map<String, Object> token = new LinkedHashMap<>();
            token.put("userPhoneId", id);
            token.put("token", "token-" + id + "-" + (++tokens));
            return token;
        });

        backend.route("GET", "/app-api/device/user/group/simple-list", req -> {
            List<Group> list = new ArrayList<>();
            Group all = new Group();
            all.groupName = "Default group";
            list.add(all);
            list.addAll(groupsOf(req.userId));
            for (Group g : list) {
                g.phoneCnt = 0;
                for (Phone p : phonesOf(req.userId)) {
                    g.phoneCnt += p.groupId == g.id ? 1 : 0;
                }
            }
            return list;
        });
        backend.route("GET", "/app-api/promotion/banner/list", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            if ("device".equals(req.query("position"))) {
                list.add(banner("Welcome", "F08040", "1", backend.baseUrl() + "promotion"));
                list.add(banner("Coupons", "4080F0", "0", "/coupon"));
            } else if ("device_preview".equals(req.query("position"))) {
                list.add(banner("Renew", "F0C040", "0", "/renew"));
            }
            return list;
        });
        // the "Welcome" banner's page: its buttons call the app's script bridge (clientApp)
        backend.publicRoute("GET", "/promotion", req -> ("<html><head><title>Welcome</title></head><body>"
                + "<p>Welcome offer</p>"
                + "<button onclick=\"clientApp.copyLink('" + backend.baseUrl() + "promotion')\">Copy link</button>"
                + "<button onclick=\"clientApp.saveImage('" + Base64.getEncoder().encodeToString(png(64, 32, 0xF08040))
                + "')\">Save picture</button>"
                + "<button onclick=\"clientApp.backToHome()\">Back to home</button>"
                + "</body></html>").getBytes(StandardCharsets.UTF_8));
        backend.route("GET", "/app-api/product/phone-grade/icon-list", req -> {
            Map<Long, String> icons = new LinkedHashMap<>();
            String[] colors = {"C0C0C0", "F0C040", "A040F0"};
            for (int grade = 1; grade <= 3; grade++) {
                icons.put((long) grade, backend.baseUrl() + "picture?color=" + colors[grade - 1]);
            }
            return icons;
        });
        backend.route("GET", "/app-api/member/user/get", req -> {
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("userId", req.userId);
            user.put("activityResult", promotions.remove(req.userId));
            return user;
        });
        backend.route("GET", "/app-api/system/config/list", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, Integer> e : config.entrySet()) {
                if (req.queries("keys").isEmpty() || req.queries("keys").contains(e.getKey())) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("configKey", e.getKey());
                    item.put("value", e.getValue());
                    list.add(item);
                }
            }
            return list;
        });
    }

    /** A new phone of the user for ms; its name is its number. */
    public Phone addPhone(long userId, long gradeId, long spuId, long systemValueId, long ms) {
        Phone p = new Phone();
        p.userId = userId;
        p.userPhoneId = nextPhoneId++;
        p.phoneNo = "CP" + (10000 + p.userPhoneId);
        p.phoneName = p.phoneNo;
        p.phoneGradeId = gradeId;
        p.productSpuId = spuId;
        p.systemValueId = systemValueId;
        p.expireTime = System.currentTimeMillis() + ms;
        p.screenShotUrl = backend.baseUrl() + "screenshot?userPhoneId=" + p.userPhoneId;
        phones.add(p);
        return p;
    }

    /** A new user's trial phone for a day, announced by the user data's promotion result. */
    public Phone giveTrial(long userId) {
        Phone p = addPhone(userId, 1, 0, 21, DAY);
        p.marks = new String[]{"TRIAL"};
        p.actionLimit = new String[]{"displace", "grant", "give", "clone", "mock_model"};
        promotions.put(userId, Map.of("type", "free_phone", "msg", "A free trial phone is yours for a day"));
        return p;
    }

    /** Renewal: ms more, counted from now when the phone has expired. */
    public void extendExpire(long userPhoneId, long ms) {
        for (Phone p : phones) {
            if (p.userPhoneId == userPhoneId) {
                p.expireTime = Math.max(p.expireTime, System.currentTimeMillis()) + ms;
            }
        }
    }

    /** The phones the user still has (not expired), by id. */
    public List<Phone> phonesOf(long userId) {
        List<Phone> list = new ArrayList<>();
        for (Phone p : phones) {
            if (p.userId == userId && p.expireTime > System.currentTimeMillis()) {
                list.add(p);
            }
        }
        return list;
    }

    /** The user's phone, expired or not; refused when it is not the user's. */
    public Phone phone(long userId, long userPhoneId) {
        for (Phone p : phones) {
            if (p.userId == userId && p.userPhoneId == userPhoneId) {
                return p;
            }
        }
        throw new Backend.Refusal(1030001001, "No such cloud phone: " + userPhoneId);
    }

    public List<Group> groupsOf(long userId) {
        List<Group> list = new ArrayList<>();
        for (Group g : groups) {
            if (g.userId == userId) {
                list.add(g);
            }
        }
        return list;
    }

    public Group addGroup(long userId, int id, String name) {
        Group g = new Group();
        g.userId = userId;
        g.id = id;
        g.groupName = name;
        groups.add(g);
        return g;
    }

    private List<Phone> phonesOf(Backend.Request req, String idsName) {
        List<Phone> list = new ArrayList<>();
        for (String id : req.queries(idsName)) {
            list.add(phone(req.userId, Long.parseLong(id)));
        }
        return list;
    }

    private List<Phone> phonesOf(long userId, JsonArray ids) {
        List<Phone> list = new ArrayList<>();
        for (JsonElement id : ids) {
            list.add(phone(userId, id.getAsLong()));
        }
        return list;
    }

    /** Refuses phones that are offline or in maintenance. */
    private static List<Phone> usable(List<Phone> list) {
        for (Phone p : list) {
            if (p.maintainStatus != 0 || p.onlineStatus != 0) {
                throw new Backend.Refusal(1030001011, p.phoneName + " is not available now");
            }
        }
        return list;
    }

    private Map<String, Object> banner(String title, String color, String linkType, String linkPath) {
        Map<String, Object> banner = new LinkedHashMap<>();
        banner.put("title", title);
        banner.put("picUrl", backend.baseUrl() + "picture?color=" + color);
        banner.put("viewDuration", 3);
        banner.put("linkType", linkType);
        banner.put("linkPath", linkPath);
        return banner;
    }

    /** A PNG of one colour with a darker bar on top, like a phone's status bar. */
    static byte[] png(int width, int height, int rgb) throws IOException {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < height; y++) {
                out.write(0);
                int c = y < height / 10 ? (rgb >> 1) & 0x7F7F7F : rgb;
                for (int x = 0; x < width; x++) {
                    out.write(new byte[]{(byte) (c >> 16), (byte) (c >> 8), (byte) c});
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(png);
        data.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        new DataOutputStream(header).writeInt(width);
        new DataOutputStream(header).writeInt(height);
        header.write(new byte[]{8, 2, 0, 0, 0});
        chunk(data, "IHDR", header.toByteArray());
        chunk(data, "IDAT", pixels.toByteArray());
        chunk(data, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] body) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(body);
        out.writeInt(body.length);
        out.write(type.getBytes(StandardCharsets.US_ASCII));
        out.write(body);
        out.writeInt((int) crc.getValue());
    }
}
