/*
 * Keeps two fixed composable lambdas that draw one styled TrimmedTextLayout sample, the second
 * placing the first inside a Material3 Surface. Because `lambda-2` reads `lambda-1` when it is
 * created, `lambda-1` must be declared above it.
 */
package zendesk.ui.compose.android.common

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

@Suppress("ktlint:standard:property-naming")
public object ComposableSingletonsTrimmedTextKt {

    /**
     * The sample text has one long unbroken word, and every styling parameter is passed
     * explicitly; maxLines = Int.MAX_VALUE with minLines = 1 sets no real line limit.
     */
    internal val `lambda-1`: @Composable () -> Unit = { ->
        TrimmedTextLayout(
            text = "An example of a quick reply with long wooooooooooooooooord.",
            color = Color.Red,
            fontSize = 20.sp,
            fontStyle = FontStyle.Italic,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Cursive,
            letterSpacing = 2.sp,
            textDecoration = TextDecoration.Underline,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp,
            overflow = TextOverflow.Clip,
            softWrap = true,
            maxLines = Int.MAX_VALUE,
            minLines = 1
        )
    }

    /**
     * Reuses the same `lambda-1` instance as the Surface content rather than building a new one.
     */
    internal val `lambda-2`: @Composable () -> Unit = { ->
        Surface(
            content = `lambda-1`
        )
    }
}
