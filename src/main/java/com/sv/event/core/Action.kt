/*
 * Empty marker interface, held as one anonymous instance by AppEventQueue.
 */
package com.sv.event.core

interface Action {
}
