/*
 * Butter Knife entry point for AccountFragment: bind returns a new AccountFragment_ViewBinding,
 * which fills in the views and serves as the Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AccountFragment_ViewBinder implements ViewBinder<AccountFragment> {
    @Override
    public Unbinder bind(Finder finder, AccountFragment target, Object source) {
        return new AccountFragment_ViewBinding<>(target, finder, source);
    }
}
