/*
 * Holds a single static, process-wide flag named showing, false until some caller sets it.
 */
package com.sv.utils;

public class FullScreenShowingHelper {

    public static boolean showing;

}
