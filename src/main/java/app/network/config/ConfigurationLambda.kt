/*
 * Serves as many unrelated single-argument functions, with the constructor's field choosing which
 * one every invoke runs. Each branch casts the argument to the type it expects. Branches using as
 * throw ClassCastException on a mismatched argument, while 26 and 27 use as? and return null
 * instead. Branches return Unit, a converted value, an error object or a transition, and no state
 * is kept between calls.
 */
package app.network.config

import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import app.ui.foryou.DispatchingFunction
import com.cyrolio.data.JsonConfig
import com.cyrolio.data.network.shepherd.dto.ShepherdErrorResponseDTO
import com.cyrolio.data.util.ErrorLogger
import com.cyrolio.domain.RayoError
import com.lorrefen.cmplibrary.data.network.model.optimized.includeData.a
import com.lorrefen.cmplibrary.data.network.model.optimized.includeData.b
import com.lorrefen.cmplibrary.data.network.model.optimized.includeData.c
import com.lorrefen.cmplibrary.data.network.model.optimized.includeData.d
import gv.e_2
import gv.l_2
import gv.z_2
import io.ktor.client.HttpClient
import io.ktor.client.plugins.defaultTransformers
import io.ktor.util.caseInsensitive
import io.ktor.util.i_2
import io.ktor.util.p_2
import kotlinx.coroutines.h0_2
import kotlinx.coroutines.n1_2
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.internal.printQuoted
import okhttp3.m0_2
import retrofit2.Response
import serialization.DescriptorLambda

class ConfigurationLambda(val field: Int) : Function1<Any?, Any?> {
    override fun invoke(messageModel: Any?): Any? {
        // Any field not listed, including negative values, falls through to the animation branch
        // at the end.
        return when (field) {
            0 -> Unit
            1 -> c(messageModel as z_2)
            2 -> d(messageModel as z_2)
            3 -> b(messageModel as z_2)
            4 -> a(messageModel as z_2)
            5 -> {
                val response = messageModel as Response<*>
                // A decode failure is caught, logged and turned into null, so the caller never
                // sees the exception.
                runCatching {
                    // A response with no error body skips the let block, so this branch then
                    // returns null.
                    response.errorBody()?.let { errorBody ->
                        val dto =
                            JsonConfig.json.decodeFromString(
                                ShepherdErrorResponseDTO.serializer(),
                                errorBody.string()
                            )
                        // The first date-of-birth validation message is preferred, and dto.message
                        // is used only when that list is null or empty.
                        RayoError.NetworkError.ShepherdError(
                            dto.code,
                            dto.validationErrors?.dob?.firstOrNull() ?: dto.message
                        )
                    }
                }.onFailure {
                    ErrorLogger.logError("ShepherdErrorHandler", null, it, false)
                }.getOrNull()
            }
            6 -> {
                val builder = messageModel as ClassSerialDescriptorBuilder
                // Registers the five JsonElement subtypes by name on the descriptor being built,
                // each with its own DescriptorLambda index from 25 to 29.
                builder.element("JsonPrimitive", l_2(DescriptorLambda(25)))
                builder.element("JsonNull", l_2(DescriptorLambda(26)))
                builder.element("JsonLiteral", l_2(DescriptorLambda(27)))
                builder.element("JsonObject", l_2(DescriptorLambda(28)))
                builder.element("JsonArray", l_2(DescriptorLambda(29)))
                Unit
            }
            7 -> {
                // Renders one JSON object member: key "id" with primitive value 5 gives "id" in
                // quotes, then a colon, then 5.
                val (key, value) = messageModel as Map.Entry<String, JsonElement>
                val builder = StringBuilder()
                // printQuoted adds the surrounding quotes and escapes the key, so keys containing
                // quotes or backslashes still produce valid JSON.
                builder.printQuoted(key)
                builder.append(':').append(value).toString()
            }
            8 -> {
                (messageModel as HttpClient).defaultTransformers()
                Unit
            }
            9 -> Unit
            10 -> Unit
            11 -> Unit
            12 -> Unit
            13 -> {
                val builder = messageModel as m0_2.a_2
                builder.h = false
                builder.i = false
                builder.f = true
                Unit
            }
            14 -> Unit
            15 -> Unit
            16 -> Unit
            17 -> {
                val builder = messageModel as e_2
                builder.a = true
                builder.d = true
                builder.o = true
                builder.p = true
                builder.e = false
                builder.q = false
                Unit
            }
            18 -> {
                val entry = messageModel as Map.Entry<*, *>
                // Pairs the entry's value with a key taken from the i_2 field a, while branch 19
                // pairs it with a case-insensitive form of a String key.
                p_2((entry.key as i_2).a, entry.value)
            }
            19 -> {
                val entry = messageModel as Map.Entry<*, *>
                p_2((entry.key as String).caseInsensitive(), entry.value)
            }
            20 -> (messageModel as i_2).a
            21 -> (messageModel as String).caseInsensitive()
            // The argument must be non-null, and the text is its class prefixed by four spaces of
            // indentation.
            22 -> "    " + messageModel!!::class
            23 -> messageModel as String
            24 -> (messageModel as CharSequence).toString()
            25 -> (messageModel as CharSequence).toString()
            26 -> messageModel as? h0_2
            27 -> messageModel as? n1_2
            28 -> true
            else -> {
                // Combines a 150 ms slide-in of the incoming content with a 150 ms slide-out of
                // the outgoing content, so both run together as one transition.
                slideInVertically(
                    tween(durationMillis = 150, easing = androidx.compose.animation.core.d),
                    DispatchingFunction(0)
                ) togetherWith slideOutVertically(
                    tween(durationMillis = 150, easing = androidx.compose.animation.core.d),
                    DispatchingFunction(1)
                )
            }
        }
    }
}
