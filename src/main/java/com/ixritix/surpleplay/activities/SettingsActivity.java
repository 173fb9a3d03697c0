/*
 * Shows and edits the player's settings: music and effect volumes, the sound toggle, video quality
 * and language, plus entries to the password, profile, referral and statistics screens and a
 * sign-out. onCreate sets the layout and calls init, which binds the views first and then fills
 * each control from App.getPreferences(). Each control writes its changes straight back to those
 * preferences. The seek bars report through this class's own OnSeekBarChangeListener methods, and
 * the music bar plays the theme while it is dragged. Sign-out wipes user data, preferences,
 * database and cache, then restarts at the launcher as a fresh task.
 */
package com.ixritix.surpleplay.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.adapters.VideoTypeListAdapter;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.dialogs.StatisticsDialogFragment;
import com.ixritix.surpleplay.utils.MusicHelper;
import com.ixritix.surpleplay.utils.SoundHelper;
import com.ixritix.surpleplay.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SettingsActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {

    /**
     * Holds this activity as a Context. Sign-out reads the cache directory through it, so it must
     * be set in init before any click can arrive.
     */
    private Context mContext;
    private String videoQuality;
    private String gameLanguage;
    private boolean soundFlag;
    /**
     * Original label of the change-password view, captured once so it can be restored after
     * set_password has replaced it.
     */
    private CharSequence changePasswordText;

    @Bind(R.id.containerLife)
    LinearLayout containerLives;

    @Bind(R.id.tvNextLifeTime)
    TextView tvNextLifeTime;

    @Bind(R.id.spVideoQuality)
    Spinner spVideoQuality;

    @Bind(R.id.spLanguage)
    Spinner spLanguage;

    @Bind(R.id.btnAction)
    ImageView ivAction;

    @Bind(R.id.ivSound)
    ImageView ivSound;

    @Bind(R.id.tvSoundMessage)
    TextView tvSoundMessage;

    @Bind(R.id.tvChangePasswordSettings)
    TextView tvChangePassword;

    @Bind(R.id.sbMusic)
    SeekBar sbMusic;

    @Bind(R.id.sbSound)
    SeekBar sbSound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        init();

    }

    /**
     * Order matters here. ButterKnife.bind must run first because every later step reads a bound
     * view, and the later steps read stored preferences to show the current values.
     */
    public void init() {

        mContext = this;

        ButterKnife.bind(this);

        setTimerView(tvNextLifeTime);
        syncUserInfo(containerLives);

        hasPassword();

        setVolumeSettings();
        setSoundSettings();
        setUpVideoQuality();
        setUpLanguage();
    }

    private void setVolumeSettings() {

        // Stored volumes are fractions scaled to seek-bar progress. For example, 0.75 becomes
        // 75.0, and intValue gives 75. onStopTrackingTouch divides by 100 to convert back.
        Float musicVolume = App.getPreferences().getMusicVolume() * 100;
        sbMusic.setProgress(musicVolume.intValue());

        Float soundVolume = App.getPreferences().getSoundVolume() * 100;
        sbSound.setProgress(soundVolume.intValue());

        // Listeners are attached only after the initial setProgress calls, so loading the saved
        // values does not trigger onProgressChanged and change the music volume.
        sbMusic.setOnSeekBarChangeListener(this);
        sbSound.setOnSeekBarChangeListener(this);

    }

    /**
     * Switches the label to set_password, or back to the layout's original text once a password exists.
     */
    private void hasPassword() {
        // Captured only on the first call, before any setText. Later calls from onResume therefore
        // restore the layout's own text rather than set_password.
        if (changePasswordText == null) {
            changePasswordText = tvChangePassword.getText();
        }
        if (!App.getAppContext().getUserInfoDTO().isHasPassword()) {
            tvChangePassword.setText(R.string.set_password);
        } else {
            tvChangePassword.setText(changePasswordText);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Rerunning the check on resume picks up a password set on ChangePasswordActivity. The
        // guard skips it when the views are not bound.
        if (tvChangePassword != null)
            hasPassword();
        App.getInstance().trackScreenView("Settings Screen");
    }

    private void setSoundSettings() {
        soundFlag = App.getPreferences().getGameSoundFlag();

        // A selected ivSound means sound is on. When on, the message is sound_text_off; when off,
        // it is sound_text_on. onClickSound keeps the same pairing.
        if (soundFlag) {
            ivSound.setSelected(true);
            tvSoundMessage.setText(getString(R.string.sound_text_off));
        } else {
            ivSound.setSelected(false);
            tvSoundMessage.setText(getString(R.string.sound_text_on));
        }
    }

    private void setUpVideoQuality() {
        List<String> videoTypes = new ArrayList<String>();
        videoTypes.add("Low");
        videoTypes.add("Medium");
        videoTypes.add("High");

        spVideoQuality.setAdapter(new VideoTypeListAdapter(activity, videoTypes));
        spVideoQuality.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Positions follow the order of videoTypes, and any position other than 0 or 2
                // falls back to Medium. The chosen name is saved immediately.
                switch (position) {
                    case 0:
                        videoQuality = "Low";
                        break;
                    case 2:
                        videoQuality = "High";
                        break;
                    default:
                        videoQuality = "Medium";
                        break;
                }
                App.getPreferences().setVideoQuality(videoQuality);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Restores the saved choice. An unknown stored name such as "Ultra" takes the default
        // branch and selects Medium at position 1, and an empty value also gives Medium.
        videoQuality = App.getPreferences().getVideoQuality();
        if (!StringUtils.isEmpty(videoQuality)) {

            switch (videoQuality) {
                case "Low":
                    spVideoQuality.setSelection(0);
                    break;
                case "High":
                    spVideoQuality.setSelection(2);
                    break;
                default:
                    spVideoQuality.setSelection(1);
                    break;
            }

        } else {
            videoQuality = "Medium";
            spVideoQuality.setSelection(1);
        }


    }

    private void setUpLanguage() {
        List<String> languages = new ArrayList<>();
        languages.add("English");

        spLanguage.setAdapter(new VideoTypeListAdapter(activity, languages));
        spLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The saved value is the display string of the selected item, so the preference
                // holds the same text shown in the list.
                gameLanguage = spLanguage.getSelectedItem().toString();
                App.getPreferences().setGameLanguage(gameLanguage);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        gameLanguage = App.getPreferences().getGameLanguage();
        if (!StringUtils.isEmpty(gameLanguage) && "Hindi".equals(gameLanguage)) {
            spLanguage.setSelection(1);
        } else {
            // Any stored value other than Hindi, including an empty one, is treated as English and
            // selects position 0.
            gameLanguage = "English";
            spLanguage.setSelection(0);
        }

    }


    @OnClick(R.id.btnAction)
    public void onClickAction() {
        finish();
    }

    @OnClick(R.id.btnStatistics)
    public void onClickStatistics() {
        // Checking for the tag first keeps a second tap from stacking another statistics dialog
        // while one is already shown.
        if (getSupportFragmentManager().findFragmentByTag("StatisticsDialogFragment") == null) {
            StatisticsDialogFragment statisticsDialogFragment = new StatisticsDialogFragment();
            statisticsDialogFragment.show(getSupportFragmentManager(), "StatisticsDialogFragment");
        }
    }

    @OnClick(R.id.btnSound)
    public void onClickSound() {
        // Toggles from the view's current selected state rather than from soundFlag, then saves
        // the new flag so that setSoundSettings shows it next time.
        if (ivSound.isSelected()) {
            ivSound.setSelected(false);
            tvSoundMessage.setText(getString(R.string.sound_text_on));
            soundFlag = false;
        } else {
            ivSound.setSelected(true);
            tvSoundMessage.setText(getString(R.string.sound_text_off));
            soundFlag = true;
        }
        App.getPreferences().setGameSoundFlag(soundFlag);
    }

    @OnClick(R.id.containerChangePassword)
    public void onClickChangePassword() {
        Intent toPassword = new Intent(activity, ChangePasswordActivity.class);
        startActivity(toPassword);
    }

    @OnClick(R.id.btnEditUserInfo)
    public void onClickEditUserInfo() {
        Intent toUserInfo = new Intent(activity, SettingsUserInfoActivity.class);
        startActivity(toUserInfo);
    }

    @OnClick(R.id.btnMyReferrals)
    public void onClickMyReferrals() {
        Intent toMyReferral = new Intent(activity, MyReferralActivity.class);
        startActivity(toMyReferral);
    }

    @OnClick(R.id.btnSignOut)
    public void onClickSignOut() {

        // Clears the in-memory user, stored preferences and local database before deleting cached
        // files, so the launcher starts with no signed-in state.
        App.getAppContext().setUserInfoDTO(null);
        App.getPreferences().clearPreferences();
        App.getDbHelper().clearDB();

        // Any exception while deleting the cache is printed and ignored, so sign-out still reaches
        // the launcher.
        try {
            File dir = mContext.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent toLauncher = new Intent(activity, LauncherActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every activity in the current task, so
        // pressing back on the launcher cannot return to settings.
        toLauncher.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(toLauncher);
    }

    // Recursively deletes a file or directory tree; returns false as soon as any deletion fails.
    public static boolean deleteDir(File dir) {
        // Children are deleted depth-first before their parent, because a directory must be empty
        // for delete to succeed. For cache/a.txt and cache/b/c.txt, it removes a.txt, then c.txt,
        // then b, then cache itself.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            // A null path, or one that is neither a file nor a directory (such as a missing path),
            // returns false.
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // Back works exactly like the close button and finishes the activity.
        onClickAction();
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only the music bar changes the volume live; for example, progress 40 sets 0.4. The sound
        // bar has no effect until it is released.
        if (sbMusic == seekBar) {
            MusicHelper.changeVolume(progress/100.0f);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (sbMusic == seekBar) {
            // Touching the music bar starts the theme so the user hears the level while adjusting
            // it. The release handler stops it again.
            MusicHelper.playMusic(R.raw.m_theme_1, true);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (sbSound == seekBar) {
            // On release, the effect sample plays at the chosen volume as a preview and the
            // fraction is saved. For example, progress 60 saves 0.6.
            float soundVolume = sbSound.getProgress() / 100.0f;
            SoundHelper.playSound(R.raw.s_booster, soundVolume);
            App.getPreferences().setSoundVolume(soundVolume);
        } else if (sbMusic == seekBar) {
            // Stops the music started in onStartTrackingTouch, then saves the final level as a
            // fraction.
            MusicHelper.stopMusic();

            float musicVolume = sbMusic.getProgress() / 100.0f;
            App.getPreferences().setMusicVolume(musicVolume);
        }
    }
}
