/*
 * Shows a dialog listing icon-and-text rows for one info type, with the type string itself as the
 * title. onCreateView binds the views, gives the RecyclerView a vertical list layout and builds
 * the rows from getInformation, which reads the type set beforehand. Each row pairs a mipmap icon
 * with a string resource. onCreateDialog applies the shared title-less window style.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.adapters.InformationRecyclerAdapter;
import com.ixritix.surpleplay.dtos.InformationDTO;
import com.ixritix.surpleplay.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog listing what the items of one info type do, one icon and text per row. The type is one
 * of AppConstants' POWER_UP, COLLECTION, MISSION_REWARDS, GOLDEN_BOOST, MIND_ENHANCER and
 * TIME_BONUS; any other type shows an empty list. Set it before the view is created.
 */
public class InformationDialogFragment extends DialogFragment {

    @Bind(R.id.tvTitle)
    TextView tvTitle;

    @Bind(R.id.rvInformation)
    RecyclerView rvInformation;

    /**
     * Used both as the title text and as the switch key, so it must equal one of the constants
     * exactly, case included.
     */
    private String requestInfo;

    public void setRequestInfo(String requestInfo) {
        this.requestInfo = requestInfo;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_information, container, false);
        ButterKnife.bind(this, view);
        // The raw type string is the title, so whatever text the constant holds is what the user
        // sees.
        tvTitle.setText(requestInfo);
        // LinearLayoutManager defaults to a vertical list, one row under another.
        rvInformation.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list is built fresh on each view creation and handed to the adapter, which this
        // dialog does not keep.
        rvInformation.setAdapter(new InformationRecyclerAdapter(getInformation()));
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

    @OnClick(R.id.ivClose)
    public void onClickClose() {
        // No callback: closing only dismisses.
        dismiss();
    }

    /**
     * Builds the rows for the requested type. A null type throws, like any switch on a String.
     */
    private List<InformationDTO> getInformation() {
        List<InformationDTO> list = new ArrayList<>();
        // String cases compare with equals after a hash check, so the case constants must be
        // compile-time strings and a match must be exact.
        switch (requestInfo) {
            // Four rows, one per power-up.
            case AppConstants.POWER_UP:
                list.add(new InformationDTO(R.mipmap.store_powerup_switch, getString(R.string.dlga_info_switch)));
                list.add(new InformationDTO(R.mipmap.store_powerup_double_play, getString(R.string.dlga_info_double_play)));
                list.add(new InformationDTO(R.mipmap.store_powerup_wipe, getString(R.string.dlga_info_wipe)));
                list.add(new InformationDTO(R.mipmap.store_powerup_jump, getString(R.string.dlga_info_jump)));
                break;
            // Four rows; for golden boost, mind enhancer and time bender the icons and texts match
            // those of the single-type cases below.
            case AppConstants.COLLECTION:
                list.add(new InformationDTO(R.mipmap.golden_boost, getString(R.string.dlga_info_golden_boost)));
                list.add(new InformationDTO(R.mipmap.mind_enhancer, getString(R.string.dlga_info_mind_enhancer)));
                list.add(new InformationDTO(R.mipmap.time_bender, getString(R.string.dlga_info_time_bender)));
                list.add(new InformationDTO(R.mipmap.powerups, getString(R.string.dlga_info_power_ups)));
                break;
            // Three rows: cash, coins and star rocks.
            case AppConstants.MISSION_REWARDS:
                list.add(new InformationDTO(R.mipmap.wallet_cash, getString(R.string.dlga_info_cash)));
                list.add(new InformationDTO(R.mipmap.wallet_coins, getString(R.string.dlga_info_coins)));
                list.add(new InformationDTO(R.mipmap.wallet_star_rocks, getString(R.string.dlga_info_star_rocks)));
                break;
            // Each of the three single-item types gives two rows: the item's own row, then the
            // same buy-packs row with the star rocks icon.
            case AppConstants.GOLDEN_BOOST:
                list.add(new InformationDTO(R.mipmap.golden_boost, getString(R.string.dlga_info_golden_boost)));
                list.add(new InformationDTO(R.mipmap.star_rocks, getString(R.string.dlga_info_buy_packs)));
                break;
            case AppConstants.MIND_ENHANCER:
                list.add(new InformationDTO(R.mipmap.mind_enhancer, getString(R.string.dlga_info_mind_enhancer)));
                list.add(new InformationDTO(R.mipmap.star_rocks, getString(R.string.dlga_info_buy_packs)));
                break;
            case AppConstants.TIME_BONUS:
                list.add(new InformationDTO(R.mipmap.time_bender, getString(R.string.dlga_info_time_bender)));
                list.add(new InformationDTO(R.mipmap.star_rocks, getString(R.string.dlga_info_buy_packs)));
                break;
            // An unknown type leaves the list empty, so the dialog shows only its title.
            default:
                break;
        }
        return list;
    }
}
