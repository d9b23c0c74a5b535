/*
 * Routes one-argument callbacks for GrowthLensActivity by mode: resetting the composer after a
 * post, applying picked images, reloading, rendering the fetched list, and opening the detail
 * screen for a tapped item. Each branch casts the argument to the type its mode expects and then
 * works on the activity's binding, adapters and loader.
 */
package com.brarimex.lifescript.ui.activity

import android.content.Intent
import com.brarimex.data.network.response.model.DynamicItem
import com.brarimex.data.network.response.model.DynamicList
import com.luck.picture.lib.entity.LocalMedia
import app.ui.viewholder.ImageUpload
import access.AccessChecker
import java.io.File

class GrowthLensCallback2(val activity: GrowthLensActivity, val mode: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // The Int result is not read; this branch only resets the text and image inputs
                // and reloads the list.
                val data = p1 as Int
                // 清空缓存的文字输入
                (activity.binding.edtContent.text)?.clear()
                // 清空缓存的图片(保留加号)
                activity.imageAdapter.images = mutableListOf(ImageUpload(null, true))
                activity.imageAdapter.notifyDataSetChanged()
                // 重新加载列表
                activity.loadGrowthLens()
            }
            1 -> {
                val data = p1 as List<LocalMedia>
                // 完成选片, 获取选片路径
                if (data.isNotEmpty()) {
                    val paths = mutableListOf<ImageUpload>()
                    // Throws if any picked media has a null `realPath`.
                    paths.addAll(data.map { ImageUpload(File(it.realPath!!), false) })
                    // The add tile is appended only below five images; e.g. 3 picks give 4 tiles,
                    // 5 picks give 5 tiles and no add tile.
                    if (paths.size < 5) paths.add(ImageUpload(null, true))
                    activity.imageAdapter.images = paths.toMutableList()
                    activity.imageAdapter.notifyDataSetChanged()
                }
            }
            2 -> {
                val data = p1 as Unit
                // 重新加载列表
                activity.loadGrowthLens()
            }
            3 -> {
                val data = p1 as DynamicList
                // 渲染列表
                activity.loadingDialog.dismiss()
                activity.growthAdapter.submitList(data.list)
            }
            else -> {
                val data = p1 as DynamicItem
                // When the access check fails, the tap is ignored and no detail screen opens.
                if (!AccessChecker.isAllowed()) return
                // 成长列表点击事件
                val intent = Intent(activity, GrowthLensDetailActivity::class.java)
                intent.putExtra("growth_date", data.createTime)
                intent.putExtra("growth_content", data.content)
                // The cast throws if imgList is not an ArrayList at runtime.
                intent.putStringArrayListExtra("growth_images", data.imgList as ArrayList<String>)
                activity.startActivity(intent)
            }
        }
    }
}
