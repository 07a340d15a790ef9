package com.sv.utils;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.gson.Gson;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdMobObject {
    public static final HashSet sentCreatives = new HashSet();
    public ArrayList<String> images;
    public String youtubeVideoId;
    public String queryId;
    public String creativeId;
    public String landingPage;
    public String adUnitId;
    public String customerId;
    public Long price;

    public interface OnValueCallback {
    }

    public static boolean isDataObject(Object obj) {
        if (null != obj && !obj.getClass().isPrimitive()) {
            if (obj.getClass().isArray()) {
                return true;
            }
            String name = obj.getClass().getName();
            return !name.startsWith("android") && (!name.startsWith("java") || name.startsWith("java.util.")) ;
        }
        return false;
    }

    public static void reportCreative(String adUnitId, String type, String mediation, Object object) {
        AdMobObject ad = new AdMobObject();
        ad.images = new ArrayList<>();
        ad.adUnitId = adUnitId;
        Object loadAdError = null;
        try {
            LinkedList<Object> queue = new LinkedList<>();
            queue.add(object);
            HashSet history = new HashSet();
            search:
            while (!queue.isEmpty()) {
                Object member = queue.remove();
                for (Class<?> clazz = member.getClass(); null != clazz; clazz = clazz.getSuperclass()) {
                    Field[] fields = clazz.getDeclaredFields();
                    for (Field field : fields) {
                        boolean accessible = field.isAccessible();
                        if (!accessible) {
                            field.setAccessible(true);
                        }
                        Object value = field.get(member);
                        if (!accessible) {
                            field.setAccessible(false);
                        }
                        if (value == null || history.contains(value)) {
                            continue;
                        }
                        history.add(value);
                        if (value instanceof String) {
                            String text = (String) value;
                            if (text.startsWith("AdGroup+Creative+ID")) {
                                loadAdError = member;
                                break search;
                            }
                        } else if (!value.getClass().isPrimitive()) {
                            queue.add(value);
                        }
                    }
                    if (clazz == Object.class) {
                        break;
                    }
                }
            }
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }

        //解析价格
        Long resultPrice = null;
        Object adInfoResponse = loadAdError;
        if (null != adInfoResponse) {
            Class<?> clazz = adInfoResponse.getClass();
            Field[] fields = clazz.getDeclaredFields();
            for (Field field : fields) {
                Class<?> type1 = field.getType();
                if (type1.getName().startsWith("com.google.android.gms.ads")) {
                    boolean accessible = field.isAccessible();
                    field.setAccessible(true);
                    Object value = null;
                    try {
                        value = field.get(adInfoResponse);
                    } catch (Throwable ignore) {
                    }
                    field.setAccessible(accessible);
                    if (null == value) {
                        continue;
                    }
                    Method m = null;
                    try {
                        m = value.getClass().getMethod("writeToParcel", Parcel.class, int.class);
                    } catch (Throwable e) {
                    }
                    if (null != m) {
                        Parcel parcel = Parcel.obtain();
                        try {
                            boolean accessible2 = m.isAccessible();
                            m.setAccessible(true);
                            m.invoke(value, parcel, 0);
                            m.setAccessible(accessible2);
                            parcel.setDataPosition(0);
                            int header = SafeParcelReader.validateObjectHeader(parcel);
                            Long parsedPrice = null;
                            while (parcel.dataPosition() < header) {
                                int header2 = SafeParcelReader.readHeader(parcel);
                                switch (SafeParcelReader.getFieldId(header2)) {
                                    case 1:
                                        SafeParcelReader.readInt(parcel, header2);
                                        break;
                                    case 2:
                                        SafeParcelReader.skipUnknownField(parcel, header2);
                                        break;
                                    case 3:
                                        SafeParcelReader.createString(parcel, header2);
                                        break;
                                    case 4:
                                        parsedPrice = SafeParcelReader.readLong(parcel, header2);
                                        break;
                                    default:
                                        SafeParcelReader.skipUnknownField(parcel, header2);
                                        break;
                                }
                            }
                            SafeParcelReader.ensureAtEnd(parcel, header);
                            resultPrice = parsedPrice;
                            break;
                        } catch (Throwable ignore) {
                            ignore.printStackTrace();
                        } finally {
                            parcel.recycle();
                        }
                    }
                }
            }
        }

        ad.price = resultPrice;

        //解析素材信息
        CreativeParser creativeParser = new CreativeParser(ad);
        try {
            LinkedList<Object> queue = new LinkedList<>();
            queue.add(object);
            HashSet history = new HashSet();
            int count = 0;
            read:
            while (!queue.isEmpty() && count <= 300) {
                count++;
                Object member = queue.remove();
                for (Class<?> clazz = member.getClass(); null != clazz; clazz = clazz.getSuperclass()) {
                    Field[] fields = clazz.getDeclaredFields();
                    for (Field field : fields) {
                        if (Modifier.isStatic(field.getModifiers()) && Modifier.isFinal(field.getModifiers())) {
                            continue;
                        }
                        boolean accessible = field.isAccessible();
                        if (!accessible) {
                            field.setAccessible(true);
                        }
                        Object value = field.get(member);
                        if (!accessible) {
                            field.setAccessible(false);
                        }
                        if (value == null || history.contains(value)) {
                            continue;
                        }
                        history.add(value);
                        if (value instanceof CharSequence) {
                            creativeParser.parseCreativeInfo(value.toString());
                        } else if (value instanceof JSONObject) {
                            if (creativeParser.parseAdHtml((JSONObject) value)) {
                                break read;
                            }
                        } else if (value instanceof JSONArray) {
                            JSONArray jsonArray = (JSONArray) value;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                Object o = jsonArray.opt(i);
                                if (o == null || history.contains(o)) {
                                    continue;
                                }
                                history.add(o);
                                if (isDataObject(o)) {
                                    queue.add(o);
                                }
                            }
                        } else if (value.getClass().isArray()) {
                            int length = Array.getLength(value);
                            for (int i = 0; i < length; i++) {
                                Object in = Array.get(value, i);
                                if (history.contains(in)) {
                                    continue;
                                }
                                history.add(in);
                                if (isDataObject(in)) {
                                    queue.add(in);
                                }
                            }
                        } else if (isDataObject(value)) {
                            queue.add(value);
                        }
                    }
                    if (clazz == Object.class) {
                        break;
                    }
                }
            }
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }

        if (null == ad.creativeId || (null == ad.youtubeVideoId && ad.images.isEmpty())) {
            return;
        }

        synchronized (sentCreatives) {
            if (sentCreatives.contains(ad.creativeId)) {
                return;
            }
            if (sentCreatives.size() > 200) {
                sentCreatives.clear();
            }
            sentCreatives.add(ad.creativeId);
        }


        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("mediation", mediation);

        JSONObject jsonObject = new JSONObject();
        try {
            if (null != ad.queryId) {
                jsonObject.put("queryId", ad.queryId);
            }
            if (null != ad.creativeId) {
                jsonObject.put("adsCreativeId", ad.creativeId);
            }
            if (null != ad.youtubeVideoId) {
                jsonObject.put("youtubeVideoId", ad.youtubeVideoId);
            }
            if (null != ad.landingPage) {
                jsonObject.put("landingPage", ad.landingPage);
            }
            if (null != ad.customerId) {
                jsonObject.put("customerId", ad.customerId);
            }
            if (null != ad.adUnitId) {
                jsonObject.put("adUnitId", ad.adUnitId);
            }
            if (!ad.images.isEmpty()) {
                Gson gson = new Gson();
                jsonObject.put("images", gson.toJson(ad.images));
            }
            if (null != ad.price) {
                jsonObject.put("price", ad.price / 1000000.0);
            }
        } catch (Throwable ignore) {
        }
        bundle.putString("c", jsonObject.toString());
        AdSdkEventUtils.logEvent(bundle, "spAction");
    }

}
