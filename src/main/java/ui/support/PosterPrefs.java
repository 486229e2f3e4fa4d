/*
 * Reads settings from one private preference file. The two ad ids fall back to string resources,
 * and the premium flag, business list and click counter fall back to fixed literals. The editor is
 * obtained once at construction and kept for the object's lifetime.
 */
package ui.support;

import android.content.Context;
import android.content.SharedPreferences;

import com.vector.logomaker.postermaker.R;

public final class PosterPrefs {
    
    public final Context context;
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public PosterPrefs(Context context) {
        this.context = context;
        // Mode 0 is Context.MODE_PRIVATE.
        this.prefs = context.getSharedPreferences("com.vector.logomaker.postermaker_preference", 0);
        this.editor = prefs.edit();
    }

    public final String getAdmobRewardId() {
        String defaultRewardId = context.getString(R.string.rewardAds);
        return prefs.getString("admobRewardId", defaultRewardId);
    }

    public final String appOpenAdId() {
        // The same stored id the splash uses for its app-open ad.
        String defaultOpenId = context.getString(R.string.openAds);
        return prefs.getString("admobOpenId", defaultOpenId);
    }

    public final boolean isPremium() {
        return prefs.getBoolean("poster_premium", false);
    }

    public final String getBusinessList() {
        return prefs.getString("selectBusinessList", "");
    }

    public final int getUserClickCounter() {
        // Returns 3 until the key has been written.
        return prefs.getInt("userClickCounter", 3);
    }
}
