/*
 * Supplies EitherJsonAdapter for unannotated Either<A, B> types by looking up Moshi adapters for A
 * and B. For any other type it returns null so Moshi moves on to its next factory.
 */
package app.json.adapters

import arrow.core.Either
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import com.squareup.moshi.internal.Util.NO_ANNOTATIONS

internal object EitherJsonAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Raw or annotated Either types are not matched here.
        return if (annotations.isEmpty() && type is ParameterizedType && type.rawType == Either::class.java && type.actualTypeArguments.size == 2) {
            val first = type.actualTypeArguments[0]
            val second = type.actualTypeArguments[1]

            // The first type argument is the left side, and the adapter constructor takes left
            // before right, so this order must stay in step with it.
            val firstAdapter = moshi.adapter<Any?>(first, NO_ANNOTATIONS)
            val secondAdapter = moshi.adapter<Any?>(second, NO_ANNOTATIONS)

            EitherJsonAdapter(firstAdapter, secondAdapter)
        } else null
    }
}
