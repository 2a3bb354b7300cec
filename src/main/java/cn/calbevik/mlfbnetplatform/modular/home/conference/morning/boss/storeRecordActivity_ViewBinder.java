/*
 * Creates the storeRecordActivity_ViewBinding that fills the activity's views; the Unbinder it
 * returns clears them again.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.morning.boss;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class storeRecordActivity_ViewBinder implements ViewBinder<storeRecordActivity> {

    @Override
    public Unbinder bind(Finder finder, storeRecordActivity target, Object source) {
        return new storeRecordActivity_ViewBinding<>(target, finder, source);
    }

}
