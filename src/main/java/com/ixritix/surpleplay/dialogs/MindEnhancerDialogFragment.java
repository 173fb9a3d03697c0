/*
 * Shows five multiplier tiles, labelled 1.2x to 2.0x, for the mind enhancer booster and lets the
 * player pick one for a quiz. The caller sets a QuizDTO and a Callback before the dialog is shown.
 * onCreateView binds the views, and setMindEnhancers looks up each pack in the quiz's boosters,
 * stores it as the tile's tag and draws its count and lock state. A tap reads the pack back from
 * the tag; when the quiz has no mind enhancer yet and the pack has stock, it writes the pack's
 * type into the quiz and hands the quiz to onMultiplierSelected. Skip and close both dismiss the
 * dialog and call onSkip.
 */
package com.ixritix.surpleplay.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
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
import com.ixritix.surpleplay.dtos.GameBoosterDTO;
import com.ixritix.surpleplay.dtos.GameBoosterPackDTO;
import com.ixritix.surpleplay.dtos.QuizDTO;
import com.ixritix.surpleplay.utils.SoundHelper;
import com.ixritix.surpleplay.utils.StringUtils;

import java.util.ArrayList;

public class MindEnhancerDialogFragment extends DialogFragment {
    @Bind(R.id.vg12ME)
    ViewGroup vg12ME;
    @Bind(R.id.vg14ME)
    ViewGroup vg14ME;
    @Bind(R.id.vg16ME)
    ViewGroup vg16ME;
    @Bind(R.id.vg18ME)
    ViewGroup vg18ME;
    @Bind(R.id.vg20ME)
    ViewGroup vg20ME;
    @Bind(R.id.iv12ME)
    ImageView iv12ME;
    @Bind(R.id.iv12MELock)
    ImageView iv12MELock;
    @Bind(R.id.tv12MECount)
    TextView tv12MECount;
    @Bind(R.id.iv14ME)
    ImageView iv14ME;
    @Bind(R.id.iv14MELock)
    ImageView iv14MELock;
    @Bind(R.id.tv14MECount)
    TextView tv14MECount;
    @Bind(R.id.iv16ME)
    ImageView iv16ME;
    @Bind(R.id.iv16MELock)
    ImageView iv16MELock;
    @Bind(R.id.tv16MECount)
    TextView tv16MECount;
    @Bind(R.id.iv18ME)
    ImageView iv18ME;
    @Bind(R.id.iv18MELock)
    ImageView iv18MELock;
    @Bind(R.id.tv18MECount)
    TextView tv18MECount;
    @Bind(R.id.iv20ME)
    ImageView iv20ME;
    @Bind(R.id.iv20MELock)
    ImageView iv20MELock;
    @Bind(R.id.tv20MECount)
    TextView tv20MECount;
    /**
     * Notified on skip, close and selection; while null, skip and close do nothing and a selection
     * only updates the quiz.
     */
    private Callback callback;
    /**
     * Shared by the lookups and the click handlers and changed in place when a multiplier is
     * chosen; the click handlers dereference it unchecked, so it must be set before any tile can
     * be tapped.
     */
    private QuizDTO quizDTO;


    public void setCallback(Callback callback) {

        this.callback = callback;
    }

