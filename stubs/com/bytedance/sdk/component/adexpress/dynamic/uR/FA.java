// Stand-in for the ByteDance/Pangle SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.bytedance.sdk.component.adexpress.dynamic.uR;

public class FA {
    public FA aT() {
        return this;
    }

    public String NOt() {
        return null;
    }
}
