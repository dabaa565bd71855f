package torvivan.strangersmeet.view;

import static android.provider.Settings.Secure.*;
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
import torvivan.strangersmeet.*;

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

    Intent next() {
        return shadowOf(activity).getNextStartedActivity();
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

    @Test
    public void signIn() throws Exception {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.AppServer.start(0).getAddress().getPort());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        start(new Intent());
        click(R.id.btn_start);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please agree"));
        AppClass.session.setAgreed(true);
        for (String id : new String[] {"", "device-1"}) {
            assertTrue(activity.findViewById(R.id.btn_start).isEnabled());
            assertNull(AppClass.session.getToken());
            assertNull(next());
            putString(activity.getContentResolver(), ANDROID_ID, id);
            click(R.id.btn_start);
        }
        System.clearProperty("http.proxyHost");
        assertNotNull(AppClass.session.getToken());
        assertEquals(HomeActivity.class.getName(), next().getComponent().getClassName());
    }
}
