// Stand-in for the InMobi SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.inmobi.media;

public class C9 {
    public static void a(kotlin.jvm.internal.Ref.BooleanRef resultFlag, C9 owner, int result) {
    }
}
