// Part of the backend stand-in (see Backend): the message centre and the account's login devices.
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MineRoutes {

    public static class Message {
        public long id;
        public boolean readStatus;
        public int channel;
        public String title;
        public String content;
        public String createTime;
        public String links;
    }

    public static class LoginDevice {
        public long id;
        public String name;
        public long loginTime;
        public String loginTypeName;
        public String imei;
    }

    private final Backend backend;
    /** Newest first. */
    public final List<Message> messages = new ArrayList<>();
    /** Per user, seeded with two other devices on first use. */
    public final Map<Long, List<LoginDevice>> loginDevices = new HashMap<>();
    private long nextDeviceId = 1;

    MineRoutes(Backend backend) {
        this.backend = backend;
        String[] names = {"News", "Notice", "Activity"};
        long now = System.currentTimeMillis();
        // 12 news, 8 notices, 5 activities; the first of each channel is unread.
        int[] counts = {12, 8, 5};
        for (int channel = 1; channel <= 3; channel++) {
            for (int i = 1; i <= counts[channel - 1]; i++) {
                Message m = new Message();
                m.id = channel * 100 + i;
                m.channel = channel;
                m.readStatus = i > 1;
                m.title = names[channel - 1] + " " + i;
                m.content = "<p>" + names[channel - 1] + " " + i + " <b>details</b></p>";
                m.createTime = String.valueOf(now - (channel * 100 + i) * 3600_000L);
                messages.add(m);
            }
        }
        messages.sort((a, b) -> Long.compare(Long.parseLong(b.createTime), Long.parseLong(a.createTime)));
        messages.get(0).links = "{\"type\":\"0\",\"path\":\"/coupon\"}";
        messages.get(1).links = "{\"type\":\"1\",\"path\":\"" + backend.baseUrl() + "promotion\"}";

        backend.route("GET", "/app-api/system/notify-message/page", req -> {
            String channel = req.query("channel");
            List<Message> all = new ArrayList<>();
            for (Message m : messages) {
                if (channel == null || channel.equals(String.valueOf(m.channel))) {
                    all.add(m);
                }
            }
            int size = req.intQuery("pageSize", 20);
            int from = Math.min(all.size(), (req.intQuery("pageNo", 1) - 1) * size);
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("list", all.subList(from, Math.min(all.size(), from + size)));
            page.put("total", all.size());
            return page;
        });
        backend.route("GET", "/app-api/system/notify-message/get-unread-count", req -> {
            Map<String, Object> counts2 = new LinkedHashMap<>();
            counts2.put("messageCount", unread(1));
            counts2.put("noticeCount", unread(2));
            counts2.put("activityCount", unread(3));
            return counts2;
        });
        backend.route("GET", "/app-api/system/notify-message/get", req -> message(Long.parseLong(req.query("id"))));
        backend.route("PUT", "/app-api/system/notify-message/update-read", req -> {
            for (com.google.gson.JsonElement id : req.body().getAsJsonArray("ids")) {
                message(id.getAsLong()).readStatus = true;
            }
            return true;
        });

        backend.route("GET", "/app-api/member/login-device/list", req -> devices(req.userId));
        backend.route("DELETE", "/app-api/member/login-device/delete", req -> {
            long id = Long.parseLong(req.query("id"));
            if (!devices(req.userId).removeIf(d -> d.id == id)) {
                throw new Backend.Refusal(1004001000, "No such login device");
            }
            return true;
        });
    }

    /** Called by the login routes on each successful login: this device joins the list or is updated. */
    public void loggedIn(long userId, String imei, String name, String loginTypeName) {
        List<LoginDevice> list = devices(userId);
        list.removeIf(d -> java.util.Objects.equals(d.imei, imei));
        LoginDevice d = device(name, imei, System.currentTimeMillis());
        d.loginTypeName = loginTypeName;
        list.add(0, d);
    }

    public int unread(int channel) {
        int n = 0;
        for (Message m : messages) {
            if (m.channel == channel && !m.readStatus) {
                n++;
            }
        }
        return n;
    }

    private Message message(long id) {
        for (Message m : messages) {
            if (m.id == id) {
                return m;
            }
        }
        throw new Backend.Refusal(1002001000, "No such message");
    }

    public List<LoginDevice> devices(long userId) {
        return loginDevices.computeIfAbsent(userId, k -> {
            List<LoginDevice> list = new ArrayList<>();
            long now = System.currentTimeMillis();
            list.add(device("iPad Air", "ipad-0001", now - 86400_000L));
            list.add(device("undefined", "web-0002", now - 2 * 86400_000L));
            list.add(device("Pixel 7", "pixel-0003", now - 3 * 86400_000L));
            return list;
        });
    }

    private LoginDevice device(String name, String imei, long time) {
        LoginDevice d = new LoginDevice();
        d.id = nextDeviceId++;
        d.name = name;
        d.imei = imei;
        d.loginTime = time;
        d.loginTypeName = "Password login";
        return d;
    }
}
