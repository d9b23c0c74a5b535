package payment

/**
 * 支付完成确认的结果：id 由确认弹窗的调用方给出，orderNo 为当时的订单号，startTrip 表示选择了"开始旅程"
 */
data class PayResult(
    val id: Int,
    val orderNo: String?,
    val startTrip: Boolean
)
