/*
 * Wraps either nothing, a phone or a banner as one list tile, with itemType fixed by whichever
 * constructor built it.
 */
package com.smart.oem.client.bean;

import java.util.List;

/**
 * One tile of the device list: 0 the add placeholder, 1 a phone, 2 an ad. Equality stays by
 * identity.
 */
public class DeviceViewBean {

    /**
     * Final, so a tile never changes kind; the payload fields of the other kinds stay null.
     */
    private final int itemType;
    private InstancePhoneRes.InstancePhone instancePhone;
    private BannerBean bannerBean;

    public DeviceViewBean() {
        itemType = 0;
    }

    public DeviceViewBean(InstancePhoneRes.InstancePhone instancePhone) {
        itemType = 1;
        this.instancePhone = instancePhone;
    }

    public DeviceViewBean(BannerBean bannerBean) {
        itemType = 2;
        this.bannerBean = bannerBean;
    }

    public int getItemType() {
        return itemType;
    }

    public InstancePhoneRes.InstancePhone getInstancePhone() {
        return instancePhone;
    }

    public BannerBean getBannerBean() {
        return bannerBean;
    }

    /**
     * The place in a row of the tile carrying this phone, or -1.
     */
    public static int indexOfPhone(List<DeviceViewBean> row, InstancePhoneRes.InstancePhone phone) {
        // Matches by reference, not by userPhoneId: row [add, phoneA, ad] with phoneA gives 1, an
        // equal but distinct phone object gives -1, and null gives 0 because the add tile carries
        // no phone.
        for (int i = 0; i < row.size(); i++) {
            if (row.get(i).getInstancePhone() == phone) {
                return i;
            }
        }
        return -1;
    }
}
