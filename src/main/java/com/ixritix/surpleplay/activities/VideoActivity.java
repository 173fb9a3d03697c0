/*
 * Plays one sponsored video and then hands the user to a quiz. onCreate takes the VideoDTO from
 * saved state or DataCache, and init binds views and runs setUpVideo, which loads the URL for the
 * chosen quality; once prepared, the video is paused at its saved position until the user taps
 * play. While playing, a repeating handler task reports VAST progress milestones through
 * background GETs in VASTTask, with boolean flags stopping repeats. On completion the quiz is
 * requested, optionally routed through the Mind Enhancer dialog, and GameActivity starts with the
 * quiz in DataCache; lost connectivity or missing data sends the user back to
 * GameSelectionActivity.
 */
package com.ixritix.surpleplay.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.api.APICallback;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.config.Logger;
import com.ixritix.surpleplay.dialogs.AlertMessageDialogFragment;
import com.ixritix.surpleplay.dialogs.MindEnhancerDialogFragment;
import com.ixritix.surpleplay.dtos.AnswerDTO;
import com.ixritix.surpleplay.dtos.GameBoosterDTO;
import com.ixritix.surpleplay.dtos.QuestionDTO;
import com.ixritix.surpleplay.dtos.QuizDTO;
import com.ixritix.surpleplay.dtos.TrackUserDTO;
import com.ixritix.surpleplay.dtos.VideoDTO;
import com.ixritix.surpleplay.utils.ConnectivityUtil;
import com.ixritix.surpleplay.utils.DataCache;
import com.ixritix.surpleplay.utils.JsonHelper;
import com.ixritix.surpleplay.utils.SnackBarUtils;
import com.ixritix.surpleplay.utils.StringUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VideoActivity extends BaseActivity {
    /**
     * Prefixed to the stored video URL in setUpVideo, so that URL is expected to carry no scheme
     * of its own.
     */
    private static final String HTTP_SCHEME = "https:";
    /**
     * Delay in milliseconds between VAST progress checks.
     */
    private static final long VAST_CHECK_INTERVAL = 1000;
    @Bind(R.id.vVideo)
    VideoView vVideo;
    @Bind(R.id.vgPlay)
    ViewGroup vgPlay;
    @Bind(R.id.tvWaitLabel)
    TextView tvWaitLabel;
    @Bind(R.id.ivWaterMark)
    ImageView ivWaterMark;
    @Bind(R.id.tvGameTip)
    TextView tvGameTip;
    @Bind(R.id.containerTip)
    RelativeLayout containerTip;
    /**
     * Copied from DataCache on first creation and from the saved Bundle on recreation; null makes
     * onCreate leave the screen.
     */
    private VideoDTO videoDTO;
    /**
     * Playback position in milliseconds, updated only by pauseVideo and restored by seekTo after
     * preparation or after a code-103 pause.
     */
    private int videoPosition;
    /**
     * Set once the player is prepared; until then taps on play/pause are ignored.
     */
    private boolean videoIsLoaded;
    /**
     * Set on completion so playVideo can no longer restart the video.
     */
    private boolean videoIsFinished;

    /**
     * Each flag records that its VAST URL was requested, so the repeating check and the completion
     * listener request it at most once per activity instance.
     */
    private boolean vast25Sent;
    private boolean vast50Sent;
    private boolean vast75Sent;
    private boolean vast100Sent;
    private boolean impressionSent;

    /**
     * Pauses with code 104 whenever a connectivity broadcast arrives while offline, which also
     * shows an error and leaves for game selection; registered in init, unregistered in startQuiz
     * and onDestroy.
     */
    private final BroadcastReceiver networkStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!ConnectivityUtil.isConnected()) {
                pauseVideo(104);
            }
        }
    };
    /**
     * Reason for the last pause as passed by callers: 100 after preparation, 101 user tap, 102
     * screen off, 103 any other onPause, 104 offline; playVideo reads it to decide whether to seek
     * back.
     */
    private int pauseRequestCode = 0;
    /**
     * Re-posts itself every second until 95% is reached; each tick checks only the highest band
     * reached, so at 60% only the 50% URL is considered. Any exception is printed and ends the
     * loop, since nothing re-posts it.
     */
    private Runnable vastCheckRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (vVideo != null) {
                    Logger.debug("VAST Checking");
                    // Integer percent from milliseconds, e.g. 45000 * 100 / 60000 = 75, which
                    // lands in the 75% band.
                    int videoPercentage = (vVideo.getCurrentPosition() * 100) / vVideo.getDuration();
                    // 95% counts as complete, so the 100% URL may go out here before the
                    // completion callback, which then skips it.
                    if (videoPercentage >= 95) {
                        if (!vast100Sent && !StringUtils.isEmpty(videoDTO.getVastDetails().getComplete100())) {
                            Logger.debug("VAST API for 100%");
                            new VASTTask().execute(videoDTO.getVastDetails().getComplete100());
                            vast100Sent = true;
                        }
                    } else if (videoPercentage >= 75) {
                        if (!vast75Sent && !StringUtils.isEmpty(videoDTO.getVastDetails().getComplete75())) {
                            Logger.debug("VAST API for 75%");
                            new VASTTask().execute(videoDTO.getVastDetails().getComplete75());
                            vast75Sent = true;
                        }
                    } else if (videoPercentage >= 50) {
                        if (!vast50Sent && !StringUtils.isEmpty(videoDTO.getVastDetails().getComplete50())) {
                            Logger.debug("VAST API for 50%");
                            new VASTTask().execute(videoDTO.getVastDetails().getComplete50());
                            vast50Sent = true;
                        }
                    } else if (videoPercentage >= 25) {
                        if (!vast25Sent && !StringUtils.isEmpty(videoDTO.getVastDetails().getComplete25())) {
                            Logger.debug("VAST API for 25%");
                            new VASTTask().execute(videoDTO.getVastDetails().getComplete25());
                            vast25Sent = true;
                        }
                    } else if (videoPercentage >= 1) {
                        if (!impressionSent && !StringUtils.isEmpty(videoDTO.getVastDetails().getImpressions())) {
                            Logger.debug("VAST API for Impression");
                            new VASTTask().execute(videoDTO.getVastDetails().getImpressions());
                            impressionSent = true;
                        }
                    }
                    // Stops polling once complete; otherwise schedules the next check.
                    if (videoPercentage >= 95) {
                        mainHandler.removeCallbacks(this);
                    } else {
                        mainHandler.postDelayed(this, VAST_CHECK_INTERVAL);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        // Keeps the display on for the whole video.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // On recreation the video and its position are restored.
        if (savedInstanceState != null) {
            videoPosition = savedInstanceState.getInt("videoPosition");
            videoDTO = (VideoDTO) savedInstanceState.getSerializable("videoDTO");
        } else {
            // The cache is cleared after reading so the same video is not picked up again by a
            // later launch.
            videoDTO = DataCache.videoDTO;
            DataCache.videoDTO = null;
        }
        // Without a video there is nothing to play, so the screen returns to game selection.
        if (videoDTO != null)
            init();
        else onBackPressedForGoingBack();
    }

    public void init() {
        // Views must be bound before setUpVideo and setGameTip touch them.
        ButterKnife.bind(this);
        // Reports device details at the start; TrackUser runs again after completion.
        TrackUser();
        setUpVideo();
        registerNetworkReceiver();

    }

    private void setUpVideo() {
        setGameTip();
        tvWaitLabel.setVisibility(View.VISIBLE);
        containerTip.setVisibility(View.VISIBLE);
        vgPlay.setVisibility(View.INVISIBLE);
        // The controller is attached but hidden, so play and pause go only through the vgPlayPause
        // overlay.
        MediaController mediaController = new MediaController(activity);
        vVideo.setBackground(ContextCompat.getDrawable(activity, R.color.black));
        vVideo.setVideoURI(Uri.parse(HTTP_SCHEME + getVideoURL()));
        vVideo.setMediaController(mediaController);
        vVideo.setKeepScreenOn(true);
        vVideo.requestFocus();
        vVideo.setDrawingCacheEnabled(true);
        // Starting triggers preparation; onPrepared then pauses at once, so playback really begins
        // only after the user taps play.
        vVideo.start();
        mediaController.setVisibility(View.GONE);
        vVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                videoIsFinished = true;
                mainHandler.removeCallbacks(vastCheckRunnable);
                // Sends the 100% milestone here when the polling loop stopped before reaching 95%.
                if (videoDTO.isVast() && videoDTO.getVastDetails() != null && !vast100Sent
                        && !StringUtils.isEmpty(videoDTO.getVastDetails().getComplete100())) {
                    Logger.debug("VAST API for 100%");
                    new VASTTask().execute(videoDTO.getVastDetails().getComplete100());
                    vast100Sent = true;
                }
                // Online, the player is suspended, tracking is sent again and the quiz is fetched;
                // offline, the user goes back to game selection.
                if (ConnectivityUtil.isConnected(activity)) {
                    closeVideo();
                    TrackUser();

                    getQuiz();
                } else {
                    onBackPressedForGoingBack();
                }
            }
        });
        vVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                videoIsLoaded = true;
                tvWaitLabel.setVisibility(View.GONE);
                ivWaterMark.setVisibility(View.VISIBLE);
                // A recreated screen goes back to where it was; a fresh one stays at 0.
                vVideo.seekTo(videoPosition);
                // Code 100 leaves the video paused on a black background with the play overlay
                // showing.
                pauseVideo(100);
                videoDTO.setDuration(vVideo.getDuration());
                Logger.error("Video Duration:-" + vVideo.getDuration());
                // The runnable reads getVastDetails() without checking it, so this guard is what
                // keeps it non-null while polling.
                if (videoDTO.isVast() && videoDTO.getVastDetails() != null) {
                    mainHandler.postDelayed(vastCheckRunnable, VAST_CHECK_INTERVAL);
                }
            }
        });

        // Returning true marks the error as handled, so the VideoView shows no dialog of its own
        // and does not call the completion listener; the snackbar's OK leads to game selection.
        vVideo.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {

                SnackBarUtils.showSnackBar(activity, R.string.video_can_not_play, new AlertMessageDialogFragment.Callback() {
                    @Override
                    public void onClickOk() {
                        Intent intent = new Intent(VideoActivity.this, GameSelectionActivity.class);
                        startActivity(intent);
                        delayedFinish();
                    }
                });
                Logger.info("Video onError!");
                return true;
            }
        });
    }

    @OnClick(R.id.vgPlayPause)
    public void onClickPlayPause() {


        // Taps are ignored before preparation and while offline; otherwise they toggle between
        // pause (code 101) and play.
        if (videoIsLoaded && ConnectivityUtil.isConnected()) {
            if (vVideo.isPlaying()) {
                pauseVideo(101);
            } else {
                playVideo();
            }
        }
    }

    @Override
    protected void onPause() {
        // Both branches show the tip and pause, recording the position; 102 is used when the
        // screen is off and 103 otherwise, which later makes playVideo show the wait label and
        // seek back.
        if (isScreenLockRequest()) {
            if (containerTip != null)
                containerTip.setVisibility(View.VISIBLE);
            pauseVideo(102);
        } else {
            if (containerTip != null)
                containerTip.setVisibility(View.VISIBLE);
            pauseVideo(103);
        }
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // videoPosition was captured by the pauseVideo call in onPause, so the saved value is
        // where playback stopped.
        outState.putInt("videoPosition", videoPosition);
        outState.putSerializable("videoDTO", videoDTO);
        Logger.error("onSaveInstanceState called & video position is ::" + videoPosition);
        super.onSaveInstanceState(outState);
    }

    /**
     * Left empty so the system back button does nothing; leaving goes through
     * onBackPressedForGoingBack.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Opens game selection with a scale animation and finishes this screen through delayedFinish.
     */
    public void onBackPressedForGoingBack() {
        startActivity(new Intent(activity, GameSelectionActivity.class));

        overridePendingTransition(R.anim.activity_scale_in, R.anim.activity_scale_out);
        delayedFinish();
    }

    @Override
    protected void onDestroy() {
        // Stops polling so the runnable does not run after the activity is gone.
        mainHandler.removeCallbacks(vastCheckRunnable);
        unregisterNetworkReceiver();
        super.onDestroy();
    }

    private void playVideo() {
        // A finished video is never restarted.
        if (!videoIsFinished) {
            containerTip.setVisibility(View.GONE);
            ivWaterMark.setVisibility(View.VISIBLE);
            vVideo.setBackground(null);
            vgPlay.setVisibility(View.INVISIBLE);
            tvWaitLabel.setVisibility(View.GONE);
            containerTip.setVisibility(View.GONE);
            ivWaterMark.setVisibility(View.VISIBLE);

            // After a 103 pause the wait label and tip stay visible and the player seeks to the
            // saved position before starting; other codes simply resume.
            switch (pauseRequestCode) {
                case 103:
                    tvWaitLabel.setVisibility(View.VISIBLE);
                    containerTip.setVisibility(View.VISIBLE);
                    vVideo.seekTo(videoPosition);
                    break;
            }
            vVideo.start();
        }
    }

    /**
     * Every pause records the code and current position, shows the play overlay and hides the
     * watermark; the switch then adjusts per code, and 102 has no case of its own. The null check
     * covers onPause when onCreate left without init, so views were never bound.
     */
    private void pauseVideo(int requestCode) {
        if (vVideo != null) {
            containerTip.setVisibility(View.VISIBLE);
            ivWaterMark.setVisibility(View.GONE);
            pauseRequestCode = requestCode;
            videoPosition = vVideo.getCurrentPosition();
            vVideo.pause();
            vgPlay.setVisibility(View.VISIBLE);
            tvWaitLabel.setVisibility(View.GONE);
            switch (requestCode) {
                case 100:
                    vVideo.setBackgroundColor(ContextCompat.getColor(activity, R.color.black));
                    break;
                case 101:
                    vVideo.setBackgroundColor(ContextCompat.getColor(activity, R.color.black));
                    break;
                case 103:
                    vgPlay.setVisibility(View.INVISIBLE);
                    tvWaitLabel.setVisibility(View.VISIBLE);
                    vVideo.setBackgroundColor(ContextCompat.getColor(activity, R.color.black));
                    break;
                case 104:
                    vVideo.setBackgroundColor(ContextCompat.getColor(activity, R.color.black));
                    vgPlay.setVisibility(View.INVISIBLE);
                    SnackBarUtils.showSnackBar(activity, R.string.error_internet_connection);
                    // Losing connectivity ends playback and returns to game selection.
                    onBackPressedForGoingBack();
                    break;
            }
        }
    }

    private void closeVideo() {
        // Releases the player's resources before the quiz request.
        vVideo.suspend();
        vVideo.setBackgroundColor(ContextCompat.getColor(activity, R.color.black));
        vgPlay.setVisibility(View.INVISIBLE);
        tvWaitLabel.setVisibility(View.GONE);
        containerTip.setVisibility(View.GONE);
        ivWaterMark.setVisibility(View.VISIBLE);
    }

    public void registerNetworkReceiver() {
        IntentFilter filter = new IntentFilter();
        // Connectivity change broadcasts drive networkStatusReceiver.
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(networkStatusReceiver, filter);
    }

    public void unregisterNetworkReceiver() {
        // A receiver that is not registered makes unregisterReceiver throw
        // IllegalArgumentException; this happens after startQuiz already unregistered it, or when
        // init never ran, and is caught here.
        try {
            unregisterReceiver(networkStatusReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Offline it goes straight back; online it posts the user id and the video's campaign, media
     * provider and signature, with a progress dialog shown until startQuiz or onFailure dismisses
     * it.
     */
    private void getQuiz() {
        if (ConnectivityUtil.isConnected()) {
            final HashMap<String, Object> requestMap = new HashMap<>();
            requestMap.put("userid", App.getAppContext().getUserInfoDTO().getId());
            requestMap.put("CampaignId", videoDTO.getCampaignId());
            requestMap.put("MediaProviderId", videoDTO.getMediaProviderId());
            requestMap.put("Signature", videoDTO.getSignature());
            showProgressDialog();
            App.getAPIHelper().requestQuiz(requestMap, new APICallback<Map>(activity) {
                @Override
                public void onResponse(Map response) {
                    if (response != null) {
                        final QuizDTO quizDTO = JsonHelper.getQuiz(response);
                        // The time arrives as a number that may have a fraction; intValue
                        // truncates it, e.g. 90.7 becomes 90, and that value is both stored in
                        // preferences and set on the quiz.
                        Double time =Double.parseDouble( response.get("totalTimeInSeconds").toString());
                        Log.d("Video","onResponse time: "+time);

                        int timeInMs = time.intValue();
                        App.getPreferences().setTotalQuizTime(timeInMs);
                        Log.d("Video","onResponse timeInMs: "+App.getPreferences().getTotalQuizTime());
                        quizDTO.setTotalTime(time.intValue());
                        boolean mindEnhancerAvailable = false;
                        ArrayList<GameBoosterDTO> gameBoosterList = JsonHelper.getGameBoostersList(response);
                        quizDTO.setBoosters(gameBoosterList);
                        for (GameBoosterDTO gameBoosterDTO : gameBoosterList) {
                            // Any booster whose type matches Mind Enhancer, ignoring case, routes
                            // through the dialog before the quiz starts.
                            if (gameBoosterDTO.getBoosterType().equalsIgnoreCase("Mind Enhancer")) {
                                mindEnhancerAvailable = true;
                            }
                        }
                        if (mindEnhancerAvailable) {
                            showMindEnhancerDialog(quizDTO);
                        } else {
                            startQuiz(quizDTO);
                        }
                    } else {
                        noServiceAvailable(GameSelectionActivity.class, true);
                    }
                }

                @Override
                public void onFailure(String error) {
                    dismissProgressDialog();
                    noServiceAvailable(GameSelectionActivity.class, true);
                }
            });
        } else {
            onBackPressedForGoingBack();
        }
    }

    /**
     * True when the display is not interactive; isInteractive is used above API 20 and the older
     * isScreenOn otherwise.
     */
    private boolean isScreenLockRequest() {
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        boolean isScreenOn;
        if (Build.VERSION.SDK_INT > 20) {
            isScreenOn = powerManager.isInteractive();
        } else {
            isScreenOn = powerManager.isScreenOn();
        }
        return !isScreenOn;
    }

    /**
     * Both callbacks start the quiz: skip keeps the fetched quiz, while a selection uses the quiz
     * the dialog passes back. Made non-cancelable so one of them must be chosen.
     */
    private void showMindEnhancerDialog(final QuizDTO quizDTO) {
        MindEnhancerDialogFragment multiplexerDialog = new MindEnhancerDialogFragment();
        multiplexerDialog.setQuizDTO(quizDTO);
        multiplexerDialog.setCallback(new MindEnhancerDialogFragment.Callback() {
            @Override
            public void onSkip() {
                startQuiz(quizDTO);
            }

            @Override
            public void onMultiplierSelected(QuizDTO quizDTO) {
                startQuiz(quizDTO);
            }
        });
        multiplexerDialog.show(getSupportFragmentManager(), null);
        multiplexerDialog.setCancelable(false);
    }

    private void startQuiz(QuizDTO quizDTO) {
        // Stops connectivity handling so a later drop no longer pauses and navigates back while
        // GameActivity opens.
        unregisterNetworkReceiver();
        // The quiz is passed on through DataCache; the Intent carries no extras.
        DataCache.quizDTO = quizDTO;
        dismissProgressDialog();
        startActivity(new Intent(activity, GameActivity.class));
        overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
        delayedFinish();
    }

    /**
     * Starts from the play URL; High picks the HD URL when present, Low falls through to Medium
     * and both pick the mobile URL when present, and any other setting keeps the play URL.
     */
    private String getVideoURL() {
        String videoUrl = videoDTO.getPlayUrl();
        String videoQuality = App.getPreferences().getVideoQuality();
        switch (videoQuality) {
            case "High":
                if (!StringUtils.isEmpty(videoDTO.getHdUrl())) {
                    Logger.debug("Video URL- HD");
                    videoUrl = videoDTO.getHdUrl();
                } else {
                    Logger.debug("Video URL- HD/Default");
                }
                break;
            case "Low":
                Logger.debug("Video URL- Low ==> Medium");
            case "Medium":
                if (!StringUtils.isEmpty(videoDTO.getMobileUrl())) {
                    videoUrl = videoDTO.getMobileUrl();
                    Logger.debug("Video URL- Medium/Mobile");
                } else {
                    Logger.debug("Video URL- Medium/Default");
                }
                break;
            default:
                Logger.debug("Video URL- Default");
                break;
        }
        return videoUrl;
    }

    /**
     * Maps each question's difficulty level to its correct letter and only logs the map; questions
     * sharing a level overwrite each other, and a non-numeric level throws NumberFormatException.
     */
    private void popAnswers(QuizDTO quizDTO) {
        final Map<Integer, String> map = new HashMap<>();
        for (QuestionDTO questionDTO : quizDTO.getQuestionList()) {
            int difficultyLevel = Integer.parseInt(questionDTO.getDifficultyLevel());
            String answer = getAnswer(questionDTO.getAnswerList());
            map.put(difficultyLevel, answer);
        }
        Logger.error(map.toString());
    }

    /**
     * Returns the letter of the first correct answer within the first four positions; a correct
     * answer at position 4 or later is skipped by continue and the search goes on, and an empty
     * string comes back when none qualifies.
     */
    private String getAnswer(ArrayList<AnswerDTO> answerList) {
        String letter = "";
        for (AnswerDTO answerDTO : answerList) {
            if (answerDTO.isCorrect()) {
                // indexOf finds the position by equality, so this is the position of the first
                // equal entry.
                switch (answerList.indexOf(answerDTO)) {
                    case 0:
                        letter = "A";
                        break;
                    case 1:
                        letter = "B";
                        break;
                    case 2:
                        letter = "C";
                        break;
                    case 3:
                        letter = "D";
                        break;
                    default:
                        continue;
                }
                break;
            }
        }
        return letter;
    }

    private void setGameTip() {
        // Without a tip the title view is hidden as well.
        if (!StringUtils.isEmpty(videoDTO.getGameTip())) {
            tvGameTip.setText(videoDTO.getGameTip());
        } else {
            ButterKnife.findById(this, R.id.tvGameTipTitle).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reports the screen view each time the activity resumes.
        App.getInstance().trackScreenView("Video Screen");
    }

    /**
     * Sends a GET to each given URL in the background; the body of the last one is only logged in
     * onPostExecute, so results and failures do not affect playback.
     */
    private class VASTTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            String response = null;
            for (String url : strings) {
                response = getResponse(url);
            }
            return response;
        }

        private String getResponse(String url) {
            InputStream inputStream = null;
            StringBuilder sbResponse = new StringBuilder();
            try {
                inputStream = getHttpConnection(url);
                // No stream when the request failed or the server did not answer with 200
                if (inputStream == null) {
                    return sbResponse.toString();
                }
                // Decodes with the platform default charset and joins lines without separators.
                BufferedReader rd = new BufferedReader(new InputStreamReader(inputStream));
                String line;
                while ((line = rd.readLine()) != null) {
                    sbResponse.append(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // After an IOException partway through reading, whatever was read so far is returned.
            return sbResponse.toString();
        }

        /**
         * Returns the body stream only for a 200 response; other codes disconnect and give null,
         * as does any exception from the cast or connect. A malformed URL throws from new URL and
         * is caught in getResponse.
         */
        private InputStream getHttpConnection(String urlString) throws IOException {
            InputStream stream = null;
            URL url = new URL(urlString);
            URLConnection connection = url.openConnection();
            try {
                HttpURLConnection httpConnection = (HttpURLConnection) connection;
                httpConnection.setRequestMethod("GET");
                httpConnection.connect();
                if (HttpURLConnection.HTTP_OK == httpConnection.getResponseCode()) {
                    stream = httpConnection.getInputStream();
                } else {
                    httpConnection.disconnect();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                if (connection instanceof HttpURLConnection) {
                    ((HttpURLConnection) connection).disconnect();
                }
            }
            return stream;
        }

        @Override
        protected void onPostExecute(String s) {
            Logger.debug("Response : " + s);
        }
    }
    /**
     * Builds a TrackUserDTO from the stored IP address, the user id, the device model and the OS
     * release, leaving the other fields blank, and sends it only when online; the response is only
     * logged.
     */
    public void TrackUser() {
        String ipAddress=App.getPreferences().getData("ipAddress");
        Log.d("IP from preference:",""+ipAddress);
        TrackUserDTO trackUserDTO = new TrackUserDTO();
        trackUserDTO.Id = "";
        trackUserDTO.UserId = App.getAppContext().getUserInfoDTO().getId();
        trackUserDTO.IsAndroid = "true";
        trackUserDTO.IsIphone = "false";
        trackUserDTO.DeviceName = Build.MODEL;
        trackUserDTO.DeviceOS = "Android "+ Build.VERSION.RELEASE;
        trackUserDTO.DeviceOSVersionNumber = Build.VERSION.RELEASE;
        trackUserDTO.IPAddress = ipAddress;
        trackUserDTO.City = "";
        trackUserDTO.Country = "";
        trackUserDTO.Gender = "";
        trackUserDTO.Created = "";

        if (ConnectivityUtil.isConnected(activity)) {
            try {
                App.getAPIHelper().trackUserDetails(trackUserDTO, new APICallback<Map>(activity) {
                    @Override
                    public void onResponse(Map response) {
                        if (response != null) {
                            Log.d("map", String.valueOf(response));
                            String result = (String) response.get("message");

                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        Log.d("On Failure of response", "" + error);

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
