// Stand-in for the support DialogFragment.
package android.support.v4.a;

public class h extends android.app.DialogFragment {
    public int a(s transaction, String tag) { return show(transaction.transaction(), tag); }
}
