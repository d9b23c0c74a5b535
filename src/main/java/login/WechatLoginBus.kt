/*
 * Passes a login authorization code from the screen that receives it to whichever screen is
 * collecting at that moment.
 */
package login

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * 微信登录授权码总线：WXEntryActivity 发出 code，StartLoginActivity 收集后登录
 */
object WechatLoginBus {

    private val codes = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /** 授权码事件；不重放，只有正在收集的页面会收到 */
    val eventFlow: SharedFlow<String> = codes.asSharedFlow()

    fun emitCode(code: String) {
        // A code sent while nothing collects is lost.
        codes.tryEmit(code)
    }
}
