/*
 * Pairs an integer event code with an optional typed payload; both can be reassigned after
 * construction.
 */
package com.jalnolio.library_common.bus.event

/**
 * 简单的事件封装工具类：事件码 + 可选数据
 */
class BaseEvent<T> {
    var eventCode: Int = 0
    var data: T? = null

    constructor(eventCode: Int, data: T? = null) {
        this.eventCode = eventCode
        this.data = data
    }
}
