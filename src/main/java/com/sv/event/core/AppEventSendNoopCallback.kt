package com.sv.event.core

import com.sv.event.net.Callback

/**
 * 事件传递回到空实现类
 */
class AppEventSendNoopCallback : Callback {
}
