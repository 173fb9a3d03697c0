package com.ixritix.surpleplay.dialogs;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spanned;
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

/**
 * Shows how the score was made: the points for each answer, the coins earned and the time saved.
 * The image tags in ScoreDTO's texts are shown as images. Set the ScoreDTO before showing.
 */
public class ScoreInfoDialogFragment extends DialogFragment {

    @Bind(R.id.tvAnswerPoints)
    TextView tvAnswerPoints;
    @Bind(R.id.tvCoins)
    TextView tvCoins;
    @Bind(R.id.tvTimeSaved)
    TextView tvTimeSaved;

    private ScoreDTO scoreDTO;

    public void setScoreDTO(ScoreDTO scoreDTO) {
        this.scoreDTO = scoreDTO;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_score_info, container, false);
        ButterKnife.bind(this, view);
        if (scoreDTO != null) {
            tvAnswerPoints.setText(fromTaggedText(scoreDTO.getAnswer1CoinsTextHtml() + "<br/>"
                    + scoreDTO.getAnswer2CoinsTextHtml() + "<br/>" + scoreDTO.getAnswer3CoinsTextHtml()));
            tvCoins.setText(fromTaggedText(scoreDTO.get1CoinsText() + "<br/>"
                    + scoreDTO.get2CoinsText() + "<br/>" + scoreDTO.get3CoinsText()));
            tvTimeSaved.setText(scoreDTO.getTimeSavedText());
        }
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.background_dialog_multiplier);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
        return dialog;
    }

    @OnClick(R.id.ivClose)
    public void onClickClose() {
        dismiss();
    }

    /**
     * CommonUtils.getImageTag writes "[img src=<resource id>/]". Each such tag becomes an img
     * element whose source is that resource id.
     */
    @SuppressWarnings("deprecation")
    private Spanned fromTaggedText(String text) {
        String html = text.replaceAll("\\[img src=(\\d+)/\\]", "<img src=\"$1\"/>");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, imageGetter, null);
        } else {
            return Html.fromHtml(html, imageGetter, null);
        }
    }

    /**
     * Loads the resource id in the source as a square one text line high. Id 0 (an unknown
     * type) gives no drawable, so Html shows its own placeholder.
     */
    private final Html.ImageGetter imageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            int resourceId = Integer.parseInt(source);
            if (resourceId == 0) {
                return null;
            }
            Drawable drawable = ContextCompat.getDrawable(getActivity(), resourceId);
            int size = tvAnswerPoints.getLineHeight();
            drawable.setBounds(0, 0, size, size);
            return drawable;
        }
    };
}
