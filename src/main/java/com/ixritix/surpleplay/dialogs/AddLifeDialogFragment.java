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
import com.ixritix.surpleplay.dtos.LifeInfoDTO;

/**
 * Dialog offering one life for Star Rocks. It shows the lives left out of the container, the cost
 * of a life and the Star Rock balance. Set the LifeInfoDTO and the OnLifeListener before showing.
 */
public class AddLifeDialogFragment extends DialogFragment {

    @Bind(R.id.tvLives)
    TextView tvLives;

    @Bind(R.id.tvLifeCost)
    TextView tvLifeCost;

    @Bind(R.id.tvStarRocks)
    TextView tvStarRocks;

    private LifeInfoDTO lifeInfoDTO;

    private OnLifeListener onLifeListener;

    public interface OnLifeListener {
        void onClose();

        void onAdd(LifeInfoDTO lifeInfoDTO);
    }

    public void setLifeInfoDTO(LifeInfoDTO lifeInfoDTO) {
        this.lifeInfoDTO = lifeInfoDTO;
    }

    public void setOnLifeListener(OnLifeListener onLifeListener) {
        this.onLifeListener = onLifeListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_add_life, container, false);
        ButterKnife.bind(this, view);
        // Recreated by the system (rotation or restore), the dialog has neither its info nor its
        // listener, so it closes without showing.
        if (lifeInfoDTO == null) {
            setShowsDialog(false);
            dismiss();
            return view;
        }
        tvLives.setText(getString(R.string.dlga_add_life_lives, lifeInfoDTO.getRemainingLife(), lifeInfoDTO.getLifeContainer()));
        // The cost arrives as text, so it is shown as it is.
        tvLifeCost.setText(getString(R.string.dlga_add_life_cost, lifeInfoDTO.getLifeCost()));
        tvStarRocks.setText(getString(R.string.dlga_add_life_balance, lifeInfoDTO.getRuby()));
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
        dismiss();
        onLifeListener.onClose();
    }

    /**
     * Hands back the same DTO that was set, so the caller can check the balance against the cost.
     */
    @OnClick(R.id.btnAdd)
    public void onClickAdd() {
        dismiss();
        onLifeListener.onAdd(lifeInfoDTO);
    }
}
