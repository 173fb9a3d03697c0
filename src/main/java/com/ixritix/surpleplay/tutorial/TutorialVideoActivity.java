/*
 * Plays a tutorial video handed over through DataCache or restored from saved state, and on
 * completion fetches the tutorial quiz and passes it to TutorialQuizActivity through DataCache.
 * onCreate calls init, which binds views, sets up the player and registers a connectivity
 * receiver. onPrepared seeks to the saved position and pauses with code 100, so playback starts
 * only when the user taps play. pauseRequestCode keeps the last pause reason, and playVideo uses
 * it to choose the resume UI. For VAST videos a runnable polls progress each second and fires each
 * tracking URL at most once; a lost connection pauses with 104, which closes the screen.
 */
package com.ixritix.surpleplay.tutorial;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.content.ContextCompat;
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
import com.ixritix.surpleplay.activities.BaseActivity;
import com.ixritix.surpleplay.api.APICallback;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.config.Logger;
import com.ixritix.surpleplay.dtos.AnswerDTO;
import com.ixritix.surpleplay.dtos.QuestionDTO;
import com.ixritix.surpleplay.dtos.QuizDTO;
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

/**
 * Support 1st video to retrieve quiz
 */

public class TutorialVideoActivity extends BaseActivity {
    private static final String HTTP_SCHEME = "https:";
    private static final String KEY_VIDEO_POSITION = "VIDEO_POSITION";
    private static final String KEY_VIDEO = "VIDEO";
    /**
     * Delay in milliseconds between progress checks by vastCheckRunnable.
     */
    private static final long VAST_CHECK_INTERVAL = 1 * 1000;    // 1 sec.

    @Bind(R.id.vVideo)
    VideoView vVideo;
    @Bind(R.id.vgPlay)
    ViewGroup vgPlay;
    @Bind(R.id.tvWaitLabel)
    TextView tvWaitLabel;
    @Bind(R.id.ivWaterMark)
    ImageView ivWaterMark;
    @Bind(R.id.containerTip)
    RelativeLayout containerTip;
    @Bind(R.id.containerSound)
    RelativeLayout containerWarning;

    /**
     * Playback position in milliseconds, recorded by every pauseVideo call and saved in
     * onSaveInstanceState; onPrepared seeks to it, and so does a resume after pause code 103.
     */
    private int videoPosition = 0;
    final int completedSession = App.getPreferences().getCompletedTutorialStation();

    /**
     * Until onPrepared sets this, play/pause taps are ignored.
     */
    private boolean videoIsLoaded;
    /**
     * Set on completion so that playVideo can no longer restart the video.
     */
    private boolean videoIsFinished;

    private VideoDTO videoDTO;

    private boolean vImpression;
    /**
     * Each flag limits its tracking URL to one request per activity instance; the flags are not
     * saved, so a recreated screen starts with them cleared.
     */
    private boolean vast25Fired, vast50Fired, vast75Fired, vast100Fired;

    /**
     * Reason code of the most recent pause, handed to playVideo on the next tap.
     */
    private int pauseRequestCode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // On recreation the video and its position are restored; the video is taken from the cache
        // only on a fresh start.
        if (savedInstanceState != null) {

            videoPosition = savedInstanceState.getInt(KEY_VIDEO_POSITION);
            videoDTO = (VideoDTO) savedInstanceState.getSerializable(KEY_VIDEO);
        } else {
            // The cached video is cleared once taken, so it is used by one launch only; a later
            // launch with nothing cached finds null and closes.
            videoDTO = DataCache.videoDTO;
            DataCache.videoDTO = null;
        }

