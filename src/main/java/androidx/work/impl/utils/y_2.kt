/*
 * Packs four untyped values and an integer selector into one no-argument callable. invoke() copies
 * the fields to locals and branches on kind. Each branch casts the locals to the types it expects,
 * then either runs its step inline or passes them to a static function. The secondary constructors
 * fill the fields in the layout their branch reads. Callers of the primary constructor must match
 * that layout themselves, because a mismatch only shows up as a ClassCastException when invoke()
 * runs.
 */
package androidx.work.impl.utils

import android.content.Context
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.UriHandler
import androidx.work.impl.model.i0_2
import app.core.ZendeskLauncher
import com.cyrolio.audio.ui.debug.StateToggleAction
import com.cyrolio.audio.ui.main.MainScreenKt
import com.cyrolio.audio.ui.main.MainScreenViewModel
import com.cyrolio.audio.ui.main.MaxiPlayerActions
import com.cyrolio.audio.ui.settings.SettingsViewModel
import com.cyrolio.audio.ui.settings.UrlClickAction
import com.cyrolio.data.network.ApiEnvironment
import com.cyrolio.design.component.CalendarSpinnerDate
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.lorrefen.cmplibrary.SpConsentLibImpl
import com.lorrefen.cmplibrary.core.web.CampaignModel
import com.lorrefen.cmplibrary.core.web.ConsentWebView
import com.lorrefen.cmplibrary.core.web.IConsentWebView
import com.lorrefen.cmplibrary.data.local.DataStorageCcpa
import com.lorrefen.cmplibrary.data.local.DataStorageGdpr
import com.lorrefen.cmplibrary.data.local.DataStorageUSNat
import com.lorrefen.cmplibrary.exception.CampaignType
import com.lorrefen.cmplibrary.util.SpUtils
import kotlinx.coroutines.CoroutineScope
import preferences.PreferenceStore
import java.util.UUID

/**
 * The fields are declared as second, third, fourth, first, but invoke() reads them as u, v, t and
 * s, so the argument order here differs from the order the branches use.
 */
