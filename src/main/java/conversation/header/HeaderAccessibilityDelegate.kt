package conversation.header

import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageButton
import app.resources2.DimenIds
import zendesk.ui.android.conversation.header.ConversationHeaderView

/**
 * An [android.view.View.AccessibilityDelegate] for the ConversationHeaderView's back button.
 * In this implementation, when the back button is focused for accessibility purposes (TalkBack), a highlight will
 * appear around the button background to indicate the focus. This highlight will only appear when
 * the button is focused for accessibility.
 */
internal class HeaderAccessibilityDelegate(private val headerView: ConversationHeaderView, private val backButton: ImageButton) : View.AccessibilityDelegate() {

    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfo
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.isEnabled = host.isEnabled
        val view = headerView
        val button = backButton
        // The button background is replaced on every call, so the ring shows only while the node
        // reports accessibility focus.
        if (info.isAccessibilityFocused) {
            with(ShapeDrawable(OvalShape())) {
                // STROKE draws only the oval outline, so the arrow inside stays visible.
                paint.style = Paint.Style.STROKE
                // The width is a dimension resource converted to whole pixels.
                paint.strokeWidth = view.resources.getDimensionPixelSize(DimenIds.zuia_ic_back_arrow_focus_highlight_width).toFloat()
                view.c.state.titleColor?.let { paint.color = it }
                button.background = this
            }
        } else {
            // Puts the header color back behind the button. A null backgroundColor removes the
            // background entirely.
            button.background = view.c.state.backgroundColor?.let { ColorDrawable(it) }
        }
    }
}
