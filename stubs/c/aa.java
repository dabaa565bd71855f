// Stand-in for OkHttp's Request.
package c;

import okhttp3.Request;

public record aa(Request request) {
    public static class a_2 {
        private final Request.Builder builder = new Request.Builder();

        public a_2 a(String url) { builder.url(url); return this; }
        public a_2 a(q body) { builder.post(body.body()); return this; }
        public aa a() { return new aa(builder.build()); }
    }
}
