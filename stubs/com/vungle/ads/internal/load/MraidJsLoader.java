// Stand-in for the Vungle SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.downloader.Downloader;
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor;
import com.vungle.ads.internal.util.PathProvider;

public final class MraidJsLoader {
    public interface DownloadResultListener {
    }

    public static void a(DownloadResultListener listener, PathProvider pathProvider, Downloader downloader, VungleThreadPoolExecutor executor) {
    }
}
