/*
 * Connects the accept dialog's layout to AcceptInstructionFragment. bind looks up each view by id
 * in the inflated layout, stores the checkbox and the card in the fragment's fields and sends four
 * clicks to its handler methods. unbind clears the stored fields.
 */
package com.ixritix.surpleplay.dialogs;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

public class AcceptInstructionFragment$$ViewBinder<T extends AcceptInstructionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is not in the layout, so every
    // id here must exist in dialog_acceptance.
    view = finder.findRequiredView(source, R.id.cbTerms, "field 'cbTerms'");
    target.cbTerms = finder.<CheckBox>castView(view, R.id.cbTerms, "field 'cbTerms'");
    view = finder.findRequiredView(source, R.id.containerAcceptance, "field 'rootView'");
    target.rootView = finder.<CardView>castView(view, R.id.containerAcceptance, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.btnOkay, "method 'onClickAccept'");
    // The debouncing listener ignores a repeat tap that arrives before the previous click has been
    // handled, so one quick double tap runs onClickAccept once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAccept();
      }
    });
    view = finder.findRequiredView(source, R.id.vgTnCContainer, "method 'onClickTnCContainer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTnCContainer();
      }
    });
    view = finder.findRequiredView(source, R.id.tvTermsOfUse, "method 'onClickTermsConditions'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTermsConditions();
      }
    });
    view = finder.findRequiredView(source, R.id.tvPrivacyPolicy, "method 'onClickPrivacyPolicy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrivacyPolicy();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.cbTerms = null;
    target.rootView = null;
  }
}
