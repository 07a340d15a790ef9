// Stand-in for Google Play services base (safe parcels; no Play services object reaches it here) (not served): called members only.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

public class SafeParcelReader {
    private static RuntimeException notServed() {
        return new UnsupportedOperationException("Play services safe parcels are not served");
    }

    public static int validateObjectHeader(Parcel parcel) { throw notServed(); }

    public static int readHeader(Parcel parcel) { throw notServed(); }

    public static int getFieldId(int header) { throw notServed(); }

    public static int readInt(Parcel parcel, int header) { throw notServed(); }

    public static long readLong(Parcel parcel, int header) { throw notServed(); }

    public static String createString(Parcel parcel, int header) { throw notServed(); }

    public static void skipUnknownField(Parcel parcel, int header) { throw notServed(); }

    public static void ensureAtEnd(Parcel parcel, int end) { throw notServed(); }
}
