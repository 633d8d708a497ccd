/*
 * Adapts one lambda to four callback interfaces, so a single object can serve as a double
 * function, a user-value callback, a failure listener or a predicate. block is cast to the shape
 * each method needs, and function only steers invoke and onFailure.
 */
package activity

import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.Rgb
import com.braze.BrazeUser
import com.braze.events.IValueCallback
import com.braze.ui.UserJavascriptInterfaceBase
import gk.f_2
import io.reactivex.functions.Predicate

/**
 * Wraps [block] as one of several callback interfaces; [function] selects the variant.
 */
class CallbackAdapter(private val block: Function1<*, *>, private val function: Int) : f_2,
    DoubleFunction, IValueCallback<BrazeUser>,
    Predicate<Any> {

    /**
     * Values 2, 3 and 4 pick Rgb.f, Rgb.k and Rgb.m; any other value, including the 0 and 1 passed
     * for failure listeners, falls to Rgb.c.
     */
    override fun invoke(value: Double): Double = when (function) {
        2 -> Rgb.f(block, value)
        3 -> Rgb.k(block, value)
        4 -> Rgb.m(block, value)
        else -> Rgb.c(block, value)
    }

    override fun onSuccess(user: BrazeUser) {
        UserJavascriptInterfaceBase.Companion.a(block, user)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFailure(exception: Exception) {
        when (function) {
            0 -> (block as (Exception) -> Any?).invoke(exception)
            else -> (block as (Exception) -> Any?).invoke(exception)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun test(t: Any): Boolean = (block as (Any) -> Boolean).invoke(t)
}
