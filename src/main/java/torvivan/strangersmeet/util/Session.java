/*
 * Stores the user's agreement flag and sign-in token in a private preferences file named session
 * and reads them again on each call; writes use apply, so a read right after a set already sees
 * the new value while the disk write finishes later.
 */
package torvivan.strangersmeet.util;

import android.content.Context;
import android.content.SharedPreferences;

public class Session {
    private final SharedPreferences prefs;

    public Session(Context context) {
        prefs = context.getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    public boolean isAgreed() {
        // False until setAgreed(true) has been stored.
        return prefs.getBoolean("agreed", false);
    }

    public void setAgreed(boolean agreed) {
        prefs.edit().putBoolean("agreed", agreed).apply();
    }

    public String getToken() {
        // Null until a token has been saved.
        return prefs.getString("token", null);
    }

    public void setToken(String token) {
        prefs.edit().putString("token", token).apply();
    }
}
