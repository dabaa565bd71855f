// Stand-in for FinestWebView.
package com.thefinestartist.finestwebview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class a_2 {
    public record a_3(Context context) {
        public a_3 a(boolean option) { return this; }
        /**
         * Sends a plain view intent rather than opening FinestWebView's own activity.
         */
        public void a(String url) { context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))); }
    }
}