        // Without a video no views are bound and the screen finishes at once.
        if (videoDTO != null) {

            init();
        } else {
            onBackPressedForGoingBack();
        }
    }

    public void init() {

        // Binding must come before setUpVideo, which sets visibility on the bound views.
        ButterKnife.bind(this);

        setUpVideo();

        registerNetworkReceiver();

        // The tutorial text status is applied one second after setup, on mainHandler.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                validateTextStatus(R.string.tutorial_first_video, true);
            }
        }, 1000);

    }

    private void setUpVideo() {

        // The starting state shows only the wait label until onPrepared replaces it with the
        // paused overlay.
        tvWaitLabel.setVisibility(View.VISIBLE);
        containerTip.setVisibility(View.GONE);
        ivWaterMark.setVisibility(View.GONE);
        vgPlay.setVisibility(View.INVISIBLE);
        containerWarning.setVisibility(View.GONE);

        // The controller is attached but hidden, so the system playback controls never show.
        MediaController mediaController = new MediaController(activity);

        vVideo.setBackground(ContextCompat.getDrawable(activity, R.color.black));
        vVideo.setVideoURI(Uri.parse(HTTP_SCHEME + getVideoURL()));
        vVideo.setMediaController(mediaController);
        vVideo.setKeepScreenOn(true);
        vVideo.requestFocus();
        vVideo.setDrawingCacheEnabled(true);
        vVideo.start();

        mediaController.setVisibility(View.GONE);

        // On completion the progress poller is stopped and the 100% URL is fired unless the poller
        // already fired it at 95%. The quiz is then requested if the device is online; otherwise
        // the screen closes.
        vVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

                videoIsFinished = true;
                mainHandler.removeCallbacks(vastCheckRunnable);
                if (videoDTO.isVast() && videoDTO.getVastDetails() != null && !vast100Fired
                        && !StringUtils.isEmpty(videoDTO.getVastDetails().getComplete100())) {
                    Logger.debug("VAST API for 100%");
                    new VASTTask().execute(videoDTO.getVastDetails().getComplete100());
                    vast100Fired = true;
                }
                if (ConnectivityUtil.isConnected(activity)) {
                    closeVideo();
                    getQuiz();
                } else {
                    onBackPressedForGoingBack();
                }
            }
        });

        vVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {

                // Marking the video loaded is what lets onClickPlayPause start handling taps.
                videoIsLoaded = true;
                tvWaitLabel.setVisibility(View.GONE);
                vVideo.setBackground(null);
                // A recreated screen goes back to where it was; a fresh one stays at 0.
                vVideo.seekTo(videoPosition);
                // Code 100 records the position, pauses and shows the play overlay on black, so
                // the user has to tap to start.
                pauseVideo(100);
                // The duration is stored on the DTO; vastCheckRunnable reads vVideo.getDuration()
                // directly when computing percentages.
                videoDTO.setDuration(vVideo.getDuration());
                Logger.error("Video Duration:-" + vVideo.getDuration());
                if (videoDTO.isVast() && videoDTO.getVastDetails() != null) {

                    // The poller is started only for VAST videos that have details, and after that
                    // it reschedules itself.
                    mainHandler.postDelayed(vastCheckRunnable, VAST_CHECK_INTERVAL);
                }
            }
        });
    }

    @OnClick(R.id.vgPlayPause)
    public void onClickPlayPause() {
        // Taps are ignored before preparation and while offline. Playing the video pauses it with
        // 101; otherwise it resumes with the last pause reason, so after an onPause with 103 the
        // resume seeks back to videoPosition.
        if (videoIsLoaded && ConnectivityUtil.isConnected()) {

            if (vVideo.isPlaying()) {
                pauseVideo(101);
            } else {
                playVideo(pauseRequestCode);
            }
        }
    }

    @Override
    protected void onPause() {

        // Code 102 is used when the screen is no longer interactive and 103 otherwise; both record
        // the position. Code 102 has no case in pauseVideo, so only the generic paused overlay is
        // shown.
        boolean userRequestedLock = isScreenLockRequest();

        if (userRequestedLock) {
            pauseVideo(102);
        } else {
            pauseVideo(103);
        }
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {

        // videoPosition holds the value recorded by the latest pauseVideo call, not a fresh
        // reading from the player.
        savedInstanceState.putInt(KEY_VIDEO_POSITION, videoPosition);
        savedInstanceState.putSerializable(KEY_VIDEO, videoDTO);
        Logger.error("onSaveInstanceState called & video position is ::" + videoPosition);
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Disable back press
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Used when the video is missing, when the video completes offline and when the network is
     * lost during playback.
     */
    public void onBackPressedForGoingBack() {
        finish();
        overridePendingTransition(R.anim.activity_scale_in, R.anim.activity_scale_out);
    }

    @Override
    protected void onDestroy() {
        // Stops the poller so it no longer reads vVideo once the activity is destroyed.
        mainHandler.removeCallbacks(vastCheckRunnable);
        unregisterNetworkReceiver();
        super.onDestroy();
    }

    /**
     * Returns true when the screen is off. API 21 and later use isInteractive; older versions use
     * isScreenOn.
     */
    private boolean isScreenLockRequest() {
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        boolean isScreenOn = true;

        if (Build.VERSION.SDK_INT > 20) {
            isScreenOn = powerManager.isInteractive();
        } else {
            isScreenOn = powerManager.isScreenOn();
        }

        return !isScreenOn;
    }

    /**
     * Does nothing after completion. Code 101 hides the wait label, and 103 shows the wait label,
     * hides the watermark and seeks back to videoPosition. Codes 100 and 102 just resume from the
     * current point; code 104 has already finished the screen.
     */
    private void playVideo(int requestCode) {
        if (!videoIsFinished) {
            vVideo.setBackground(null);
            vgPlay.setVisibility(View.INVISIBLE);
            containerWarning.setVisibility(View.GONE);
            ivWaterMark.setVisibility(View.VISIBLE);

            switch (requestCode) {
                case 101:
                    tvWaitLabel.setVisibility(View.GONE);
                    break;
                case 103:
                    tvWaitLabel.setVisibility(View.VISIBLE);
                    ivWaterMark.setVisibility(View.GONE);
                    vVideo.seekTo(videoPosition);
                    break;
            }

            vVideo.start();
        }
    }


    /**
     * Pause codes: 100 video prepared, 101 user, 102 screen locked,
     * 103 activity paused otherwise, 104 network lost.
     */
    private void pauseVideo(int reasonFlag) {

        // Every reason records the position, pauses and shows the play overlay and warning; the
        // switch below then adjusts the screen for each reason.
        ivWaterMark.setVisibility(View.GONE);
        pauseRequestCode = reasonFlag;
        videoPosition = vVideo.getCurrentPosition();
        vVideo.pause();
        vgPlay.setVisibility(View.VISIBLE);
        containerWarning.setVisibility(View.VISIBLE);
        tvWaitLabel.setVisibility(View.GONE);

        switch (reasonFlag) {

            case 100:
                vVideo.setBackgroundColor(ContextCompat.getColor(activity, R.color.black));
                break;

            /** user will see pause screen  */
            case 101:
                vVideo.setBackgroundColor(ContextCompat.getColor(activity, R.color.black));
                break;

            /** user will see video resume buffer screen    */
            case 103:
                // Code 103 swaps the play overlay for the wait label, because playVideo with 103
                // resumes behind that label.
                vgPlay.setVisibility(View.INVISIBLE);
                containerWarning.setVisibility(View.GONE);
                tvWaitLabel.setVisibility(View.VISIBLE);
                vVideo.setBackgroundColor(ContextCompat.getColor(activity, R.color.black));
                break;

            case 104:
                vgPlay.setVisibility(View.INVISIBLE);
                containerWarning.setVisibility(View.GONE);
                containerWarning.setVisibility(View.VISIBLE);
                // A lost connection shows a message and leaves the screen rather than waiting for
                // the network to return.
                SnackBarUtils.showSnackBar(activity, R.string.error_internet_connection);
                onBackPressedForGoingBack();
                break;

        }
    }

    private void closeVideo() {

        // suspend releases the player, and the view stays black with the watermark while the quiz
        // loads.
        vVideo.suspend();
        vVideo.setBackgroundColor(ContextCompat.getColor(activity, R.color.black));
        vgPlay.setVisibility(View.INVISIBLE);
        containerWarning.setVisibility(View.GONE);
        tvWaitLabel.setVisibility(View.GONE);
        ivWaterMark.setVisibility(View.VISIBLE);
    }

    private final BroadcastReceiver networkStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Any connectivity broadcast that arrives while offline pauses with 104, which
            // finishes the activity.
            if (!ConnectivityUtil.isConnected()) {
                pauseVideo(104);
            }
        }
    };

    public void registerNetworkReceiver() {

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        this.registerReceiver(networkStatusReceiver, intentFilter);
    }

    public void unregisterNetworkReceiver() {

        // The catch covers unregistering twice, which throws IllegalArgumentException: startQuiz
        // unregisters and onDestroy unregisters again. It also covers onDestroy after onCreate
        // skipped init, when the receiver was never registered.
        try {
            unregisterReceiver(networkStatusReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getQuiz() {

        if (ConnectivityUtil.isConnected()) {
            // The request carries the user id and the campaign id, provider id and signature of
            // the watched video.
            HashMap<String, Object> request = new HashMap<>();
            request.put("userid", App.getAppContext().getUserInfoDTO().getId());
            request.put("CampaignId", videoDTO.getCampaignId());
            request.put("MediaProviderId", videoDTO.getMediaProviderId());
            request.put("Signature", videoDTO.getSignature());

            showProgressDialog();
            // A null response or a failure goes to noServiceAvailable with TutorialGamesActivity;
            // a response is parsed and starts the quiz.
            App.getAPIHelper().requestTutorialQuestions(request, new APICallback<Map>(activity) {

                @Override
                public void onResponse(Map response) {

                    if (response != null) {
                        QuizDTO quizDTO = JsonHelper.getQuiz(response);

                        // Parsing through toString accepts either a number or a string, and the
                        // value is truncated, so 90.7 becomes 90 seconds.
                        Double totalTime = Double.parseDouble(response.get("totalTimeInSeconds").toString());
                        quizDTO.setTotalTime(totalTime.intValue());

                        startQuiz(quizDTO);
                    } else {
                        noServiceAvailable(TutorialGamesActivity.class, false);
                    }
                }

                @Override
                public void onFailure(String errorMessage) {
                    dismissProgressDialog();
                    noServiceAvailable(TutorialGamesActivity.class, false);
                }
            });
        } else {
            onBackPressedForGoingBack();
        }
    }

    private void startQuiz(QuizDTO quizDTO) {

        // Unregistering first means a connectivity drop during the hand-off cannot trigger
        // pauseVideo(104) on this screen.
        unregisterNetworkReceiver();
        dismissProgressDialog();

        // TutorialQuizActivity receives the quiz through DataCache, not through the intent.
        DataCache.quizDTO = quizDTO;

        Intent intent = new Intent(activity, TutorialQuizActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
        delayedFinish();
    }

    /**
     * Starts from the play URL. "High" switches to the HD URL when it is non-empty, and "Low"
     * falls through to "Medium" with no break, so both use the mobile URL when it is non-empty.
     * Any other value keeps the play URL; for example, "Low" with an empty mobile URL returns the
     * play URL.
     */
    private String getVideoURL() {

        String videoURL = videoDTO.getPlayUrl();

        switch (App.getPreferences().getVideoQuality()) {
            case "High":
                if (!StringUtils.isEmpty(videoDTO.getHdUrl())) {
                    Logger.debug("Video URL- HD");
                    videoURL = videoDTO.getHdUrl();
                } else {
                    Logger.debug("Video URL- HD/Default");
                }
                break;

            case "Low":
                Logger.debug("Video URL- Low ==> Medium");
            case "Medium":
                if (!StringUtils.isEmpty(videoDTO.getMobileUrl())) {
                    videoURL = videoDTO.getMobileUrl();
                    Logger.debug("Video URL- Medium/Mobile");
                } else {
                    Logger.debug("Video URL- Medium/Default");
                }
                break;

            default:
                Logger.debug("Video URL- Default");
                break;
        }

        return videoURL;
    }

    private void popAnswers(QuizDTO quizDTO) {

        Map<Integer, String> answers = new HashMap<>();

        for (QuestionDTO questionDTO : quizDTO.getQuestionList()) {

            // Keys come from each question's difficulty level parsed as an int, so a later
            // question with the same level overwrites an earlier one.
            answers.put(Integer.parseInt(questionDTO.getDifficultyLevel()), getAnswer(questionDTO.getAnswerList()));
        }
    }

    /**
     * Returns the letter of the first correct answer found at positions 0 to 3, or "" if there is
     * none. For example, [wrong, correct, wrong] gives "B".
     */
    private String getAnswer(ArrayList<AnswerDTO> answers) {

        String answer = "";

        for (AnswerDTO answerDTO : answers) {

            if (answerDTO.isCorrect()) {
                // indexOf relies on equals, so an answer equal to an earlier one reports the
                // earlier position.
                switch (answers.indexOf(answerDTO)) {
                    case 0:
                        answer = "A";
                        break;
                    case 1:
                        answer = "B";
                        break;
                    case 2:
                        answer = "C";
                        break;
                    case 3:
                        answer = "D";
                        break;
                    default:
                        // continue skips the break below it, so a correct answer at position 4 or
                        // beyond is ignored and the search goes on.
                        continue;
                }
                break;
            }
        }
        return answer;
    }

    private Runnable vastCheckRunnable = new Runnable() {
        @Override
        public void run() {

            // Integer percentage; for example 45000 * 100 / 60000 gives 75. Each tick handles only
            // the band the position is in, so a band skipped between two ticks (for example after
            // a seek) is not fired later.
            int p = vVideo.getCurrentPosition() * 100 / vVideo.getDuration();

            if (p >= 95) {
                if (!vast100Fired && !StringUtils.isEmpty(videoDTO.getVastDetails().getComplete100())) {
                    Logger.debug("VAST API for 100%");
                    new VASTTask().execute(videoDTO.getVastDetails().getComplete100());
                    vast100Fired = true;
                }
            } else if (p >= 75) {
                if (!vast75Fired && !StringUtils.isEmpty(videoDTO.getVastDetails().getComplete75())) {
                    Logger.debug("VAST API for 75%");
                    new VASTTask().execute(videoDTO.getVastDetails().getComplete75());
                    vast75Fired = true;
                }
            } else if (p >= 50) {
                if (!vast50Fired && !StringUtils.isEmpty(videoDTO.getVastDetails().getComplete50())) {
                    Logger.debug("VAST API for 50%");
                    new VASTTask().execute(videoDTO.getVastDetails().getComplete50());
                    vast50Fired = true;
                }
            } else if (p >= 25) {
                if (!vast25Fired && !StringUtils.isEmpty(videoDTO.getVastDetails().getComplete25())) {
                    Logger.debug("VAST API for 25%");
                    new VASTTask().execute(videoDTO.getVastDetails().getComplete25());
                    vast25Fired = true;
                }
            } else if (p >= 1) {
                if (!vImpression && !StringUtils.isEmpty(videoDTO.getVastDetails().getImpressions())) {
                    Logger.debug("VAST API for Impression");
                    new VASTTask().execute(videoDTO.getVastDetails().getImpressions());
                    vImpression = true;
                }
            }

            // Polling stops from 95%, and polling continues while the video is paused. The
            // completion listener fires the 100% URL only if the poller has not already done so.
            if (p >= 95) {
                mainHandler.removeCallbacks(this);
            } else {
                mainHandler.postDelayed(this, VAST_CHECK_INTERVAL);
            }
        }
    };

    /**
     * Sends a GET to each given URL off the main thread; the response body is only logged.
     */
    private class VASTTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... uri) {
            String responseString = null;

            // With several URLs only the last response is returned; every call here passes a
            // single URL.
            for (String url : uri) {
                responseString = getResponse(url);
            }

            return responseString;
        }

        @Override
        protected void onPostExecute(String result) {
            Logger.debug("Response : " + result);
        }

        /**
         * Returns "" when no stream is available (a response other than 200 or a connection
         * error). On an IOException it returns whatever was read before the error.
         */
        private String getResponse(String url) {

            StringBuilder response = new StringBuilder();
            try {
                InputStream is = getHttpConnection(url);
                if (is == null) {
                    return response.toString();
                }

                BufferedReader rd = new BufferedReader(new InputStreamReader(is));

                try {
                    String line;
                    while ((line = rd.readLine()) != null) {
                        response.append(line);
                    }
                } finally {
                    rd.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return response.toString();
        }

        /**
         * Returns the body stream only for HTTP 200, and null for any other code or any exception
         * caught inside the try. The cast sits inside that try, so a URL that is not HTTP also
         * yields null. Errors from new URL or openConnection propagate to getResponse's catch.
         */
        private InputStream getHttpConnection(String urlString)
                throws IOException {
            InputStream is = null;
            URL url = new URL(urlString);
            URLConnection conn = url.openConnection();

            try {
                HttpURLConnection httpConnection = (HttpURLConnection) conn;
                httpConnection.setRequestMethod("GET");
                httpConnection.connect();

                if (200 == httpConnection.getResponseCode()) {
                    is = httpConnection.getInputStream();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return is;
        }

    }
}
