/*
 * Intercepts adapter requests for Any and wraps Moshi's next Any adapter in IntegralDoubleAdapter,
 * so values declared as Any write whole doubles as integers.
 */
package app.json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

internal object ObjectJsonAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type?, annotations: MutableSet<out Annotation>?, moshi: Moshi): JsonAdapter<*>? {
        // nextAdapter skips this factory, which keeps the lookup from recursing back into it.
        return if (type != Any::class.java) null
        else IntegralDoubleAdapter(
            moshi.nextAdapter(
                this,
                Any::class.java,
                annotations ?: emptySet()
            )
        )
    }
}
