// Stand-in for Remote Config's settings.
package com.google.firebase.a;

public class e {
    public static class a_2 {
        public e a() { return new e(); }
    }
}
