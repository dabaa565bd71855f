// Stand-in for the support FragmentTransaction.
package android.support.v4.a;

public record s(android.app.FragmentTransaction transaction) {
}
