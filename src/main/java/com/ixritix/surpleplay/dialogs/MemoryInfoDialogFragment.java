/*
 * Shows a dialog explaining how one game's memory points were reached, using the ScoreDTO the
 * caller hands to setScoreDTO before showing it. onActivityCreated fills the bound views with the
 * game number, a fixed base value and the total earned. The multiplier icon and the
 * used-multiplier line appear only when the score has xpText. ivClose just dismisses the dialog.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.dtos.ScoreDTO;
import com.ixritix.surpleplay.utils.CommonUtils;
import com.ixritix.surpleplay.utils.StringUtils;

public class MemoryInfoDialogFragment extends DialogFragment {
    private ScoreDTO scoreDTO;
    @Bind(R.id.tvGame)
    TextView tvGame;
    @Bind(R.id.ivGameMultiplier)
    ImageView ivGameMultiplier;
    @Bind(R.id.tvFixedMultiplier)
    TextView tvFixedMultiplier;
    @Bind(R.id.tvUsedMultiplier)
    TextView tvUsedMultiplier;
    @Bind(R.id.tvTotalPoints)
    TextView tvTotalPoints;

    public void setScoreDTO(ScoreDTO scoreDTO) {
        this.scoreDTO = scoreDTO;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_memory_info, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.background_dialog_multiplier);

        }
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpMemoryInfo();
    }

    /**
     * scoreDTO must be set before the activity is created, since every line here reads it without
     * a null check.
     */
    private void setUpMemoryInfo() {
        tvGame.setText(getString(R.string.game_number_info, String.valueOf(scoreDTO.game)));
        // An empty xpText hides both the icon and the used-multiplier line; otherwise the icon is
        // chosen from xpText.
        ivGameMultiplier.setVisibility(!StringUtils.isEmpty(scoreDTO.xpText) ? View.VISIBLE : View.GONE);
        if (!StringUtils.isEmpty(scoreDTO.xpText)) {
            ivGameMultiplier.setImageResource(CommonUtils.getRewardsIconSmall(scoreDTO.xpText));
        }
        // The fixed figure is 0 when nothing was earned and 10 otherwise, whatever the total. For
        // example, xpEarned 0 shows 0, while xpEarned 35 shows 10 beside a total of 35.
        tvFixedMultiplier.setText(getString(R.string.memory_number_info, scoreDTO.xpEarned == 0 ? String.valueOf(0) : String.valueOf(10)));
        if (!StringUtils.isEmpty(scoreDTO.xpText)) {
            tvUsedMultiplier.setText(getString(R.string.memory_used, scoreDTO.xpText));
        } else {
            tvUsedMultiplier.setVisibility(View.GONE);
        }
        tvTotalPoints.setText(getString(R.string.total_memory, String.valueOf(scoreDTO.xpEarned)));
    }

    @OnClick(R.id.ivClose)
    public void onClickClose() {
        dismiss();
    }
}
