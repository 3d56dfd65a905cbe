// Part of the backend stand-in (see Backend): users, SMS codes, login, password reset, the statements
// shown at login and the tenant of the client number.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class AccountRoutes {

    public static class User {
        public long id;
        public String mobile;
        /** Null for a user registered by code login until a password is set. */
        public String password;
    }

    public static class Statement {
        public String agreementId;
        public String title;
        public String content;

        Statement(String agreementId, String title, String content) {
            this.agreementId = agreementId;
            this.title = title;
            this.content = content;
        }
    }

    private final Backend backend;
    /** By mobile. */
    public final Map<String, User> users = new LinkedHashMap<>();
    /** The last code sent, by mobile + ":" + bizType. */
    private final Map<String, String> codes = new HashMap<>();
    public final List<Statement> statements = new ArrayList<>();
    private final Random random = new Random();

    AccountRoutes(Backend backend) {
        this.backend = backend;
        addUser("13800000000", "abc12345");
        addUser("13900000000", "abc12345");
        Backend.log("users 13800000000 and 13900000000, password abc12345");
        statements.add(new Statement("1", "Privacy Policy", "We keep your phone number to log you in."));
        statements.add(new Statement("2", "User Agreement", "Cloud phones are rented for the time paid."));

        backend.publicRoute("POST", "/app-api/member/auth/send-sms-code", req -> {
            JsonObject body = req.body();
            String mobile = text(body, "mobile");
            int scene = body.get("scene").getAsInt();
            if (mobile == null || !mobile.matches("\\d{11}")) {
                throw new Backend.Refusal(1002, "The phone number is not valid");
            }
            if (scene == 4 && !users.containsKey(mobile)) {
                throw new Backend.Refusal(1004, "No account with this phone number");
            }
            String code = String.valueOf(100000 + random.nextInt(900000));
            codes.put(mobile + ":" + scene, code);
            Backend.log("SMS code for " + mobile + " (bizType " + scene + "): " + code);
            return true;
        });
        backend.publicRoute("POST", "/app-api/member/auth/sms-login", req -> {
            String mobile = text(req.body(), "mobile");
            useCode(mobile, 1, text(req.body(), "code"));
            User user = users.get(mobile);
            if (user == null) {
                // An unknown number registers and is given a trial phone, which its first home announces.
                user = addUser(mobile, null);
                backend.phones.giveTrial(user.id);
            }
            return loggedIn(user, req.body(), "SMS code login");
        });
        backend.publicRoute("POST", "/app-api/member/auth/login", req -> {
            User user = users.get(text(req.body(), "mobile"));
            if (user == null || user.password == null || !user.password.equals(text(req.body(), "password"))) {
                throw new Backend.Refusal(1003, "Wrong phone number or password");
            }
            return loggedIn(user, req.body(), "Password login");
        });
        backend.publicRoute("PUT", "/app-api/member/auth/reset-password", req -> {
            String mobile = text(req.body(), "mobile");
            useCode(mobile, 4, text(req.body(), "code"));
            User user = users.get(mobile);
            user.password = text(req.body(), "password");
            // the account's sessions end: its next call anywhere is refused as logged out
            backend.tokens.values().removeIf(id -> id == user.id);
            return true;
        });
        backend.publicRoute("GET", "/app-api/member/statement/list", req -> statements);
        backend.publicRoute("GET", "/app-api/member/statement/get", req -> {
            for (Statement statement : statements) {
                if (statement.agreementId.equals(req.query("agreementId"))) return statement;
            }
            throw new Backend.Refusal(1006, "No such statement");
        });
        backend.publicRoute("GET", "/app-api/system/tenant/get-by-client-no", req -> {
            if (!"10001".equals(req.query("clientNo"))) throw new Backend.Refusal(1005, "Unknown client number");
            return "1";
        });
    }

    private User addUser(String mobile, String password) {
        User user = new User();
        user.id = users.size() + 1;
        user.mobile = mobile;
        user.password = password;
        users.put(mobile, user);
        return user;
    }

    /** Refuses a code other than the last one sent for mobile and bizType; a used code is gone. */
    private void useCode(String mobile, int bizType, String code) {
        if (code == null || !code.equals(codes.get(mobile + ":" + bizType))) {
            throw new Backend.Refusal(1001, "Wrong verification code");
        }
        codes.remove(mobile + ":" + bizType);
    }

    /** Lists the device among the user's login devices and gives a token. */
    private String loggedIn(User user, JsonObject body, String loginTypeName) {
        backend.mine.loggedIn(user.id, text(body, "imei"), text(body, "deviceName"), loginTypeName);
        return token(user);
    }

    private String token(User user) {
        String token = UUID.randomUUID().toString();
        backend.tokens.put(token, user.id);
        return token;
    }

    private static String text(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** For tests: a valid login token of the user with this mobile. */
    public String login(String mobile) {
        return token(users.get(mobile));
    }

    public long userId(String mobile) {
        return users.get(mobile).id;
    }

    /** For tests: the last code sent to mobile for bizType. */
    public String codeFor(String mobile, int bizType) {
        return codes.get(mobile + ":" + bizType);
    }
}
