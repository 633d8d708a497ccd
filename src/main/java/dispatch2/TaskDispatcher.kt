/*
 * Passes one stored payload to one of many handlers, chosen by the integer selector. Selectors 0
 * to 16 each expect a specific payload type, and any other value treats the payload as a
 * ResolveInfo. Most branches only cast and forward the payload. Selector 9 renders an SVG from the
 * payload's source into a Coil image, picking its intrinsic size, optional density scaling and
 * output size. A payload that does not match its selector fails with a ClassCastException when
 * invoked.
 */
package dispatch2

import android.content.SharedPreferences
import android.content.pm.ResolveInfo
import coil3.asImage
import coil3.network.okhttp.internal.CallFactoryNetworkClient
import coil3.toBitmap
import com.braze.Braze
import com.braze.BrazeUser
import com.braze.enums.CardKey
import com.braze.enums.Gender
import com.braze.requests.framework.b
import com.braze.requests.framework.e_2
import com.braze.requests.framework.f_2
import com.braze.requests.framework.g_2
import com.braze.requests.framework.h_2
import com.braze.requests.m_2
import com.braze.storage.e0_2
import com.braze.storage.p_2
import com.braze.storage.t_2
import com.braze.ui.actions.UriAction
import com.caverock.androidsvg.SVG
import java.io.File
import java.util.EnumSet

/**
 * Runs the action chosen by [selector] on [payload].
 */
class TaskDispatcher(
    @JvmField val payload: Any?,
    @JvmField val selector: Int,
) : ut.a_2<Any?> {
    /**
     * The casts are unchecked, so a generic payload such as the Map.Entry in branch 8 is not
     * verified beyond its raw type.
     */
    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    override fun invoke(): Any? = when (selector) {
        0 -> b.a(payload as h_2)
        1 -> e_2.a(payload as g_2)
        2 -> f_2.b(payload as com.braze.models.response.a_2)
        3 -> com.braze.requests.framework.queue.d_2.a(payload as m_2)
        // Unlike the other branches, this one builds a new CallFactoryNetworkClient around the
        // payload instead of calling a static helper.
        4 -> CallFactoryNetworkClient(payload as okhttp3.l_2)
        5 -> com.braze.requests.util.b.a(payload as com.braze.requests.util.b)
        6 -> e0_2.a(payload as e0_2)
        7 -> p_2.a(true, payload as CardKey)
        8 -> t_2.a(payload as Map.Entry<*, *>)
        9 -> run {
            val data = payload as t7.c_2
            val svg = data.a.source().use(u7.c_2::parseSvg) as fn.n_2
            val viewBox = svg.viewBox
            var svgWidth: Float
            var svgHeight: Float
            // With data.c set and a viewBox present, the size comes from the viewBox, so a viewBox
            // of 10, 10, 34, 58 gives 24 by 48.
            if (data.c && viewBox != null) {
                svgWidth = viewBox[2] - viewBox[0]
                svgHeight = viewBox[3] - viewBox[1]
            } else {
                val info = svg.b_3 as SVG
                svgWidth = info.documentWidth
                svgHeight = info.documentHeight
            }
            val scaleToDensity = data.e
            val options = data.b
            // Scaling needs both the data.e flag and an ORIGINAL size; only positive sizes are
            // multiplied, so a zero dimension still reaches the 512 fallback below.
            if (scaleToDensity && options.b == s7.f_2.ORIGINAL) {
                val density = u7.e_2.getDensity(options.a)
                if (svgWidth > 0.0f) svgWidth *= density
                if (svgHeight > 0.0f) svgHeight *= density
            }
            // Fall back to 512 px when the document has no usable size.
            val intrinsicWidth = if (svgWidth > 0.0f) wt.d_2.roundToInt(svgWidth) else 512
            val intrinsicHeight = if (svgHeight > 0.0f) wt.d_2.roundToInt(svgHeight) else 512
            val size = options.b
            val extra = coil3.l_2.getExtra(options, coil3.request.g_2.a) as s7.f_2?
            val scale = options.c
            // Coil fits the intrinsic size to the requested size and scale and returns both
            // results packed into one Long.
            val size1 = coil3.decode.f_2.computeDstSize_sEdh43o(intrinsicWidth, intrinsicHeight, size, scale, extra)
            // The packed size holds the width in the high and the height in the low 32 bits.
            val width = (size1 shr 32).toInt()
            // Masking keeps the low 32 bits, so (100 shl 32) or 50 unpacks to width 100 and height
            // 50.
            val height = (4294967295L and size1).toInt()
            val widthScale: Int
            val heightScale: Int
            // A multiplier is derived only when both source dimensions are positive; otherwise the
            // packed target size is used as it is.
            if (svgWidth > 0.0f && svgHeight > 0.0f) {
                val sizeMultiplier = coil3.decode.f_2.computeSizeMultiplier(svgWidth, svgHeight, width, height, scale)
                widthScale = (sizeMultiplier * svgWidth).toInt()
                heightScale = (sizeMultiplier * svgHeight).toInt()
                if (viewBox == null) {
                    // Adding a viewBox that covers the whole document lets the 100% width and
                    // height below scale the drawing to the bitmap.
                    svg.viewBox(floatArrayOf(0.0f, 0.0f, svgWidth, svgHeight))
                }
            } else {
                widthScale = width
                heightScale = height
            }
            svg.width("100%")
            svg.height("100%")
            svg.options(options)
            val bitmap = svg.asImage(widthScale, heightScale)
            val renderToBitmap = data.d
            // When data.d is set, the rendered image is turned into a bitmap-backed image, and the
            // same flag is passed to the decode result.
            val image = if (renderToBitmap) bitmap.toBitmap().asImage() else bitmap
            coil3.decode.d_2(image, renderToBitmap)
        }
        // This branch returns the payload itself once it has been cast.
        10 -> payload as SharedPreferences
        11 -> Braze.u(payload as EnumSet<*>)
        12 -> BrazeUser.r(payload as Gender)
        13 -> com.braze.triggers.actions.f_2.a(payload as com.braze.triggers.actions.f_2)
        14 -> com.braze.triggers.managers.a_2.a(payload as Array<File>)
        15 -> com.braze.triggers.managers.f_2.e(payload as com.braze.triggers.actions.h_2)
        16 -> com.braze.triggers.utils.c_2.b(payload as tw.a_2)
        else -> UriAction.d(payload as ResolveInfo)
    }
}
