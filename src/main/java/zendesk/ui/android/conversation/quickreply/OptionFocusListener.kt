/*
 * Changes a quick reply option's container background as the option gains or loses focus. On
 * gaining focus, it loads the option background drawable, adds a stroke in strokeColor and sets
 * that drawable on the container. On losing focus, it passes both colors to the view's
 * resetStroke.
 */
package zendesk.ui.android.conversation.quickreply

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorInt
import zendesk.ui.android.R

internal class OptionFocusListener(
    private val optionView: QuickReplyOptionView,
    @ColorInt private val strokeColor: Int,
    @ColorInt private val unfocusedColor: Int,
) :
    View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            val optionBackgroundGradientDrawable =
                optionView.context.getDrawable(R.drawable.zuia_quick_reply_option_background) as GradientDrawable
            // mutate() keeps the stroke from reaching other drawables loaded from the same
            // resource, because those drawables share constant state by default.
            optionBackgroundGradientDrawable.mutate()
            optionBackgroundGradientDrawable
                .setStroke(
                    optionView.resources.getDimensionPixelSize(R.dimen.zuia_message_composer_stroke_width),
                    strokeColor,
                )
            optionView.container.background = optionBackgroundGradientDrawable
        } else {
            // On focus loss, both colors go to the view's own resetStroke.
            optionView.resetStroke(strokeColor, unfocusedColor)
        }
    }
}
