// Stand-in for the maker's cloud-phone SDK (its start-up after the user's consent), which can't be had here.
package sdk;

import android.app.Application;

public class SdkInitializer {

    public static void initSDKGranted(Application application) {
    }
}
