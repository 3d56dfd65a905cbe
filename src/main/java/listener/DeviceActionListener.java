/*
 * Callbacks a device tile raises to its host. Each passes the tile's adapter position with the
 * phone it shows; advertise passes a DeviceViewBean instead, and itemAdd takes no arguments.
 */
package listener;

import com.smart.oem.client.bean.DeviceViewBean;
import com.smart.oem.client.bean.InstancePhoneRes.InstancePhone;

/**
 * What a tap on a device tile asks for.
 */
public interface DeviceActionListener {
    void planeClick(int position, InstancePhone instancePhone);

    void advertise(int position, DeviceViewBean deviceViewBean);

    void reNewDevice(int position, InstancePhone instancePhone);

    void refreshImg(int position, InstancePhone instancePhone);

    void popupWindowClick(int position, InstancePhone instancePhone);

    void modifyName(int position, InstancePhone instancePhone);

    /**
     * Raised by the add tile, which is bound to no phone, so no position or phone is given.
     */
    void itemAdd();
}
