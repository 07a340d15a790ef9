// Stand-in for an AppLovin SDK internal (not served): only the members the app's merged callbacks call; ads never fill.
package com.applovin.impl.sdk.utils;

public class ImageViewUtils {
    public static void b(android.widget.ImageView imageView, android.graphics.Bitmap bitmap) {
    }

    public static void d(com.applovin.impl.sdk.j sdk, String placement, android.widget.ImageView imageView, android.net.Uri uri) {
    }
}
