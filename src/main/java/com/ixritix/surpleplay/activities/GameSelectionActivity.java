/*
 * Lists the games of one station in a three-column grid and starts the one the player taps.
 * onCreate binds the views, builds the adapter's click callback, reads the station number from the
 * intent and requests the games. A past station is fetched from the scores endpoint instead of the
 * games endpoint. A past station is one that is not 0 and is below DataCache.currentStation. Both
 * endpoints share one callback that fills the grid and adds up the points of every game into a
 * total. Theme music plays only while the screen is in the foreground.
 */
package com.ixritix.surpleplay.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.adapters.GameRecyclerAdapter;
import com.ixritix.surpleplay.api.APICallback;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.dialogs.NoLifeDialogFragment;
import com.ixritix.surpleplay.dialogs.StatisticsDialogFragment;
import com.ixritix.surpleplay.dtos.GameDTO;
import com.ixritix.surpleplay.utils.ConnectivityUtil;
import com.ixritix.surpleplay.utils.DataCache;
import com.ixritix.surpleplay.utils.JsonHelper;
import com.ixritix.surpleplay.utils.MusicHelper;
import com.ixritix.surpleplay.utils.SnackBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GameSelectionActivity extends BaseActivity {

    @Bind(R.id.rvGames)
    RecyclerView rvGames;

    @Bind(R.id.vgTotalScore)
    ViewGroup vgTotalScore;

    @Bind(R.id.tvTotalScore)
    TextView tvTotalScore;

    @Bind(R.id.vProgressBar)
    View vProgressBar;

    @Bind(R.id.tvEmptyView)
    TextView tvEmptyView;

    @Bind(R.id.containerLife)
    LinearLayout containerLives;

    @Bind(R.id.tvNextLifeTime)
    TextView tvNextLifeTime;

    /**
     * Station number from the STATION extra; it is 0 when the extra is absent, and 0 always
     * selects the games endpoint.
     */
    private int station;
    private  GameRecyclerAdapter.Callback gamesAdapterCallback;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_selection);

        init();

        // Created before requestStationGames runs, so the adapter built from the response receives
        // a callback that is already set.
        gamesAdapterCallback =  new GameRecyclerAdapter.Callback() {
            @Override
            public void onClick(GameDTO gameDTO) {

                // Order matters: locked wins over already played, and lives are checked only for a
                // playable game.
                if (gameDTO.isLocked()) {
                    SnackBarUtils.showSnackBar(activity, R.string.locked_game);
                }
                else if(gameDTO.isDisabled()) {
                    SnackBarUtils.showSnackBar(activity, R.string.game_already_played);
                }
                else {

                    // Lives come from the cached user info; with 0 lives the player gets the
                    // no-life dialog instead of either game type.
                    if (App.getAppContext().getUserInfoDTO().getRemainingLife() > 0)
                    {
                        // The game type is chosen by a case-sensitive substring of its text:
                        // "Daily Spin" opens the wheel, while text containing only "spin" fetches
                        // a video.
                        if (gameDTO.getGameText().contains("Spin")) {
                            activity.startActivity(new Intent(activity, SpinWheelActivity.class));
                            activity.delayedFinish();
                        } else {
                            requestVideo();
                        }
                    }
                    else{
                        NoLifeDialogFragment noLife = new NoLifeDialogFragment();
                        noLife.show(getSupportFragmentManager(), null);
                    }
                }
            }
        };

        station = getIntent().getIntExtra("STATION", 0);

        requestStationGames();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // start background music
        MusicHelper.playMusic(R.raw.m_theme_1,true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MusicHelper.stopMusic();
    }

    /*****
     * Initialise elements
     *****/

    public void init () {
        ButterKnife.bind(this);
        // The empty view starts hidden, so only the progress view shows while the first request is
        // pending.
        tvEmptyView.setVisibility(View.GONE);
        setTimerView(tvNextLifeTime);
        syncUserInfo(containerLives);
    }


    private void requestStationGames() {

        if (ConnectivityUtil.isConnected(activity)) {

            // The grid and total are hidden behind the progress view until one of the callbacks
            // sets the final views.
            rvGames.setVisibility(View.GONE);
            vProgressBar.setVisibility(View.VISIBLE);
            vgTotalScore.setVisibility(View.GONE);

            Map<String, Object> requestMap = new HashMap<>();
            // The station number goes out under the key "session".
            requestMap.put("userid", App.getAppContext().getUserInfoDTO().getId());
            requestMap.put("session", station);

            APICallback<Map> apiCallback =  new APICallback<Map>(activity) {
                @Override
                public void onResponse(Map map) {

                    if (map != null) {
                        ArrayList<GameDTO> gameList = JsonHelper.getGameList(map);
                        if (gameList != null && gameList.size() > 0) {
                            rvGames.setHasFixedSize(true);
                            // Three columns, vertical scrolling, not reversed.
                            rvGames.setLayoutManager(new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL,false));
                            rvGames.setAdapter(new GameRecyclerAdapter(gameList, gamesAdapterCallback));

                            rvGames.setVisibility(View.VISIBLE);
                            tvEmptyView.setVisibility(View.GONE);

                            // The sum is kept as a long: points of 120, 0 and 45 give 165, which
                            // is formatted into the earth_score string.
                            long totalScoreCount = 0;
                            for (GameDTO gameDTO :gameList) {
                                totalScoreCount = totalScoreCount + gameDTO.getPoints();
                            }
                            vgTotalScore.setVisibility(View.VISIBLE);
                            tvTotalScore.setText(getString(R.string.earth_score,totalScoreCount));
                        }
                        else {
                            tvEmptyView.setVisibility(View.VISIBLE);
                        }
                    }
                    else {
                        tvEmptyView.setVisibility(View.VISIBLE);
                    }
                    // The progress view is hidden on every response path, including a null map.
                    vProgressBar.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(String message) {
                    // Unlike the success path, a failure shows the message inside the empty view
                    // instead of passing it to the base callback.
                    vgTotalScore.setVisibility(View.GONE);
                    tvEmptyView.setVisibility(View.VISIBLE);
                    tvEmptyView.setText(message);
                    vProgressBar.setVisibility(View.GONE);
                }
            };

            // With currentStation 3, stations 0, 3 and 5 ask for games, while stations 1 and 2 ask
            // for saved scores.
            if (station == 0 || station >= DataCache.currentStation) {
                App.getAPIHelper().requestStationGames(requestMap,apiCallback);
            }
            else {
                App.getAPIHelper().requestStationGameScores(requestMap, apiCallback);
            }

        }
    }


    /***************
     *  Click Listeners
     ***************/

    @OnClick(R.id.btnAction)
    public void onClickAction() {
        startActivity(new Intent(activity, DashboardActivity.class));
        overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
        delayedFinish();
    }

    @Override
    public void onBackPressed() {
        // Back goes through onClickAction, so it opens the dashboard with the same slide
        // animation.
        onClickAction();
    }

    @OnClick(R.id.btnStatistics)
    public void onClickStatistics() {
        if(getSupportFragmentManager().findFragmentByTag("StatisticsDialogFragment") == null)
        {
            StatisticsDialogFragment statisticsDialogFragment = new StatisticsDialogFragment();
            statisticsDialogFragment.show(getSupportFragmentManager(), "StatisticsDialogFragment");
        }
    }

    private void requestVideo() {
        // Without a connection the tap does nothing.
        if(ConnectivityUtil.isConnected(activity)) {
            showProgressDialog();
            HashMap<String, Object> videoMap = new HashMap<>();
            videoMap.put("userid", App.getAppContext().getUserInfoDTO().getId());

            App.getAPIHelper().requestVideo(videoMap,new APICallback<Map>(activity) {
                @Override
                public void onResponse(Map map) {
                    dismissProgressDialog();
                    // A null map only dismisses the dialog and leaves this screen open.
                    if (map != null) {
                        // The video reaches VideoActivity through the static DataCache field
                        // rather than the intent, so it is set before startActivity.
                        DataCache.videoDTO = JsonHelper.getVideoDTO(map);
                        Intent toVideo = new Intent(activity, VideoActivity.class);
                        startActivity(toVideo);
                        overridePendingTransition(R.anim.activity_scale_in, R.anim.activity_scale_out);
                        delayedFinish();
                    }
                }

                @Override
                public void onFailure(String message) {
                    dismissProgressDialog();
                    super.onFailure(message);
                }
            });
        }
    }
}
