package app.error;

import com.cyrolio.data.JsonConfig;
import com.cyrolio.data.network.appapi.dto.AuthErrorResponseDTO;
import com.cyrolio.data.util.ErrorLogger;
import com.cyrolio.domain.RayoError;

import kotlin.jvm.functions.Function1;
import okhttp3.ResponseBody;
import retrofit2.Response;

public abstract class AppApiErrorHandlers {
    /**
     * One shared instance, and the getter always returns this object. Yields UnauthorizedAccess
     * only for an invalid_grant body; other bodies give null, and failures are logged and also
     * give null.
     */
    public static final Function1<Response<?>, Throwable> appApiErrorHandler = response -> {
        try {
            // string() consumes the error body, so it can be read only once.
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                AuthErrorResponseDTO dto = JsonConfig.Companion.getJson().decodeFromString(AuthErrorResponseDTO.Companion.serializer(), errorBody.string());
                if ("invalid_grant".equals(dto.getError())) {
                    return new RayoError.NetworkError.UnauthorizedAccess(dto.getMessage() != null ? dto.getMessage() : "");
                }
            }
        } catch (Throwable e) {
            ErrorLogger.INSTANCE.logError("AppApiErrorHandler", null, e, false);
        }
        return null;
    };

    public static final Function1<Response<?>, Throwable> getAppApiErrorHandler() {
        return appApiErrorHandler;
    }
}
