// Stand-in for OkHttp's Response.
package c;

import java.io.IOException;
import okhttp3.Response;

public record ac(Response response) {
    public int b() { return response.code(); }
    public boolean c() { return response.isSuccessful(); }
    public s f() { return new s(response.headers()); }
    public Body g() { return new Body(); }

    public class Body {
        public String e() throws IOException { return response.body().string(); }
    }
}
