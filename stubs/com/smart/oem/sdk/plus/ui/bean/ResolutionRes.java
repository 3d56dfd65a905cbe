// Stand-in for the maker's cloud-phone SDK bean ResolutionRes (the result of setting a resolution), as phone.api.CloudPhoneApi returns it.
package com.smart.oem.sdk.plus.ui.bean;

public class ResolutionRes {
    public String resolutionType;
    public String resolution;
}
