/*
 * Builds a query-string fragment that carries a timestamp, a multiplicity and an optional source
 * reference.
 */
package app.action;

import androidx.compose.runtime.changelist.StringBuilderOutline;

public class UpdatableDataFactory {
    public UpdatableDataFactory() {
    }

    public final String generateUpdatableData(long timestamp, int multiplicity, String sourceRef) {
        StringBuilder d = StringBuilderOutline.start(timestamp, "&tv=", "&tx=__tsNow__&mp=");
        // A negative multiplicity is raised to 1 but zero is kept, so -3 gives mp=1 and 0 gives
        // mp=0.
        if (multiplicity < 0) {
            multiplicity = 1;
        }
        d.append(multiplicity);
        // With a null source reference the sr parameter is left out entirely.
        if (sourceRef != null) {
            d.append("&sr=");
            d.append(sourceRef);
        }
        return d.toString();
    }

    public UpdatableDataFactory(int ignored) {
    }
}
