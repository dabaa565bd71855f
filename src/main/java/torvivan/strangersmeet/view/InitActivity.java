/*
 * Entry screen that lets the user into HomeActivity only when they are online, have agreed to the
 * terms, and hold a session token. The agreement flag lives in AppClass.session and the checkbox
 * mirrors it. Pressing start runs onStartClicked. That either opens HomeActivity directly, or
 * disables the button and starts LoginTask. The task sends the device's ANDROID_ID and version
 * code through requestLogin and stores any returned token in the session. It then re-enables the
 * button on the UI thread and opens HomeActivity. On each onResume, a remoteConfig call checks
 * must_update_version_code and can force the update dialog.
 */
package torvivan.strangersmeet.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.a.s;
import android.support.v7.app.c_2;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import c.aa;
import c.ac;
import c.q;
import c.x;

import com.afollestad.materialdialogs.f;
import com.afollestad.materialdialogs.i;
import com.google.firebase.a.e;

import torvivan.strangersmeet.AppClass;
import torvivan.strangersmeet.R;
import torvivan.strangersmeet.util.AppState;
import torvivan.strangersmeet.util.NetworkUtils;
import torvivan.strangersmeet.view.dialog.FeedbackDialog;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class InitActivity extends c_2{
    com.google.firebase.a.a_2 remoteConfig;
    private static final String logTag = InitActivity.class.getSimpleName();
    /**
     * Holds the activity itself; the listeners, dialogs and LoginTask use it in place of an
     * outer-class reference.
     */
    private Context context;
    private Button startButton;
    private CheckBox acceptCheckBox;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_init);
        context = this;

        // When AppState says to finish, the activity closes at once and none of the views,
        // listeners or remoteConfig below are set up.
        if(AppState.shouldFinish()){
            finish();
        }else {

            startButton = (Button) findViewById(R.id.btn_start);
            remoteConfig = com.google.firebase.a.a_2.a();
            e settings = new e.a_2()
                    .a();
            remoteConfig.a(settings);

            findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onStartClicked();
                }
            });
            findViewById(R.id.btn_send_feedback).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        s fm = e().a();
                        FeedbackDialog dialog = FeedbackDialog.newInstance(null, null);
                        dialog.a(fm, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        com.b.a.a_2.a(e);
                    }
                }
            });

            // Both links share one listener that branches on the clicked view's id.
            findViewById(R.id.tv_lnk_terms).setOnClickListener(linkClickListener);
            findViewById(R.id.tv_lnk_privacy).setOnClickListener(linkClickListener);
            acceptCheckBox = (CheckBox) findViewById(R.id.cb_accept);
            // Every click writes the checkbox state straight to the session, so the stored
            // agreement always matches the box's last checked state.
            acceptCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppClass.session.setAgreed(acceptCheckBox.isChecked());
                }
            });
            // The box starts from the stored value, and the agreement dialog appears only while
            // that value is false.
            acceptCheckBox.setChecked(AppClass.session.isAgreed());
            if (!AppClass.session.isAgreed()) {
                showAgreementDialog();
            }

            if (!NetworkUtils.isConnected(context)) {
                Toast.makeText(context, "Oops! Check your Network Connection", Toast.LENGTH_LONG).show();
            }
            // Lets a launch intent open a URL passed in its extras.
            openLinkFromIntent(getIntent());
        }
    }

    private void openLinkFromIntent(Intent intent) {
        // Nothing happens unless the intent has extras that contain the "link" key.
        if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("link")) {
            Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(intent.getExtras().getString("link")));
            startActivity(intent1);
        }
    }

    View.OnClickListener linkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Any id other than the two link views falls through with no action.
            switch (v.getId()) {
                case R.id.tv_lnk_terms:
                    new com.thefinestartist.finestwebview.a_2.a_3(context)
                            .a(false)
                            .a("http://app.example/user_agreement.html");
                    break;
                case R.id.tv_lnk_privacy:
                    new com.thefinestartist.finestwebview.a_2.a_3(context)
                            .a(false)
                            .a("http://app.example/privacy_policy.html");
                    break;

            }
        }
    };

    /**
     * Both dialog buttons only dismiss the dialog; agreement is recorded solely through the
     * checkbox, so the dialog shows again on the next onCreate until the box is ticked.
     */
    private void showAgreementDialog() {
        WebView wv = (WebView) new f.a_2(this)
                .a("User Agreement")
                .a(R.layout.layout_accept_agreement, true)
                .b("I agree, I am older than 18 years")
                .a(new f.j() {
                    @Override
                    public void onClick(f dialog, com.afollestad.materialdialogs.b_2 which) {
                        dialog.dismiss();
                    }
                })
                .c("Dismiss")
                .b(new f.j() {
                    @Override
                    public void onClick(f dialog, com.afollestad.materialdialogs.b_2 which) {
                        dialog.dismiss();
                    }
                })
                .a(false)
                .a(i.DARK)
                .c().h().findViewById(R.id.wv_agreement);
        // The WebView is looked up in the dialog's custom layout after the dialog is built, and it
        // loads the same agreement page as the terms link.
        wv.loadUrl("http://app.example/user_agreement.html");
    }

    /**
     * Checks run in order: network first, then agreement, then an existing token. Only when all
     * pass and no token is stored does the server get contacted.
     */
    private void onStartClicked() {
        if (NetworkUtils.isConnected(context)) {
            if (!AppClass.session.isAgreed()) {
                Toast.makeText(context, "Please agree to Terms & Condition and Privacy Policy", Toast.LENGTH_SHORT).show();
            } else if (AppClass.session.getToken() != null) {
                startActivity(new Intent(context, HomeActivity.class));
            } else {
                // Disabling and dimming the button stops a second click from starting another
                // LoginTask while one is running; handleLoginResult restores both.
                startButton.setEnabled(false);
                startButton.setAlpha(0.5f);
                requestAuthToken();
            }
        } else {
            Toast.makeText(context, "Oops! Check your Network Connection", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        remoteConfig.a(12 * 60 * 60L).a(this, new com.google.android.gms.c.a_2<Void>() {
            @Override
            public void a(com.google.android.gms.c.b_2<Void> task) {
                // On success the minimum build is read from must_update_version_code and compared
                // by NetworkUtils; on failure the activity finishes.
                if (task.a()) {
                    remoteConfig.b();
                    final long minAppBuild = remoteConfig.a("must_update_version_code");
                    if (NetworkUtils.isUpdateRequired(context, minAppBuild)) {
                        showUpdateDialog();
                    }
                } else {
                    InitActivity.this.finish();
                }
            }
        });
    }


    private void showUpdateDialog() {
        new android.support.v7.app.b_2.a_2(context).b("You must update App.").a(false)
                .a("Update Now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                        try {
                            // Tries the market scheme first. If no installed activity handles it,
                            // ActivityNotFoundException triggers the fallback to the store's web
                            // page.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        } catch (android.content.ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                        }
                    }
                })
                .b("Later", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Choosing "Later" closes the activity, so this screen can't be used past
                        // the dialog without updating.
                        InitActivity.this.finish();
                        dialog.dismiss();
                    }
                }).c();
    }

    /**
     * ANDROID_ID is the device identifier sent to the server; when it is null, no request is made.
     */
    private void requestAuthToken() {
        String android_id = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        if (android_id != null) {
            new LoginTask().execute(android_id);
        }
    }

    /**
     * doInBackground runs off the main thread, so the blocking network call never stalls the UI.
     * onPostExecute runs on the main thread, where the button and navigation can be touched.
     */
    private class LoginTask extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... params) {
            return loginInBackground(params);
        }

        @Override
        protected void onPostExecute(Void result) {
            handleLoginResult(result);
        }

        /**
         * Always returns null; success is signalled only by a token being stored in
         * AppClass.session. A status other than "success", a missing key (getString throws
         * JSONException), a malformed body, or an IOException from requestLogin all leave the
         * token unchanged.
         */
        protected Void loginInBackground(String... params) {
            try {
                String responseStr = requestLogin(params[0]);
                try {
                    JSONObject responseJson = new JSONObject(responseStr);
                    if (responseJson.getString("status").equals("success")) {
                        String token = responseJson.getString("token");
                        AppClass.session.setToken(token);
                    } else {
                        Log.i(logTag, "request token failed");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Runs after every attempt, successful or not, so the button is always re-enabled. It
         * navigates only if a token now exists; a failed login leaves the user here to press start
         * again.
         */
        protected void handleLoginResult(Void result) {
            super.onPostExecute(result);
            startButton.setEnabled(true);
            startButton.setAlpha(1.0f);
            if (AppClass.session.getToken() != null) {
                startActivity(new Intent(context, HomeActivity.class));
            }
        }
    }


    /**
     * Sends the device id and the app's version code as form fields to the login endpoint and
     * returns the response body as a string. The call blocks, and its only caller is LoginTask's
     * background method.
     */
    public String requestLogin(String device_id) throws IOException {
        x client = new x.a_2()
                .a(60, TimeUnit.SECONDS)
                .b(60, TimeUnit.SECONDS)
                .a();

        q formBody = new q.a_2()
                .a("android_id", String.valueOf(device_id))
                .a("version_code", String.valueOf(NetworkUtils.getVersionCode(context)))
                .a();

        aa request = new aa.a_2()
                .a("http://app.example:4000/api/auth/login")
                .a(formBody)
                .a();

        ac response = client.a(request).a();
        System.out.println("response is" + response.b());
        // A response rejected by this check becomes an IOException, which loginInBackground
        // catches, leaving the session without a token.
        if (!response.c()) throw new IOException("Unexpected code " + response);

        c.s headers = response.f();
        // Prints each response header to standard output as one "name: value" line.
        for (int i = 0; i < headers.a(); i++) {
            System.out.println(headers.a(i) + ": " + headers.b(i));
        }

        return response.g().e();
    }
}
