// Stand-in for the maker's cloud-phone SDK bean InstancePhoneOemRes (a page of the user's phones), as phone.api.CloudPhoneApi returns it.
package com.smart.oem.sdk.plus.ui.oembean;

import java.util.ArrayList;

public class InstancePhoneOemRes {
    public int pageNo;
    public int pageSize;
    public int total;
    public ArrayList<InstancePhoneOem> list;

    public static class InstancePhoneOem {
        public long userPhoneId;
        public String phoneNo;
        public String phoneName;
        public long expireTime;
        public long phoneGradeId;
        public String[] actionLimit;
        public String[] marks;
        public int ownership;
        public int groupId;
        public String screenShotUrl;
    }
}
