package app.ui.viewholder

import android.view.View
import com.brarimex.lifescript.ui.adapter.AIChatMessageAdapter

/**
 * Click on the VIP card's "all plans" button (kind 0): hands on to the adapter's onAllPlay.
 */
class ActionClickListener2(private val adapter: AIChatMessageAdapter, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.onAllPlay()
    }
}