    public void setQuizDTO(QuizDTO quizDTO) {
        this.quizDTO = quizDTO;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_mind_enhancer, container, false);
        // Binding must come before setMindEnhancers, which writes to the bound views; if quizDTO
        // is not set by now, every tile keeps its layout defaults and an empty tag.
        ButterKnife.bind(this, view);
        setMindEnhancers();
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature is requested here, before the fragment gives the dialog its content
        // view, as the platform requires.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.background_dialog_multiplier);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.CENTER);
        return dialog;
    }

    @OnClick(R.id.tvSkip)
    public void onSkipClicked() {
        // Without a callback the tap is ignored and the dialog stays open; with one, the dialog is
        // dismissed first and then the caller is told the player skipped.
        if (callback != null) {
            dismiss();
            callback.onSkip();
        }
    }

    /**
     * Behaves exactly like skip: it reports onSkip rather than a separate close event.
     */
    @OnClick(R.id.btnClose)
    public void onCloseClicked() {
        if (callback != null) {
            dismiss();
            callback.onSkip();
        }
    }

    @OnClick(R.id.vg12ME)
    public void onClick12ME() {
        // A quiz that already holds a mind enhancer ignores further taps, so only one multiplier
        // can be applied.
        if (StringUtils.isEmpty(quizDTO.getMindEnhancers())) {
            // The tag is set in setMindEnhancers only when a 1.2x pack was found; otherwise it
            // stays null and the tap does nothing.
            GameBoosterPackDTO booster = (GameBoosterPackDTO) vg12ME.getTag();
            // Only available is checked, not the container value that drives the lock badge, so a
            // pack with available above zero is applied even when its tile is shown locked.
            if (booster != null && booster.getAvailable() > 0) {
                SoundHelper.playSound(R.raw.s_booster);
                addMindEnhancer(booster.getGameBoosterType());
            }
        }
    }

    @OnClick(R.id.vg14ME)
    public void onClick14ME() {
        if (StringUtils.isEmpty(quizDTO.getMindEnhancers())) {
            GameBoosterPackDTO booster = (GameBoosterPackDTO) vg14ME.getTag();
            if (booster != null && booster.getAvailable() > 0) {
                SoundHelper.playSound(R.raw.s_booster);
                addMindEnhancer(booster.getGameBoosterType());
            }
        }
    }

    @OnClick(R.id.vg16ME)
    public void onClick16ME() {
        if (StringUtils.isEmpty(quizDTO.getMindEnhancers())) {
            GameBoosterPackDTO booster = (GameBoosterPackDTO) vg16ME.getTag();
            if (booster != null && booster.getAvailable() > 0) {
                SoundHelper.playSound(R.raw.s_booster);
                addMindEnhancer(booster.getGameBoosterType());
            }
        }
    }

    @OnClick(R.id.vg18ME)
    public void onClick18ME() {
        if (StringUtils.isEmpty(quizDTO.getMindEnhancers())) {
            GameBoosterPackDTO booster = (GameBoosterPackDTO) vg18ME.getTag();
            if (booster != null && booster.getAvailable() > 0) {
                SoundHelper.playSound(R.raw.s_booster);
                addMindEnhancer(booster.getGameBoosterType());
            }
        }
    }

    @OnClick(R.id.vg20ME)
    public void onClick20ME(View view) {
        if (StringUtils.isEmpty(quizDTO.getMindEnhancers())) {
            GameBoosterPackDTO booster = (GameBoosterPackDTO) vg20ME.getTag();
            if (booster != null && booster.getAvailable() > 0) {
                SoundHelper.playSound(R.raw.s_booster);
                addMindEnhancer(booster.getGameBoosterType());
            }
        }
    }

    /**
     * Each block repeats the same rendering for one tile. Example: a pack "1.4x" with available 3
     * and container 1 makes tile 14 show "3" at full opacity with the lock hidden. With container
     * 0, the icon is drawn at half opacity, the lock is shown and the count is hidden. A tile
     * whose pack is missing keeps its layout state and a null tag.
     */
    private void setMindEnhancers() {
        // getBooster rescans the quiz's booster groups for each of the five tiles; a null result
        // from either lookup skips the tile.
        GameBoosterPackDTO boosterME12X = getBoosterPack("1.2x", getBooster("Mind Enhancer"));
        if (boosterME12X != null) {
            vg12ME.setTag(boosterME12X);
            tv12MECount.setText(String.valueOf(boosterME12X.getAvailable()));
            if (boosterME12X.getContainer() == 0) {
                iv12ME.setAlpha(0.5f);
                iv12MELock.setVisibility(View.VISIBLE);
                tv12MECount.setVisibility(View.GONE);
            } else {
                iv12ME.setAlpha(1f);
                iv12MELock.setVisibility(View.GONE);
                tv12MECount.setVisibility(View.VISIBLE);
            }
        }

        GameBoosterPackDTO boosterME14X = getBoosterPack("1.4x", getBooster("Mind Enhancer"));
        if (boosterME14X != null) {
            vg14ME.setTag(boosterME14X);
            tv14MECount.setText(String.valueOf(boosterME14X.getAvailable()));
            if (boosterME14X.getContainer() == 0) {
                iv14ME.setAlpha(0.5f);
                iv14MELock.setVisibility(View.VISIBLE);
                tv14MECount.setVisibility(View.GONE);
            } else {
                iv14ME.setAlpha(1f);
                iv14MELock.setVisibility(View.GONE);
                tv14MECount.setVisibility(View.VISIBLE);
            }
        }

        GameBoosterPackDTO boosterME16X = getBoosterPack("1.6x", getBooster("Mind Enhancer"));
        if (boosterME16X != null) {
            vg16ME.setTag(boosterME16X);
            tv16MECount.setText(String.valueOf(boosterME16X.getAvailable()));
            if (boosterME16X.getContainer() == 0) {
                iv16ME.setAlpha(0.5f);
                iv16MELock.setVisibility(View.VISIBLE);
                tv16MECount.setVisibility(View.GONE);
            } else {
                iv16ME.setAlpha(1f);
                iv16MELock.setVisibility(View.GONE);
                tv16MECount.setVisibility(View.VISIBLE);
            }
        }

        GameBoosterPackDTO boosterME18X = getBoosterPack("1.8x", getBooster("Mind Enhancer"));
        if (boosterME18X != null) {
            vg18ME.setTag(boosterME18X);
            tv18MECount.setText(String.valueOf(boosterME18X.getAvailable()));
            if (boosterME18X.getContainer() == 0) {
                iv18ME.setAlpha(0.5f);
                iv18MELock.setVisibility(View.VISIBLE);
                tv18MECount.setVisibility(View.GONE);
            } else {
                iv18ME.setAlpha(1f);
                iv18MELock.setVisibility(View.GONE);
                tv18MECount.setVisibility(View.VISIBLE);
            }
        }

        // The largest tile matches the label "2.0x", not "2x".
        GameBoosterPackDTO boosterME2X = getBoosterPack("2.0x", getBooster("Mind Enhancer"));
        if (boosterME2X != null) {
            vg20ME.setTag(boosterME2X);
            tv20MECount.setText(String.valueOf(boosterME2X.getAvailable()));
            if (boosterME2X.getContainer() == 0) {
                iv20ME.setAlpha(0.5f);
                iv20MELock.setVisibility(View.VISIBLE);
                tv20MECount.setVisibility(View.GONE);
            } else {
                iv20ME.setAlpha(1f);
                iv20MELock.setVisibility(View.GONE);
                tv20MECount.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns the pack list of the first group whose type equals the argument ignoring case, or
     * null when the quiz, its booster list or a match is missing.
     */
    private ArrayList<GameBoosterPackDTO> getBooster(String requestedBooster) {
        if (quizDTO != null && quizDTO.getBoosters() != null) {
            for (GameBoosterDTO boosterDTO : quizDTO.getBoosters()) {
                if (boosterDTO.getBoosterType().equalsIgnoreCase(requestedBooster)) {
                    return boosterDTO.getBoosters();
                }
            }
        }
        return null;
    }

    /**
     * Returns the first pack whose type label matches ignoring case, so a pack labelled "1.2X" is
     * found for "1.2x"; returns null when the list is null or has no match.
     */
    private GameBoosterPackDTO getBoosterPack(String requestedBooster, ArrayList<GameBoosterPackDTO> boosterPacksDTOs) {
        if (quizDTO != null && boosterPacksDTOs != null) {
            for (GameBoosterPackDTO dto : boosterPacksDTOs) {
                if (dto.getGameBoosterType().equalsIgnoreCase(requestedBooster)) {
                    return dto;

                }
            }
        }

        return null;
    }

    /**
     * The stored type is the pack's own string, for example "1.4X" if the data spells it so, not
     * the lookup label. The emptiness check repeats the one in every click handler, so an existing
     * choice is never overwritten.
     */
    private void addMindEnhancer(String mindEnhancerType) {
        String mindEnhancer = quizDTO.getMindEnhancers();
        if (StringUtils.isEmpty(mindEnhancer))
            quizDTO.setMindEnhancers(mindEnhancerType);
        // The quiz is passed back changed in place; this dialog does not dismiss itself after a
        // selection.
        if (callback != null && quizDTO != null)
            callback.onMultiplierSelected(quizDTO);
    }

    public interface Callback {
        void onSkip();

        void onMultiplierSelected(QuizDTO quizDTO);
    }
}
