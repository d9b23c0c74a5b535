/*
 * Hands the application to utilcode's Utils.init so its helpers can reach a context.
 */
package toolkit

import android.app.Application
import com.blankj.utilcode.util.Utils

/**
 * 工具库（utilcode）初始化
 */
object Toolkit {

    @JvmStatic
    fun init(app: Application) {
        Utils.init(app)
    }
}
