// Stand-in for the Facebook SDK (inside the ad SDKs; not rebuilt): only the members the app's merged callbacks call.
package com.facebook.appevents.iap;

import java.util.List;

public final class InAppPurchaseSkuDetailsWrapper {
    public Object a(InAppPurchaseUtils.IAPProductType productType, List<String> skuIDs) {
        return null;
    }
}
