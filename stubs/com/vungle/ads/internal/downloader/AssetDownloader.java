// Stand-in for the Vungle SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.vungle.ads.internal.downloader;

public class AssetDownloader implements Downloader {
    public static void a(AssetDownloader downloader, DownloadRequest request, AssetDownloadListener listener) {
    }
}
