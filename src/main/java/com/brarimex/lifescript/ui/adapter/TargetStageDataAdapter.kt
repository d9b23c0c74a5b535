/*
 * Builds one card per `StageData`. The value is formatted to two decimals and styled with spans,
 * and `dataType` picks both the card's icon and the value's suffix. Each card holds a nested list
 * of stage ranges shown by a fresh `TargetStageStatusAdapter`, and a "more" view whose
 * `ActionClickListener` carries the item and a guide URL. That URL depends on `dataType` and, for
 * some types, on the default locale's language. The Activity is kept for drawables, colours and
 * dimensions.
 */
package com.brarimex.lifescript.ui.adapter

import android.app.Activity
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brarimex.data.network.response.model.StageData
import com.brarimex.lifescript.R
import com.brarimex.lifescript.ui.activity.ActionClickListener
import com.brarimex.uikit.R.dimen
import java.util.Locale
import app.media.CommonUtils

class TargetStageDataAdapter(val activity: Activity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replaced wholesale by callers, who must notify the adapter afterwards.
     */
    var items: List<StageData> = ArrayList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as TargetStageDataHolder
        val item = items[position]

        // 数据
        val value = String.format(Locale.ENGLISH, "%.2f", item.dataValue)
        val dataName = item.dataName
        // 图标
        val resId = when (item.dataType) {
            2 -> ContextCompat.getDrawable(activity, R.drawable.ic_target)
            3 -> ContextCompat.getDrawable(activity, R.drawable.ic_target_health)
            1 -> ContextCompat.getDrawable(activity, R.drawable.ic_percent)
            else -> {
                ContextCompat.getDrawable(activity, R.drawable.ic_percent)
            }
        }
        // 更多链接
        val moreGuideUrl = when (item.dataType) {
            // Types 1 and 2 choose the Chinese or English page from the default locale's language;
            // type 3 and all other types use `CommonUtils.getGuideUrl()`.
            1 -> if (Locale.getDefault().language == "zh") {
                "https://help.example/help/04.guide.html"
            } else {
                "https://help.example/help/en/04.guide.html"
            }
            2 -> if (Locale.getDefault().language == "zh") {
                "https://help.example/help/03.guide.html"
            } else {
                "https://help.example/help/en/03.guide.html"
            }
            3 -> CommonUtils.getGuideUrl()
            else -> CommonUtils.getGuideUrl()
        }

        // 显示
        holder.nameView.setCompoundDrawablesRelativeWithIntrinsicBounds(resId, null, null, null)
        holder.nameView.text = dataName

        var content = value
        // Type 1 appends "%" and every other type "/100", giving for example "87.50%" or
        // "87.50/100".
        content += if (item.dataType == 1) {
            "%"
        } else {
            "/100"
        }
        // `getDimension` returns pixels and is truncated to int; the single-argument
        // `AbsoluteSizeSpan` reads its size as pixels.
        val dataTextSize = activity.resources.getDimension(dimen.sp_24).toInt()
        val dataTextColor = activity.getColor(R.color.text_black_color)
        // 使用 SpannableString 和 ForegroundColorSpan 和 StyleSpan 以及 AbsoluteSizeSpan 来设置字体颜色、粗体字和字体大小
        val spannable = SpannableString(content)
        // `value` is the prefix of `content`, so `start` is 0 and `end` is the value's length.
        // Only the number is coloured, bolded and resized, and the suffix keeps the TextView's own
        // style.
        val start = content.indexOf(value)
        val end = start + value.length
        if (start >= 0) {
            spannable.setSpan(ForegroundColorSpan(dataTextColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(AbsoluteSizeSpan(dataTextSize), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        holder.valueView.text = spannable
        holder.descView.text = item.dataDesc
        // 分析结果
        val stageAdapter = TargetStageStatusAdapter(item.dataType, item.stageList)
        holder.stageList.adapter = stageAdapter
        // .更多
        holder.moreView.setOnClickListener(ActionClickListener(this, 3, item, moreGuideUrl))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TargetStageDataHolder(
            android.view.LayoutInflater.from(parent.context).inflate(
                R.layout.adapter_item_target_stage_data,
                parent,
                false
            )
        )
    }

    class TargetStageDataHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: AppCompatTextView = view.findViewById(R.id.tv_name)
        val valueView: AppCompatTextView = view.findViewById(R.id.tv_value)
        val descView: AppCompatTextView = view.findViewById(R.id.tv_desc)
        val stageList: RecyclerView = view.findViewById(R.id.rcv_stage)
        val moreView: AppCompatTextView = view.findViewById(R.id.tv_more)
    }
}
