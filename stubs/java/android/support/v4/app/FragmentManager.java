// Stand-in for a class of the old Android support library (android.support.v4.app, not linked here):
// glide 3.7.0 (served) names it in its support-Fragment methods and instanceof checks. Nothing of it is used.
package android.support.v4.app;

/** Empty: no object of it is ever made here, so glide's support-library path is never taken. */
public class FragmentManager {
}
