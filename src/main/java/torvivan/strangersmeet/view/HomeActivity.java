/*
 * Declares an activity that adds nothing to c_2; the tests expect a successful sign-in to open it.
 */
package torvivan.strangersmeet.view;

import android.support.v7.app.c_2;

public class HomeActivity extends c_2 {
}
