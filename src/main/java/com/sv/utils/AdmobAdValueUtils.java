/*
 * Pulls an ad value out of an ad object by reflection in two stages. findAdGroupHolder walks the
 * gms object graph depth first with a shared visited set, and reports through a one-slot array the
 * object that owns the marker string. findAdValue then checks that holder's own fields whose
 * declared type is in com.google.android.gms.ads. It serializes the first one with a public
 * writeToParcel that parses and reads safe-parcel fields 1 to 4 back into an AdValue.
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

public class AdmobAdValueUtils {
    /**
     * Returns null when no holder is found or no candidate field parses. A field whose parse
     * throws is printed and the next field is tried, and the first successful parse returns at
     * once.
     */
    public static AdValue findAdValue(Object obj) {
        ArraySet visited = new ArraySet(0);
        Object[] holderSlot = new Object[1];
        findAdGroupHolder(obj, visited, holderSlot);
        Object holder = holderSlot[0];
        if (holder != null) {
            // Only fields declared on the holder's own class are checked here, unlike the walk,
            // which also reads gms superclasses; the filter tests the declared field type, not the
            // runtime value.
            Field[] declaredFields = holder.getClass().getDeclaredFields();
            for (Field field : declaredFields) {
                if (field.getType().getName().startsWith("com.google.android.gms.ads")) {
                    field.setAccessible(true);
                    Object fieldValue = null;
                    try {
                        fieldValue = field.get(holder);
                    } catch (Throwable th) {
                    }
                    if (fieldValue != null) {
                        Method method = null;
                        try {
                            method = fieldValue.getClass().getMethod("writeToParcel", Parcel.class, Integer.TYPE);
                        } catch (Throwable th2) {
                        }
                        if (method != null) {
                            Parcel obtain = Parcel.obtain();
                            try {
                                // Lets invoke succeed even when the declaring class itself is not
                                // public.
                                method.setAccessible(true);
                                method.invoke(fieldValue, obtain, 0);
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
                                        // Unknown ids are skipped by their encoded size so later
                                        // fields stay aligned.
                                        SafeParcelReader.skipUnknownField(obtain, readHeader);
                                    } else {
                                        valueMicros = SafeParcelReader.readLong(obtain, readHeader);
                                    }
                                }
                                // Throws if the fields overran the end offset, sending control to
                                // the catch below.
                                SafeParcelReader.ensureAtEnd(obtain, validateObjectHeader);
                                return new AdValue(precisionType, type, currencyCode, valueMicros);
                            } catch (Throwable th3) {
                                th3.printStackTrace();
                            } finally {
                                obtain.recycle();
                            }
                        } else {
                            continue;
                        }
                    } else {
                        continue;
                    }
                }
            }
        }
        return null;
    }

    // Walks the gms object graph until it finds the object holding the "AdGroup+Creative+ID" string
    public static void findAdGroupHolder(Object obj, ArraySet visited, Object[] holderSlot) {
        if (obj != null && !visited.contains(obj)) {
            // Marking before the scan stops reference cycles from recursing forever.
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
                            // startsWith, so a string with any suffix after the marker also
                            // matches.
                            if (value.toString().startsWith("AdGroup+Creative+ID")) {
                                holderSlot[0] = obj;
                                return;
                            }
                        } else if (value.getClass().getName().startsWith("com.google.android.gms")) {
                            findAdGroupHolder(value, visited, holderSlot);
                        }
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        }
    }
}
