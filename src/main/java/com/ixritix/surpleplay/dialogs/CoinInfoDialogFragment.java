/*
 * Shows a per-question coin breakdown for three questions and a total, taken from a ScoreDTO the
 * caller passes to setScoreDTO before the dialog is shown. Views are bound in onCreateView, and
 * onActivityCreated, which runs after the view exists, fills them through setScore. Each row shows
 * the base coins. When that question has a non-empty multiplier label, a second text appears with
 * the multiplier and the product; otherwise that text is hidden.
 */
package com.ixritix.surpleplay.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.dtos.ScoreDTO;
import com.ixritix.surpleplay.utils.CommonUtils;
import com.ixritix.surpleplay.utils.StringUtils;

public class CoinInfoDialogFragment extends DialogFragment {

	@Bind(R.id.tvQ1)
	TextView tvQ1;

	@Bind(R.id.tvCoinsQ1)
	TextView tvCoinsQ1;

	@Bind(R.id.tvEarnedCoinsQ1)
	TextView tvEarnedCoinsQ1;

	@Bind(R.id.tvQ2)
	TextView tvQ2;

	@Bind(R.id.tvCoinsQ2)
	TextView tvCoinsQ2;

	@Bind(R.id.tvEarnedCoinsQ2)
	TextView tvEarnedCoinsQ2;

	@Bind(R.id.tvQ3)
	TextView tvQ3;

	@Bind(R.id.tvCoinsQ3)
	TextView tvCoinsQ3;

	@Bind(R.id.tvEarnedCoinsQ3)
	TextView tvEarnedCoinsQ3;

	@Bind(R.id.tvTotalCoins)
	TextView tvTotalCoins;

	private ScoreDTO scoreDTO;

	public void setScoreDTO(ScoreDTO scoreDTO) {
		this.scoreDTO = scoreDTO;
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_coins_info, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		if (dialog.getWindow() != null) {
			// The title feature is requested on the window here because it has to happen before
			// the dialog's content is set.
			dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow().setBackgroundDrawableResource(R.drawable.background_dialog_multiplier);
		}
		return dialog;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setScore();
	}

	private void setScore() {
		// Any failure while filling, including a scoreDTO that was never set, is caught and only
		// printed, leaving the dialog with whatever text was set before the failure.
		try {
			tvQ1.setText(getString(R.string.q1));
			// The right-hand drawable is chosen from the multiplier label; the zeros leave the
			// left, top and bottom slots empty.
			tvQ1.setCompoundDrawablesWithIntrinsicBounds(0, 0, CommonUtils.getRewardsIconSmall(scoreDTO.score1MultiplierText), 0);
			tvCoinsQ1.setText(" : " + scoreDTO.answer1Coins + " ");
			// The same empty-label test decides both this visibility and, just below, whether the
			// product text is written at all.
			tvEarnedCoinsQ1.setVisibility(!StringUtils.isEmpty(scoreDTO.score1MultiplierText) ? View.VISIBLE : View.GONE);
			if (!StringUtils.isEmpty(scoreDTO.score1MultiplierText)) {
				// With 10 coins and a multiplier of 3 this reads " X 3 = 30 ", because
				// multiplication binds before string concatenation, so the product is added as a
				// single number.
				tvEarnedCoinsQ1.setText(" X " + scoreDTO.score1Multiplier + " = " + scoreDTO.answer1Coins * scoreDTO.score1Multiplier + " ");
			}
			tvQ2.setText(getString(R.string.q2));
			tvQ2.setCompoundDrawablesWithIntrinsicBounds(0, 0, CommonUtils.getRewardsIconSmall(scoreDTO.score2MultiplierText), 0);
			tvCoinsQ2.setText(" : " + scoreDTO.answer2Coins + " ");
			tvEarnedCoinsQ2.setVisibility(!StringUtils.isEmpty(scoreDTO.score2MultiplierText) ? View.VISIBLE : View.GONE);
			if (!StringUtils.isEmpty(scoreDTO.score2MultiplierText)) {
				tvEarnedCoinsQ2.setText(" X " + scoreDTO.score2Multiplier + " = " + scoreDTO.answer2Coins * scoreDTO.score2Multiplier + " ");
			}
			tvQ3.setText(getString(R.string.q3));
			tvQ3.setCompoundDrawablesWithIntrinsicBounds(0, 0, CommonUtils.getRewardsIconSmall(scoreDTO.score3MultiplierText), 0);
			tvCoinsQ3.setText(" : " + scoreDTO.answer3Coins + " ");
			// This is the same test as in the first two rows, with the ternary branches swapped.
			tvEarnedCoinsQ3.setVisibility(StringUtils.isEmpty(scoreDTO.score3MultiplierText) ? View.GONE : View.VISIBLE);
			if (!StringUtils.isEmpty(scoreDTO.score3MultiplierText)) {
				tvEarnedCoinsQ3.setText(" X " + scoreDTO.score3Multiplier + " = " + scoreDTO.answer3Coins * scoreDTO.score3Multiplier + " ");
			}
			// The total comes straight from coinsEarned rather than being summed from the three
			// rows shown above.
			tvTotalCoins.setText(getString(R.string.total_coins) + "= " + scoreDTO.coinsEarned);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	@SuppressWarnings("unused")
	@OnClick(R.id.ivClose)
	public void onClickClose() {
		dismiss();
	}
}
