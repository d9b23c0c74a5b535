/*
 * Extension helpers for Android views: layout-param shorthands, soft keyboard control, attach and
 * detach hooks, fade animations and view capture. captureView first asks storeFile for a target
 * file. It then draws the view group into a bitmap with the chosen children hidden, writes it as
 * PNG on the IO dispatcher, and reports the path or an error on Main.
 */
package com.brarimex.uikit.ext

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.brarimex.uikit.anim.AnimManager
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The receiver is unused; these only make the ConstraintLayout.LayoutParams constants readable
 * inside layout-building code.
 */
val <T : ConstraintLayout> T.matchConstraint get() = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
val <T : ViewGroup> T.wrapContent get() = ConstraintLayout.LayoutParams.WRAP_CONTENT
val <T : ViewGroup> T.matchParent get() = ConstraintLayout.LayoutParams.MATCH_PARENT
val ConstraintLayout.LayoutParams.parentId get() = ConstraintLayout.LayoutParams.PARENT_ID

fun View.hideSoftInput() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(this.windowToken, 0)
}

fun View.showSoftInput() {
    // Focus is requested first because the input method manager shows the keyboard for the focused
    // view.
    this.requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.setCanFocus(enable: Boolean) {
    isFocusable = enable
    isFocusableInTouchMode = enable
}

/**
 * Runs action now if already attached and again on every later attach; the listener is never
 * removed, so each call registers another.
 */
fun View.onAttach(action: (View) -> Unit) {
    if (ViewCompat.isAttachedToWindow(this)) {
        action(this)
    }
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {
            action(view)
        }

        override fun onViewDetachedFromWindow(view: View) {
        }
    })
}

/**
 * Mirrors onAttach: fires at once when currently detached, then on every detach.
 */
fun View.onDetach(action: (View) -> Unit) {
    if (!ViewCompat.isAttachedToWindow(this)) {
        action(this)
    }
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {
        }

        override fun onViewDetachedFromWindow(view: View) {
            action(view)
        }
    })
}

fun ViewGroup.setClip(clip: Boolean) {
    clipChildren = clip
    clipToPadding = clip
}

fun View.alphaVisible() {
    visibility = View.VISIBLE
    // Resetting alpha makes the fade always start from fully transparent, even if the view was
    // partly faded.
    alpha = 0f
    animate()
        .alpha(1f)
        .setDuration(200)
}

fun View.alphaGone() {
    animate()
        .alpha(0f)
        .withEndAction(HideOnEndAction(1, this))
        .setDuration(200)
}

fun View.focusAnim(focus: Boolean) {
    AnimManager.getInstance().focusAnimate(this, focus)
}

fun View.nopeX() {
    AnimManager.getInstance().nope_X(this).start()
}

fun View.nopeY() {
    AnimManager.getInstance().nope_Y(this).start()
}

/**
 * A BitmapDrawable yields a new filtered copy, so a 100x50 bitmap with 48, 48 gives a 48x48 one. A
 * VectorDrawable is not copied: its own bounds change and it is returned. Any other type gives
 * null.
 */
fun drawableByWH(context: Context, drawable: Drawable, width: Int, height: Int): Drawable? {
    if (drawable is BitmapDrawable) {
        val bitmap = Bitmap.createScaledBitmap(drawable.bitmap, width, height, true)
        return BitmapDrawable(context.resources, bitmap)
    } else if (drawable is VectorDrawable) {
        drawable.setBounds(0, 0, width, height)
        return drawable
    }
    return null
}

/**
 * 不捕获View实例的子View
 */
@Throws
fun captureViewGroupWithoutChildren(viewGroup: ViewGroup, excludedViews: List<View>): Bitmap {
    // Excluded views are GONE only for the draw call, then restored from the saved map; draw skips
    // non-visible children, so no relayout is needed.
    val startTime = SystemClock.uptimeMillis()
    val excludedViewState = mutableMapOf<View, Int>()

    // 隐藏不需要捕获的View
    excludedViews.forEach {
        val state = it.visibility
        excludedViewState[it] = state
        it.visibility = View.GONE
    }

    // Zero width or height, as before layout, makes createBitmap throw IllegalArgumentException.
    val bitmap = Bitmap.createBitmap(viewGroup.width, viewGroup.height, Bitmap.Config.ARGB_8888)
    viewGroup.draw(Canvas(bitmap))

    // 恢复之前的View状态
    excludedViewState.forEach {
        it.key.visibility = it.value
    }
    Log.i(
        "Views",
        "captureViewGroupWithoutChildren(), use time:${SystemClock.uptimeMillis() - startTime}ms"
    )
    return bitmap
}

suspend fun captureView(
    viewGroup: ViewGroup,
    excludedViews: List<View> = emptyList(),
    onSuc: (String) -> Unit,
    onFail: (String) -> Unit
) {
    val dateTime = "whiteboard_${currentTime()}.png"

    val file = storeFile(viewGroup.context, dateTime)
    if (file == null) {
        Log.w("Views", "save(), ")
        onFail("File is null.")
        return
    }
    // Capture stays on the caller's dispatcher because it changes view visibility; only
    // compression and writing move to IO.
    val bitmap = captureViewGroupWithoutChildren(viewGroup, excludedViews)
    withContext(Dispatchers.IO) {
        val isSaved = saveBitmapToFile(bitmap, file)
        Log.d("Views", "captureView(), isSaved:$isSaved")
        if (isSaved){
            withContext(Dispatchers.Main){
                onSuc(file.absolutePath)
            }
        }else{
            withContext(Dispatchers.Main){
                onFail("Save failed.")
            }
        }
    }
}

@Throws
fun saveBitmapToFile(bitmap: Bitmap, file: File): Boolean {
    // True means no IOException was thrown while opening, compressing or flushing; use closes the
    // stream in every case.
    return try {
        FileOutputStream(file).use { out ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.flush()
        }
        true
    } catch (e: IOException) {
        Log.e("Views", "saveBitmapToFile(), e:${e.message}", e)
        false
    }
}

/**
 * Codes 0, 1 and 2 match the KeyEvent action constants; any other value becomes its decimal text,
 * so 3 gives "3".
 */
val Int.actionToString: String
    get() {
        return when (this) {
            0 -> "ACTION_DOWN"
            1 -> "ACTION_UP"
            2 -> "ACTION_MULTIPLE"
            else -> toString()
        }
    }
