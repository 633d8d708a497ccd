/*
 * Defers a two-argument action, selected by index, and runs it when invoke is called. Both
 * arguments are stored as Object and cast in each branch, so the constructor's index decides what
 * types first and second must hold; a mismatch surfaces only at invoke as ClassCastException. Some
 * branches return a computed value, while the UI branches call view-model methods or callbacks and
 * return Unit. Each invoke repeats the work, such as showing a toast again.
 */
package app.eldania;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.compose.runtime.w1_2;

import serialization.ClassSerializer;
import serialization.SerializerDescriptorBuilder;

import com.cyrolio.audio.ui.main.MainScreenViewModel;
import com.cyrolio.audio.ui.mylibrary.shows.ShowsListItem;
import com.cyrolio.audio.ui.onboarding.FailureViewModel;
import com.cyrolio.audio.ui.registration.CreatePasswordViewModel;
import com.cyrolio.audio.ui.registration.GenderViewModel;
import com.cyrolio.audio.ui.settings.marketingpreferences.MarketingPreferencesViewModel;
import com.cyrolio.audio.ui.settings.premium.PremiumViewModel;
import com.cyrolio.data.admanagers.BrazeManager;
import com.cyrolio.design.component.TagData;
import com.cyrolio.domain.model.EmailMarketingPreference;
import com.braze.Braze;
import com.braze.enums.Channel;
import com.braze.events.ContentCardsUpdatedEvent;
import com.braze.images.DefaultBrazeImageLoader;
import com.braze.managers.g_2;
import com.braze.models.inappmessage.IInAppMessageZippedAssetHtml;
import com.braze.push.BrazePushReceiver;
import com.braze.ui.actions.brazeactions.BrazeActionParser;
import com.braze.ui.actions.brazeactions.steps.StepData;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;
import com.lorrefen.cmplibrary.SpConsentLibImpl;
import com.lorrefen.cmplibrary.core.web.SPWebViewClient;
import com.lorrefen.cmplibrary.data.ServiceImpl;
import com.lorrefen.cmplibrary.data.network.model.optimized.MessagesResp;

import app.deferred.ObjectSubscriber;
import app.network.config.DescriptorKind;
import app.network.config.SerialDescriptor;
import app.network.config.SerialDescriptors;

import lang.Unit;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.g0;
import kotlin.time.DurationUnit;

import app.model.Station;
import app.model.OtherItem;

