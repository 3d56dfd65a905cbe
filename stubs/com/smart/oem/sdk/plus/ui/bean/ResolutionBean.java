// Stand-in for the maker's cloud-phone SDK bean ResolutionBean (a phone's screen resolution), as phone.api.CloudPhoneApi returns it.
package com.smart.oem.sdk.plus.ui.bean;

public class ResolutionBean {
    public long userPhoneId;
    public String resolutionType;
    public String resolution;
}
