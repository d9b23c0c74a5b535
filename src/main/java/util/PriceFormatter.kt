/*
 * Formats from the float's decimal string; 100f strips to 1E+2, which toPlainString prints as
 * "100".
 */
package util

import java.math.BigDecimal

/**
 * 价格展示：去掉多余的小数位，例如 68.0 显示为 "68"，68.50 显示为 "68.5"
 */
object PriceFormatter {
    @JvmStatic
    fun formatPrice(price: Float): String =
        BigDecimal(price.toString()).stripTrailingZeros().toPlainString()
}
