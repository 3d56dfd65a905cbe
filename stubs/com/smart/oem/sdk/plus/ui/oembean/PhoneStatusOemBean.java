// Stand-in for the maker's cloud-phone SDK bean PhoneStatusOemBean (one phone's state), as phone.api.CloudPhoneApi returns it.
package com.smart.oem.sdk.plus.ui.oembean;

public class PhoneStatusOemBean {
    public long userPhoneId;
    public int onlineStatus;
    public int maintainStatus;
    public int rootStatus;
}
