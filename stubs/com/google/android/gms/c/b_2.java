// Stand-in for a finished Task.
package com.google.android.gms.c;

import android.app.Activity;

public class b_2<T> {
    public boolean a() { return true; }
    /**
     * Reports success and calls the listener at once, unlike a real Task.
     */
    public b_2<T> a(Activity activity, a_2<T> listener) { listener.a(this); return this; }
}
