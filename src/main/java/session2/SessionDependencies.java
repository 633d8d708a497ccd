package session2;

import android.content.Context;

import app.preferences.PreferencesStore;

/**
 * A class containing objects ({@code Context} and {@code PreferencesStore})
 * which are needed for performing the pairing.
 */
public final class SessionDependencies {
  /**
   * The Context which is required to obtain or save data
   * about {@code ContainerSession}s.
   */
  public final Context context;
  /**
   * The object of {@link PreferencesStore} required to perform operations related to storage.
   */
  public final PreferencesStore sessionStore;

  /**
   * Constructor for {@link SessionDependencies} that requires
   * a {@code context} and {@code preferenceStore} variables to create the object.
   *
   * @param context     The {@code Context} object to be used for whenever the context
   *                    of the application is required.
   * @param dataManager The {@code PreferencesStore} object that is to be used for managing the data.
   */
  public SessionDependencies(Context context, PreferencesStore dataManager) {
    // Both references are stored exactly as passed, with no null check; the dataManager argument
    // becomes sessionStore.
    this.context = context;
    this.sessionStore = dataManager;
  }

}
