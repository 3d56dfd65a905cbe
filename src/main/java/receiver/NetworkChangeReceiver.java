/*
 * Runs on connectivity broadcasts and sets a shared flag from the active network.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.smart.oem.client.Constant;

/**
 * Keeps Constant.NetWorkState: 1 while a network is connected, 0 without.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // getActiveNetworkInfo answers null when there is no default network, which the next line
        // treats as 0.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A network that exists but is still connecting also counts as 0.
        Constant.NetWorkState = info != null && info.isConnected() ? 1 : 0;
    }
}
