// Stand-in for Remote Config.
package com.google.firebase.a;

import com.google.android.gms.c.b_2;
import java.util.Properties;

public class a_2 {
    private static final a_2 instance = new a_2();
    private Properties fetched = new Properties(), active = fetched;

    public static a_2 a() { return instance; }
    public void a(e settings) { }
    public boolean b() { active = fetched; return true; }
    public long a(String key) { return Long.parseLong(active.getProperty(key, "0")); }

    /**
     * Fetch copies the JVM system properties rather than contacting the Remote Config service.
     */
    public b_2<Void> a(long cacheExpiration) {
        fetched = (Properties) System.getProperties().clone();
        return new b_2<>();
    }
}
