/*
 * Wraps one private SharedPreferences file and writes single boolean flags into it, which the
 * frame loader later reads back.
 */
package app.photo.frames.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preference store; FrameLoadTask reads the unlocked frames from it.
 */
public class LocalPrefs {
    public final Context context;
    public final SharedPreferences preferences;

    public LocalPrefs(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("photo_frame_prefs", Context.MODE_PRIVATE);
    }

    public static LocalPrefs getStore(Context context) {
        // Binds to the application context, so a store made from an activity does not keep that
        // activity alive; every call builds a new wrapper over the same named file.
        return new LocalPrefs(context.getApplicationContext());
    }

    public void saveBoolean(String key, boolean value) {
        // apply() writes to disk in the background, but the new value is visible to readers of
        // these preferences at once.
        preferences.edit().putBoolean(key, value).apply();
    }
}
