/*
 * Builds one flat map of string request fields describing the app, device, screen, locale, network
 * and runtime environment. Stable identifiers (did, uid, fi) are read from the "sv" preferences
 * through SpUtils and ParamsHelper, and are created and stored the first time they are missing, so
 * later calls and launches reuse them. The "rf" value is only filled once ReferrerListener has
 * stored a referrer, and "did" may instead have been created by StartupTask. JSON entries stored
 * under "sp_params" are merged last and replace any computed key with the same name.
 */
package com.sv.base_params.model;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.provider.Settings;
import android.view.WindowManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.sv.base_params.IProvider;
import com.sv.base_params.utils.ParamsHelper;
import com.sv.base_params.utils.SpUtils;
import com.sv.base_params.utils.SystemUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.UUID;

public class BaseRequestParams {

    public static HashMap getRequestParams() {
        HashMap hashMap = new HashMap();
        // Falls back to Utils.getApp() when IProvider.appContext is unset; several lines below use
        // Utils.getApp() directly either way.
        Context c = IProvider.appContext;
        if (c == null) {
            c = Utils.getApp();
        }

        hashMap.put("ts", String.valueOf(System.currentTimeMillis()));
        hashMap.put("app", Utils.getApp().getPackageName());
        hashMap.put("avc", String.valueOf(AppUtils.getAppVersionCode()));
        
        //设备信息
        String did = SpUtils.getString("pref_request_params_did", "");
        // An empty string means no id was ever stored, so a random UUID is created and saved and
        // every later call returns the same one.
        if (did.equals("")) {
            did = UUID.randomUUID().toString();
            SpUtils.putString("pref_request_params_did", did);
        }
        hashMap.put("did", did);
        String androidId = Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null ID and the one listed constant are both sent as an empty string.
        hashMap.put("andid", "9774d56d682e549c".equals(androidId) || androidId == null ? "" : androidId);
        // 屏幕宽度（dp），取不到窗口服务时按 -1 计算
        WindowManager windowManager = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        // The -1 fallback becomes 0 after the dp conversion at common densities, e.g. -1 / 2.0 +
        // 0.5 = 0.0.
        int screenWidth = -1;
        if (windowManager != null) {
            Point point = new Point();
            windowManager.getDefaultDisplay().getRealSize(point);
            screenWidth = point.x;
        }
        // Converts pixels to dp, rounding half up through the cast, e.g. 1080 px at density 2.75
        // gives 392.7 + 0.5, which truncates to 393.
        hashMap.put("sw", String.valueOf((int) (screenWidth / Resources.getSystem().getDisplayMetrics().density + 0.5F)));
        hashMap.put("lang", LanguageUtils.getSystemLanguage().getLanguage());
        hashMap.put("os", "android");
        hashMap.put("osv", String.valueOf(Build.VERSION.SDK_INT));
        hashMap.put("mfr", Build.MANUFACTURER);
        hashMap.put("brand", Build.BRAND);
        // Removes every whitespace character, so "Pixel 7 Pro" becomes "Pixel7Pro"; a null model
        // is sent as an empty string.
        hashMap.put("model", Build.MODEL != null ? Build.MODEL.trim().replaceAll("\\s*", "") : "");

        // 屏幕高度（dp）
        WindowManager windowManager2 = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        int screenHeight = -1;
        if (windowManager2 != null) {
            Point point = new Point();
            windowManager2.getDefaultDisplay().getRealSize(point);
            screenHeight = point.y;
        }
        hashMap.put("sh", String.valueOf((int) (screenHeight / Resources.getSystem().getDisplayMetrics().density + 0.5F)));
        // Any orientation other than portrait, including undefined, is reported as "landscape".
        hashMap.put("so", Utils.getApp().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? "portrait" : "landscape");
        // Drops the first 8 characters of the enum name and lowercases the rest, so NETWORK_WIFI
        // becomes "wifi".
        hashMap.put("nt", NetworkUtils.getNetworkType().name().substring(8).toLowerCase(Locale.ROOT));
        // The offset includes daylight saving and is cut to whole hours by integer division toward
        // zero, e.g. +5:30 is 19,800,000 ms, giving 5.
        int tzoff = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60 / 60 / 1000;
        hashMap.put("tzoff", String.valueOf(tzoff));
        // Stays empty until ReferrerListener has saved a referrer.
        hashMap.put("rf", SpUtils.getString("pref_request_params_ref", ""));
        hashMap.put("dl", "");
        String uid = SpUtils.getString("pref_request_params_uid", "");
        if (uid.equals("")) {
            uid = UUID.randomUUID().toString();
            SpUtils.putString("pref_request_params_uid", uid);
        }
        hashMap.put("uid", uid);
        // This is the time of the first call to getFirstInstallTime, not the package install time.
        hashMap.put("fi", String.valueOf(ParamsHelper.getFirstInstallTime()));
        hashMap.put("dpi", String.valueOf(Resources.getSystem().getDisplayMetrics().densityDpi));


        //模拟器检测
        boolean es;
        //检查adb  和开发者选项，均未开启时再检查已知测试工具包
        if (Settings.Secure.getInt(c.getContentResolver(), Settings.Secure.ADB_ENABLED, 0) == 0 &&
                Settings.Secure.getInt(c.getContentResolver(), Settings.Secure.DEVELOPMENT_SETTINGS_ENABLED, 0) == 0) {
            // A single installed package from this list is enough to set dv to true.
            String[] avdList = "com.android.testcases,com.android.changesettings,androidx.test.tools.crawler,com.syntheticsoft.telecomm,com.android.google.gce.gceservice".split(",");
            PackageManager pm = c.getPackageManager();
            es = false;
            for (String genPkgName : avdList) {
                try {
                    // A missing package throws NameNotFoundException, which is swallowed so the
                    // loop moves on to the next name.
                    pm.getPackageInfo(genPkgName, PackageManager.GET_META_DATA);
                    es = true;
                    break;
                } catch (PackageManager.NameNotFoundException e) {}
            }
        } else {
            // ADB or developer options being on sets dv to true without checking the packages.
            es = true;
        }
        hashMap.put("dv", String.valueOf(es));
        boolean emu;
        try {
            // True when any single property rule matches, or when brand and device both start with
            // "generic"; a null Build field throws here and lands in the catch, giving false.
            emu = !(!Build.MANUFACTURER.contains("Genymotion")
                    && !Build.MODEL.contains("google_sdk") && !Build.MODEL.toLowerCase(Locale.ROOT).contains("droid4x")
                    && !Build.MODEL.contains("Emulator") && !Build.MODEL.contains("Android SDK built for x86")
                    && !Objects.equals(Build.HARDWARE, "goldfish") && !Objects.equals(Build.HARDWARE, "vbox86") && !Build.HARDWARE.toLowerCase().contains("nox")
                    && !Build.FINGERPRINT.startsWith("generic") && !Objects.equals(Build.PRODUCT, "sdk") && !Objects.equals(Build.PRODUCT, "google_sdk")
                    && !Objects.equals(Build.PRODUCT, "sdk_x86") && !Objects.equals(Build.PRODUCT, "vbox86p") && !Build.PRODUCT.toLowerCase().contains("nox")
                    && (!Build.BRAND.startsWith("generic") || !Build.DEVICE.startsWith("generic")));
            // The file probes run only when none of the property rules matched.
            if (!emu) {
                String[] paths = {"/dev/socket/genyd", "/dev/socket/baseband_genyd", "/dev/socket/qemud", "/dev/qemu_pipe", "ueventd.android_x86.rc", "x86.prop", "ueventd.ttVM_x86.rc", "init.ttVM_x86.rc", "fstab.ttVM_x86",
                        "fstab.vbox86", "init.vbox86.rc", "ueventd.vbox86.rc", "fstab.andy", "ueventd.andy.rc", "fstab.nox", "init.nox.rc", "ueventd.nox.rc"};
                for (String path : paths) {
                    if (new File(path).exists()) {
                        emu = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            emu = false;
        }
        hashMap.put("mu", String.valueOf(emu));
        boolean iv;
        try {
            final ConnectivityManager connectivityManager = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network activeNetwork = null;
            // Below API 23 no active network is looked up, and a null capabilities result throws
            // at hasTransport, which the catch reports as false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activeNetwork = connectivityManager.getActiveNetwork();
            }
            NetworkCapabilities activeNetworkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
            iv = activeNetworkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
        } catch (Exception e) {
            e.printStackTrace();
            iv = false;
        }
        hashMap.put("iv", String.valueOf(iv));
        // Repeats the ADB setting read above, now as its own field.
        hashMap.put("iadb", String.valueOf(Settings.Secure.getInt(Utils.getApp().getContentResolver(), Settings.Secure.ADB_ENABLED, 0) > 0));
        // && binds tighter than ||, so the null check guards only the test-keys term; a su or
        // busybox binary alone is enough for true.
        hashMap.put("rt", String.valueOf(SystemUtils.hasBinary("su") || SystemUtils.hasBinary("busybox") || Build.TAGS != null && Build.TAGS.contains("test-keys")));


        try {
            // The "{}" default adds nothing; text that Gson cannot parse is logged and skipped,
            // and the map is returned as computed.
            String json = SpUtils.getString("sp_params", "{}");
            Map sp_params = GsonUtils.getGson().fromJson(json, Map.class);
            hashMap.putAll(sp_params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hashMap;
    }
}
