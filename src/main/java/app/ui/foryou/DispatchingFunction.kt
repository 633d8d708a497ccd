/*
 * Implements one Function1 whose body is chosen by an integer code fixed at construction. The
 * branches cover integer and character transforms, regex-match and name/value pair handling,
 * graphics-layer alpha setup, and decoding an HTTP error response into an unauthorized-access
 * error. Each branch casts its argument to the type it expects, so pairing a kind with the wrong
 * argument type throws ClassCastException.
 */
package app.ui.foryou

import androidx.compose.ui.graphics.GraphicsLayerScope
import com.cyrolio.data.JsonConfig
import com.cyrolio.data.network.appapi.dto.AuthErrorResponseDTO
import com.cyrolio.data.util.ErrorLogger
import com.cyrolio.domain.RayoError
import events.EventKey
import http.HttpBuilder
import http.isDelimiter
import http.isNonDelimiter
import retrofit2.Response
import java.io.File

/** Shared implementation of several one-argument functions; [kind] selects which body runs. */
class DispatchingFunction(private val kind:Int) : Function1<Any?, Any?> { override fun invoke(p1:Any?):Any? { val s=""
// Codes 0 to 16 each have their own branch; any other code falls through to the Response branch at
// the end.
when(kind){ 0->return (p1 as Int)
// Negates the integer, so 5 becomes -5.
1->return -(p1 as Int)
2->{(p1 as GraphicsLayerScope).alpha = 0.99f
return Unit }
3->{okio.internal.f_2.d
val d = (p1 as okio.internal.g_2).a
return com.google.gson.internal.c_2.h(d) }
4->{p1 as okio.internal.g_2
return true }
5->{p1 as HttpBuilder
return Unit }
6->{p1 as HttpBuilder
return Unit }
7->{p1 as EventKey
return io.ktor.util.internal.c_2(0) }
8->{val c = p1 as Char
return isDelimiter(c) }
9->{val c = p1 as Char
return isNonDelimiter(c) }
10->{val c = p1 as Char
return isNonDelimiter(c) }
11->{val c = p1 as Char
return isDelimiter(c) }
// Pairs regex groups 2 and 4, giving each group a fallback value when it did not match.
12->{val m = p1 as MatchResult
val v = m.groups
val s1 = v[2]?.value ?: ""
val s2 = v[4]?.value ?: s
return s1 to s2 }
13->{val k = p1 as Pair<Any?, String>
val s1 = k.second
// Strip surrounding double quotes from the value
if(s1.startsWith("\"")&&s1.endsWith("\""))return k.copy(second = s1.removeSurrounding("\""))
return k }
14->{p1 as HttpBuilder
return Unit }
15->{val k = p1 as Pair<String, String?>
val s1 = k.first
val s2 = k.second
// Joins the pair as name=value, so ("a","b") gives "a=b" and ("a",null) gives just "a".
return if(s2!=null)"$s1=$s2" else s1 }
16->{val f = p1 as File
return com.braze.triggers.managers.a_2.a(f) }
else->{val r = p1 as Response<*>
// Returns null when there is no error body or when the decoded error is not invalid_grant; a read
// or decode failure is logged and getOrNull also turns it into null.
return run { try { val er = r.errorBody()
var key: RayoError.NetworkError.UnauthorizedAccess? = null
if (er != null) { val dto = JsonConfig.json.decodeFromString(AuthErrorResponseDTO.serializer(), er.string())
if (dto.error == "invalid_grant") { key = RayoError.NetworkError.UnauthorizedAccess(dto.message ?: s) }
}
Result.success(key)
} catch (e: Throwable) { ErrorLogger.logError("AppApiErrorHandler", null, e, false)
Result.failure<RayoError.NetworkError.UnauthorizedAccess?>(e) }
}.getOrNull() } } }}
