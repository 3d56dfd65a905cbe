// Stand-in for the maker's cloud-phone SDK bean SecurityTokenBean (the token that opens a phone's stream), as phone.api.CloudPhoneApi returns it.
package com.smart.oem.sdk.plus.ui.oembean;

public class SecurityTokenBean {
    public long userPhoneId;
    public String token;
}
