// Part of the backend stand-in (see Backend): the manage screen's rename and the phones' grants to other accounts.
package backend;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ManageRoutes {

    /** A phone's grant to another account. */
    public static class Grant {
        public String phoneName;
        public String phoneNo;
        public String account;
        public String accountName;
        public int days;
        public long expireTime;
        public String permissions;
    }

    private final Backend backend;
    /** userPhoneId to its grant; seeded for the phones marked GRANTED. */
    public final Map<Long, Grant> grants = new HashMap<>();

    ManageRoutes(Backend backend) {
        this.backend = backend;
        for (PhoneRoutes.Phone p : backend.phones.phones) {
            if (p.marks != null && Arrays.asList(p.marks).contains("GRANTED")) {
                Grant grant = new Grant();
                grant.account = "13900000000";
                grant.accountName = "Friend";
                grant.days = 7;
                grant.expireTime = System.currentTimeMillis() + 7 * PhoneRoutes.DAY;
                grant.permissions = "Control";
                grants.put(p.userPhoneId, grant);
            }
        }

        backend.route("PUT", "/app-api/device/user/phone/update-name", req -> {
            JsonObject body = req.body();
            String name = body.has("phoneName") ? body.get("phoneName").getAsString().trim() : "";
            if (name.isEmpty() || name.length() > 20) {
                throw new Backend.Refusal(1030001002, "The name must have 1 to 20 characters");
            }
            backend.phones.phone(req.userId, body.get("userPhoneId").getAsLong()).phoneName = name;
            return true;
        });
        backend.route("GET", "/app-api/device/user/phone/grant/get", req -> {
            PhoneRoutes.Phone phone = backend.phones.phone(req.userId, Long.parseLong(req.query("userPhoneId")));
            Grant found = grants.get(phone.userPhoneId);
            if (found != null) {
                found.phoneName = phone.phoneName;
                found.phoneNo = phone.phoneNo;
            }
            return found;
        });
    }
}
