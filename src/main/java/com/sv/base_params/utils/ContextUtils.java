/*
 * Declares a class with no members.
 */
package com.sv.base_params.utils;

public class ContextUtils {
}
