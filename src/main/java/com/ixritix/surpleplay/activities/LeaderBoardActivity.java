/*
 * Shows a per-stage leader board: after binding views it fetches the stage list, fills the
 * spinner, and each spinner selection fetches that stage's leader board into a recycler list. The
 * list mixes the current user's own entry, the ranked winners and Integer markers, and a footer
 * callback toggles between the default and the "Day"-flagged request. Request code 1 marks the
 * stage fetch and 2 the leader board fetch, and startProgress and stopProgress use it to toggle
 * the progress bar, list, spinner and empty view. Tapping a row loads that user's statistics into
 * a dialog, and back, home and the action button share one navigation rule.
 */
package com.ixritix.surpleplay.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.adapters.StageListAdapter;
import com.ixritix.surpleplay.adapters.WinnerRecyclerAdapter;
import com.ixritix.surpleplay.api.APICallback;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.dialogs.AlertMessageDialogFragment;
import com.ixritix.surpleplay.dialogs.SimpleInstructionFragment;
import com.ixritix.surpleplay.dialogs.StatisticsDialogFragment;
import com.ixritix.surpleplay.dialogs.UserStatisticsDialogFragment;
import com.ixritix.surpleplay.dtos.LStagesDTO;
import com.ixritix.surpleplay.dtos.LeaderBoardDTO;
import com.ixritix.surpleplay.utils.ConnectivityUtil;
import com.ixritix.surpleplay.utils.JsonHelper;
import com.ixritix.surpleplay.utils.MusicHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class LeaderBoardActivity extends BaseActivity {

    private static Gson gson;
    @Bind(R.id.containerLife)
    LinearLayout containerLives;
    @Bind(R.id.tvNextLifeTime)
    TextView tvNextLifeTime;
    @Bind(R.id.btnAction)
    ImageView ivAction;
    @Bind(R.id.spStages)
    Spinner spStages;
    @Bind(R.id.rvWinners)
    RecyclerView rvWinners;
    @Bind(R.id.vProgressBar)
    View vProgressBar;
    @Bind(R.id.tvEmptyView)
    TextView tvEmptyView;
    /**
     * Holds mixed item kinds for the adapter, so it is typed Object rather than LeaderBoardDTO.
     */
    private ArrayList<Object> winnerList;
    private WinnerRecyclerAdapter winnerRecyclerList;
    private LeaderBoardDTO leaderBoardDTO;
    /**
     * Stage currently chosen in the spinner; it stays null until the first selection, which the
     * footer toggle relies on.
     */
    private LStagesDTO lStagesDTO;
    /**
     * requestedYesterdays chooses which leader board is requested, and isFromMenu comes from the
     * launching intent and drives onClickAction.
     */
    private boolean requestedYesterdays = false, isFromMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader_board);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Music plays only while the screen is in the foreground, since onPause stops it.
        MusicHelper.playMusic(R.raw.m_theme_1, true);
    }

    @Override
    protected void onPause() {
        MusicHelper.stopMusic();
        super.onPause();
    }

    /**
     * Must run after setContentView, because ButterKnife.bind needs the inflated views before any
     * field below is used.
     */
    public void init() {
        ButterKnife.bind(this);

        setTimerView(tvNextLifeTime);
        syncUserInfo(containerLives);

        // Both back and menu icons lead to onClickAction, which decides the real navigation.
        if (isRequestedActivity()) {
            ivAction.setImageResource(R.mipmap.navigation_back);
        } else {
            ivAction.setImageResource(R.mipmap.navigation_menu);
        }

        isFromMenu = getIntent().getBooleanExtra("FROM_MENU_SCREEN", false);

        rvWinners.setLayoutManager(new LinearLayoutManager(activity));
        rvWinners.setHasFixedSize(false);
        winnerList = new ArrayList<>();

        winnerRecyclerList = new WinnerRecyclerAdapter(activity, winnerList, new WinnerRecyclerAdapter.Listener() {
            @Override
            public void onButtonClicked() {
                // Flips between the two leader boards and reloads the current stage, so it assumes
                // a stage was already selected and lStagesDTO is non-null.
                requestedYesterdays = !requestedYesterdays;
                getLeaderBoard(lStagesDTO.value);
            }

            @Override
            public void onItemClicked(LeaderBoardDTO leaderBoardDTO) {
                // Taps are ignored while offline or for a null row; the progress dialog is
                // dismissed on both the success and failure paths.
                if (leaderBoardDTO != null && ConnectivityUtil.isConnected(activity)) {
                    showProgressDialog();

                    Map<String, Object> requestMap = new HashMap<>();
                    requestMap.put("userid", leaderBoardDTO.getUserId());

                    App.getAPIHelper().requestStatistics(requestMap, new APICallback<Map>(activity) {
                        @Override
                        public void onResponse(Map map) {
                            dismissProgressDialog();

                            UserStatisticsDialogFragment userStatistics = new UserStatisticsDialogFragment();
                            userStatistics.setStatisticsDTO(JsonHelper.getStatistics(map));
                            userStatistics.setCancelable(false);
                            userStatistics.show(getSupportFragmentManager(), null);
                        }

                        @Override
                        public void onFailure(String message) {
                            super.onFailure(message);
                            dismissProgressDialog();
                        }
                    });
                }
            }
        }, !requestedYesterdays);

        rvWinners.setAdapter(winnerRecyclerList);

        getStages();
    }

    private void getStages() {
        if (ConnectivityUtil.isConnected(activity)) {
            startProgress(1);
            App.getAPIHelper().requestStages(new APICallback<Map>(activity) {
                @Override
                public void onResponse(Map map) {
                    stopProgress(1);
                    if (map != null) {

                        // Falls back to the first stage when none matches.
                        int defaultPosition = 0;

                        emptyViewHandler(true);

                        ArrayList<LStagesDTO> stages = JsonHelper.getStagesList(map);
                        // Picks the first stage whose text equals the user's world name ignoring
                        // case; e.g. stages Alpha, Beta with world "beta" give position 1.
                        for (LStagesDTO stage : stages) {
                            if (stage.text.equalsIgnoreCase(App.getAppContext().getUserInfoDTO().getStageInfo().getWorldName())) {
                                defaultPosition = stages.indexOf(stage);
                                break;
                            }
                        }

                        spStages.setAdapter(new StageListAdapter(activity, stages));
                        spStages.setPopupBackgroundResource(R.drawable.background_spinner_popup);
                        spStages.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                lStagesDTO = (LStagesDTO) parent.getItemAtPosition(position);

                                getLeaderBoard(lStagesDTO.value);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                        // Setting the selection after the listener is in place lets the default
                        // stage trigger getLeaderBoard with no user action.
                        spStages.setSelection(defaultPosition);
                    }
                }

                @Override
                public void onFailure(String message) {
                    stopProgress(1);
                    super.onFailure(message);
                }
            });
        } else {
            // Offline, this shows the empty view and hides the progress bar without any request.
            stopProgress(1);
        }
    }

    @OnClick(R.id.btnAction)
    public void onClickAction() {
        if (isFromMenu) {
            finish();
            overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
        } else if (!isRequestedActivity()) {
            startActivity(new Intent(activity, DashboardActivity.class));
            overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
            delayedFinish();
        } else {
            finish();
        }
    }

    @OnClick(R.id.btnStatistics)
    public void onClickStatistics() {
        // The tag check keeps repeated clicks from stacking several statistics dialogs.
        if (getSupportFragmentManager().findFragmentByTag("StatisticsDialogFragment") == null) {
            StatisticsDialogFragment statisticsDialogFragment = new StatisticsDialogFragment();
            statisticsDialogFragment.show(getSupportFragmentManager(), "StatisticsDialogFragment");
        }
    }

    private void getLeaderBoard(String stage) {
        if (ConnectivityUtil.isConnected(activity)) {
            startProgress(2);

            Map<String, Object> requestMap = new HashMap<>();
            requestMap.put("Stages", stage);
            requestMap.put("userid", App.getAppContext().getUserInfoDTO().getId());
            // "Day" is sent only when requestedYesterdays is true; otherwise the key is left out.
            if (requestedYesterdays) {
                requestMap.put("Day", 2);
            }

            App.getAPIHelper().requestLeaderBoard(requestMap, new APICallback<Map>(activity) {
                @Override
                public void onResponse(Map map) {
                    try {

                        stopProgress(2);
                        if (map != null) {

                            // The list is rebuilt from scratch on each response so results from
                            // different stages or days never mix.
                            winnerList.clear();
                            boolean isMissionLeader = false;

                            leaderBoardDTO = JsonHelper.getLeaderBoard(map);
                            if (leaderBoardDTO != null) {


                                // The mission-leader instruction applies only to ranks 1 to 10
                                // inclusive; a rank of 0 or below is excluded.
                                if (!"00000000-0000-0000-0000-000000000000".equals(leaderBoardDTO.getUserId()) && leaderBoardDTO.getRank() <= 10 && leaderBoardDTO.getRank() > 0) {

                                    // When validateTextStatus returns true, the cash-win check is
                                    // deferred to the instruction's close callback and skipped
                                    // below, so the two messages appear one after the other rather
                                    // than together.
                                    isMissionLeader = validateTextStatus(R.string.first_time_mission_leaders, true, new SimpleInstructionFragment.Callback() {
                                        @Override
                                        public void onClickClose() {

                                            if (!"00000000-0000-0000-0000-000000000000".equals(leaderBoardDTO.getUserId()) && leaderBoardDTO.getSurpleMoney() > 0) {
                                                validateTextStatus(R.string.first_time_cash_win, true);
                                            }
                                        }
                                    });
                                }
                                // Boolean.FALSE.equals treats a missing or null "EnoughUsers" as
                                // enough, so only an explicit false shows the alert.
                                if (Boolean.FALSE.equals(map.get("EnoughUsers"))) {
                                    AlertMessageDialogFragment alertMessageDialogFragment = new AlertMessageDialogFragment();
                                    alertMessageDialogFragment.setMessage(map.get("LeaderboardMessage").toString());
                                    alertMessageDialogFragment.show(getSupportFragmentManager(), "AlertMessageDialogFragment");

                                }

                            } else {
                                // A placeholder keeps the header row present even when the
                                // response has no entry for the current user.
                                leaderBoardDTO = new LeaderBoardDTO();
                            }

                            if (!isMissionLeader && !"00000000-0000-0000-0000-000000000000".equals(leaderBoardDTO.getUserId()) && leaderBoardDTO.getSurpleMoney() > 0) {
                                validateTextStatus(R.string.first_time_cash_win, true);
                            }

                            // The user's own entry is marked type 2 and always goes first.
                            leaderBoardDTO.setType(2);
                            winnerList.add(leaderBoardDTO);

                            ArrayList<LeaderBoardDTO> leaderBoardList = JsonHelper.getLeaderBoardList(map);
                            if (leaderBoardList.size() != 0) {

                                // Sorts ascending by rank, e.g. ranks 3, 1, 2 become 1, 2, 3.
                                Collections.sort(leaderBoardList, new Comparator<LeaderBoardDTO>() {
                                    @Override
                                    public int compare(LeaderBoardDTO obj1, LeaderBoardDTO obj2) {
                                        return obj1.getRank() - obj2.getRank();
                                    }
                                });

                                for (LeaderBoardDTO obj : leaderBoardList) {
                                    winnerList.add(obj);
                                }
                            } else {
                                // With no ranked entries, the Integer 2 marker takes their place.
                                winnerList.add(2);
                            }

                            // The Integer 1 marker is always appended last, after the entries or
                            // the Integer 2 marker.
                            winnerList.add(1);
                            winnerRecyclerList.setTodaysRecords(requestedYesterdays ? false : true);
                            winnerRecyclerList.notifyDataSetChanged();
                        } else {
                            emptyViewHandler(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        winnerList.clear();
                        winnerRecyclerList.notifyDataSetChanged();
                        emptyViewHandler(true);
                    }
                }

                @Override
                public void onFailure(String message) {
                    stopProgress(2);
                    super.onFailure(message);
                }
            });
        } else {
            startProgress(2);
        }
    }

    /**
     * Every request hides the empty view, but only code 2 also hides the list, locks the spinner
     * and shows the progress bar.
     */
    private void startProgress(int requestFor) {
        emptyViewHandler(false);
        switch (requestFor) {
            case 2:
                rvWinners.setVisibility(View.GONE);
                spStages.setEnabled(false);
                vProgressBar.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Code 1 shows the empty view, which stays until a leader board response hides it; code 2
     * restores the list and spinner.
     */
    private void stopProgress(int requestFor) {
        switch (requestFor) {
            case 1:
                emptyViewHandler(true);
                vProgressBar.setVisibility(View.GONE);
                break;
            case 2:
                rvWinners.setVisibility(View.VISIBLE);
                spStages.setEnabled(true);
                vProgressBar.setVisibility(View.GONE);
                break;
        }
    }

    private void emptyViewHandler(boolean visibility) {
        tvEmptyView.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        onClickAction();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home item also uses onClickAction, but the superclass is still called and
                // its result returned.
                onClickAction();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
