// Part of the backend stand-in (see Backend): creating, renaming and deleting the user's phone groups
// and moving phones into a group. The groups and phones themselves live in PhoneRoutes.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class GroupRoutes {

    private final Backend backend;

    GroupRoutes(Backend backend) {
        this.backend = backend;
        backend.route("POST", "/app-api/device/user/group/create", req -> {
            String name = name(req.body());
            return backend.phones.addGroup(req.userId, backend.phones.nextGroupId++, name).id;
        });
        backend.route("PUT", "/app-api/device/user/group/update", req -> {
            JsonObject body = req.body();
            String name = name(body);
            group(req.userId, body.get("id").getAsInt()).groupName = name;
            return true;
        });
        backend.route("DELETE", "/app-api/device/user/group/delete", req -> {
            PhoneRoutes.Group g = group(req.userId, req.intQuery("id", -1));
            backend.phones.groups.remove(g);
            // its phones go back to the default group
            for (PhoneRoutes.Phone p : backend.phones.phonesOf(req.userId)) {
                if (p.groupId == g.id) {
                    p.groupId = 0;
                }
            }
            return true;
        });
        backend.route("PUT", "/app-api/device/user/phone/set-group", req -> {
            JsonObject body = req.body();
            int groupId = body.get("groupId").getAsInt();
            if (groupId != 0) {
                group(req.userId, groupId);
            }
            for (JsonElement id : body.getAsJsonArray("userPhoneIds")) {
                backend.phones.phone(req.userId, id.getAsLong()).groupId = groupId;
            }
            return true;
        });
    }

    /** The group name of the body: 1 to 20 characters. */
    private static String name(JsonObject body) {
        String name = body.has("groupName") ? body.get("groupName").getAsString().trim() : "";
        if (name.isEmpty() || name.length() > 20) {
            throw new Backend.Refusal(1030002001, "A group name has 1 to 20 characters");
        }
        return name;
    }

    private PhoneRoutes.Group group(long userId, int id) {
        for (PhoneRoutes.Group g : backend.phones.groupsOf(userId)) {
            if (g.id == id) {
                return g;
            }
        }
        throw new Backend.Refusal(1030002002, "No such group: " + id);
    }
}
