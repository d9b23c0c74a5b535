/*
 * Shows goal stages as swipeable rows that highlight one selected stage and reveal edit and delete
 * buttons. The adapter reads straight from the caller's mutable stages list, so the caller must
 * change that list and call the matching notify method together. Each ViewHolder keeps a reference
 * to its adapter and reads the stage at click time, then passes it with its position to the edit
 * or delete callback. onBindViewHolder sets the stage text, the selection background and a color
 * indicator built from the stage's color string, which may be a hex value or a resource name.
 */
package com.brarimex.lifescript.ui.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brarimex.data.network.response.model.GoalStageResp
import com.brarimex.lifescript.R
import com.brarimex.lifescript.databinding.ItemStageDetailBinding
import com.chauthai.swipereveallayout.ViewBinderHelper as SwipeStateHelper

class StageDetailAdapter(
    val stages: MutableList<GoalStageResp>,
    var selectedPosition: Int, // 选中位置
    private val onItemClick: (GoalStageResp, Int) -> Unit, // 点击事件
    private val onEditClick: (GoalStageResp, Int) -> Unit, // 编辑点击
    private val onDeleteClick: (GoalStageResp, Int) -> Unit, // 删除点击
) : RecyclerView.Adapter<StageDetailAdapter.ViewHolder>() {

    /**
     * With open-only-one set, swiping a row open closes any other open row.
     */
    private val swipeHelper = SwipeStateHelper().apply { setOpenOnlyOne(true) }

    /** Called after a drag moved a row from one position to another. */
    var onItemMoved: ((Int, Int) -> Unit)? = null

    override fun getItemCount(): Int = stages.size

    /**
     * The holder keeps its adapter so that its click listeners, which are set once in init, can
     * reach the current stages list and the callbacks.
     */
    class ViewHolder(val binding: ItemStageDetailBinding, val adapter: StageDetailAdapter) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val initialFlag = 0
            // 提高饱和度，并适当提亮过暗的颜色
            fun adjustColor(color: Int): Int {
                val hsv = FloatArray(3)
                Color.colorToHSV(color, hsv)
                // 1. 饱和度提升，封顶1.0
                hsv[1] = (hsv[1] * 1.3f).coerceAtMost(1.0f)
                // 2. 亮度低于0.3时提高20%，封顶0.8；否则保持不变
                hsv[2] =  if (hsv[2] < 0.3f) (hsv[2] * 1.2f).coerceAtMost(0.8f) else hsv[2]
                // 3. HSV 转回 Color Int
                return Color.HSVToColor(hsv)
            }
        }
        init {
            binding.flEdit.setOnClickListener {
                // The position is read when the tap happens, not when the row is bound. It is
                // NO_POSITION while a removal is pending, and the click is then ignored.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val stage = adapter.stages[position] // 获取当前项的数据
                    adapter.onEditClick(stage, position) // 触发编辑回调
                }
            }
            binding.flDelete.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val stage = adapter.stages[position] // 获取当前项的数据
                    adapter.onDeleteClick(stage, position) // 触发删除回调
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemStageDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, this)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val stage = stages[position]
        // Changing selectedPosition does not redraw anything by itself. The caller has to notify
        // the old and new rows.
        val isSelected = (position == selectedPosition)

        // 滑动状态绑定与管理
        holder.adapter.swipeHelper.bind(holder.binding.swipeLayout, stage.id.toString())
        // Closing without animation on each bind means a row recycled from an open swipe never
        // appears half-open.
        holder.binding.swipeLayout.close(false)
        // The selected stage shows no delete button, so it cannot be deleted through this row.
        if (isSelected) {
            holder.binding.flDelete.visibility = View.GONE
        } else {
            holder.binding.flDelete.visibility = View.VISIBLE
        }
        // 设置阶段文本（阶段名 + 描述）
        val infoText = buildString {
            // A null name shows the fallback label. A null or blank description adds no ": "
            // suffix.
            append(stage.stageName ?: "未命名阶段")
            if (!stage.stageDesc.isNullOrBlank()) {
                append(": ${stage.stageDesc}") // 拼接阶段描述
            }
        }
        holder.binding.tvStageName.text = infoText

        // 设置背景（选中状态）
        holder.binding.clContent.background = if (isSelected) {
            ContextCompat.getDrawable(holder.binding.clContent.context, R.drawable.bg_gray_box_rounded_green_border)
        } else {
            ContextCompat.getDrawable(holder.binding.clContent.context, R.drawable.bg_gray_box_rounded)
        }

        // 设置颜色标识（动态改变颜色）
        val colorStr = stage.color ?: "#F6ABB0" // 获取颜色值
        try {
            // 将颜色资源名转为实际颜色
            val colorInt = if (colorStr.startsWith("R.color.")) { // 如果是资源名格式
                val resName = colorStr.substringAfter("R.color.") // 提取资源名
                // 获取颜色ID
                val resId = holder.binding.clContent.context.resources.getIdentifier(
                    resName, "color", holder.binding.clContent.context.packageName // 通过资源名获取ID
                )
                if (resId != 0) ContextCompat.getColor(holder.binding.clContent.context, resId) // 如果找到则取颜色值
                else Color.parseColor("#F6ABB0") // 如果没找到则用默认色
            } else {
                // parseColor throws IllegalArgumentException on a malformed string, which sends
                // control to the catch block below.
                Color.parseColor(colorStr) // 直接解析颜色字符串
            }

            // The indicator and the text share the adjusted color, not the raw stage color.
            val adjustedColor = ViewHolder.adjustColor(colorInt) // 调整颜色
            val drawable = GradientDrawable().apply { // 创建圆角背景
                shape = GradientDrawable.RECTANGLE // 设置形状为矩形
                cornerRadius = 20f // 设置圆角
                setColor(adjustedColor) // 设置颜色
            }
            holder.binding.viewIndicator.background = drawable // 应用背景

            // 设置文本颜色为相同色
            holder.binding.tvStageName.setTextColor(adjustedColor)

        } catch (e: Exception) {
            // 如果颜色解析失败，使用默认色
            val defaultColor = ViewHolder.adjustColor(Color.parseColor("#F6ABB0")) // 使用默认色
            val drawable = GradientDrawable().apply { // 创建圆角背景
                shape = GradientDrawable.RECTANGLE // 设置形状为矩形
                cornerRadius = 20f // 设置圆角
                setColor(defaultColor) // 设置默认色
            }
            holder.binding.viewIndicator.background = drawable // 应用背景
            holder.binding.tvStageName.setTextColor(Color.parseColor("#333333")) // 设置文本为深灰色
        }
    }
}
