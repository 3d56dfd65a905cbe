// Stand-in for the connection part of the maker's cloud-phone SDK, which streams a cloud phone's screen and
// can't be had here: start() opens RemotePhoneActivity, which shows which phone it reached with which token.
package connection;

import android.app.Activity;
import android.content.Intent;

public class ConnectionManager {

    private static final ConnectionManager INSTANCE = new ConnectionManager();
    /** The phone connected to, or 0 when none. */
    private long userPhoneId;

    public static ConnectionManager getInstance() {
        return INSTANCE;
    }

    public void start(Activity activity, long userPhoneId, String phoneName, String securityToken) {
        this.userPhoneId = userPhoneId;
        activity.startActivity(new Intent(activity, RemotePhoneActivity.class)
                .putExtra("userPhoneId", userPhoneId)
                .putExtra("phoneName", phoneName)
                .putExtra("securityToken", securityToken));
    }

    public void stop() {
        userPhoneId = 0;
    }

    public boolean isConnected() {
        return userPhoneId != 0;
    }
}
