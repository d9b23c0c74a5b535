/*
 * Shows a bottom dialog that embeds a three-level province, city and district options wheel, built
 * from an Area list, inside binding.flBirth. While the wheels scroll, the change listener rewrites
 * defaultAddress and defaultAddressId from the selected district. Save passes whatever those two
 * fields hold to onPick and then closes the dialog. If the wheels never report a change, the
 * initial field values are delivered rather than the wheel's starting position.
 */
package com.brarimex.lifescript.ui.dialog

import android.content.Context
import android.view.Gravity
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.contrarywind.view.WheelView
import com.brarimex.data.network.response.model.Area
import com.brarimex.lifescript.R
import com.brarimex.lifescript.databinding.DialogPlacePickerBinding
import com.brarimex.uikit.base.BaseDialog

class PlacePickerDialog(
    private val context: Context, val area: Area, @JvmField val onPick: (address: String, addressId: Int) -> Unit
) :
    BaseDialog<DialogPlacePickerBinding>(context, com.brarimex.uikit.R.style.BottomDialogStyle) {

    companion object

    /**
     * Kept as mutable fields because the scroll listener overwrites both, and Save reads them at
     * click time.
     */
    @JvmField
    var defaultAddressId = 440305
    @JvmField
    var defaultAddress = "广东省 深圳市 南山区"

    override fun getViewBinding(): DialogPlacePickerBinding = DialogPlacePickerBinding.inflate(layoutInflater)

    override fun gravity(): Int = Gravity.BOTTOM

    override fun heightRatio(): Float = -2f

    override fun widthRatio(): Float = -1f

    override fun onCreated() {
        setCanceledOnTouchOutside(false)
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.tvSave.setOnClickListener {
            onPick(defaultAddress, defaultAddressId)
            dismiss()
        }
        // The nesting follows area order: options1Items[p] holds province p's cities and
        // options2Items[p][c] holds that city's districts, so the wheel indices map straight back
        // to these objects.
        val options1Items = area.map { it.cities }
        val options2Items = area.map { item -> item.cities.map { it.district } }
        val 州 = area.map { it.name }
        val 市 = options1Items.map { it.map { it.name } }
        val 区 = options2Items.map { it.map { it.map { it.name } } }
        // indexOf returns -1 when no entry is named "广东省". In that case all three wheels start at
        // index 0; otherwise they start at that province with city and district index 2.
        val 广东省位置 = 州.indexOf("广东省")
        // The builder's select callback does nothing, so the chosen address is captured only
        // through the change listener below.
        OptionsPickerBuilder(context) { _, _, _, _ -> }
            .setLayoutRes(R.layout.layout_pickerview_province) { }
            .setOptionsSelectChangeListener { options1, options2, options3 ->
                // 滚动时记录当前选中的省市区
                val province = area.elementAt(options1)
                val city = options1Items[options1][options2]
                val district = options2Items[options1][options2][options3]
                defaultAddress = "${province.name} ${city.name} ${district.name}"
                defaultAddressId = district.id
            }
            .setLabels("", "", "")
            .setDividerColor(context.getColor(R.color.theme_light_green_de))
            .setDividerType(WheelView.DividerType.WRAP)
            .setContentTextSize(22)
            .setTextColorCenter(context.getColor(R.color.theme_green))
            .setTextColorOut(context.getColor(R.color.black))
            .setItemVisibleCount(7)
            .setLineSpacingMultiplier(1.8f)
            .isCenterLabel(true)
            .isAlphaGradient(true)
            .setTextXOffset(0, 0, 0)
            .setDecorView(binding.flBirth)
            .setOutSideColor(0)
            .setBgColor(0)
            .setOutSideCancelable(false)
            .setSelectOptions(
                if (广东省位置 < 0) 0 else 广东省位置,
                if (广东省位置 < 0) 0 else 2,
                if (广东省位置 < 0) 0 else 2
            )
            .isDialog(false).build<String>().apply {
                // The three name lists mirror the nesting of area, which keeps each wheel position
                // aligned with the indices the change listener reads.
                setPicker(州, 市, 区)
                setKeyBackCancelable(false)
                show(binding.flBirth, false)
            }
    }
}
