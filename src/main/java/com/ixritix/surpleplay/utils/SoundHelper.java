/*
 * Plays the game's sound effects through one shared SoundPool held in static fields. init() must
 * run first: it builds the pool only once, with the attribute builder on Lollipop and later or the
 * legacy constructor on older systems, and clears the id map. initSoundPool() then preloads a
 * fixed list of raw resources, mapping each resource id to its SoundPool sample id. playSound
 * looks the sample up, loads it on demand when it is not mapped, and plays it at the given volume
 * or at the stored preference volume.
 */
package com.ixritix.surpleplay.utils;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.config.App;

import java.util.HashMap;

public class SoundHelper {

    /**
     * Caps how many sounds can play at the same time.
     */
    private static final int SOUNDS_COUNT = 14;

    private static SoundHelper instance;
    private static HashMap<Integer, Integer> soundPoolMap;
    private static SoundPool soundPool;

    private SoundHelper() {
    }

    public static synchronized SoundHelper init() {
        if (instance == null) {
            instance = new SoundHelper();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                AudioAttributes.Builder aaBuilder = new AudioAttributes.Builder();
                aaBuilder.setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN);
                aaBuilder.setFlags(AudioAttributes.FLAG_AUDIBILITY_ENFORCED);
                aaBuilder.setUsage(AudioAttributes.USAGE_GAME);

                SoundPool.Builder poolBuilder = new SoundPool.Builder();
                poolBuilder.setMaxStreams(SOUNDS_COUNT);
                poolBuilder.setAudioAttributes(aaBuilder.build());

                soundPool = poolBuilder.build();
            } else {
                //noinspection deprecation
                soundPool = new SoundPool(SOUNDS_COUNT, AudioManager.STREAM_MUSIC, 100);
            }
            // Clearing the map makes the next initSoundPool call load every sample into the newly
            // built pool.
            soundPoolMap = null;
        }
        return instance;
    }

    public static void initSoundPool() {
        if (soundPoolMap == null) {
            soundPoolMap = new HashMap<>();

            int[] rawArray = {R.raw.s_back_to_menu,
                    R.raw.s_booster,
                    R.raw.s_correct_answer,
                    R.raw.s_game_summary,
                    R.raw.s_guide,
                    R.raw.s_main_button,
                    R.raw.s_play,
                    R.raw.s_score_ticker,
                    R.raw.s_spin,
                    R.raw.s_succesful_purchase,
                    R.raw.s_unsuccesful_purchase,
                    R.raw.s_voruna,
                    R.raw.s_wrong_answer};

            for (int rawResId : rawArray) {
                // SoundPool loads asynchronously, so a sample played right after loading may not
                // sound yet.
                soundPoolMap.put(rawResId, soundPool.load(App.getAppContext(), rawResId, 1));
            }
        }
    }

    public static void playSound(int rawResId) {
        // Uses the volume stored in the app preferences for both channels.
        playSound(rawResId, App.getPreferences().getSoundVolume());
    }

    public static void playSound(int rawResId, float volume) {
        try {
            int soundId;
            if (soundPoolMap != null && soundPoolMap.containsKey(rawResId)) {
                soundId = soundPoolMap.get(rawResId);
            } else {
                soundId = soundPool.load(App.getAppContext(), rawResId, 1);
                soundPoolMap.put(rawResId, soundId);
            }

            // Plays with equal left and right volume, priority 1, no loop (0) and normal rate
            // (1f).
            soundPool.play(soundId, volume, volume, 1, 0, 1f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
