/*
 * Connects StatisticsFragment's seven display views and five buttons to its layout for
 * ButterKnife. bind looks up each required view by id and casts it into the fragment's field. For
 * the buy life, buy coins, play, mission rewards and buy star rocks views, it attaches a
 * debouncing listener that forwards the tap to the matching fragment method. unbind clears the
 * seven fields. bind must run before the fragment fills or reads those fields.
 */
package com.ixritix.surpleplay.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixritix.surpleplay.R;

/**
 * T is bounded to StatisticsFragment so the fragment's package-private fields can be assigned
 * directly from the same package.
 */
public class StatisticsFragment$$ViewBinder<T extends StatisticsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvLifeCount, "field 'tvLivesCount'");
    target.tvLivesCount = finder.castView(view, R.id.tvLifeCount, "field 'tvLivesCount'");
    view = finder.findRequiredView(source, R.id.tvCoinsCount, "field 'tvCoinsCount'");
    target.tvCoinsCount = finder.castView(view, R.id.tvCoinsCount, "field 'tvCoinsCount'");
    // The view with id tvMemoryCount backs the field tvLevel, which the fragment fills with the
    // level text rather than a memory count.
    view = finder.findRequiredView(source, R.id.tvMemoryCount, "field 'tvLevel'");
    target.tvLevel = finder.castView(view, R.id.tvMemoryCount, "field 'tvLevel'");
    view = finder.findRequiredView(source, R.id.tvCash, "field 'tvCash'");
    target.tvCash = finder.castView(view, R.id.tvCash, "field 'tvCash'");
    // The progress bar with id pbMemoryProgress becomes pgMemory, whose max and progress the
    // fragment sets from the stage's memory values.
    view = finder.findRequiredView(source, R.id.pbMemoryProgress, "field 'pgMemory'");
    target.pgMemory = finder.castView(view, R.id.pbMemoryProgress, "field 'pgMemory'");
    view = finder.findRequiredView(source, R.id.tvRockCount, "field 'tvRockCount'");
    target.tvRockCount = finder.castView(view, R.id.tvRockCount, "field 'tvRockCount'");
    view = finder.findRequiredView(source, R.id.tvMemoryDetails, "field 'tvMemoryDetails'");
    target.tvMemoryDetails = finder.castView(view, R.id.tvMemoryDetails, "field 'tvMemoryDetails'");
    // The five button views are not stored in any field; each is looked up only to attach its
    // click handler.
    view = finder.findRequiredView(source, R.id.tvBuyLife, "method 'onClickBuyLives'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBuyLives();
      }
    });
    view = finder.findRequiredView(source, R.id.tvBuyCoins, "method 'onClickBuyCoins'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBuyCoins();
      }
    });
    view = finder.findRequiredView(source, R.id.tvPlay, "method 'onClickPlay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickPlay();
      }
    });
    view = finder.findRequiredView(source, R.id.tvMissionRewards, "method 'onClickMissionRewards'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickMissionRewards();
      }
    });
    view = finder.findRequiredView(source, R.id.tvBuyStarRocks, "method 'onClickBuyRocks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBuyRocks();
      }
    });
  }

  /**
   * Only the seven fields are cleared; the click listeners stay on the views, which are discarded
   * with the layout.
   */
  @Override public void unbind(T target) {
    target.tvLivesCount = null;
    target.tvCoinsCount = null;
    target.tvLevel = null;
    target.tvCash = null;
    target.pgMemory = null;
    target.tvRockCount = null;
    target.tvMemoryDetails = null;
  }
}
