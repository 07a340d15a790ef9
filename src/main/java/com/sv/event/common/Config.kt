package com.sv.event.common

/**
 * 基本配置
 */
class Config {
}
