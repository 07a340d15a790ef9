/*
 * Declares a Hilt-injected receiver with no handling or fields of its own.
 */
package com.garroria.toolbox.cleaner.receiver

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StartReceiver : Hilt_StartReceiver() {

}
