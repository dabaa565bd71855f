/*
 * A dialog fragment that shows an editable, prefilled message and, on Send, hands it to an email
 * app through a mailto intent. newInstance puts the subject and text in the arguments bundle, and
 * onCreateDialog reads them back from there, so the values come back when the fragment is
 * recreated. The subject serves as both the dialog title and the email subject.
 */
package torvivan.strangersmeet.view.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.a.h;
import android.support.v7.app.b_2;
import android.widget.EditText;
import android.widget.Toast;

public class FeedbackDialog extends h {
    public static FeedbackDialog newInstance(String subject, String text) {
        Bundle args = new Bundle();
        // A null subject becomes Feedback; a null text is kept and leaves the input empty.
        args.putString("subject", subject == null ? "Feedback" : subject);
        args.putString("text", text);
        FeedbackDialog dialog = new FeedbackDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Reads back what newInstance stored, so the fragment has to be created through
        // newInstance, because without arguments getArguments is null.
        String subject = getArguments().getString("subject");
        // The input is built in code and is the dialog's only view, so the tests reach it as the
        // dialog's focused view.
        EditText input = new EditText(getActivity());
        input.setText(getArguments().getString("text"));
        // The Send listener reads the input at click time, so whatever the user typed is sent, not
        // the prefilled text.
        return new b_2.a_2(getActivity()).a("Send", (dialog, which) -> {
            String text = input.getText().toString();
            // Empty text only shows a toast and sends nothing; the click still closes the dialog,
            // so the user has to open it again.
            if (text.isEmpty()) {
                Toast.makeText(getActivity(), "Please write your feedback", Toast.LENGTH_SHORT).show();
                return;
            }
            // The subject and the typed text travel as the standard subject and text extras of the
            // SENDTO intent.
            startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:feedback@app.example"))
                    .putExtra(Intent.EXTRA_SUBJECT, subject).putExtra(Intent.EXTRA_TEXT, text));
        }).b("Cancel", null).setTitle(subject).setView(input).create();
    }
}
