// Stand-in for the maker's cloud-phone SDK bean FileSaveServiceOemBean (a file saved by the service), as phone.api.CloudPhoneApi returns it.
package com.smart.oem.sdk.plus.ui.oembean;

public class FileSaveServiceOemBean {
    public long fileId;
    public String url;
}
