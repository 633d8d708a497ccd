/*
 * Wraps a kind number and two captured values in a no-argument function, so one class can stand
 * for many deferred calls. Each invoke picks a branch by kind and casts the captured values to the
 * types that branch expects. It then either forwards them to a library helper or computes the
 * result inline. The inline branches build serialization descriptors and JSON name tables, cut the
 * path out of a URL, or push episode data into a callback or Compose state. The class itself keeps
 * no state between calls.
 */
package app.braze.dispatch

import android.content.ComponentName
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import app.navigation.DispatchLambda
import com.braze.managers.o0_2
import com.braze.managers.s0_2
import com.braze.models.Banner
import com.braze.models.FeatureFlag
import com.braze.support.BrazeImageUtils
import com.braze.support.IntentUtils
import com.braze.ui.support.ViewUtils
import app.episode.Episode
import app.ui.foryou.EpisodeItem
import app.ui.foryou.NowPlayingTrack
import io.ktor.http.Url
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNamingStrategy
import kotlinx.serialization.json.internal.g0
import java.net.URL
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * first and second must hold exactly the types the chosen branch casts to; a mismatch or an
 * unexpected null only fails, with an exception, when invoke runs.
 */
class DispatchThunk(val kind:Int, val first:Any?, val second:Any?): Function0<Any?>
{
    /**
     * Only reorders the arguments for the primary constructor, and limits second to a String or
     * null.
     */
    constructor(first:Any?, kind:Int, second:String?) : this(kind, first, second)

