/*
 * Combines an array of Long flows into one flow of maps from each FuncType to a Boolean. Flows
 * pair with FuncType.entries by position, and every emission reads the config flag passed to
 * TimeUtils.daysSince.
 */
package com.garroria.toolbox.cleaner.usecase

import com.garroria.toolbox.cleaner.constant.XorConstants
import com.garroria.toolbox.cleaner.type.FuncType
import com.sv.base_params.utils.ConfigHelper
import com.sv.utils.TimeUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class CombinedFuncViewedStates(
  private val flows: Array<Flow<Long>>
): Flow<Map<FuncType, Boolean>> {
  override suspend fun collect(collector: FlowCollector<Map<FuncType, Boolean>>) {

    // combine emits only after every flow has emitted once. zip stops at the shorter of entries
    // and flows, so any unmatched flows or types are left out of the map.
    combine(*flows) { states ->
      FuncType.entries.zip(states.map {
        // A type counts as viewed when TimeUtils.daysSince returns 1 or less for its value.
        TimeUtils.daysSince(it,
          ConfigHelper.getJsonConfig("pref_default").optBoolean(
            XorConstants.xorConstant207, true) )  <= 1
      }).toMap()
    }.collect(collector)
  }
}
