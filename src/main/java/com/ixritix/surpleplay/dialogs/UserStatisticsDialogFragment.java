/*
 * Shows one user's statistics in a titleless, animated popup. The caller stores a StatisticsDTO
 * with setStatisticsDTO before the dialog's view is created. onCreateView then inflates the
 * layout, binds the fields through ButterKnife and fills them from that object. When no object was
 * set, the dialog dismisses itself instead of showing empty fields.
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
import com.ixritix.surpleplay.dtos.StatisticsDTO;
import com.ixritix.surpleplay.utils.CommonUtils;

import java.text.DecimalFormat;

/**
 * Dialog representing popup to show user statistics.
 */
public class UserStatisticsDialogFragment extends DialogFragment {

    @Bind(R.id.ivAvatar)
    ImageView ivAvatar;
    @Bind(R.id.tvUsername)
    TextView tvUsername;
    @Bind(R.id.tvLevel)
    TextView tvLevel;
    @Bind(R.id.tvCashWon)
    TextView tvCashWon;
    @Bind(R.id.tvAnswerPercentage)
    TextView tvAnswerPercentage;
    @Bind(R.id.tvPlayingSince)
    TextView tvPlayingSince;

    private View view;
    /**
     * Read only once, when the view is created, so setting it afterwards does not refresh the
     * values on screen.
     */
    private StatisticsDTO statisticsDTO;

    public void setStatisticsDTO(StatisticsDTO statisticsDTO) {
        this.statisticsDTO = statisticsDTO;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_user_statistics, container, false);
        ButterKnife.bind(this, view);
        // Binding has to come before this call because setUserDetails writes to the bound fields.
        setUserDetails();
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The no-title feature is requested here, before the dialog's content is set, because a
        // window feature cannot be requested after that.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.background_dialog_multiplier);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        return dialog;
    }


    @OnClick(R.id.ivClose)
    public void onClickClose() {
        dismiss();
    }


    private void setUserDetails() {
        if (statisticsDTO != null) {
            ivAvatar.setImageResource(
                    CommonUtils.getAvatar(statisticsDTO.getGender(), statisticsDTO.getAvatar()));
            tvUsername.setText(statisticsDTO.getUserName());
            // The level is turned into a whole number by truncation, so a level of 3.7 is shown as
            // 3.
            tvLevel.setText(getString(R.string.lb_stats_level,
                    Double.valueOf(statisticsDTO.getLevel()).intValue()));
            tvCashWon.setText(getString(R.string.lb_stats_cash_won,
                    String.valueOf(new DecimalFormat(".00").format(statisticsDTO.getCashWon()))));
            tvAnswerPercentage.setText(getString(R.string.lb_stats_answer_percentage, "%",
                    statisticsDTO.getCorrectAnswerPercentage()));
            tvPlayingSince.setText(getString(R.string.lb_stats_playing_since,
                    CommonUtils.getTransactionDate(statisticsDTO.getSincePlaying())));
        } else
            dismiss();
    }
}
