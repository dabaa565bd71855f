/*
 * Static helpers that report whether a network link is up and whether the installed build's
 * version code is below a given minimum; isUpdateRequired builds on getVersionCode.
 */
package torvivan.strangersmeet.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    public static boolean isConnected(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // With no default network getActiveNetworkInfo gives null, which counts as not connected.
        return info != null && info.isConnected();
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package counts as version 0, so any minimum of 1 or more then makes
            // isUpdateRequired true.
            return 0;
        }
    }

    public static boolean isUpdateRequired(Context context, long min) {
        // The test is strict: with version code 5, a minimum of 5 needs no update while 6 does.
        return getVersionCode(context) < min;
    }
}
