/*
 * Abstract contract that turns a typed input into an Intent and parses the returned code and
 * Intent into a typed output. getSynchronousResult returns null by default, which means no
 * shortcut result.
 */
package app.activity.result

import android.content.Context
import android.content.Intent

abstract class ActivityResultContract<I, O> {

    abstract fun createIntent(context: Context, input: I): Intent

    @Suppress("UNUSED_PARAMETER")
    open fun getSynchronousResult(
        context: Context,
        input: I
    ): SynchronousResult<O>? = null

    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    class SynchronousResult<T>(
        val value: T
    )
}
