/*
 * Holds the shared InitParams, built from default Builder options, which flush reads.
 */
package com.sv.event.core

import com.sv.event.model.InitParams

object EventHelper {
    var initParams = InitParams(InitParams.Builder().url)
}
