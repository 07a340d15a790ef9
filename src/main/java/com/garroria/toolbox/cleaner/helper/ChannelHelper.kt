/*
 * Declares ChannelHelper, an empty class with no state or methods.
 */
package com.garroria.toolbox.cleaner.helper

class ChannelHelper {
}
