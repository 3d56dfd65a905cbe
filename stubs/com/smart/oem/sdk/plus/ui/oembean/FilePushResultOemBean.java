// Stand-in for the maker's cloud-phone SDK bean FilePushResultOemBean (a push task started for a phone), as phone.api.CloudPhoneApi returns it.
package com.smart.oem.sdk.plus.ui.oembean;

public class FilePushResultOemBean {
    public long taskId;
    public long userPhoneId;
}
