/*
 * Searches, through reflection, the object graph reachable from an ad object for nodes that hold a
 * "USD" string while the object referencing them mentions a caller-given keyword.
 * collectMatchingObjects walks the graph depth first. It shares one visited set and one result
 * list across its recursive calls, and tests each candidate's parent with containsKeyword.
 * findAdValue then serializes each collected node with its own writeToParcel and reads safe-parcel
 * fields 1 to 4 back into an AdValue, returning the first one built.
 */
package com.sv.utils;

import android.os.Parcel;

import androidx.collection.ArraySet;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.sv.entity.AdValue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.json.JSONObject;

public class AdmobAdValueMediationUtils {
    /**
     * Nodes without a public writeToParcel, or whose parcel fails to parse, are skipped silently.
     * If none yields a value, null is returned, as AdmobAdValueUtils does.
     */
    public static AdValue findAdValue(Object obj, String keyword) {
        ArrayList values = new ArrayList(3);
        ArraySet visited = new ArraySet(0);
        ArrayList candidates = new ArrayList();
        collectMatchingObjects(obj, visited, candidates, null, keyword);
        Iterator it = candidates.iterator();
        while (it.hasNext()) {
            Object candidate = it.next();
            if (candidate != null) {
                Method method = null;
                try {
                    // getMethod sees only public methods, inherited ones included; a miss is
                    // swallowed and the node skipped.
                    method = candidate.getClass().getMethod("writeToParcel", Parcel.class, Integer.TYPE);
                } catch (Throwable th) {
                }
                if (method != null) {
                    Parcel obtain = Parcel.obtain();
                    try {
                        method.setAccessible(true);
                        method.invoke(candidate, obtain, 0);
                        obtain.setDataPosition(0);
                        // Read the ad value fields back out of the safe parcel
                        int validateObjectHeader = SafeParcelReader.validateObjectHeader(obtain);
                        String currencyCode = null;
                        long valueMicros = 0;
                        int precisionType = 0;
                        int type = 0;
                        while (obtain.dataPosition() < validateObjectHeader) {
                            int readHeader = SafeParcelReader.readHeader(obtain);
                            int fieldId = SafeParcelReader.getFieldId(readHeader);
                            if (fieldId == 1) {
                                precisionType = SafeParcelReader.readInt(obtain, readHeader);
                            } else if (fieldId == 2) {
                                type = SafeParcelReader.readInt(obtain, readHeader);
                            } else if (fieldId == 3) {
                                currencyCode = SafeParcelReader.createString(obtain, readHeader);
                            } else if (fieldId != 4) {
                                // Skipping unknown ids by their encoded size keeps later fields
                                // aligned.
                                SafeParcelReader.skipUnknownField(obtain, readHeader);
                            } else {
                                valueMicros = SafeParcelReader.readLong(obtain, readHeader);
                            }
                        }
                        // Throws if the last field overran the end offset, and the catch then
                        // drops this node.
                        SafeParcelReader.ensureAtEnd(obtain, validateObjectHeader);
                        values.add(new AdValue(precisionType, type, currencyCode, valueMicros));
                    } catch (Throwable th2) {
                    } finally {
                        obtain.recycle();
                    }
                }
            }
        }
        return values.isEmpty() ? null : (AdValue) values.get(0);
    }

    /**
     * Matches a String field containing keyword, or a String value directly inside a JSONObject
     * field; nested JSON and other types are not searched. Example: a field holding
     * {"a":"x-key-y"} matches "key". A null obj throws from getClass, and an empty keyword matches
     * any String field.
     */
    public static boolean containsKeyword(Object obj, String keyword) {
        Class<?> cls = obj.getClass();
        ArrayList fields = new ArrayList();
        // Scans the runtime class, then each superclass while its name is in the
        // com.google.android.gms tree; the first superclass outside that tree is left out.
        do {
            fields.addAll(Arrays.asList(cls.getDeclaredFields()));
            cls = cls.getSuperclass();
        } while (cls.getName().startsWith("com.google.android.gms"));
        Iterator it = fields.iterator();
        while (it.hasNext()) {
            Field field = (Field) it.next();
            field.setAccessible(true);
            try {
                Object value = field.get(obj);
                if (value == null) {
                    continue;
                } else if ((value instanceof String) && value.toString().contains(keyword)) {
                    return true;
                } else {
                    if (value instanceof JSONObject) {
                        Iterator keys = ((JSONObject) value).keys();
                        while (keys.hasNext()) {
                            Object entryValue = ((JSONObject) value).get((String) keys.next());
                            if ((entryValue instanceof String) && ((String) entryValue).contains(keyword)) {
                                return true;
                            }
                        }
                        continue;
                    } else {
                        continue;
                    }
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        return false;
    }

    // Walks the gms object graph and collects objects holding a "USD" field whose parent contains the keyword
    public static void collectMatchingObjects(Object obj, ArraySet visited, ArrayList matches, Object parent, String keyword) {
        if (obj != null && !visited.contains(obj)) {
            // Marking before the field scan stops reference cycles between gms objects from
            // recursing forever.
            visited.add(obj);
            Class<?> cls = obj.getClass();
            ArrayList fields = new ArrayList();
            do {
                fields.addAll(Arrays.asList(cls.getDeclaredFields()));
                cls = cls.getSuperclass();
            } while (cls.getName().startsWith("com.google.android.gms"));
            Iterator it = fields.iterator();
            while (it.hasNext()) {
                Field field = (Field) it.next();
                field.setAccessible(true);
                try {
                    Object value = field.get(obj);
                    if (value != null) {
                        if (value instanceof String) {
                            if (value.toString().equalsIgnoreCase("USD") && containsKeyword(parent, keyword)) {
                                matches.add(obj);
                            }
                        } else if (value.getClass().getName().startsWith("com.google.android.gms")) {
                            collectMatchingObjects(value, visited, matches, obj, keyword);
                        }
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        }
    }
}
