/*
 * Robolectric tests that drive InitActivity through its agreement dialog, sign-in, feedback,
 * links, forced-update check and early-finish flag. start runs a new activity with a MAIN intent
 * up to the resumed state, click performs a click and then runs the posted main-looper work so
 * that dialogs and toasts appear, and next takes out one intent that the activity started. Several
 * tests call start twice and rely on state that outlives one activity (AppClass.session, AppState
 * and system properties) to check what a second launch sees.
 */
package torvivan.strangersmeet.view;

import static android.app.AlertDialog.*;
import static android.provider.Settings.Secure.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import torvivan.strangersmeet.*;
import torvivan.strangersmeet.util.AppState;

@RunWith(RobolectricTestRunner.class)
public class InitActivityTest {
    InitActivity activity;

    void start(Intent intent) {
        activity = Robolectric.buildActivity(InitActivity.class, intent.setAction(Intent.ACTION_MAIN)).setup().get();
    }

    void click(View view) {
        view.performClick();
        // Without idling the looper, work posted by the click would not have run when the
        // assertions that follow are checked.
        ShadowLooper.idleMainLooper();
    }

    void click(int id) {
        click(activity.findViewById(id));
    }

    Intent next() {
        // Each call removes the intent it returns, and null means that no started activity is left
        // to read.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void agreement() {
        start(new Intent());
        // A first launch with nothing agreed shows the User Agreement dialog and loads the
        // agreement page into its web view.
        assertEquals("User Agreement", shadowOf(getLatestAlertDialog()).getTitle());
        WebView page = getLatestAlertDialog().findViewById(R.id.wv_agreement);
        assertEquals("http://app.example/user_agreement.html", shadowOf(page).getLastLoadedUrl());
        // The checkbox is looked up on the activity, and ticking it is what records the agreement.
        click(R.id.cb_accept);
        // The relaunch reads the stored agreement: the box starts checked and the count of shown
        // dialogs stays at one, so no second agreement dialog opens.
        start(new Intent());
        assertTrue(((CheckBox) activity.findViewById(R.id.cb_accept)).isChecked());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void signIn() throws Exception {
        // Plain-HTTP requests from the app go through the local AppServer as a proxy, on a free
        // port chosen by binding port 0.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.AppServer.start(0).getAddress().getPort());
        // AsyncTask work runs on the calling thread, so the sign-in has finished by the time click
        // returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        start(new Intent());
        click(R.id.btn_start);
        // Before agreement the start button only shows a toast and starts nothing.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please agree"));
        AppClass.session.setAgreed(true);
        // The first click sends an empty ANDROID_ID, which the server answers with failed, and the
        // second sends device-1; each pass checks that the previous try left the button enabled,
        // stored no token and started nothing.
        for (String id : new String[] {"", "device-1"}) {
            assertTrue(activity.findViewById(R.id.btn_start).isEnabled());
            assertNull(AppClass.session.getToken());
            assertNull(next());
            // Sets the device's ANDROID_ID in secure settings for the next sign-in request.
            putString(activity.getContentResolver(), ANDROID_ID, id);
            click(R.id.btn_start);
        }
        // Only the proxy host is cleared, so later tests stop using the proxy; the port property
        // is left set.
        System.clearProperty("http.proxyHost");
        assertNotNull(AppClass.session.getToken());
        // Only the device-1 try succeeds, and it stores a token and opens HomeActivity.
        assertEquals(HomeActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void feedback() {
        start(new Intent());
        // Empty text must produce only the toast, and Hi must produce exactly one mailto intent;
        // each pass opens a new dialog because the Send click closed the one before.
        for (String text : new String[] {"", "Hi"}) {
            click(R.id.btn_send_feedback);
            ((EditText) getLatestAlertDialog().getCurrentFocus()).setText(text);
            click(getLatestAlertDialog().getButton(BUTTON_POSITIVE));
        }
        assertTrue(ShadowToast.showedToast("Please write your feedback"));
        // The subject extra is Feedback, and the text extra carries exactly what was typed.
        assertEquals("mailto:feedback@app.example#Intent;action=android.intent.action.SENDTO;"
                + "S.android.intent.extra.SUBJECT=Feedback;S.android.intent.extra.TEXT=Hi;end", next().toUri(0));
        // The empty try started nothing.
        assertNull(next());
    }

    @Test
    public void links() {
        // The link extra on the launch intent and a click on the terms link each start a view
        // intent carrying their URL.
        start(new Intent().putExtra("link", "http://app.example/news"));
        click(R.id.tv_lnk_terms);
        assertEquals("http://app.example/user_agreement.html", next().getDataString());
        assertEquals("http://app.example/news", next().getDataString());
    }

    @Test
    public void updateCheck() {
        AppClass.session.setAgreed(true);
        // The stubbed Remote Config copies system properties when it fetches, so this property
        // sets the minimum version code the activity sees; at 1 no update dialog shows, and at 2
        // one does.
        System.setProperty("must_update_version_code", "1");
        start(new Intent());
        assertNull(getLatestAlertDialog());
        System.setProperty("must_update_version_code", "2");
        start(new Intent());
        assertEquals("You must update App.", shadowOf(getLatestAlertDialog()).getMessage());
        // Choosing update opens the store page for this package.
        click(getLatestAlertDialog().getButton(BUTTON_POSITIVE));
        assertEquals("market://details?id=torvivan.strangersmeet", next().getDataString());
        // This launch fetches while the property is still 2, so clearing it right after does not
        // remove the dialog; declining it finishes the activity.
        start(new Intent());
        System.clearProperty("must_update_version_code");
        click(getLatestAlertDialog().getButton(BUTTON_NEGATIVE));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void finishFlag() {
        // With the flag set, create alone already finishes the activity; the flag is static, so it
        // is reset so that other tests do not see it.
        AppState.setShouldFinish(true);
        assertTrue(Robolectric.buildActivity(InitActivity.class).create().get().isFinishing());
        AppState.setShouldFinish(false);
    }
}
