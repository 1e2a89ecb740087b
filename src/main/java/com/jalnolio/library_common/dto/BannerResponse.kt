package com.jalnolio.library_common.dto

// 定义 Banner 数据模型
data class BannerResponse(
    val desc: String,
    val id: Int,
    val imagePath: String,
    val isVisible: Int,
    val order: Int,
    val title: String,
    val type: Int,
    val url: String
)
