// Stand-in for the support FragmentManager.
package android.support.v4.a;

import android.app.FragmentManager;

public record n(FragmentManager manager) {
    public s a() { return new s(manager.beginTransaction()); }
}
