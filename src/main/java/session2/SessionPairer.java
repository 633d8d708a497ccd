package session2;

import android.content.Context;

import com.norrilor.serendipity.internal.application.model.ContainerSession;
import com.norrilor.serendipity.internal.servicelayer.serialisable.session.RetrofitSession;

import classification.ContainerSessionLoader;
import app.classification.StorageLocks;
import app.preferences.PreferencesStore;

import util.DateFormats;
import util.DebugCounters;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * A class used to perform a pairing of sessions which match the same activityHash using the
 * {@link SessionDependencies}.
 */
public final class SessionPairer {
  /**
   * The objects required in order to perform pairing.
   */
  public final SessionDependencies dependencies;

  /**
   * Constructs an object of {@link SessionPairer}.
   *
   * @param context      The context required to perform pairing operation.
   * @param sessionStore The {@link PreferencesStore} kept alongside the context.
   */
  public SessionPairer(Context context, PreferencesStore sessionStore) {
    this.dependencies = new SessionDependencies(context, sessionStore);
  }

  /**
   * Performs {@link RetrofitSession} object creation. It uses properties of 2 objects of {@link
   * ContainerSession} to create a {@link RetrofitSession} object.
   * All the unpaired entries are saved back to pending {@link ContainerSession} store.
   *
   * @return ArrayList of paired {@link RetrofitSession} objects.
   */
  public ArrayList<RetrofitSession> pairSessions() {
    Context context = dependencies.context;

    ArrayList<ContainerSession> containerSessions;
    // The whole load, pairing and write-back runs under the lock the session tasks write under, so
    // a session saved meanwhile is not overwritten by a stale list.
    synchronized (StorageLocks.sessionsLock) {
      containerSessions = new ContainerSessionLoader(context).load();
      // Captured before any removal, so the pairing loops see every loaded entry.
      int initialStoreSize = containerSessions.size();

      ArrayList<RetrofitSession> pairedSessions = new ArrayList<>();

      // Each started session pairs with the first unstarted session at or after its own position
      // that has the same activityHash; starts with no such end produce no pair.
      for (int i = 0; i < initialStoreSize; i++) {

        if(containerSessions.get(i).isStarted()) {

          ContainerSession start = containerSessions.get(i);
          Objects.toString(start);

          // Starting at i rather than i + 1 is harmless because entry i is started and fails the
          // check below, so only later entries can become the end.
          for (int j = i; j < initialStoreSize; j++) {
            if(!(containerSessions.get(j).isStarted())) {

              if (start.getActivityHash() == containerSessions.get(j).getActivityHash()) {
                ContainerSession end = containerSessions.get(j);

                Objects.toString(end);

                RetrofitSession session =
                    new RetrofitSession(
                        start.getSessionId(),
                        end.getSessionId(),
                        DateFormats.format(start.getTimestamp(), start.getOffset()),
                        DateFormats.format(end.getTimestamp(), end.getOffset()));
                session.toString();
                pairedSessions.add(session);
                // Stop at the earliest matching end, so each start yields at most one pair.
                break;
              }
            }
          }
        }
      }

      pairedSessions.size();
      // Cleaning Pending Sessions
      for (int i = 0; i < containerSessions.size(); i++) {
        for (RetrofitSession session : pairedSessions) {
          if (session.getSessionIdStart().equals(containerSessions.get(i).getSessionId())
              || session.getSessionIdEnd().equals(containerSessions.get(i).getSessionId())) {
            containerSessions.remove(i);
            // Step back because remove shifts the next entry into slot i.
            i--;
            break;
          }
        }
      }

      containerSessions.size();

      for (int i = 0; i < pairedSessions.size(); i++) {
        RetrofitSession session = pairedSessions.get(i);

        // Drops pairs under 30 seconds. For example, start 10:00:00 and end 10:00:20 give 20000 ms,
        // which is below 30000 and is removed; exactly 30 seconds is kept.
        if ((DateFormats.toMillis(session.getActiveEndTime())
            - DateFormats.toMillis(session.getActiveStartTime())) < TimeUnit.SECONDS.toMillis(30)) {
          pairedSessions.remove(i);
          i--;
        }
      }

      pairedSessions.size();
      int appOpenCount = DebugCounters.appOpenCount;

      // Whatever was not consumed by a pair is written back as pending, and an empty list is
      // written when everything paired.
      PreferencesStore.saveRequestBatch(context, containerSessions);

      return pairedSessions;
    }
  }
}
