// Stand-in for MaterialDialog.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

public class f extends AlertDialog {
    f(Context context) { super(context); }
    public View h() { return getWindow().getDecorView(); }

    public interface j {
        void onClick(f dialog, b_2 which);
    }

    public static class a_2 {
        private final f dialog;
        private j positive, negative;

        public a_2(Context context) { dialog = new f(context); }
        public a_2 a(CharSequence title) { dialog.setTitle(title); return this; }
        /**
         * wrap is ignored here, whereas MaterialDialog wraps the view in a scroll view when it is
         * true.
         */
        public a_2 a(int layout, boolean wrap) { dialog.setView(View.inflate(dialog.getContext(), layout, null)); return this; }
        public a_2 b(CharSequence text) { dialog.setButton(BUTTON_POSITIVE, text, (d, w) -> positive.onClick(dialog, b_2.POSITIVE)); return this; }
        public a_2 a(j callback) { positive = callback; return this; }
        public a_2 c(CharSequence text) { dialog.setButton(BUTTON_NEGATIVE, text, (d, w) -> negative.onClick(dialog, b_2.NEGATIVE)); return this; }
        public a_2 b(j callback) { negative = callback; return this; }
        public a_2 a(boolean cancelable) { dialog.setCancelable(cancelable); return this; }
        /**
         * The theme is ignored here, while MaterialDialog's builder applies it.
         */
        public a_2 a(i theme) { return this; }
        public f c() { dialog.show(); return dialog; }
    }
}
