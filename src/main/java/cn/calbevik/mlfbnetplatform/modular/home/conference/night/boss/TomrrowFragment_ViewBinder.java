package cn.calbevik.mlfbnetplatform.modular.home.conference.night.boss;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TomrrowFragment_ViewBinder implements ViewBinder<TomrrowFragment> {
    @Override
    public Unbinder bind(Finder finder, TomrrowFragment target, Object source) {
        return new TomrrowFragment_ViewBinding<>(target, finder, source);
    }
}
