// Stand-in for the maker's cloud-phone SDK bean AliYunDownloadUrlBean (a file's download address), as phone.api.CloudPhoneApi returns it.
package com.smart.oem.sdk.plus.ui.oembean;

public class AliYunDownloadUrlBean {
    public String url;
}
