package app.podcast2;

import com.cyrolio.domain.Result;
import com.cyrolio.domain.model.EmailMarketingPreference;

import ft.z_2;
import kotlinx.coroutines.flow.j_2;

import java.util.List;

public interface EmailPreferencesRepository {
    /**
     * Synchronous snapshot, unlike the continuation-taking getPreferences overload.
     */
    List<EmailMarketingPreference> getCurrentPreferences();

    Object getPreferences(kt.a_2<? super Result<List<EmailMarketingPreference>>> continuation);

    /**
     * This parameterless overload returns j_2 instead of a Result.
     */
    j_2 getPreferences();

    Object refreshPreferences(kt.a_2<? super z_2> continuation);

    /**
     * Opt-out is set separately from per-preference updates.
     */
    Object setHasOptedOut(boolean hasOptedOut, kt.a_2<? super z_2> continuation);

    Object updatePreferences(List<EmailMarketingPreference> preferences, kt.a_2<? super Result<z_2>> continuation);
}
