package session

import androidx.lifecycle.MutableLiveData
import com.brarimex.data.cache.UserCache
import com.brarimex.data.network.response.model.Archives
import com.brarimex.data.network.response.model.Coach
import payment.PayResult

/**
 * App-wide session events. Screens set an event and others observe it; where the code sets an event
 * under one name and observes it under another, both names are the same LiveData.
 */
object AppSessionClearer {

    /** True when the user has to log in again (e.g. the server answered 401). */
    @JvmField
    val loginEvent = MutableLiveData<Boolean>()

    /** Observed by the web page screen, which then goes to login. */
    @JvmField
    val sessionLiveData = loginEvent

    /** Fired by [clear]: open screens of the old session close. */
    @JvmField
    val sessionClearedEvent = MutableLiveData<Boolean>()

    @JvmField
    val clearEvent = sessionClearedEvent

    /**
     * Clears the user's session (cache and login state) and tells open screens.
     */
    @JvmStatic
    fun clear() {
        UserCache.clear()
        sessionClearedEvent.postValue(true)
    }

    /** WeChat Pay outcome reported by WXPayEntryActivity (true = paid). */
    @JvmField
    val wxPayComplete = MutableLiveData<Boolean>()

    @JvmStatic
    fun setPayResult(paid: Boolean) {
        wxPayComplete.postValue(paid)
    }

    /** Published by the payment confirmation ("关闭" / "开始旅程"). */
    @JvmField
    val payResultEvent = MutableLiveData<PayResult>()

    /** The coach (profile) changed; the Me tab rebinds it. */
    @JvmField
    val coachChanged = MutableLiveData<Coach>()

    /** The archives changed; the Me tab rebinds the name. */
    @JvmField
    val archivesChanged = MutableLiveData<Archives?>()

    /** Wealth scores changed; the Me tab fetches them again. */
    @JvmField
    val wealthChanged = MutableLiveData<Boolean>()

    /** New AI coach avatar url. */
    @JvmField
    val agentAvatarChanged = MutableLiveData<String>()

    /** The goal list changed (a goal completed or deleted elsewhere); home reloads its goal. */
    @JvmField
    val targetListChanged = MutableLiveData<Boolean>()

    /** The current goal was completed from home. */
    @JvmField
    val callLiveData = MutableLiveData<Boolean>()

    /** The names HomeFragment observes these events under. */
    @JvmField
    val sessionEventA = targetListChanged

    @JvmField
    val sessionEventC = callLiveData

    @JvmField
    val sessionEventE = payResultEvent

    @JvmField
    val sessionEventK = coachChanged
}
