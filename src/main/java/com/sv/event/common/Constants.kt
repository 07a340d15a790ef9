package com.sv.event.common

// 常量
class Constants {
}
