package app.media

import com.brarimex.data.network.response.model.CheckVersionRespVO
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 应用级共享数据
 */
object DateUtils {

    /**
     * 检查到的新版本，等待在页面 onResume 时弹窗提示；null 表示没有待提示的更新
     */
    @Volatile
    @JvmStatic
    var pendingUpdate: CheckVersionRespVO? = null

    /**
     * 时间戳按 pattern 格式化（默认时区）
     */
    @JvmStatic
    fun millisToString(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(millis)

    /**
     * 按 pattern 解析日期字符串为时间戳；格式不符时抛出 ParseException
     */
    @JvmStatic
    fun stringToMillis(text: String, pattern: String): Long =
        SimpleDateFormat(pattern, Locale.getDefault()).parse(text)?.time ?: 0L
}
