/*
 * Gives ButterKnife a binder whose bind builds a DistributionClientFragment_ViewBinding that finds
 * the fragment's views in source.
 */
package cn.calbevik.mlfbnetplatform.modular.client;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DistributionClientFragment_ViewBinder implements ViewBinder<DistributionClientFragment> {
    @Override
    public Unbinder bind(Finder finder, DistributionClientFragment target, Object source) {
        return new DistributionClientFragment_ViewBinding<>(target, finder, source);
    }
}
