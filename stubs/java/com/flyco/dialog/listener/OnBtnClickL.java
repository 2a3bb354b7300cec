// Stand-in for FlycoDialog (com.flyco.dialog, not available here): only the members this app calls.
package com.flyco.dialog.listener;

/** Click on one button of a {@link com.flyco.dialog.widget.NormalDialog}. */
public interface OnBtnClickL {
    void onBtnClick();
}
