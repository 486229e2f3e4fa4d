/*
 * Holds the default SharedPreferences, resolved once from the given Context at construction; the
 * store has no accessors of its own.
 */
package ui.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class SharedPrefsStore {
    public final SharedPreferences prefs;

    public SharedPrefsStore(Context ctx) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
    }
}
