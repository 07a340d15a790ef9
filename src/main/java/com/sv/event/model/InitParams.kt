/*
 * Settings of the event SDK: the base URL the event upload is sent to.
 */
package com.sv.event.model

class InitParams(val baseUrl: String) {
    class Builder {
        var url: String = ""
    }
}