import app.image.fetch.FetcherFactory;
import ranges.IndexRange;
import reflect.ClassType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiArgThunk implements Function0 {

    public final int index;
    public final Object first;
    public final Object second;

    public MultiArgThunk(int index, Object first, Object second) {
        this.index = index;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Positional dispatch: callers depend on these exact numbers.
        switch (this.index) {
            case 0:
                return BrazeActionParser.j((Channel) this.first, (Uri) this.second);
            case 1:
                // Builds a descriptor named by first, with no type-parameter descriptors, and
                // fills it through a builder made from the serializer in second with the constant
                // 0.
                return SerialDescriptors.buildSerialDescriptor((String) this.first, DescriptorKind.INSTANCE, new SerialDescriptor[0], new SerializerDescriptorBuilder((ClassSerializer) this.second, 0));
            case 2:
                // The HashSet cast makes a second argument that is another Set type fail here.
                return com.braze.events.b.a((Class) this.first, (Set) (HashSet) this.second);
            case 3:
                // Returns a one-element list holding the factory paired with its class type.
                return g0.listOf(new Pair((FetcherFactory) this.first, (ClassType) this.second));
            case 4:
                // The clipboard service lookup can return null; then nothing is copied, but the
                // toast below still appears.
                Context clipboardContext = (Context) this.first;
                ClipboardManager clipboardManager = clipboardContext.getSystemService(ClipboardManager.class);
                String copiedText = (String) this.second;
                if (clipboardManager != null) {
                    // Stores the text as a plain-text clip whose label is the literal "id".
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("id", copiedText));
                }
                // Duration 0 is the short toast length. For example, the text "abc" shows "abc
                // copied!".
                Toast.makeText(clipboardContext, copiedText + " copied!", 0).show();
                return Unit.INSTANCE;
            case 5:
                DurationUnit unit = (DurationUnit) this.second;
                ((Function1) this.first).invoke(unit);
                return Unit.INSTANCE;
            case 6:
                ((MainScreenViewModel) this.first).setOptOutOfBatteryPrompt();
                ((MainScreenViewModel) this.first).checkBattery((Context) this.second);
                return Unit.INSTANCE;
            case 7:
                ShowsListItem.ShowItem showItem = (ShowsListItem.ShowItem) this.second;
                ((Function1) this.first).invoke(showItem);
                return Unit.INSTANCE;
            case 8:
                ShowsListItem.EpisodeItem episodeItem = (ShowsListItem.EpisodeItem) this.second;
                ((Function1) this.first).invoke(episodeItem);
                return Unit.INSTANCE;
            case 9:
                // Flips the current selection for the callback. For example, a show with id 7 that
                // is selected yields (7, false). A null id is passed on unchanged.
                ShowsListItem.ShowItem selectedShow = (ShowsListItem.ShowItem) this.second;
                Integer showId = selectedShow.getShowId();
                Boolean selected = Boolean.valueOf(selectedShow.getSelected());
                Function2 onSelectionChanged = (Function2) this.first;
                onSelectionChanged.invoke(showId, Boolean.valueOf(!selected.booleanValue()));
                return Unit.INSTANCE;
            case 10:
                ((FailureViewModel) this.first).trackSkipEvent();
                Function0 onSkip = (Function0) this.second;
                onSkip.invoke();
                return Unit.INSTANCE;
            case 11:
                // Sign-up runs only when the state holds true; unboxing means a null state value
                // throws NullPointerException.
                if (((Boolean) ((w1_2) this.second).getValue()).booleanValue()) {
                    ((CreatePasswordViewModel) this.first).signUp();
                }
                return Unit.INSTANCE;
            case 12:
                ((GenderViewModel) this.first).ratherNotSayGender();
                Function0 onRatherNotSay = (Function0) this.second;
                onRatherNotSay.invoke();
                return Unit.INSTANCE;
            case 13:
                // Wraps the typed text in an OtherItem before handing it to the view model.
                OtherItem gender = new OtherItem((String) this.second);
                ((GenderViewModel) this.first).updateGender(gender);
                return Unit.INSTANCE;
            case 14:
                EmailMarketingPreference.Type type = ((MarketingPreferencesViewModel.MarketingPreferenceData) this.second).type;
                ((Function1) this.first).invoke(type);
                return Unit.INSTANCE;
            case 15:
                ((PremiumViewModel) this.first).sendSubscriptionEmail((Context) this.second);
                return Unit.INSTANCE;
            case 16:
                String managementLink = ((PremiumViewModel.PremiumInfo) this.second).subscriptionManagementLink;
                ((Function1) this.first).invoke(managementLink);
                return Unit.INSTANCE;
            case 17:
                w1_2 selectedState = (w1_2) this.second;
                Station value = (Station) this.first;
                // Writes the captured station into the mutable state, which makes it the current
                // value.
                selectedState.setValue(value);
                return Unit.INSTANCE;
            case 18:
                // Gets the instance for the manager's context and removes just this subscriber's
                // ContentCardsUpdatedEvent registration.
                Braze.Companion.getInstance(((BrazeManager) this.first).context).removeSingleSubscription((ObjectSubscriber) this.second, ContentCardsUpdatedEvent.class);
                return Unit.INSTANCE;
            case 19:
                // Looks up the entry under the empty key; when it is missing or null, the callback
                // is skipped and Unit is returned.
                String emptyKeyValue = (String) ((Map) this.first).get("");
                if (emptyKeyValue == null) {
                    return Unit.INSTANCE;
                }
                ((Function1) this.second).invoke(emptyKeyValue);
                return Unit.INSTANCE;
            case 20:
                // The tag id can be null and is passed to the callback as is.
                Integer num = ((TagData) this.second).id;
                ((Function1) this.first).invoke(num);
                return Unit.INSTANCE;
            case 21:
                // The string comes first in the stored arguments but is passed second, after the
                // intent.
                return BrazePushReceiver.Companion.y((Intent) this.second, (String) this.first);
            case 22:
                return StepData.e((IndexRange) this.first, (StepData) this.second);
            case 23:
                IInAppMessageZippedAssetHtml zippedAssetMessage = (IInAppMessageZippedAssetHtml) this.first;
                return BackgroundInAppMessagePreparer.a(zippedAssetMessage, (String) this.second);
            case 24:
                return SpConsentLibImpl.q((SpConsentLibImpl) this.first, (Throwable) this.second);
            case 25:
                return SPWebViewClient.a((WebView) this.first, (SPWebViewClient) this.second);
            case 26:
                return ServiceImpl.h((Function1) this.first, (MessagesResp) this.second);
            case 27:
                return DefaultBrazeImageLoader.b((String) this.first, (DefaultBrazeImageLoader) this.second);
            case 28:
                return DefaultBrazeImageLoader.d((Map.Entry) this.first, (Uri) this.second);
            // Index 29 and every other unlisted index, negatives included, take this call.
            default:
                return g_2.a((String) this.first, (View) this.second);
        }
    }
}
