package com.sv.utils;

import android.text.TextUtils;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

class CreativeParser implements AdMobObject.OnValueCallback {
    public final AdMobObject owner;
    public CreativeParser(AdMobObject ad){
        owner = ad;
    }

    public final boolean parseAdHtml(JSONObject jsonObject) {
        if (jsonObject.has("ad_html")) {
            String html = jsonObject.optString("ad_html");
            if (null != html && null != owner.queryId && html.contains(owner.queryId)) {
                ArrayList<String> images1 = new ArrayList<>();
                try {
                    ArrayList<String> ignores = new ArrayList<>();
                    ignores.add("https://static.googleadsserving.cn/pagead/images/cn/google_ad_cccccc_08.png");

                    StringBuilder fix = new StringBuilder();
                    for (int i = 0; i < html.length(); i++) {
                        char chr = html.charAt(i);
                        if (chr == '\\' && i + 3 < html.length() && html.charAt(i + 1) == 'x') {
                            int c = Integer.parseInt(html.substring(i + 2, i + 4), 16);
                            fix.append((char) c);
                            i += 3;
                        } else {
                            fix.append(chr);
                        }
                    }
                    String fixedHtml = fix.toString();
                    Pattern compile = Pattern.compile("(?<=['(\"])https://[^\\s)\\\"]*(?=[)\\\"]?)(?<!\\\\)");
                    Matcher matcher = compile.matcher(fixedHtml);
                    while (matcher.find()) {
                        String value = matcher.group();
                        if (value.contains(".js") || value.contains(".doubleclick") || value.contains("?")) {
                            continue;
                        }
                        if (!ignores.contains(value)) {
                            images1.add(value);
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                owner.images = images1;

                String youtubeVideoId = null;
                int youtubeIndex = html.indexOf("ytimg.com/vi/");
                if (youtubeIndex != -1) {
                    int youtubeStart = youtubeIndex + 13;
                    int youtubeEnd = html.indexOf("/", youtubeStart);
                    if (youtubeEnd != -1) {
                        youtubeVideoId = html.substring(youtubeStart, youtubeEnd);
                    }
                }
                owner.youtubeVideoId = youtubeVideoId;

                if (null == owner.youtubeVideoId && owner.images.isEmpty()) {
                    owner.queryId = null;
                    return false;
                }

                return true;
            }
        }
        return false;
    }

    public final void parseCreativeInfo(String value1) {
        if (value1.startsWith("AdGroup+Creative")) {
            if (owner.queryId != null) {
                return;
            }
            HashMap<String, String> creativeParams = new HashMap<>();
            if (value1.length() > 0) {
                String pairs[] = value1.split("&");
                for (int i = 0, length = pairs.length; i < length; i++) {
                    int equalIndex = pairs[i].indexOf('=');
                    String pairValue = "";
                    if (equalIndex > 0) {
                        String pairName = pairs[i].substring(0, equalIndex);
                        if (equalIndex < pairs[i].length() - 1) {
                            pairValue = pairs[i].substring(equalIndex + 1);
                        }
                        try {
                            creativeParams.put(pairName, URLDecoder.decode(pairValue, "utf-8"));
                        } catch (Throwable ignore) {
                            creativeParams.put(pairName, pairValue);
                        }
                    } else {
                        String pairName = pairs[i];
                        creativeParams.put(pairName, pairValue);
                    }
                }
            }
            owner.landingPage = creativeParams.get("Landing+Page+0");
            if (TextUtils.isEmpty(owner.landingPage)) {
                return;
            }
            owner.queryId = creativeParams.get("Backend+Query+ID");
            owner.creativeId = creativeParams.get("AdGroup+Creative+ID+0");
            owner.customerId = creativeParams.get("Customer+ID+0");
        }
    }
}
