// Stand-in for the support AppCompatActivity.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.a.n;

public class c_2 extends Activity {
    public n e() { return new n(getFragmentManager()); }
}
