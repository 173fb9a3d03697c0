/*
 * Shows a full-screen instruction dialog in which a guide character delivers a message. Callers
 * set either a plain message or a Message object, plus an optional title and a callback, before
 * showing it. onCreateView reads those fields once, so setter calls made later do not change a
 * dialog already on screen. Showing plays a sound, and onCreateDialog and onStart style and size
 * the window. The close icon and a tap on the main container both dismiss the dialog, and each
 * dismissal is reported to the callback when one is set.
 */
package com.ixritix.surpleplay.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.models.Message;
import com.ixritix.surpleplay.utils.SoundHelper;
import com.ixritix.surpleplay.utils.StringUtils;

public class VorounaInstructionFragment extends DialogFragment {

    @Bind(R.id.tvMessage)
    TextView tvMessage;

    @Bind(R.id.ivVorouna)
    ImageView ivVorouna;

    @Bind(R.id.tvVorouna)
    TextView tvGuideName;

    @Bind(R.id.tvTitle)
    TextView tvTitle;

    private String message;

    private String title;

    /**
     * When set, this takes precedence over message: its text and guide name drive the message,
     * image and guide-name views.
     */
    private Message messageDTO;

    /**
     * Notified from onDismiss, so it fires for every way the dialog closes, not only for the close
     * icon.
     */
    private Callback callback;

    public interface Callback {
        void onClickClose();
    }

    public void setMessageDTO(Message messageDTO) {
        this.messageDTO = messageDTO;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * To show the particular message in the dialog
     */
    public void setMessage(String message) {
        this.message = message;
    }


    public void setTitle(String title) {
        this.title = title;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_vorouna_instruction, container, false);
        ButterKnife.bind(this, view);

        // With no Message object, only the plain message is written, and the guide image and name
        // keep whatever the layout gives them.
        if (messageDTO == null) {
            if (tvMessage != null) {
                tvMessage.setText(message);
            }
        } else {
            tvMessage.setText(messageDTO.getMessageText());
            // guideResource also writes the guide name into tvGuideName, so this one call updates
            // both the name text and the image.
            ivVorouna.setImageResource(guideResource(messageDTO.getGuideName()));
        }

        // An empty title leaves tvTitle with the visibility the layout assigns it.
        if (!StringUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }

        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature must be requested before the dialog's content is set, which is why this
        // happens while the dialog is being created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.getWindow().setBackgroundDrawableResource(R.color.statistics_pop_up_background);
        // Setting the animation style on the window attributes before the dialog is shown gives it
        // the bottom-up enter and exit animation.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogBottomUpAnimation;

        return dialog;
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // safety check
        if (dialog != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Both click handlers only dismiss. The callback is reached through onDismiss, so it is called
     * once per close and not twice.
     */
    @OnClick(R.id.ivClose)
    public void onClickClose() {
        dismiss();
    }

    @OnClick(R.id.vgMainContainer)
    public void onClickMainContainer() {
        dismiss();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);

        // The sound plays after the show transaction is committed, once for each call to show.
        SoundHelper.playSound(R.raw.s_voruna);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Reports any dismissal to the callback's onClickClose, including the back button and a
        // tap on the main container.
        super.onDismiss(dialog);

        if (callback != null) {
            callback.onClickClose();
        }
    }


    /*
    Shows the guide's name and maps it to the guide's image; unknown names fall back to Vorouna
     */
    private int guideResource(String guideName) {
        // Sets the guide name text first, then picks the image by an exact, case-sensitive match.
        // For example, "Leon" gives leon_vaala, while "leon" keeps the vorouna default. A null
        // guideName makes the string switch throw NullPointerException.
        int resource = R.mipmap.vorouna;
        tvGuideName.setText(guideName);
        switch (guideName) {
            case "Makaro":
                resource = R.mipmap.makaro_oxydro;
                break;
            case "Vorouna":
                break;
            case "Captain Boreao":
                resource = R.mipmap.boreao_hiberno;
                break;

            case "Firenze":
                resource = R.mipmap.firenze_sylvan;
                break;

            case "Ikenobo":
                resource = R.mipmap.ikenobo_florene;
                break;

            case "Leon":
                resource = R.mipmap.leon_vaala;
                break;

            case "Vector":
                resource = R.mipmap.vector_hellicon;
                break;

            case "Silva":
                resource = R.mipmap.silva_metallo;
                break;

            case "Fremen":
                resource = R.mipmap.fremen_deserto;
                break;

            case "Lobo":
                resource = R.mipmap.lobo_gossypi;
                break;
            case "Pari":
                resource = R.mipmap.pari_pandora;
                break;

            case "Meo":
                resource = R.mipmap.meo_wondrous;
                break;
        }

        return resource;
    }
}
