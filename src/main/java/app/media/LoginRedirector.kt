/*
 * Starts the system installer for an APK file and sends the user back to the login screen;
 * redirect and redirectToLogin both forward to toLogin, which calls AppSessionClearer.clear()
 * before starting the login screen.
 */
package app.media

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.core.content.FileProvider
import com.brarimex.lifescript.ui.activity.LoginRegisterActivity
import session.AppSessionClearer
import java.io.File

/**
 * 页面间共用的静态方法
 */
object LoginRedirector {

    /**
     * 打开系统安装界面安装 APK（经 FileProvider 授权读取），安装意图发送失败时返回 false
     */
    @JvmStatic
    fun install(activity: Activity, file: File): Boolean {
        return try {
            // The authority must match the FileProvider declared for this package, otherwise
            // getUriForFile throws, the catch below logs it and install returns false.
            val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, "application/vnd.android.package-archive")
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            activity.startActivity(intent)
            true
        } catch (e: Exception) {
            Log.e("ApkInstaller", "install(), 启动安装失败: ${e.message}", e)
            false
        }
    }

    /**
     * 登录失效（如 401）：清除本地会话，以"退出登录"方式打开登录注册页并清空任务栈
     */
    @JvmStatic
    fun toLogin(activity: Activity) {
        AppSessionClearer.clear()
        val intent = Intent(activity, LoginRegisterActivity::class.java)
        intent.putExtra("params_user_logout", true)
        // CLEAR_TASK with NEW_TASK removes the existing activities, so Back cannot return to a
        // screen from the cleared session.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
    }

    @JvmStatic
    fun redirect(activity: Activity) = toLogin(activity)

    @JvmStatic
    fun redirectToLogin(activity: Activity) = toLogin(activity)
}
