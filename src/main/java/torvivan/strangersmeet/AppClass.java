/*
 * Builds one Session when the process starts and keeps it in a static field that the rest of the
 * app reads.
 */
package torvivan.strangersmeet;

import android.app.Application;

import torvivan.strangersmeet.util.Session;

public class AppClass extends Application {
    public static Session session;

    @Override
    public void onCreate() {
        super.onCreate();
        session = new Session(this);
    }
}
