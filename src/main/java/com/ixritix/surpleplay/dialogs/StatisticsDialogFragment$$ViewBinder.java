/*
 * Wires the statistics dialog to its layout. bind looks up eight display views: the station, coin,
 * cash, star-rock, level and memory texts, plus the memory progress bar. It stores them in the
 * target's fields. It then attaches debounced listeners that send taps on the buy-coins,
 * mission-rewards and buy-star-rocks texts, and on the main container, to the matching target
 * methods. Each lookup throws if the view is missing, so every id must exist in the inflated
 * layout.
 */
package com.ixritix.surpleplay.dialogs;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

public class StatisticsDialogFragment$$ViewBinder<T extends com.ixritix.surpleplay.dialogs.StatisticsDialogFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvStation, "field 'tvStation'");
    target.tvStation = finder.castView(view, R.id.tvStation, "field 'tvStation'");
    view = finder.findRequiredView(source, R.id.tvCoinsCount, "field 'tvCoinsCount'");
    target.tvCoinsCount = finder.castView(view, R.id.tvCoinsCount, "field 'tvCoinsCount'");
    view = finder.findRequiredView(source, R.id.tvMemoryCount, "field 'tvMemoryCount'");
    target.tvMemoryCount = finder.castView(view, R.id.tvMemoryCount, "field 'tvMemoryCount'");
    view = finder.findRequiredView(source, R.id.pbMemoryProgress, "field 'pbMemoryProgress'");
    target.pbMemoryProgress = finder.castView(view, R.id.pbMemoryProgress, "field 'pbMemoryProgress'");
    view = finder.findRequiredView(source, R.id.tvWorldName, "field 'tvWorldName'");
    target.tvWorldName = finder.castView(view, R.id.tvWorldName, "field 'tvWorldName'");
    view = finder.findRequiredView(source, R.id.tvCashCount, "field 'tvCashCount'");
    target.tvCashCount = finder.castView(view, R.id.tvCashCount, "field 'tvCashCount'");
    view = finder.findRequiredView(source, R.id.tvStarRocksCount, "field 'tvStarRocksCount'");
    target.tvStarRocksCount = finder.castView(view, R.id.tvStarRocksCount, "field 'tvStarRocksCount'");
    view = finder.findRequiredView(source, R.id.tvMemoryDetails, "field 'tvMemoryDetails'");
    target.tvMemoryDetails = finder.castView(view, R.id.tvMemoryDetails, "field 'tvMemoryDetails'");
    // Views that carry only a click handler are not stored in a field; the local view variable is
    // reused, and each listener holds the final target reference.
    view = finder.findRequiredView(source, R.id.tvBuyCoins, "method 'onClickBuyCoins'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClickBuyCoins();
        }
      });
    view = finder.findRequiredView(source, R.id.tvMissionRewards, "method 'onClickMissionRewards'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClickMissionRewards();
        }
      });
    view = finder.findRequiredView(source, R.id.tvBuyStarRocks, "method 'onClickBuyStarRocks'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClickBuyStarRocks();
        }
      });
    // A tap anywhere on the main container that no clickable child consumes reaches
    // onClickMainContainer, which dismisses the dialog.
    view = finder.findRequiredView(source, R.id.vgMainContainer, "method 'onClickMainContainer'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClickMainContainer();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the eight stored view references are reset to null; the click listeners attached in
    // bind are not removed.
    target.tvStation = null;
    target.tvCoinsCount = null;
    target.tvMemoryCount = null;
    target.pbMemoryProgress = null;
    target.tvWorldName = null;
    target.tvCashCount = null;
    target.tvStarRocksCount = null;
    target.tvMemoryDetails = null;
  }
}
