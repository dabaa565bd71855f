// Stand-in for OkHttpClient.
package c;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;

public record x(OkHttpClient client) {
    public Call a(aa request) { return new Call(client.newCall(request.request())); }

    public static class a_2 {
        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        public a_2 a(long timeout, TimeUnit unit) { builder.connectTimeout(timeout, unit); return this; }
        public a_2 b(long timeout, TimeUnit unit) { builder.readTimeout(timeout, unit); return this; }
        public x a() { return new x(builder.build()); }
    }

    public record Call(okhttp3.Call call) {
        public ac a() throws IOException { return new ac(call.execute()); }
    }
}
