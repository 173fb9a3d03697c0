/*
 * Asks the logged-in user to confirm their password. The caller may set a message and a Callback.
 * The message is held until onActivityCreated puts it in the text view, or shown at once if that
 * has already run. Verify hides the keyboard and rejects an empty entry; when online it sends the
 * user id and password while a progress view replaces the form. A true status notifies the
 * callback and dismisses the dialog, and anything else restores the form.
 */
package com.ixritix.surpleplay.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.activities.BaseActivity;
import com.ixritix.surpleplay.api.APICallback;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.utils.ConnectivityUtil;
import com.ixritix.surpleplay.utils.SnackBarUtils;
import com.ixritix.surpleplay.utils.StringUtils;
import com.ixritix.surpleplay.utils.CommonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Dialog to verify password of logged in user
 */
public class VerifyPasswordDialogFragment extends DialogFragment {

    @Bind(R.id.vgDataContainer)
    ViewGroup vgDataContainer;
    @Bind(R.id.vgProgressContainer)
    ViewGroup vgProgressContainer;
    @Bind(R.id.tvMessage)
    TextView tvMessage;
    @Bind(R.id.etPassword)
    EditText etPassword;
    @Bind(R.id.ivShowPassword)
    ImageView ivShowPassword;

    private View view;
    private Callback callback;
    /**
     * Set in onActivityCreated. setMessageText uses it as the sign that the views are bound and
     * can be updated.
     */
    private Activity activity;
    private String messageText;

    /**
     * Method to set message text at the time of popup display
     *
     * @param messageText message text to set
     */
    public void setMessageText(String messageText) {
        this.messageText = messageText;
        // Before onActivityCreated, tvMessage may not be bound yet, so the text is only stored and
        // then applied there.
        if (activity != null)
            tvMessage.setText(messageText);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_verify_password, container, false);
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

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        // Applies a message that was set before the views existed; a null message leaves the text
        // view empty.
        tvMessage.setText(messageText);
    }

    @OnClick(R.id.ivClose)
    public void onClickClose() {
        CommonUtils.hideKeyboard(activity, etPassword);
        dismiss();
    }

    @OnClick(R.id.ivShowPassword)
    public void onClickShowPassword() {
        // The toggle's selected state records whether the password is shown: selected means plain
        // text, and unselected means masked.
        if (ivShowPassword.isSelected()) {
            ivShowPassword.setSelected(false);
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            ivShowPassword.setSelected(true);
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // The cursor is put back at the end after switching, for example at position 8 for an
        // 8-character entry, since changing the transformation method can move it.
        etPassword.setSelection(etPassword.getText().length());
    }

    @OnClick(R.id.btnVerify)
    public void onClickVerify() {
        // The keyboard is hidden on every verify click, even when the entry is empty or the device
        // is offline.
        CommonUtils.hideKeyboard(activity, etPassword);
        String password = etPassword.getText().toString();
        if (StringUtils.isEmpty(password))
            SnackBarUtils.showSnackBar(view, R.string.error_password_empty);
        else if (ConnectivityUtil.isConnected()) {
            vgDataContainer.setVisibility(View.INVISIBLE);
            vgProgressContainer.setVisibility(View.VISIBLE);
            Map<String, Object> requestMap = new HashMap<>();
            requestMap.put("userid", App.getAppContext().getUserInfoDTO().getId());
            requestMap.put("password", password);
            App.getAPIHelper().verifyPassword(requestMap, new APICallback<Map>((BaseActivity) activity) {
                @Override
                public void onResponse(Map map) {
                    Boolean status = (Boolean) map.get("status");
                    // A missing status counts as failure, so only an explicit true verifies the
                    // password.
                    if (status != null && status) {
                        if (callback != null)
                            callback.onPasswordVerified();
                        // The callback runs before dismissing, while the dialog is still attached.
                        dismiss();
                    } else {
                        vgDataContainer.setVisibility(View.VISIBLE);
                        vgProgressContainer.setVisibility(View.GONE);
                        SnackBarUtils.showSnackBar(view, R.string.error_incorrect_password);
                    }
                }

                @Override
                public void onFailure(String message) {
                    // The base failure handling runs first, then the form is shown again so the
                    // user can retry.
                    super.onFailure(message);
                    vgDataContainer.setVisibility(View.VISIBLE);
                    vgProgressContainer.setVisibility(View.GONE);
                }
            });
        } else
            SnackBarUtils.showSnackBar(view, R.string.error_internet_connection);
    }

    /**
     * Interface to provide callback on password verified
     */
    public interface Callback {
        void onPasswordVerified();
    }

}
