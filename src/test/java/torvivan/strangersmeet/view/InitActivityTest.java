package torvivan.strangersmeet.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import torvivan.strangersmeet.R;

@RunWith(RobolectricTestRunner.class)
public class InitActivityTest {
    InitActivity activity;

    void start(Intent intent) {
        activity = Robolectric.buildActivity(InitActivity.class, intent.setAction(Intent.ACTION_MAIN)).setup().get();
    }

    void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    void click(int id) {
        click(activity.findViewById(id));
    }

    @Test
    public void agreement() {
        start(new Intent());
        assertEquals("User Agreement", shadowOf(getLatestAlertDialog()).getTitle());
        WebView page = getLatestAlertDialog().findViewById(R.id.wv_agreement);
        assertEquals("http://app.example/user_agreement.html", shadowOf(page).getLastLoadedUrl());
        click(R.id.cb_accept);
        start(new Intent());
        assertTrue(((CheckBox) activity.findViewById(R.id.cb_accept)).isChecked());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
