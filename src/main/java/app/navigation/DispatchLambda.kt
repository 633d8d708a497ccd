/*
 * Implements one single-argument function type whose behaviour is chosen by caseIndex, so one
 * class serves as many different callbacks. Each instance pairs a captured receiver with a case
 * number, and invoke casts the receiver and the argument to the types that case expects. The cases
 * cover building serial descriptors, image and cache callbacks, consent builder setup, Compose
 * offsets, navigation graph setup, view-model actions, lazy list item registration and JSON
 * building. If the receiver type does not match caseIndex, the error shows up only as a
 * ClassCastException when invoke runs, not when the instance is constructed.
 */
package app.navigation

import android.content.Intent
import androidx.collection.d0_2
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.k_2
import coil3.Image
import coil3.disk.DiskLruCache
import com.cyrolio.audio.ConsentCallback
import com.cyrolio.audio.MainActivity
import com.cyrolio.audio.MainViewModel
import com.cyrolio.audio.ui.navigation.NavGraphLambdaSet
import com.cyrolio.audio.ui.navigation.NavigationComposableLambda
import com.cyrolio.audio.ui.navigation.SnackbarStateDisposer
import com.cyrolio.audio.ui.navigation.authenticationNavGraph
import com.cyrolio.audio.ui.search.SearchViewModel
import com.cyrolio.audio.ui.settings.account.AccountViewModel
import com.cyrolio.audio.ui.settings.account.ChangeDateOfBirthViewModel
import com.cyrolio.audio.ui.settings.account.NoOpLifecycleEffect
import com.cyrolio.data.db.dao.SubscriptionsDao_Impl
import com.cyrolio.design.component.BenefitSectionContentType
import com.cyrolio.design.component.BenefitSectionDefaultContentType
import com.cyrolio.design.component.BenefitSectionItemContent
import com.braze.BrazeUser
import com.braze.enums.Gender
import com.braze.managers.BrazeGeofenceManager
import com.braze.models.IBrazeLocation
import com.braze.ui.UserJavascriptInterfaceBase
import com.braze.ui.actions.brazeactions.steps.RemoveFromCustomAttributeArrayStep
import com.braze.ui.actions.brazeactions.steps.StepData
import com.braze.ui.banners.BannerView
import com.lorrefen.cmplibrary.creation.SpCmpBuilder
import com.lorrefen.cmplibrary.data.network.model.optimized.MessagesApiModelExtKt
import com.lorrefen.cmplibrary.data.network.model.optimized.messages.OperatingSystemInfoParam
import com.lorrefen.cmplibrary.model.exposed.CCPAConsent
import com.lorrefen.cmplibrary.model.exposed.GDPRConsent
import com.lorrefen.cmplibrary.model.exposed.SPConsentsKt
import com.lorrefen.cmplibrary.model.exposed.UsNatConsent
import image.transform.Transformation
import io.ktor.client.HttpClient
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.cancel
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.TripleSerializer
import kotlinx.serialization.json.JsonObjectBuilder

/** Shared function object; [caseIndex] selects which lambda body runs against [receiver]. */
class DispatchLambda(val receiver: Any?, val caseIndex: Int) : (Any?) -> Any? {

