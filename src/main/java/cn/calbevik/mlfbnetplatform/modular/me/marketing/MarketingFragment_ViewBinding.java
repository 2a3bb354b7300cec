/*
 * Fills MarketingFragment's four view fields from the layout after the base binding has run, and
 * clears them again on unbind.
 */
package cn.calbevik.mlfbnetplatform.modular.me.marketing;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;

import com.allen.library.SuperTextView;

public class MarketingFragment_ViewBinding<T extends MarketingFragment> extends BaseFragment_ViewBinding<T> {
  public MarketingFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each lookup fails if the id is missing or its view has another type; the description string
    // names the field in that error.
    target.title_toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
    target.share_bonus_stv = finder.findRequiredViewAsType(source, R.id.share_bonus_stv, "field 'share_bonus_stv'", SuperTextView.class);
    target.rv_news_list = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'rv_news_list'", RecyclerView.class);
    target.title_titleTv = finder.findRequiredViewAsType(source, R.id.title_titleTv, "field 'title_titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Target is read before super.unbind, so the fields below can still be cleared through this
    // local reference.
    MarketingFragment target = this.target;
    super.unbind();

    // Clearing the fields drops the fragment's references to the views once they are unbound.
    target.title_toolbar = null;
    target.share_bonus_stv = null;
    target.rv_news_list = null;
    target.title_titleTv = null;
  }
}
