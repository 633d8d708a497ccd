package app.shepherd

import com.cyrolio.data.JsonConfig
import com.cyrolio.data.network.shepherd.dto.ShepherdErrorResponseDTO
import com.cyrolio.data.util.ErrorLogger
import com.cyrolio.domain.RayoError
import retrofit2.Response

/**
 * Error handler of the accounts service: turns its error body into a [RayoError.NetworkError.ShepherdError].
 */
object ShepherdCallAdapter {
    /**
     * A missing error body gives null, and a body that cannot be decoded is logged rather than
     * thrown, so callers always get either an error or null.
     */
    val instance: (Response<*>) -> Throwable? = { response ->
        runCatching {
            response.errorBody()?.let { errorBody ->
                val dto = JsonConfig.json.decodeFromString(ShepherdErrorResponseDTO.serializer(), errorBody.string())
                RayoError.NetworkError.ShepherdError(dto.code, dto.validationErrors?.dob?.firstOrNull() ?: dto.message)
            }
        }.onFailure {
            ErrorLogger.logError("ShepherdErrorHandler", null, it, false)
        }.getOrNull()
    }
}
