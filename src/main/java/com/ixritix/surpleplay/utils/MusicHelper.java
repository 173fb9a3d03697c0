/*
 * Plays sound through two long-lived MediaPlayer objects created once by init(): one for
 * background tracks and one for looping timer beeps, so music and timer sound can run together and
 * stop independently. Each play call stops and resets its player, then loads a raw resource by
 * numeric id through an android.resource URI. It prepares synchronously and starts the player. A
 * failed load stops and resets the player again so the next call begins from a clean state. init()
 * must run first, because every method uses the static players directly.
 */
package com.ixritix.surpleplay.utils;

import android.media.MediaPlayer;
import android.net.Uri;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.config.App;

/**
 * Helper class for music effects
 */

public class MusicHelper {
    private static MusicHelper instance;
    /**
     * Only playMusic, changeVolume and stopMusic touch this player.
     */
    private static MediaPlayer mediaPlayer;
    /**
     * Used only by the timer methods; its volume comes from the sound setting, not the music one.
     */
    private static MediaPlayer timerMediaPlayer;
    private static String packageName;
    /**
     * Constructor
     */
    private MusicHelper() {
    }

    /**
     * Returns single instance of the class.
     * @return MusicHelper
     */
    public static synchronized MusicHelper init() {
        //Creates a new instance of the class if it is not already created.
        if (instance == null) {
            instance = new MusicHelper();
            mediaPlayer = new MediaPlayer();
            timerMediaPlayer = new MediaPlayer();
            packageName = App.getAppContext().getPackageName();
        }
        //Returns the created/present instance.
        return instance;
    }

    /**
     * Used to play the background music.
     * @param id raw resource id of the track
     * @param loop whether the track should loop
     */
    public static void playMusic(int id, boolean loop) {
        // Does nothing when the game sound preference is off, so a track that is already playing
        // keeps playing.
        if(App.getPreferences().getGameSoundFlag()) {
            try {
                // Stop then reset returns the player to the idle state that setDataSource
                // requires; an exception here is printed and loading goes ahead anyway.
                mediaPlayer.stop();
                mediaPlayer.reset();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                mediaPlayer.setVolume(App.getPreferences().getMusicVolume(), App.getPreferences().getMusicVolume());
                mediaPlayer.setDataSource(App.getAppContext(), Uri.parse("android.resource://" + packageName + "/" + id));
                mediaPlayer.setLooping(loop);
                // prepare blocks the calling thread until the resource is ready to play.
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
                // Stop may throw IllegalStateException when the player never reached a playable
                // state, so it is ignored; reset then clears the partial setup.
                try {
                    mediaPlayer.stop();
                } catch (IllegalStateException ignored) {
                }
                mediaPlayer.reset();
            }
        }
    }

    /**
     * Sets the music volume.
     * @param volume new volume for both channels
     */
    public static void changeVolume(float volume){
        // Changes only the music player, and the next playMusic call replaces the value with the
        // stored preference.
        try {
            mediaPlayer.setVolume(volume, volume);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void stopMusic() {
        try {
            mediaPlayer.stop();
            mediaPlayer.reset();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike playMusic, it does not check the game sound flag. The beep loops until stopTimer or
     * another timer call replaces it, and playTimerNormal repeats these steps with the normal
     * beep.
     */
    public static void playTimerFast() {
        try {
            timerMediaPlayer.stop();
            timerMediaPlayer.reset();
        } catch(Exception e) {
            e.printStackTrace();
        }
        try {
            float soundVolume = App.getPreferences().getSoundVolume();
            timerMediaPlayer.setVolume(soundVolume, soundVolume);
            timerMediaPlayer.setDataSource(App.getAppContext(), Uri.parse("android.resource://" + packageName + "/" + R.raw.beep_fast));
            timerMediaPlayer.setLooping(true);
            timerMediaPlayer.prepare();
            timerMediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            try {
                timerMediaPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            timerMediaPlayer.reset();
        }
    }

    public static void playTimerNormal() {
        try {
            timerMediaPlayer.stop();
            timerMediaPlayer.reset();
        } catch(Exception e) {
            e.printStackTrace();
        }
        try {
            float soundVolume = App.getPreferences().getSoundVolume();
            timerMediaPlayer.setVolume(soundVolume, soundVolume);
            timerMediaPlayer.setDataSource(App.getAppContext(), Uri.parse("android.resource://" + packageName + "/" + R.raw.beep_normal));
            timerMediaPlayer.setLooping(true);
            timerMediaPlayer.prepare();
            timerMediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            try {
                timerMediaPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            timerMediaPlayer.reset();
        }
    }

    public static void stopTimer() {
        try {
            timerMediaPlayer.stop();
            timerMediaPlayer.reset();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
