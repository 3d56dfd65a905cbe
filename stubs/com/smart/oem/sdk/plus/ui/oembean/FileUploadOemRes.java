// Stand-in for the maker's cloud-phone SDK bean FileUploadOemRes (where and how to upload a file), as phone.api.CloudPhoneApi returns it.
package com.smart.oem.sdk.plus.ui.oembean;

public class FileUploadOemRes {
    public String uploadMode;
    public String uploadUrl;
    public String authorization;
}
