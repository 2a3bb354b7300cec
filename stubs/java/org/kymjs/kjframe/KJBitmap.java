// Stand-in for KJFrameForAndroid (org.kymjs.kjframe, not available here): only the members this app calls.
package org.kymjs.kjframe;

/** Image loader of KJFrame. The app only creates one and loads nothing through it. */
public class KJBitmap {

    public KJBitmap() {
    }
}
