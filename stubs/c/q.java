// Stand-in for OkHttp's FormBody.
package c;

import okhttp3.FormBody;

public record q(FormBody body) {
    public static class a_2 {
        private final FormBody.Builder builder = new FormBody.Builder();

        public a_2 a(String name, String value) { builder.add(name, value); return this; }
        public q a() { return new q(builder.build()); }
    }
}
