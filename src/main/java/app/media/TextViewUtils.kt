package app.media

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible

/**
 * Small view helpers shared by the screens: hide a view, set a text, and a loading / error state
 * layer laid over a content view.
 */
object TextViewUtils {

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun hideView(view: View) = hide(view)

    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) {
        view.text = text
    }

    /**
     * Sets the text and shows the view only when the text is not empty.
     */
    @JvmStatic
    fun bindText(view: TextView, text: CharSequence?) {
        view.text = text
        view.isVisible = !text.isNullOrEmpty()
    }

    /**
     * Adds a loading / error layer over [content] (in its parent when it is not a container) and
     * returns it, showing the loading state.
     */
    @JvmStatic
    fun attachStateView(content: View): View? {
        val host = (content as? ViewGroup) ?: (content.parent as? ViewGroup) ?: return null
        val layer = FrameLayout(content.context).apply {
            setBackgroundColor(Color.WHITE)
            isClickable = true
            addView(ProgressBar(context), FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            addView(TextView(context).apply {
                gravity = Gravity.CENTER
                visibility = View.GONE
            }, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        host.addView(layer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return layer
    }

    /**
     * Hides the state layer so the content shows.
     */
    @JvmStatic
    fun showContent(stateView: View) {
        stateView.visibility = View.GONE
    }

    /**
     * Shows the error message on the state layer; showLoading keeps the progress spinner visible.
     */
    @JvmStatic
    fun showNetworkErrorMsg(stateView: View, msg: String?, showLoading: Boolean) {
        val layer = stateView as? ViewGroup ?: return
        layer.visibility = View.VISIBLE
        layer.getChildAt(0)?.isVisible = showLoading
        (layer.getChildAt(1) as? TextView)?.apply {
            text = msg
            visibility = View.VISIBLE
        }
    }
}
