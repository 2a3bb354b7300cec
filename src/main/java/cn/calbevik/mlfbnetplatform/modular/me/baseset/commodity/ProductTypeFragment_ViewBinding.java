/*
 * Looks up the toolbar and the three setting rows, stores them in ProductTypeFragment's fields,
 * and forwards each row's click to the fragment's onClick. The constructor binds these after the
 * base binding has run. unbind reverses the work by clearing the fields and removing the
 * listeners.
 */
package cn.calbevik.mlfbnetplatform.modular.me.baseset.commodity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;

import com.allen.library.SuperTextView;

public class ProductTypeFragment_ViewBinding<T extends ProductTypeFragment> extends BaseFragment_ViewBinding<T> {

    public ProductTypeFragment_ViewBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);
        // findRequiredView fails with an error quoting the given text if an id is missing, so the
        // layout must contain title_toolbar, A_stv, B_stv and C_stv.
        target.toolbar = (Toolbar) finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'toolbar'", Toolbar.class);
        View view1 = finder.findRequiredView(source, R.id.A_stv, "field 'A_stv' and method 'onClick'");
        target.A_stv = (SuperTextView) finder.castView(view1, R.id.A_stv, "field 'A_stv'", SuperTextView.class);
        // The view is kept so unbind can remove its listener. DebouncingOnClickListener ignores
        // further clicks that arrive in quick succession, so one tap opens one screen.
        aStvView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view2 = finder.findRequiredView(source, R.id.B_stv, "field 'B_stv' and method 'onClick'");
        target.B_stv = (SuperTextView) finder.castView(view2, R.id.B_stv, "field 'B_stv'", SuperTextView.class);
        bStvView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view3 = finder.findRequiredView(source, R.id.C_stv, "field 'C_stv' and method 'onClick'");
        target.C_stv = (SuperTextView) finder.castView(view3, R.id.C_stv, "field 'C_stv'", SuperTextView.class);
        cStvView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    private View aStvView;
    private View bStvView;
    private View cStvView;

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), and the fields below are cleared
        // through that local.
        T target = this.target;
        super.unbind();

        target.toolbar = null;
        target.A_stv = null;
        target.B_stv = null;
        target.C_stv = null;

        // Removing the listeners drops the references the click handlers hold to the fragment.
        aStvView.setOnClickListener(null);
        aStvView = null;
        bStvView.setOnClickListener(null);
        bStvView = null;
        cStvView.setOnClickListener(null);
        cStvView = null;
    }
}
