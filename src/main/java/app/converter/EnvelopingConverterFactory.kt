package app.converter

import annotations.Paginated
import com.cyrolio.data.network.api.EnvelopingParameterizedType
import com.cyrolio.data.network.api.dto.DataDTO
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Reads a content-API answer wrapped as `{"data": …}` and hands on what is inside. Methods marked
 * [Paginated] are left to the next converter, since their answer keeps `data` next to `meta`.
 */
class EnvelopingConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        if (annotations.any { it is Paginated }) return null
        val delegate: Converter<ResponseBody, DataDTO<Any?>> =
            retrofit.nextResponseBodyConverter(this, EnvelopingParameterizedType(arrayOf(type)), annotations)
        return Converter<ResponseBody, Any?> { body -> delegate.convert(body)?.data }
    }
}
