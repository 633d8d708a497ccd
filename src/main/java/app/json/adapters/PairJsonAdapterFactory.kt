/*
 * Matches only unannotated, parameterized Pair types and resolves adapters for both type
 * arguments, returning null otherwise so Moshi tries its next factory.
 */
package app.json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import com.squareup.moshi.internal.Util.NO_ANNOTATIONS

internal object PairJsonAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        return if (annotations.isEmpty() && type is ParameterizedType && type.rawType == Pair::class.java && type.actualTypeArguments.size == 2) {
            val first = type.actualTypeArguments[0]
            val second = type.actualTypeArguments[1]

            // Lookup goes through Moshi, so nested Pair or Either arguments reach their factories
            // again; qualifier annotations are not passed down.
            val firstAdapter = moshi.adapter<Any?>(first, NO_ANNOTATIONS)
            val secondAdapter = moshi.adapter<Any?>(second, NO_ANNOTATIONS)

            PairJsonAdapter(firstAdapter, secondAdapter)
        } else null
    }

}
