/*
 * Receiver of a Tasks success result that CallbackDispatcher routes to its SDK handler.
 */
package com.sv.utils;

public interface SuccessTarget {
}
