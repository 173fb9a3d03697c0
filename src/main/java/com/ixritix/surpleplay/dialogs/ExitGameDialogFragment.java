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

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixritix.surpleplay.R;

/**
 * Asks whether to leave the game. Close and Exit each dismiss the dialog and then call the
 * CallBack, which must be set.
 */
public class ExitGameDialogFragment extends DialogFragment {

    private CallBack callBack;

    public interface CallBack {
        void onClickClose();

        void onClickExit();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_exit_game, container, false);
        ButterKnife.bind(this, view);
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

    /**
     * Some callers also dismiss the dialog in their callback; a second dismiss does nothing.
     */
    @OnClick(R.id.btnClose)
    public void onClickClose() {
        dismiss();
        callBack.onClickClose();
    }

    @OnClick(R.id.btnExit)
    public void onClickExit() {
        dismiss();
        callBack.onClickExit();
    }
}
