/*
 * Carries a coupon's details between components as a Parcelable. writeToParcel writes the fields
 * in a fixed order, and the Parcel constructor, called by CREATOR when unparcelling, reads them
 * back in exactly that order. Adding or reordering a field means changing both methods the same
 * way; otherwise every later value is read from the wrong position.
 */
package com.smart.oem.client.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A coupon: couponPrice off orders of at least usePrice (hundredths), for the products its scope
 * names (1 all, 2 spu ids, 3 sku ids) and its use case, between its valid times (epoch ms).
 */
public class CouponDetailBean implements Parcelable {
    /**
     * Required by the Parcelable contract; newArray supplies correctly typed arrays when a list of
     * coupons is unparcelled.
     */
    public static final Creator<CouponDetailBean> CREATOR = new Creator<CouponDetailBean>() {
        @Override
        public CouponDetailBean createFromParcel(Parcel in) {
            return new CouponDetailBean(in);
        }

        @Override
        public CouponDetailBean[] newArray(int size) {
            return new CouponDetailBean[size];
        }
    };
    private long id;
    private String name;
    /**
     * Both prices are ints in hundredths, so 500 means 5.00.
     */
    private int couponPrice;
    private int usePrice;
    private String useCase;
    private int productScope;
    private long[] productScopeValues;
    private String validStartTime;
    private String validEndTime;
    private boolean canUse;
    private String description;

    public CouponDetailBean(Parcel in) {
        id = in.readLong();
        name = in.readString();
        couponPrice = in.readInt();
        usePrice = in.readInt();
        useCase = in.readString();
        productScope = in.readInt();
        // createLongArray pairs with writeLongArray and gives back null when null was written.
        productScopeValues = in.createLongArray();
        validStartTime = in.readString();
        validEndTime = in.readString();
        // The flag travels as an int, 1 for true and 0 for false, matching writeToParcel.
        canUse = in.readInt() == 1;
        description = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeInt(couponPrice);
        dest.writeInt(usePrice);
        dest.writeString(useCase);
        dest.writeInt(productScope);
        dest.writeLongArray(productScopeValues);
        dest.writeString(validStartTime);
        dest.writeString(validEndTime);
        dest.writeInt(canUse ? 1 : 0);
        dest.writeString(description);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCouponPrice() {
        return couponPrice;
    }

    public int getUsePrice() {
        return usePrice;
    }

    public String getUseCase() {
        return useCase;
    }

    public int getProductScope() {
        return productScope;
    }

    public long[] getProductScopeValues() {
        return productScopeValues;
    }

    public String getValidStartTime() {
        return validStartTime;
    }

    public String getValidEndTime() {
        return validEndTime;
    }

    public boolean isCanUse() {
        return canUse;
    }

    public String getDescription() {
        return description;
    }
}