    /**
     * Side-effect-only cases return Unit, and the others return the value their case builds, so a
     * caller must know which case it holds before it can use the result.
     */
    override fun invoke(p1: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                return BannerView.c(this.receiver as BannerView, p1 as Double)
            }
            1 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                // Takes the fallback serializer's descriptor annotations, or an empty list when
                // there is no fallback, so the builder's annotations are never set to null.
                val annotations = (this.receiver as ContextualSerializer<*>).fallbackSerializer?.descriptor?.annotations
                builder.annotations = annotations ?: emptyList()
                return Unit
            }
            2 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                // A polymorphic value is described as two elements: a string "type" tag, then a
                // contextual "value" whose name embeds the base class's simple name. For example,
                // a base class Foo gives kotlinx.serialization.Polymorphic<Foo>.
                builder.element("type", String.serializer().descriptor)
                val serializer = this.receiver as PolymorphicSerializer<*>
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + serializer.baseClass.java.simpleName + ">",
                        SerialKind.CONTEXTUAL
                    )
                )
                builder.annotations = serializer._annotations
                return Unit
            }
            3 -> {
                return this.receiver as Image
            }
            4 -> {
                (this.receiver as DiskLruCache).hasJournalErrors = true
                return Unit
            }
            5 -> {
                val transformation = p1 as Transformation
                // The post-increment returns the counter before bumping it, so calls sharing one
                // IntRef with cache keys a then b produce "0:a" then "1:b". The counter keeps
                // rising for as long as the ref is shared.
                return (this.receiver as Ref.IntRef).element++.toString() + ":" + transformation.cacheKey
            }
            6 -> {
                val builder = p1 as SpCmpBuilder
                val activity = this.receiver as MainActivity
                // The activity serves as the builder's activity and as its config source, and a
                // new ConsentCallback wrapping that activity is set as the client.
                builder.activity = activity
                builder.spClient = ConsentCallback(activity)
                builder.spConfig = activity.spConfig
                return Unit
            }
            7 -> {
                (this.receiver as MainViewModel).onBooleanFlagUpdated(p1 as Boolean)
                return Unit
            }
            8 -> {
                val density = p1 as Density
                @Suppress("UNCHECKED_CAST")
                val offset = (this.receiver as State<Dp>).value
                // Rounds the Dp state value to whole pixels at the given density and uses it as a
                // vertical-only offset. For example, 8.dp at density 2.0 gives IntOffset(0, 16).
                // The state is read on each call, so every call sees its current value.
                return IntOffset(0, with(density) { offset.roundToPx() })
            }
            9 -> {
                return SnackbarStateDisposer(this.receiver as k_2)
            }
            10 -> {
                val builder = p1 as NavGraphBuilder
                // Registers the authentication nested graph and then the flat routes. Only "main"
                // needs the captured Intent, so its content is wrapped around that Intent each
                // time this runs, while the other routes reuse shared content lambdas.
                builder.authenticationNavGraph("authentication")
                builder.composable("registration", content = NavGraphLambdaSet.registrationContent)
                builder.composable("onboarding", content = NavGraphLambdaSet.onboardingContent)
                val mainContent = NavigationComposableLambda(this.receiver as Intent, 4)
                @Suppress("UNCHECKED_CAST")
                builder.composable(
                    "main",
                    content = composableLambdaInstance(-1382469078, true, mainContent)
                        as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
                )
                builder.composable("password", content = NavGraphLambdaSet.passwordContent)
                builder.composable("forgot_password", content = NavGraphLambdaSet.forgotPasswordContent)
                return Unit
            }
            11 -> {
                // Returns the debounce delay in milliseconds: 0 when the search state asks to skip
                // debouncing, otherwise 500.
                return if ((this.receiver as SearchViewModel).searchState.skipDebounce.value) 0L else 500L
            }
            12 -> {
                (this.receiver as AccountViewModel).refreshUser()
                return NoOpLifecycleEffect()
            }
            13 -> {
                (this.receiver as ChangeDateOfBirthViewModel).updateDateOfBirth()
                return Unit
            }
            14 -> {
                (this.receiver as UriHandler).openUri(p1 as String)
                return Unit
            }
            15 -> {
                (this.receiver as SubscriptionsDao_Impl).fetchRelationship(p1 as d0_2)
                return Unit
            }
            16 -> {
                val scope = p1 as LazyListScope
                val defaultContentType = BenefitSectionDefaultContentType.INSTANCE
                val benefits = this.receiver as List<*>
                val size = benefits.size
                val contentType = BenefitSectionContentType(defaultContentType, benefits)
                val itemContent = BenefitSectionItemContent(benefits)
                @Suppress("UNCHECKED_CAST")
                scope.items(
                    size,
                    null,
                    contentType,
                    composableLambdaInstance(-632812321, true, itemContent) as @Composable LazyItemScope.(Int) -> Unit
                )
                return Unit
            }
            17 -> {
                // Cases 17 to 25, apart from 22, only cast the receiver and the argument, pass
                // both to a helper and return its result unchanged.
                return UserJavascriptInterfaceBase.C(this.receiver as Gender, p1 as BrazeUser)
            }
            18 -> {
                return RemoveFromCustomAttributeArrayStep.a(this.receiver as StepData, p1 as BrazeUser)
            }
            19 -> {
                return SPConsentsKt.c(this.receiver as CCPAConsent, p1 as JsonObjectBuilder)
            }
            20 -> {
                return SPConsentsKt.b(this.receiver as GDPRConsent, p1 as JsonObjectBuilder)
            }
            21 -> {
                return SPConsentsKt.a(this.receiver as UsNatConsent, p1 as JsonObjectBuilder)
            }
            22 -> {
                val index = p1 as Int
                val descriptor = this.receiver as SerialDescriptorImpl
                // Describes one element as "name: serialName"; for example, an element "title"
                // whose descriptor is named kotlin.String gives "title: kotlin.String". An index
                // outside the element lists throws.
                return descriptor.elementNames[index] + ": " + descriptor.elementDescriptors[index].serialName
            }
            23 -> {
                return MessagesApiModelExtKt.a(this.receiver as OperatingSystemInfoParam, p1 as JsonObjectBuilder)
            }
            24 -> {
                return BrazeGeofenceManager.h(this.receiver as BrazeGeofenceManager, p1 as IBrazeLocation)
            }
            25 -> {
                return com.braze.managers.k_2.a(this.receiver as com.braze.managers.k_2, p1 as IBrazeLocation)
            }
            26 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                // Only the stored annotations are copied here; this case adds no elements.
                builder.annotations = (this.receiver as ObjectSerializer<*>)._annotations
                return Unit
            }
            27 -> {
                val index = p1 as Int
                val descriptor = this.receiver as PluginGeneratedSerialDescriptor
                return descriptor.names[index] + ": " + descriptor.getElementDescriptor(index).serialName
            }
            28 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                val serializer = this.receiver as TripleSerializer<*, *, *>
                // The elements follow the triple's component order, and each one uses its own
                // component serializer's descriptor.
                builder.element("first", serializer.aSerializer.descriptor)
                builder.element("second", serializer.bSerializer.descriptor)
                builder.element("third", serializer.cSerializer.descriptor)
                return Unit
            }
            else -> {
                // Every caseIndex not matched above, including negative ones, ends up here and
                // treats the argument as a completion cause. Only a non-null Throwable cancels the
                // client engine's scope; a null argument leaves the engine running.
                if (p1 as Throwable? != null) {
                    (this.receiver as HttpClient).engine.cancel()
                }
                return Unit
            }
        }
    }
}
