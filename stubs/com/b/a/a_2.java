// Stand-in for the crash reporter.
package com.b.a;

public class a_2 {
    public static void a(Throwable error) { android.util.Log.e("Crash", "caught", error); }
}
