/*
 * Plugs into a text rendering pipeline in one of two modes fixed by the constructor. Mode 0, from
 * the no-argument constructor, registers span factories and node visitors per node type, installs
 * link movement and prepares spans on built text; mode 1, from a Context, only refreshes the view
 * and sets builder spacing from screen density. Each hook checks the mode and does nothing in the
 * other one. The companion's appendTagged writes a tagged block surrounded by non-breaking spaces
 * and stores its tag.
 */
package app.text

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.widget.TextView
import app.dialog.ActionDialog
import app.factory.SpanFactory
import app.media.TextViewUtils
import app.model.AddActionCoroutine
import app.model.BaseDialog2
import app.model.BulletListNode
import app.model.CodeBlockNode
import app.model.ColorPickerDialog
import app.model.HardBreakNode
import app.model.HeadingNode
import app.model.IflytekAsrCallback
import app.model.InlineCodeNode
import app.model.ListItemNode
import app.model.OrderedListNode
import app.model.QuoteNode
import app.model.RootNode
import app.model.SoftBreakNode
import app.model.StrongNode
import app.model.TaggedBlockNode
import app.model.TextNode
import app.model.UserActionCacheEntry
import app.render.SpanRegistry
import app.render.TextBuilder
import app.span.AddActionConfirmCallback
import app.span.AliyunAsrClient
import com.tencent.bugly.proguard.g
import java.lang.ref.WeakReference

class LinkSpanHelper {

    /**
     * Set only by the constructors, to 0 or 1; every hook branches on it.
     */
    @JvmField
    val mode: Int
    /**
     * Holds the Context in mode 1, which configureBuilder casts back; mode 0 stores an empty list,
     * so that cast is only reached under the mode 1 check.
     */
    @JvmField
    val target: Any

    constructor() {
        this.mode = 0
        this.target = ArrayList<Nothing>(0)
    }

    constructor(context: Context) {
        this.mode = 1
        this.target = context
    }

    fun applyLinkMovement(view: TextView) {
        if (mode == 0) {
            // An existing movement method is kept rather than replaced.
            if (view.movementMethod == null) {
                view.movementMethod = LinkMovementMethod.getInstance()
            }
        } else {
            TextViewUtils.refresh(view)
        }
    }

    fun refreshSpans(view: TextView, builder: SpannableStringBuilder) {
        if (mode == 0) {
            val linkSpans = builder.getSpans(0, builder.length, AliyunAsrClient::class.java)
            if (linkSpans != null) {
                val paint = view.paint
                for (span in linkSpans) {
                    // Width is the measured text width rounded to nearest: 41.3 gives 41 and 41.6
                    // gives 42 after adding 0.5 and truncating.
                    span.width = (paint.measureText(span.text) + 0.5f).toInt()
                }
            }

            // Earlier spans of this type are removed first, so repeated calls leave exactly one
            // covering the whole text.
            val shadowHints = builder.getSpans(0, builder.length, AddActionConfirmCallback::class.java)
            if (shadowHints != null) {
                for (span in shadowHints) {
                    builder.removeSpan(span)
                }
            }

            val shadowHint = AddActionConfirmCallback()
            val weakRef = WeakReference(view)

            // Flags 18 are SPAN_INCLUSIVE_INCLUSIVE, so the span also stretches over text inserted
            // at either end.
            builder.setSpan(shadowHint, 0, builder.length, 18)
        }
    }

    fun registerRenderers(registry: SpanRegistry) {
        if (mode == 0) {
            // CodeBlockNode and IflytekAsrCallback share this one instance; every other type gets
            // its own SpanFactory.
            val defaultRenderer = SpanFactory(1)
            registry.register(TextNode::class.java, SpanFactory(7))
            registry.register(StrongNode::class.java, SpanFactory(3))
            registry.register(QuoteNode::class.java, SpanFactory(0))
            registry.register(InlineCodeNode::class.java, SpanFactory(2))
            registry.register(CodeBlockNode::class.java, defaultRenderer)
            registry.register(IflytekAsrCallback::class.java, defaultRenderer)
            registry.register(ListItemNode::class.java, SpanFactory(6))
            registry.register(HeadingNode::class.java, SpanFactory(4))
            registry.register(AddActionCoroutine::class.java, SpanFactory(5))
            registry.register(ColorPickerDialog::class.java, SpanFactory(8))
        }
    }

