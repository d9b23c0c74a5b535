/*
 * Shows a bottom sheet that lets the user pick WeChat Pay or Alipay for a FinanceItem and start
 * the payment. onCreated builds the amount line with the price digits emphasized. It preselects
 * WeChat by marking cbWxChoose selected and hands each pay row to a PayPlatformClickListener. The
 * pay button later reads only cbWxChoose.isSelected to choose between the onWechat and onAlipay
 * actions.
 */
package com.brarimex.lifescript.ui.dialog

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.brarimex.data.network.response.model.FinanceItem
import com.brarimex.lifescript.R
import com.brarimex.lifescript.databinding.DialogPayPlatformBinding
import com.brarimex.lifescript.util.StartPayAction
import com.brarimex.uikit.base.BaseDialog
import com.brarimex.uikit.R as UikitR

class PayPlatformDialog(
    private val context: Context,
    val finance: FinanceItem,
    val onWechat: StartPayAction,
    val onAlipay: StartPayAction
) : BaseDialog<DialogPayPlatformBinding>(context, UikitR.style.BottomDialogStyle) {

    override fun getViewBinding(): DialogPayPlatformBinding = DialogPayPlatformBinding.inflate(layoutInflater)

    override fun gravity() = Gravity.BOTTOM
    /**
     * MATCH_PARENT (-1) and WRAP_CONTENT (-2) are handed to BaseDialog as floats through its ratio
     * hooks.
     */
    override fun widthRatio() = MATCH_PARENT.toFloat()
    override fun heightRatio() = WRAP_CONTENT.toFloat()

    override fun onCreated() {
        setCanceledOnTouchOutside(true)

        // toInt drops any fractional part, so a price of 29.9 gives "29". The spans then cover the
        // first place that text appears in the formatted string.
        val priceText = finance.price.toInt().toString()
        val fullText = context.getString(R.string.amount_paid, finance.price)
        val priceIndex = fullText.indexOf(priceText)
        val end = priceIndex + priceText.length

        // All three spans share one range. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
        // from taking the bold, colour or 1.4x size.
        val spannableString = SpannableStringBuilder(fullText).apply {
            setSpan(StyleSpan(Typeface.BOLD), priceIndex, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(context.getColor(R.color.text_black_color_0e)), priceIndex, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(RelativeSizeSpan(1.4f), priceIndex, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.tvAmount.text = spannableString
        // WeChat is the default choice until a row click changes the selection.
        binding.cbWxChoose.isSelected = true

        binding.clWechatPay.setOnClickListener(PayPlatformClickListener(binding, 0))
        binding.clAliPay.setOnClickListener(PayPlatformClickListener(binding, 1))
        // Only the WeChat checkbox state is consulted. Any state other than selected falls through
        // to Alipay.
        binding.tvPay.setOnClickListener {
            if (binding.cbWxChoose.isSelected) {
                onWechat.invoke()
            } else {
                onAlipay.invoke()
            }
        }
    }
}
