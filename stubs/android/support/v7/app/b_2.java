// Stand-in for the support AlertDialog.
package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface.OnClickListener;

public class b_2 {
    public static class a_2 extends AlertDialog.Builder {
        public a_2(Context context) { super(context); }
        public a_2 b(CharSequence message) { setMessage(message); return this; }
        public a_2 a(boolean cancelable) { setCancelable(cancelable); return this; }
        public a_2 a(CharSequence text, OnClickListener l) { setPositiveButton(text, l); return this; }
        public a_2 b(CharSequence text, OnClickListener l) { setNegativeButton(text, l); return this; }
        /**
         * Gives platform AlertDialog; support builder's show() gives the support class.
         */
        public AlertDialog c() { return show(); }
    }
}
