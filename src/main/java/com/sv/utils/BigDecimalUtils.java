/*
 * Declares an empty utility class with no fields or methods.
 */
package com.sv.utils;

public class BigDecimalUtils {
}