    fun configureBuilder(builder: StyleBuilder) {
        if (mode == 1) {
            // Converts 8 dp to pixels with rounding: at density 2.75, 8 × 2.75 + 0.5 = 22.5,
            // truncated to 22.
            builder.spacing = (8 * (target as Context).resources.displayMetrics.density + 0.5f).toInt()
        }
    }

    fun registerFactories(dialog: ActionDialog) {
        if (mode == 0) {
            // Only the root visitor gets this helper; the others take a numeric code, and
            // BulletListNode and OrderedListNode both get code 14 as separate instances.
            dialog.register(RootNode::class.java, RootNodeVisitor(this))
            var optionalRenderer = NodeVisitor(6)
            dialog.register(TextNode::class.java, optionalRenderer)
            optionalRenderer = NodeVisitor(7)
            dialog.register(StrongNode::class.java, optionalRenderer)
            optionalRenderer = NodeVisitor(8)
            dialog.register(QuoteNode::class.java, optionalRenderer)
            optionalRenderer = NodeVisitor(9)
            dialog.register(InlineCodeNode::class.java, optionalRenderer)
            optionalRenderer = NodeVisitor(10)
            dialog.register(CodeBlockNode::class.java, optionalRenderer)
            optionalRenderer = NodeVisitor(11)
            dialog.register(IflytekAsrCallback::class.java, optionalRenderer)
            optionalRenderer = NodeVisitor(12)
            dialog.register(UserActionCacheEntry::class.java, optionalRenderer)
            optionalRenderer = NodeVisitor(14)
            dialog.register(BulletListNode::class.java, optionalRenderer)
            optionalRenderer = NodeVisitor(14)
            dialog.register(OrderedListNode::class.java, optionalRenderer)
            optionalRenderer = NodeVisitor(13)
            dialog.register(ListItemNode::class.java, optionalRenderer)
            optionalRenderer = NodeVisitor(0)
            dialog.register(ColorPickerDialog::class.java, optionalRenderer)
            optionalRenderer = NodeVisitor(1)
            dialog.register(HeadingNode::class.java, optionalRenderer)
            optionalRenderer = NodeVisitor(2)
            dialog.register(BaseDialog2::class.java, optionalRenderer)
            optionalRenderer = NodeVisitor(3)
            dialog.register(HardBreakNode::class.java, optionalRenderer)
            optionalRenderer = NodeVisitor(4)
            dialog.register(SoftBreakNode::class.java, optionalRenderer)
            optionalRenderer = NodeVisitor(5)
            dialog.register(AddActionCoroutine::class.java, optionalRenderer)
        }
    }

    /**
     * These four hooks are empty in both modes.
     */
    fun registerOptionalRenderers(registry: SpanRegistry) {}

    fun configureBuilderExtra(builder: StyleBuilder) {}

    fun registerExtraFactories(dialog: ActionDialog) {}

    fun onSpannedText(view: TextView, builder: SpannableStringBuilder) {}

    companion object {
        @JvmStatic
        fun appendTagged(target: g, tag: String, content: String, callback: TaggedBlockNode) {
            target.f()
            // start is read from target before the text below is appended, so it marks where the
            // block begins.
            val start: Int = target.j()
            // target.d and target.c must be a TextBuilder and a SpanRegistry, or the casts throw
            // ClassCastException.
            val renderer: TextBuilder = target.d as TextBuilder
            renderer.text.append('\u00a0') // hardspace
            val builder: StringBuilder = renderer.text
            builder.append('\n')
            // mark gets the offset just after the space and newline: if renderer.text held "ab"
            // before the space, the length is 4 here and content fills 4 up to 4 plus its length.
            renderer.mark(builder.length, content)
            builder.append(content as CharSequence?)
            target.h()
            renderer.append('\u00a0')
            // The tag is stored on the registry before the callback and start offset are handed to
            // target.
            TextProps.TAG.set(target.c as SpanRegistry, tag)
            target.l(callback, start)
            target.e(callback)
        }
    }
}
