/*
 * Connects the views of MissionRewardsActivity's layout to its fields and routes taps to its
 * handler methods. bind looks up each view by id in the source, casts it into the matching field
 * and, for tappable views, attaches a DebouncingOnClickListener that calls the activity's handler.
 * unbind clears those fields again. bind has to run before the activity reads any bound field or
 * expects a handler to fire. Four views get only a listener and no field: pan_details,
 * bank_details, mis_transaction_summary and btnStatistics.
 */
package com.ixritix.surpleplay.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

public class MissionRewardsActivity$$ViewBinder<T extends MissionRewardsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A single local view is reused for every lookup. Each listener captures the final target, so a
   * tap always calls back into the same activity instance that was bound. findRequiredView fails
   * when an id is absent from the layout. Its description string names the field or method that
   * needed the view, so the error points at the right member.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One btnAction view serves two roles: it is stored in ivAction and it also triggers
    // onClickAction. That is why the description names both the field and the method.
    view = finder.findRequiredView(source, R.id.btnAction, "field 'ivAction' and method 'onClickAction'");
    target.ivAction = finder.castView(view, R.id.btnAction, "field 'ivAction'");
    // The debouncing listener drops a second tap that arrives while an earlier one is still
    // pending. A fast double tap therefore runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction();
      }
    });
    // The binding follows the layout id, which is containerLife, even though the field is named
    // containerLives.
    view = finder.findRequiredView(source, R.id.containerLife, "field 'containerLives'");
    target.containerLives = finder.castView(view, R.id.containerLife, "field 'containerLives'");
    view = finder.findRequiredView(source, R.id.tvNextLifeTime, "field 'tvNextLifeTime'");
    target.tvNextLifeTime = finder.castView(view, R.id.tvNextLifeTime, "field 'tvNextLifeTime'");
    view = finder.findRequiredView(source, R.id.tvCash, "field 'tvCash'");
    target.tvCash = finder.castView(view, R.id.tvCash, "field 'tvCash'");
    view = finder.findRequiredView(source, R.id.tvCoins, "field 'tvCoins'");
    target.tvCoins = finder.castView(view, R.id.tvCoins, "field 'tvCoins'");
    view = finder.findRequiredView(source, R.id.tvRubies, "field 'tvRubies'");
    target.tvRubies = finder.castView(view, R.id.tvRubies, "field 'tvRubies'");
    view = finder.findRequiredView(source, R.id.ivPanStatus, "field 'ivPanStatus'");
    target.ivPanStatus = finder.castView(view, R.id.ivPanStatus, "field 'ivPanStatus'");
    view = finder.findRequiredView(source, R.id.ivBankStatus, "field 'ivBankStatus'");
    target.ivBankStatus = finder.castView(view, R.id.ivBankStatus, "field 'ivBankStatus'");
    view = finder.findRequiredView(source, R.id.tvPanStatus, "field 'tvPanStatus'");
    target.tvPanStatus = finder.castView(view, R.id.tvPanStatus, "field 'tvPanStatus'");
    view = finder.findRequiredView(source, R.id.tvBankStatus, "field 'tvBankStatus'");
    target.tvBankStatus = finder.castView(view, R.id.tvBankStatus, "field 'tvBankStatus'");
    view = finder.findRequiredView(source, R.id.ivMobile, "field 'ivMobile'");
    target.ivMobile = finder.castView(view, R.id.ivMobile, "field 'ivMobile'");
    view = finder.findRequiredView(source, R.id.ivDth, "field 'ivDth'");
    target.ivDth = finder.castView(view, R.id.ivDth, "field 'ivDth'");
    view = finder.findRequiredView(source, R.id.ivWithdraw, "field 'ivWithdraw'");
    target.ivWithdraw = finder.castView(view, R.id.ivWithdraw, "field 'ivWithdraw'");
    view = finder.findRequiredView(source, R.id.tvMobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tvMobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.tvDth, "field 'tvDth'");
    target.tvDth = finder.castView(view, R.id.tvDth, "field 'tvDth'");
    view = finder.findRequiredView(source, R.id.tvWithdraw, "field 'tvWithdraw'");
    target.tvWithdraw = finder.castView(view, R.id.tvWithdraw, "field 'tvWithdraw'");
    // The three mis_* rows are kept as fields as well as being tappable. The activity anchors its
    // toast tips to these same views.
    view = finder.findRequiredView(source, R.id.mis_mobile, "field 'misMobile' and method 'onClickMobileRecharge'");
    target.misMobile = finder.castView(view, R.id.mis_mobile, "field 'misMobile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMobileRecharge();
      }
    });
    view = finder.findRequiredView(source, R.id.mis_dth, "field 'misDth' and method 'onClickDTHRecharge'");
    target.misDth = finder.castView(view, R.id.mis_dth, "field 'misDth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDTHRecharge();
      }
    });
    view = finder.findRequiredView(source, R.id.mis_withdraw, "field 'misWithdraw' and method 'onClickWithdraw'");
    target.misWithdraw = finder.castView(view, R.id.mis_withdraw, "field 'misWithdraw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithdraw();
      }
    });
    // pan_details has no field, so nothing for it appears in unbind. Its listener alone keeps the
    // view wired to onClickPan.
    view = finder.findRequiredView(source, R.id.pan_details, "method 'onClickPan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPan();
      }
    });
    view = finder.findRequiredView(source, R.id.bank_details, "method 'onClickBank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBank();
      }
    });
    view = finder.findRequiredView(source, R.id.mis_transaction_summary, "method 'onClickTransactionSummary'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTransactionSummary();
      }
    });
    // btnStatistics is bound only for its click. Repeat opens of the dialog are guarded inside
    // onClickStatistics itself.
    view = finder.findRequiredView(source, R.id.btnStatistics, "method 'onClickStatistics'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStatistics();
      }
    });
  }

  /**
   * Only the nineteen fields are nulled here. The click listeners stay attached to their views,
   * and they still hold the target.
   */
  @Override public void unbind(T target) {
    target.ivAction = null;
    target.containerLives = null;
    target.tvNextLifeTime = null;
    target.tvCash = null;
    target.tvCoins = null;
    target.tvRubies = null;
    target.ivPanStatus = null;
    target.ivBankStatus = null;
    target.tvPanStatus = null;
    target.tvBankStatus = null;
    target.ivMobile = null;
    target.ivDth = null;
    target.ivWithdraw = null;
    target.tvMobile = null;
    target.tvDth = null;
    target.tvWithdraw = null;
    target.misMobile = null;
    target.misDth = null;
    target.misWithdraw = null;
  }
}
