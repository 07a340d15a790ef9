// Stand-in for the ByteDance/Pangle SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.bytedance.sdk.openadsdk.yBV.NOt;

public class ZRu {
    public void NOt(String name) {
    }
}
