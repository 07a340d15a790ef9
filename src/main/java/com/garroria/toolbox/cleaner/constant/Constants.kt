/*
 * Declares an empty internal class that its private constructor keeps from being instantiated.
 */
package com.garroria.toolbox.cleaner.constant

internal class Constants private constructor()
