/*
 * Connects CoinInfoDialogFragment's ten score text views to their fields: three rows of question
 * label, base coins and multiplied coins, plus a total. Taps on the close icon go to onClickClose
 * through a debouncing listener. Any id missing from the layout makes binding fail with an
 * exception that names the field.
 */
package com.ixritix.surpleplay.dialogs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

public class CoinInfoDialogFragment$$ViewBinder<T extends CoinInfoDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvQ1, "field 'tvQ1'");
    target.tvQ1 = finder.castView(view, R.id.tvQ1, "field 'tvQ1'");
    view = finder.findRequiredView(source, R.id.tvCoinsQ1, "field 'tvCoinsQ1'");
    target.tvCoinsQ1 = finder.castView(view, R.id.tvCoinsQ1, "field 'tvCoinsQ1'");
    view = finder.findRequiredView(source, R.id.tvEarnedCoinsQ1, "field 'tvEarnedCoinsQ1'");
    target.tvEarnedCoinsQ1 = finder.castView(view, R.id.tvEarnedCoinsQ1, "field 'tvEarnedCoinsQ1'");
    view = finder.findRequiredView(source, R.id.tvQ2, "field 'tvQ2'");
    target.tvQ2 = finder.castView(view, R.id.tvQ2, "field 'tvQ2'");
    view = finder.findRequiredView(source, R.id.tvCoinsQ2, "field 'tvCoinsQ2'");
    target.tvCoinsQ2 = finder.castView(view, R.id.tvCoinsQ2, "field 'tvCoinsQ2'");
    view = finder.findRequiredView(source, R.id.tvEarnedCoinsQ2, "field 'tvEarnedCoinsQ2'");
    target.tvEarnedCoinsQ2 = finder.castView(view, R.id.tvEarnedCoinsQ2, "field 'tvEarnedCoinsQ2'");
    view = finder.findRequiredView(source, R.id.tvQ3, "field 'tvQ3'");
    target.tvQ3 = finder.castView(view, R.id.tvQ3, "field 'tvQ3'");
    view = finder.findRequiredView(source, R.id.tvCoinsQ3, "field 'tvCoinsQ3'");
    target.tvCoinsQ3 = finder.castView(view, R.id.tvCoinsQ3, "field 'tvCoinsQ3'");
    view = finder.findRequiredView(source, R.id.tvEarnedCoinsQ3, "field 'tvEarnedCoinsQ3'");
    target.tvEarnedCoinsQ3 = finder.castView(view, R.id.tvEarnedCoinsQ3, "field 'tvEarnedCoinsQ3'");
    view = finder.findRequiredView(source, R.id.tvTotalCoins, "field 'tvTotalCoins'");
    target.tvTotalCoins = finder.castView(view, R.id.tvTotalCoins, "field 'tvTotalCoins'");
    // The close icon gets only a listener and no field, which is why unbind clears just the ten
    // text views.
    view = finder.findRequiredView(source, R.id.ivClose, "method 'onClickClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvQ1 = null;
    target.tvCoinsQ1 = null;
    target.tvEarnedCoinsQ1 = null;
    target.tvQ2 = null;
    target.tvCoinsQ2 = null;
    target.tvEarnedCoinsQ2 = null;
    target.tvQ3 = null;
    target.tvCoinsQ3 = null;
    target.tvEarnedCoinsQ3 = null;
    target.tvTotalCoins = null;
  }
}
