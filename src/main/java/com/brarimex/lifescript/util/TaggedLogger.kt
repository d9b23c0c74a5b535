/*
 * Every create method and onCreateLoader return null, so the result listener is the one non-null
 * member; it writes only to logcat, so picks delivered through it are counted and otherwise
 * dropped.
 */
package com.brarimex.lifescript.util

import android.util.Log
import com.luck.picture.lib.basic.IBridgeLoaderFactory
import com.luck.picture.lib.engine.CompressEngine
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.engine.ExtendLoaderEngine
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.engine.PictureSelectorEngine
import com.luck.picture.lib.engine.SandboxFileEngine
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.engine.VideoPlayerEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnInjectLayoutResourceListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * 图片选择器的全局引擎（进程重建时 PictureSelector 从这里取）
 * 各引擎用库的默认实现（返回 null），选择结果只记日志
 */
class TaggedLogger(val kind: Int) : PictureSelectorEngine {

    /**
     * Fixed tag for both listener log lines, the same whatever kind is passed.
     */
    val tag: String = "PictureSelectorEngine"

    override fun createImageLoaderEngine(): ImageEngine? = null

    override fun createCompressEngine(): CompressEngine? = null

    override fun createCompressFileEngine(): CompressFileEngine? = null

    override fun createLoaderDataEngine(): ExtendLoaderEngine? = null

    override fun createVideoPlayerEngine(): VideoPlayerEngine<*>? = null

    override fun onCreateLoader(): IBridgeLoaderFactory? = null

    override fun createSandboxFileEngine(): SandboxFileEngine? = null

    override fun createUriToFileTransformEngine(): UriToFileTransformEngine? = null

    override fun createLayoutResourceListener(): OnInjectLayoutResourceListener? = null

    /**
     * Builds a new listener on every call, reading tag from this instance. Three picked items log
     * "onResult:3"; the LocalMedia entries themselves are not kept.
     */
    override fun getResultCallbackListener(): OnResultCallbackListener<LocalMedia> {
        return object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                Log.i(tag, "onResult:" + result.size)
            }

            /**
             * A cancelled pick leaves only this log line.
             */
            override fun onCancel() {
                Log.i(tag, "PictureSelector onCancel")
            }
        }
    }
}
