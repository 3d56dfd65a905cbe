// Stand-in for the maker's cloud-phone SDK bean FilePushStateOemBean (a push task's progress), as phone.api.CloudPhoneApi returns it.
package com.smart.oem.sdk.plus.ui.oembean;

public class FilePushStateOemBean {
    public long taskId;
    public int status;
    public int progress;
}
