/*
 * Mutable box holding one Android Cursor in a public field that starts null.
 */
package app.dynamite;

import android.database.Cursor;

public final class CursorHolder {

    public Cursor cursor;
}
