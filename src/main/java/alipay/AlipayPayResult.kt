package alipay

/**
 * 支付宝支付结果（payV2 返回的 resultStatus / result / memo）
 */
class AlipayPayResult {
    /** 支付状态码，9000 为成功 */
    var resultStatus: String? = null

    /** 支付结果 */
    var result: String? = null

    /** 支付结果描述 */
    var memo: String? = null
}
