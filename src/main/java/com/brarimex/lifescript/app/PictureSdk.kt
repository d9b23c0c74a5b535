package com.brarimex.lifescript.app

import android.content.Context
import android.util.Log

import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig

import com.luck.picture.lib.app.IApp
import com.luck.picture.lib.app.PictureAppMaster
import com.brarimex.lifescript.util.TaggedLogger

/**
 * 提供 CameraX 配置与应用上下文
 * 创建时将自身登记到 PictureAppMaster（图片选择器）
 */
class PictureSdk(private val context: Context) : CameraXConfig.Provider, IApp {

    init {
        // Each new instance registers itself with PictureAppMaster during construction.
        PictureAppMaster.getInstance().app = this
    }

    /**
     * 获取 CameraX 配置 实现 CameraX 配置提供者 接口
     * 仅输出 ERROR 级别日志
     */
    override fun getCameraXConfig(): CameraXConfig {
        // Starts from the Camera2 defaults and only raises the minimum logging level to ERROR.
        return CameraXConfig.Builder.fromConfig(
            Camera2Config.defaultConfig()
        ).setMinimumLoggingLevel(Log.ERROR).build()
    }

    /**
     * 提供 TaggedLogger 实例
     */
    override fun getPictureSelectorEngine(): TaggedLogger {
        return TaggedLogger(0)
    }

    /**
     * 获取应用程序上下文
     */
    override fun getAppContext(): Context {
        return context
    }
}
