package savedstate;

import android.os.Bundle;

public interface StateSaver {
    /**
     * Returns the bundle of state this saver wants stored.
     */
    Bundle saveState();
}
