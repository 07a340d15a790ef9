/*
 * Paid value read back from an ad's safe parcel: precision, fields 2 and 3, and micros.
 */
package com.sv.entity;

public class AdValue {
    public final int precisionType;
    public final int type;
    public final String currencyCode;
    public final long valueMicros;

    public AdValue(int precisionType, int type, String currencyCode, long valueMicros) {
        this.precisionType = precisionType;
        this.type = type;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }
}
