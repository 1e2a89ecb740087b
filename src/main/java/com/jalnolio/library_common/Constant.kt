package com.jalnolio.library_common

/**
 * Folder name under external storage, not an absolute path.
 */
const val SDCARD_DIR_PATH = "jalnolio"

//请求超时时间
const val HTTP_TIME_OUT: Long = 30
//请求缓存大小
const val MAX_CACHE_SIZE: Long = 50 * 1024 * 1024
//请求地址
const val HTTP_BASE_URL = "https://www.service.example/"

/**
 * Only a host; callers append the path themselves.
 */
const val HTTP_VERSION_URL = "https://raw.githubusercontent.com"

/**
 * Design width in dp that screen adaptation scales against.
 */
const val ADAPT_WIDTH: Float = 375f

//跳转忘记密码验证验证码
const val GOTPSD_BUTTON_COUNDOWN_TIME = 60L


//保存到本地的 保存时间的key
const val DOWNCOUNT_TIME = "downCount_time"




//已经选中不可点击
const val CHECKED_GRAY = "checked_gray"
//已经选中但可点击
const val CHECKED_BLUE = "checked_blue"
//未被选中不可点击
const val NORMAL_GRAY = "normal_gray"
//未被选中可点击
const val NORMAL_BLUE = "normal_blue"

//请求状态吗
const val CODE_SUCCESS = "0" // 成功
/**
 * Server result codes arrive as strings, so compare with equals, never as numbers.
 */
const val CODE_SEND_REPEAT = "20001" //验证码发送频繁
const val CODE_VERIFYCODE_ERROR = "21002" //验证码错误
/**
 * Two different codes both mean a wrong verification code and should be handled alike.
 */
const val CODE_VERIFYCODE_ERROR_TWO = "10401" //验证码错误
const val CODE_USER_FROZEN = "21319" //用户账号已被冻结
const val CODE_NOT_REGISTER = "21302" //账号未注册
const val CODE_ORDER_LOST = "21401" //订单丢失
const val CODE_UNAUTHORIZED = "10407" //未认证
const val CODE_PAYMENT_NOT_CREDIT = "21503" //不存在支付方式

/**
 * The device codes below all end the order; the app then opens the order details.
 */
const val CODE_DEVICE_EMPTY ="21668"//21668 设备空仓，结束订单，前端跳转到订单详情
const val CODE_DEVICE_OFFLINE = "21201" //21201 设备已离线，结束订单，前端跳转到订单详情
const val CODE_DEVICE_LOCK = "21670"//21670 订单丢失，设备锁上，结束订单，前端跳转到订单详情
const val CODE_DEVICE_UNBELONG = "21671" //21671 设备所属酒店与用户酒店不匹配，结束订单，前端跳转到订单详情
const val  CODE_RENT_END= "21403"//21403 订单已结束
//相机 相册
const val PHOTO_CAMERA = 20
/**
 * Request codes for camera and album results; they must stay distinct.
 */
const val PHOTO_ALBUM = 21
