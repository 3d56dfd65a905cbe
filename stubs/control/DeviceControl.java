// Stand-in for the device control part of the maker's cloud-phone SDK (it sends input such as a location to
// the connected cloud phone), which can't be had here.
package control;

import connection.ConnectionManager;

public class DeviceControl {

    private static final DeviceControl INSTANCE = new DeviceControl();

    public static DeviceControl me() {
        return INSTANCE;
    }

    /** 0 when a phone is connected to take the location, -1 when none is. */
    public int sendGps(float longitude, float latitude) {
        return ConnectionManager.getInstance().isConnected() ? 0 : -1;
    }
}
