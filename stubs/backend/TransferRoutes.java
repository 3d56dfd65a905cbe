// Part of the backend stand-in (see Backend): phones given to another account and the records of it,
// the customer-service channel, the transfer and template rule statements, and clone templates.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class TransferRoutes {

    /** Time a template takes to be created, rebuilt or deleted. */
    public static final long WORK_MS = 3000;

    public static class Item {
        public String phoneName;
        public String phoneNo;
        public String osType = "Android ";
        public String os;
        public int status;
    }

    public static class Record {
        public long createTime;
        public String giveNo;
        public String recipientUser;
        public String oldUserNo;
        public List<Item> itemList = new ArrayList<>();
        public transient long fromUserId;
        public transient long toUserId;
    }

    public static class Template {
        public int id;
        public int status;
        public String userTemplateName;
        public String expireTime;
        public String createTime;
        public long fileSize;
        public transient long userId;
        /** When a creating (1, 2) template is done (4) and a deleting (5) one deleted (6). */
        public transient long doneAt = Long.MAX_VALUE;
    }

    private final Backend backend;
    /** Newest first. */
    public final List<Record> records = new ArrayList<>();
    /** Newest first. */
    public final List<Template> templates = new ArrayList<>();
    /** The last transfer code sent, by user id. */
    public final Map<Long, String> codes = new HashMap<>();
    /** The customer-service channel by user: code "1" a chat channel (value), "2" a picture (the second seeded user's). */
    public final Map<Long, Map<String, String>> customerService = new HashMap<>();
    /** Rule statements by code: title and HTML content; ${companyCopyright} and ${appName} are filled in. */
    public final Map<String, String[]> rules = new LinkedHashMap<>();
    private final Random random = new Random();
    private int nextTemplateId = 1;
    private int nextGiveNo = 1;

    TransferRoutes(Backend backend) {
        this.backend = backend;
        long now = System.currentTimeMillis();
        customerService.put(PhoneRoutes.USER, Map.of("channelCode", "1", "channelValue", "cs-channel-01"));
        customerService.put(PhoneRoutes.OTHER_USER, Map.of("channelCode", "2", "channelPicture", backend.baseUrl() + "picture?color=40A060"));
        rules.put("PHONE_GIVE_RULE", new String[]{"Transfer rules", "<p>Phones moved to another account by ${companyCopyright} leave yours at once.</p><p>Trial, authorised and busy phones of ${appName} can't be moved.</p>"});
        rules.put("PHONE_TEMPLATE_RULE", new String[]{"Template rules", "<p>A template of ${appName} keeps a phone's apps and data for 30 days.</p><p>Rebuilding replaces it with the phone's current data.</p>"});
        // 23 sent and 2 received records of the seeded user
        for (int i = 25; i >= 1; i--) {
            boolean sent = i > 2;
            Record r = record(sent ? PhoneRoutes.USER : PhoneRoutes.OTHER_USER, sent ? PhoneRoutes.OTHER_USER : PhoneRoutes.USER, now - i * PhoneRoutes.DAY);
            for (int k = 0; k <= i % 3; k++) {
                Item item = new Item();
                item.phoneName = "Old phone " + i + "-" + (k + 1);
                item.phoneNo = "CP9" + (i * 10 + k);
                item.os = "10";
                item.status = (i + k) % 4;
                r.itemList.add(item);
            }
        }
        // the seeded user's templates, newest first: one of each state, then 22 done ones (more than a page)
        for (int i = 22; i >= 1; i--) {
            Template t = addTemplate(PhoneRoutes.USER, "Template " + i, 4, now - (i + 10) * PhoneRoutes.DAY);
            t.expireTime = String.valueOf(now + (i + 10) * PhoneRoutes.DAY);
            t.fileSize = i * 300_000L;
        }
        int[] states = {1, 3, 4, 5, 6, 7};
        String[] names = {"New one", "Broken", "Soon", "Going", "Gone", "Old"};
        for (int i = states.length - 1; i >= 0; i--) {
            // "Soon" has two and a half days left
            addTemplate(PhoneRoutes.USER, names[i], states[i], now - (i + 1) * PhoneRoutes.DAY).expireTime = String.valueOf(states[i] == 7 ? now - 5 * PhoneRoutes.DAY : now + (i == 2 ? 60 : 480) * 3600_000L);
        }

        backend.route("GET", "/app-api/system/customer-service/get", req -> customerService.getOrDefault(req.userId, customerService.get(PhoneRoutes.USER)));
        backend.route("GET", "/app-api/member/statement/list-by-codes", req -> {
            List<Map<String, String>> list = new ArrayList<>();
            for (String code : req.queries("codes")) {
                if (rules.containsKey(code)) {
                    Map<String, String> name = new LinkedHashMap<>();
                    name.put("agreementId", code);
                    name.put("title", rules.get(code)[0]);
                    list.add(name);
                }
            }
            return list;
        });
        backend.route("GET", "/app-api/member/statement/get-by-code", req -> {
            String[] rule = rules.get(req.query("agreementId"));
            if (rule == null) {
                throw new Backend.Refusal(1006, "No such statement");
            }
            Map<String, String> statement = new LinkedHashMap<>();
            statement.put("title", rule[0]);
            statement.put("content", rule[1].replace("${companyCopyright}", String.valueOf(req.query("companyCopyright")))
                    .replace("${appName}", String.valueOf(req.query("appName"))));
            return statement;
        });

        backend.route("GET", "/app-api/device/user/phone/give/check", req -> {
            for (String id : req.queries("userPhoneIds")) {
                checkGive(req.userId, Long.parseLong(id));
            }
            return true;
        });
        backend.route("POST", "/app-api/device/user/phone/give/send-code", req -> {
            if (req.intQuery("bizType", 0) != 13) {
                throw new Backend.Refusal(1002, "Unknown code type");
            }
            String code = String.valueOf(100000 + random.nextInt(900000));
            codes.put(req.userId, code);
            Backend.log("SMS code for " + user(req.userId).mobile + " (bizType 13): " + code);
            return true;
        });
        backend.route("POST", "/app-api/device/user/phone/give", req -> {
            JsonObject body = req.body();
            String code = body.has("code") ? body.get("code").getAsString() : null;
            if (code == null || !code.equals(codes.get(req.userId))) {
                throw new Backend.Refusal(1001, "Wrong verification code");
            }
            String receiveNo = body.get("receiveNo").getAsString().trim();
            AccountRoutes.User target = null;
            for (AccountRoutes.User u : backend.account.users.values()) {
                if (u.mobile.equals(receiveNo) || String.valueOf(u.id).equals(receiveNo)) {
                    target = u;
                }
            }
            if (target == null) {
                throw new Backend.Refusal(1030002001, "No account with this ID");
            }
            if (target.id == req.userId) {
                throw new Backend.Refusal(1030002002, "You can't transfer phones to yourself");
            }
            List<PhoneRoutes.Phone> moving = new ArrayList<>();
            for (JsonElement id : body.getAsJsonArray("userPhoneIds")) {
                moving.add(checkGive(req.userId, id.getAsLong()));
            }
            codes.remove(req.userId);
            Record r = record(req.userId, target.id, System.currentTimeMillis());
            for (PhoneRoutes.Phone p : moving) {
                Item item = new Item();
                item.phoneName = p.phoneName;
                item.phoneNo = p.phoneNo;
                item.os = p.systemValueId == 22 ? "12" : "10";
                item.status = 3;
                r.itemList.add(item);
                p.userId = target.id;
                p.groupId = 0;
            }
            return r.giveNo;
        });
        backend.route("GET", "/app-api/device/user/phone/give/page", req -> {
            int type = req.intQuery("type", 1);
            List<Object> all = new ArrayList<>();
            for (Record r : records) {
                if ((type == 1 ? r.fromUserId : r.toUserId) == req.userId) {
                    all.add(r);
                }
            }
            return page(all, req);
        });

        backend.route("GET", "/app-api/device/template/page", req -> {
            List<Object> all = new ArrayList<>();
            for (Template t : templates) {
                if (t.userId == req.userId) {
                    if (t.doneAt <= System.currentTimeMillis()) {
                        t.status = t.status == 5 ? 6 : 4;
                        t.doneAt = Long.MAX_VALUE;
                    }
                    all.add(t);
                }
            }
            return page(all, req);
        });
        backend.route("POST", "/app-api/device/template/create", req -> {
            JsonObject body = req.body();
            PhoneRoutes.Phone p = backend.phones.phone(req.userId, body.get("userPhoneId").getAsLong());
            Template t = addTemplate(req.userId, name(body), 1, System.currentTimeMillis());
            t.doneAt = System.currentTimeMillis() + WORK_MS;
            t.fileSize = 2 * 1024 * 1024 + p.userPhoneId * 1024;
            return t.id;
        });
        backend.route("PUT", "/app-api/device/template/rename", req -> {
            template(req.userId, req.body().get("id").getAsInt(), 4).userTemplateName = name(req.body());
            return true;
        });
        backend.route("PUT", "/app-api/device/template/renew", req -> {
            Template t = template(req.userId, req.intQuery("id", 0), 4);
            t.expireTime = String.valueOf(Math.max(Long.parseLong(t.expireTime), System.currentTimeMillis()) + 30 * PhoneRoutes.DAY);
            return true;
        });
        backend.route("DELETE", "/app-api/device/template/delete", req -> {
            work(template(req.userId, req.intQuery("id", 0), 3, 4, 7), 5);
            return true;
        });
        backend.route("PUT", "/app-api/device/template/retry", req -> {
            work(template(req.userId, req.intQuery("id", 0), 3), 2);
            return true;
        });
        backend.route("PUT", "/app-api/device/template/rebuild", req -> {
            work(template(req.userId, req.intQuery("id", 0), 4), 2);
            return true;
        });
        backend.route("POST", "/app-api/device/template/clone", req -> {
            template(req.userId, req.body().get("templateId").getAsInt(), 4);
            List<PhoneRoutes.Phone> phones = new ArrayList<>();
            for (JsonElement id : req.body().getAsJsonArray("userPhoneIds")) {
                phones.add(ready(backend.phones.phone(req.userId, id.getAsLong()), "cloned"));
            }
            // the phones show cloning
            for (PhoneRoutes.Phone p : phones) {
                p.maintainStatus = 5;
            }
            return true;
        });
    }

    private AccountRoutes.User user(long userId) {
        for (AccountRoutes.User u : backend.account.users.values()) {
            if (u.id == userId) {
                return u;
            }
        }
        throw new Backend.Refusal(1004, "No such account");
    }

    private Record record(long fromUserId, long toUserId, long time) {
        Record r = new Record();
        r.fromUserId = fromUserId;
        r.toUserId = toUserId;
        r.createTime = time;
        r.giveNo = "ZY" + new SimpleDateFormat("yyyyMMdd").format(new Date(time)) + String.format("%04d", nextGiveNo++);
        r.recipientUser = user(toUserId).mobile;
        r.oldUserNo = user(fromUserId).mobile;
        records.add(0, r);
        return r;
    }

    /** The user's own phone, ready (healthy) and free of limits, or refused. */
    private PhoneRoutes.Phone checkGive(long userId, long userPhoneId) {
        PhoneRoutes.Phone p = ready(backend.phones.phone(userId, userPhoneId), "transferred");
        if (p.ownership == 1 || (p.actionLimit != null && Arrays.asList(p.actionLimit).contains("give"))) {
            throw new Backend.Refusal(1030002003, p.phoneName + " can't be transferred");
        }
        return p;
    }

    private static PhoneRoutes.Phone ready(PhoneRoutes.Phone p, String what) {
        if (p.maintainStatus != 0 || p.onlineStatus != 0) {
            throw new Backend.Refusal(1030002004, p.phoneName + " is busy and can't be " + what + " now");
        }
        return p;
    }

    private Template addTemplate(long userId, String name, int status, long createTime) {
        Template t = new Template();
        t.id = nextTemplateId++;
        t.userId = userId;
        t.userTemplateName = name;
        t.status = status;
        t.createTime = String.valueOf(createTime);
        t.expireTime = String.valueOf(createTime + 30 * PhoneRoutes.DAY);
        templates.add(0, t);
        return t;
    }

    /** The user's template in one of the states, or refused. */
    private Template template(long userId, int id, int... states) {
        for (Template t : templates) {
            if (t.id == id && t.userId == userId) {
                for (int state : states) {
                    if (t.status == state) {
                        return t;
                    }
                }
                throw new Backend.Refusal(1030003002, "The template can't do this now");
            }
        }
        throw new Backend.Refusal(1030003001, "No such template");
    }

    private static void work(Template t, int status) {
        t.status = status;
        t.doneAt = System.currentTimeMillis() + WORK_MS;
    }

    private static String name(JsonObject body) {
        String name = body.has("templateName") ? body.get("templateName").getAsString().trim() : "";
        if (name.isEmpty() || name.length() > 12) {
            throw new Backend.Refusal(1030003003, "A template name has 1 to 12 characters");
        }
        return name;
    }

    private static Map<String, Object> page(List<Object> all, Backend.Request req) {
        int size = req.intQuery("pageSize", 20);
        int from = Math.min(all.size(), (req.intQuery("pageNo", 1) - 1) * size);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("list", all.subList(from, Math.min(all.size(), from + size)));
        page.put("total", all.size());
        return page;
    }
}
