// Stand-in for the maker's cloud-phone SDK bean ScreenShotOemRes (a fresh screenshot's address), as phone.api.CloudPhoneApi returns it.
package com.smart.oem.sdk.plus.ui.oembean;

public class ScreenShotOemRes {
    public long userPhoneId;
    public String url;
}
