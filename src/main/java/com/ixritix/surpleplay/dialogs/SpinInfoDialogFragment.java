/*
 * Shows a rewards summary dialog: reward packs laid out three per row, an optional cash amount,
 * and a next-session button that can be hidden. Callers pass the packs, the cash text, the button
 * visibility and an OptionClick listener through the setters before the view is created.
 * onCreateView reads them once, after the views are bound, and setUpRewards builds the list and
 * the cash row. Tapping either the close icon or the next-session button dismisses the dialog and
 * notifies the listener.
 */
package com.ixritix.surpleplay.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.adapters.RewardsRecyclerAdapter;
import com.ixritix.surpleplay.dtos.RewardPack;
import com.ixritix.surpleplay.dtos.RewardsDoubles;
import com.ixritix.surpleplay.utils.StringUtils;

import java.util.ArrayList;

public class SpinInfoDialogFragment extends DialogFragment {

    @Bind(R.id.rvRewards)
    RecyclerView rvRewards;
    @Bind(R.id.btnNextSession)
    Button btnNextSession;
    @Bind(R.id.tvCash)
    TextView tvCash;
    @Bind(R.id.cashRewards)
    RelativeLayout cashDetails;

    private ArrayList<RewardPack> rewardPacks;
    private ArrayList<RewardsDoubles> rewardsDoubles;
    private OptionClick optionClick;
    private String cashAmount;
    /**
     * Defaults to true, so the next-session button shows unless the caller hides it.
     */
    private boolean buttonVisibility = true;

    public void setCashAmount(String cashAmount) {
        this.cashAmount = cashAmount;
    }

    public void setRewardPacks(ArrayList<RewardPack> rewardPacks) {
        this.rewardPacks = rewardPacks;
    }

    public void setOptionClick(OptionClick optionClick) {
        this.optionClick = optionClick;
    }

    public void setButtonVisibility(boolean buttonVisibility) {
        this.buttonVisibility = buttonVisibility;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_rewards_info, container, false);
        ButterKnife.bind(this, view);
        // GONE, unlike INVISIBLE, takes the button out of the layout so it uses no space.
        btnNextSession.setVisibility(buttonVisibility ? View.VISIBLE : View.GONE);
        setUpRewards();
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.background_dialog_multiplier);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Re-applies the background drawable set in onCreateDialog; no window size is set
            // here.
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.background_dialog_multiplier);
        }
    }

    @OnClick(R.id.ivClose)
    public void onClickClose() {
        // Both close and next-session report through onCloseClicked, when optionClick is set.
        dismiss();
        if (optionClick != null) {
            optionClick.onCloseClicked();
        }
    }

    @OnClick(R.id.btnNextSession)
    public void onClickNextSession() {
        dismiss();
        if (optionClick != null) {
            optionClick.onCloseClicked();
        }
    }

    private void setUpRewards() {
        if (rewardPacks != null && rvRewards != null) {
            rvRewards.setHasFixedSize(true);
            rvRewards.setLayoutManager(new LinearLayoutManager(getActivity()));
            int size = rewardPacks.size();
            try {
                rewardsDoubles = new ArrayList<>();
                // Grouping always yields three rows of three slots, filled in order from index 0
                // to 8, with null where a pack is missing. For example, 4 packs give the rows
                // (p0,p1,p2), (p3,null,null) and (null,null,null). Packs past index 8 are never
                // shown.
                rewardsDoubles.add(new RewardsDoubles(size > 0 ? rewardPacks.get(0) : null, size > 1 ? rewardPacks.get(1) : null, size > 2 ? rewardPacks.get(2) : null));
                rewardsDoubles.add(new RewardsDoubles(size > 3 ? rewardPacks.get(3) : null, size > 4 ? rewardPacks.get(4) : null, size > 5 ? rewardPacks.get(5) : null));
                rewardsDoubles.add(new RewardsDoubles(size > 6 ? rewardPacks.get(6) : null, size > 7 ? rewardPacks.get(7) : null, size > 8 ? rewardPacks.get(8) : null));
            } catch (Exception e) {
                e.printStackTrace();
            }
            rvRewards.setAdapter(new RewardsRecyclerAdapter(getActivity(), rewardsDoubles));
        } else {
            // With no packs to show, the dialog closes itself during view creation, and the
            // listener is notified as on a normal close.
            onClickClose();
        }

        // The cash row is shown only for a non-empty amount; otherwise it is taken out of the
        // layout.
        if(!StringUtils.isEmpty(cashAmount)){
            cashDetails.setVisibility(View.VISIBLE);
            tvCash.setText(cashAmount);
        }else {
            cashDetails.setVisibility(View.GONE);
        }

    }

    public interface OptionClick {
        void onCloseClicked();
    }
}