class y_2(
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val first: Any?,
    @JvmField val kind: Int,
) : Function0<Any?> {

    /**
     * Selects kind 11. The context goes into first and the three storages into second, third and
     * fourth, which invoke() passes on in the order context, GDPR, CCPA, USNat.
     */
    constructor(
        context: Context,
        storageGdpr: DataStorageGdpr,
        storageCcpa: DataStorageCcpa,
        storageUsNat: DataStorageUSNat,
    ) : this(storageGdpr, storageCcpa, storageUsNat, context, 11)

    /**
     * Selects kind 5, with the view model in second, the handler in third, the URL in fourth and
     * the context in first.
     */
    constructor(
        viewModel: SettingsViewModel,
        context: Context,
        uriHandler: UriHandler,
        url: String,
    ) : this(viewModel, uriHandler, url, context, 5)

    override fun invoke(): Any? {
        val s = first
        val t = fourth
        val u = second
        val v = third
        // Any kind outside 0 to 12 reaches the final branch instead of failing, so a wrong
        // selector runs the last Braze call.
        return when (kind) {
            0 -> {
                val this_ = u as z_2
                val id = (v as UUID).toString()
                val dbWorkSpec = this_.c.getWorkSpec(id)
                // A missing or finished spec throws before anything starts, so work that has
                // already ended gets no foreground or service call.
                if (dbWorkSpec == null || dbWorkSpec.state.isFinished()) {
                    throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                } else {
                    val foregroundInfo = t as androidx.work.ForegroundInfo
                    // Foreground starts first; the service then gets an intent built from the
                    // spec's generational id and the same ForegroundInfo.
                    this_.b.startForeground(id, foregroundInfo)
                    val generationalId = i0_2.generationalId(dbWorkSpec)
                    val context = s as Context
                    context.startService(t6.c_2.createNotifyIntent(context, generationalId, foregroundInfo))
                }
                null
            }

            // Reads the preference for t and s and hands the resulting string to the callback in
            // u.
            1 -> {
                (u as Function1<String, Unit>).invoke((v as PreferenceStore).getString(t as String, s as String))
                Unit
            }

            2 -> {
                val newEnv = u as ApiEnvironment
                // Writes happen only on a change: choosing the current environment again leaves
                // both states alone, while a different one is stored and sets the flag in s to
                // true.
                if (newEnv != v) {
                    (t as MutableState<ApiEnvironment>).value = newEnv
                    (s as MutableState<Boolean>).value = true
                }
                Unit
            }

            // Branches 3 and 4 hide the sheet in the same way and differ only in what runs
            // afterwards: a toggle of the boolean state here, a player action on the view model in
            // branch 4.
            3 -> {
                MainScreenKt.hideBottomSheet(
                    scope = v as CoroutineScope,
                    sheetState = t as SheetState,
                    selectedLaneId = s as MutableState<String?>,
                    onHidden = StateToggleAction(u as MutableState<Boolean>, 4)
                )
                Unit
            }

            4 -> {
                MainScreenKt.hideBottomSheet(
                    scope = v as CoroutineScope,
                    sheetState = t as SheetState,
                    selectedLaneId = s as MutableState<String?>,
                    onHidden = MaxiPlayerActions(u as MainScreenViewModel, 4)
                )
                Unit
            }

            5 -> {
                val taps = u as SettingsViewModel
                val uriHandler = v as UriHandler
                val url = t as String
                // When the flag is on, the launcher gets a fallback that wraps the same handler
                // and URL; when it is off, the URL opens directly.
                if (taps.zendeskEnabled) {
                    ZendeskLauncher.show(
                        context = s as Context,
                        fallbackBlock = UrlClickAction(uriHandler, url, 0)
                    )
                } else {
                    uriHandler.openUri(url)
                }
                Unit
            }

            // The flag is cleared and the callback in u runs before the date is delivered; a null
            // date skips only the delivery.
            6 -> {
                (s as MutableState<Boolean>).value = false
                (u as Function0<Unit>).invoke()
                val year = v as CalendarSpinnerDate?
                if (year != null) {
                    (t as Function1<CalendarSpinnerDate, Unit>).invoke(year)
                }
                Unit
            }

            7 -> {
                val focus = s as FocusRequester
                (u as Function0<Unit>).invoke()
                // When the flag is true, the keyboard controller, if present, is asked to show;
                // otherwise focus is requested, and runCatching swallows any exception from that
                // request.
                if ((t as MutableState<Boolean>).value) {
                    (v as SoftwareKeyboardController?)?.show()
                } else {
                    runCatching { focus.requestFocus() }
                }
                Unit
            }

            // Branches 8 to 12 and the final branch only cast the values and return whatever the
            // static call returns.
            8 -> {
                SpConsentLibImpl.JSReceiverDelegate.b(
                    u as IConsentWebView,
                    v as CampaignModel,
                    t as okhttp3.g0,
                    s as CampaignType
                )
            }

            9 -> {
                SpConsentLibImpl.JSReceiverDelegate.d(
                    u as SpConsentLibImpl,
                    v as IConsentWebView,
                    t as CampaignModel,
                    s as CampaignType
                )
            }

            10 -> {
                ConsentWebView.d(
                    u as CampaignModel,
                    v as ConsentWebView,
                    t as CampaignType,
                    s as okhttp3.g0
                )
            }

            11 -> {
                SpUtils.b(
                    s as Context,
                    u as DataStorageGdpr,
                    v as DataStorageCcpa,
                    t as DataStorageUSNat
                )
            }

            12 -> {
                Braze.T2(
                    u as String,
                    v as Braze,
                    t as String,
                    s as String
                )
            }

            else -> {
                Braze.k0(
                    u as String,
                    v as Braze,
                    t as BrazeProperties,
                    s as BrazeProperties
                )
            }
        }
    }
}