    override fun invoke():Any?
    {
        // Kinds 1, 5, 8, 11, 12 and 27 pass second before first, matching each helper's parameter
        // order. Any kind not listed, negatives included, falls to the last branch.
        when(kind)
        {
            0->return com.braze.managers.g_2.a(first as com.braze.managers.d_2,second as String)
            1->return com.braze.managers.h_2.a(second as String,first as Banner)
            2->return com.braze.managers.h_2.a(first as com.braze.managers.h_2,second as List<*>)
            3->return com.braze.managers.i_2.a(first as com.braze.managers.i_2,second as String)
            4->return s0_2.a(first as com.braze.events.internal.t_2,second as o0_2)
            5->return com.braze.managers.y_2.a(second as String,first as com.braze.managers.y_2)
            // Prefers the serializer's own descriptor. Otherwise it builds an enum descriptor
            // named by second with one non-optional element per constant, in constant order. For
            // example, constants A and B give "A" at 0 and "B" at 1. The built descriptor is
            // returned without being stored.
            6->run {
                val serializer = first as EnumSerializer<*>
                var descriptor = serializer.overriddenDescriptor
                if(descriptor == null) {
                    val values = serializer.values
                    descriptor = EnumDescriptor(/* serialName = */ (second as String), /* elementsCount = */ values.size)
                    for(value in values) {
                        descriptor.addElement(
                            name = value.name,
                            /* isOptional = */
                            false
                        )
                    }
                }
                return descriptor
            }
            // Builds an OBJECT-kind descriptor named by second with no type-parameter descriptors;
            // element setup is left to the DispatchLambda builder.
            7->return buildSerialDescriptor(second as String, StructureKind.OBJECT, *arrayOf<SerialDescriptor>(), builder = DispatchLambda(first as ObjectSerializer<*>, 26) )
            8->return FeatureFlag.a(second as String,first as FeatureFlag)
            9->return com.braze.models.g_2.a(first, second as tw.a_2)
            10->return ViewUtils.f(first as View,second as ViewGroup)
            11->return com.braze.models.outgoing.event.a_2.b(second as String, first as com.braze.enums.h_2)
            12->return com.braze.models.outgoing.event.a_2.b(second as String, first as Array<String?>)
            // Builds a table from JSON keys to element indices, registering each key through g0.a;
            // with zero elements the loop range is empty and an empty map results.
            13->run {
                val
                        namesMap = LinkedHashMap<String,Int>()
                val
                        descriptor:SerialDescriptor = first as SerialDescriptor
                val
                        json:Json = second as Json
                val
                        // Keys are lowercased only when the Json instance decodes enums
                        // case-insensitively and the descriptor is an enum.
                        ignoreCase = json.configuration.decodeEnumsCaseInsensitive&&descriptor.kind == SerialKind.ENUM
                val
                        strategy = g0.namingStrategy(descriptor, json)
                for(index in 0..descriptor.elementsCount-1)
                {
                    run{
                        val
                                annotations = descriptor.getElementAnnotations(index)


                        val
                                // singleOrNull gives null both for no JsonNames annotation and for
                                // more than one, so no aliases are added in either case.
                                jsonNames = annotations.filterIsInstance<JsonNames>().
                                        singleOrNull()
                        jsonNames?.run{
                            names?.run {
                                for(alias in this){

                                    val
                                            key = if(ignoreCase){
                                        alias.lowercase(Locale.ROOT)
                                    }
                                    else{
                                        alias
                                    }
                                    g0.a(namesMap,descriptor,key,index)
                                }
                            }
                        }

                        // In case-insensitive mode the lowercased element name is used and the
                        // strategy is skipped. Otherwise the strategy's name is used, and with no
                        // strategy no default key is added. For example, element "Red" with alias
                        // "ROUGE" under ignoreCase yields "rouge" and "red", both mapped to its
                        // index.
                        val
                                defaultName = if(ignoreCase){
                            descriptor.getElementName(index).lowercase(Locale.ROOT)
                        }
                        else{
                                strategy?.serialNameForJson(descriptor,index,descriptor.getElementName(index))
                        }
                        defaultName?.run {
                            g0.a(namesMap,descriptor,this,index)
                        }
                    }
                }
                val
                        map:MutableMap<String,Int> = namesMap
                return  if(map.isEmpty()){
                    emptyMap<String, Int>()
                }
                else map
            }
            // One JSON name per element, index for index, produced by the naming strategy in
            // second from each declared name.
            14->run{
                val
                        descriptor = first as SerialDescriptor
                return  Array(descriptor.elementsCount){index ->
                    (second as JsonNamingStrategy).serialNameForJson(
                            descriptor,
                            index,
                            descriptor
                                    .getElementName(index)
                    )}
            }
            // The callback runs only when both the episode and its showId are non-null; otherwise
            // Unit is returned.
            15->return (first as Episode?)?.showId?.let { showId ->
	            (second as (Int) -> Unit).invoke(showId.toInt())
	        }?:Unit
            16->return (first as EpisodeItem.PlayableEpisode.OnAirEpisode).track.let { track ->
	            (second as MutableState<NowPlayingTrack?>).value = track
	        }
            17->return com.braze.requests.d_2.a(first as com.braze.requests.d_2,second as tw.b)
            18->return com.braze.requests.d_2.a(first as com.braze.requests.d_2,second as tw.a_2)
            19->return com.braze.requests.d_2.a(first as com.braze.requests.d_2,second as com.braze.models.response.m_2)
            20->return com.braze.requests.framework.queue.c_2.a(first as com.braze.requests.f_2,second as com.braze.requests.framework.h_2)
            21->run {  return if((first as List<*>).isEmpty())"" else {
                val pathStart = (second as Url).urlString.indexOf('/', startIndex = (second as Url).protocol.name.length + 3)
                if (pathStart == -1) "" else {
                    val pathEnd = (second as Url).urlString.indexOfAny(chars = charArrayOf('?', '#'), startIndex = pathStart)
                    if (pathEnd == -1) (second as Url).urlString.substring(startIndex = pathStart) else (second as Url).urlString.substring(pathStart, pathEnd)
                }
            }
            }
            22->return com.braze.storage.p_2.a(first as Ref.ObjectRef<*>,second as com.braze.storage.p_2)
            23->return com.braze.storage.p_2.a(first as LinkedHashSet<*>,second as Set<*>)
            24->return com.braze.storage.v_2.a(first as com.braze.storage.v_2,second as com.braze.models.i_2)
            25->return com.braze.storage.v_2.a(first as com.braze.storage.v_2,second as Set<*>)
            26->return BrazeImageUtils.t(first as URL,second as BitmapFactory.Options)
            27->return BrazeImageUtils.j(second as String,first as Exception)
            28->return BrazeImageUtils.b(first as Uri,second as BitmapFactory.Options)
            else->return IntentUtils.b(first as ComponentName,second as Intent)
        }
    }
}
