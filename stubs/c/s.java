// Stand-in for OkHttp's Headers.
package c;

import okhttp3.Headers;

public record s(Headers headers) {
    public int a() { return headers.size(); }
    public String a(int i) { return headers.name(i); }
    public String b(int i) { return headers.value(i); }
}
