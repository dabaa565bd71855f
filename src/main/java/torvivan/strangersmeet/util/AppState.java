/*
 * Keeps one process-wide flag that any code may set and read later; it starts false and stays as
 * last set until the process ends.
 */
package torvivan.strangersmeet.util;

public class AppState {
    private static boolean shouldFinish;

    public static boolean shouldFinish() {
        return shouldFinish;
    }

    public static void setShouldFinish(boolean value) {
        shouldFinish = value;
    }
}
