/*
 * Checks whether a sku's activity type marks it as a promotional package.
 */
package promotion;

import com.smart.oem.client.bean.SpuDetailBean;

public class PackageUtil {
    /**
     * A "package activity" sku is sold at a promotional price and takes no coupon. Null is none.
     */
    public static boolean isPackageActivity(SpuDetailBean.SkusBean sku) {
        // Each null check runs in order, so a missing sku or type yields false; a substring match
        // also accepts longer types.
        return sku != null && sku.getActivityType() != null && sku.getActivityType().contains("discount_product");
    }
}
