package com.lordavio.switzerland.entities

/**
 * One invite record; amount is a string, so it is never added numerically here.
 */
data class InviteItem(
    val amount: String, // 金额
    val code: String, // 邀请码
    val icon: String, // 头像
    val inviteTime: Long, // 邀请时间（时间戳）
    val inviteeUid: String, // 被邀请人 UID
    val phone: String, // 电话
    val state: Int // 状态
)
