/*
 * Runs a tutorial step built on a fixed leaderboard. onCreate binds the views, fills the winner
 * list with ten ranked entries that include the current user, and shows tutorial lives. After one
 * second it points a walkthrough overlay at the user's rank row. Leaving through btnAction or back
 * is blocked until isClickLocked is cleared, either by the overlay's Got It button or when no rank
 * row is found. Got It also hides the overlay and, a second later, opens a leaderboard dialog
 * whose callback starts TutorialRewardsActivity, as does the adapter's button.
 */
package com.ixritix.surpleplay.tutorial;

import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.activities.BaseActivity;
import com.ixritix.surpleplay.adapters.WinnerRecyclerAdapter;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.dialogs.LeaderboardFragment;
import com.ixritix.surpleplay.dtos.LeaderBoardDTO;
import com.ixritix.surpleplay.dtos.UserInfoDTO;
import com.ixritix.surpleplay.utils.MusicHelper;
import com.ixritix.surpleplay.views.WalkThroughViewGroup;

import java.util.ArrayList;

public class TutorialLeadersActivity extends BaseActivity {

    @Bind(R.id.containerLife)
    LinearLayout containerLives;
    @Bind(R.id.rvWinners)
    RecyclerView rvWinners;
    @Bind(R.id.vgWalkThrough)
    WalkThroughViewGroup vgWalkThrough;

    private ArrayList<Object> winnerList;
    private WinnerRecyclerAdapter winnerRecyclerAdapter;
    private LinearLayoutManager rvWinnerLayoutManager;
    /**
     * Never reassigned in this class, so both adapter calls receive false from
     * !requestedYesterdays.
     */
    private boolean requestedYesterdays = true;
    /**
     * Guards onClickAction, so both btnAction and back do nothing until btnGotIt clears it. If the
     * walkthrough cannot be shown, showWalkThrough clears it instead.
     */
    private boolean isClickLocked = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial_leaders);
        init();
        setLeaderBoard();
        // Shows 4 lives once the completed tutorial station count is 3 or more, otherwise 5; for
        // example, a count of 2 gives 5 lives.
        if (App.getPreferences().getCompletedTutorialStation() >= 3) {
            addTutorialLife(containerLives, 4);
        } else {
            addTutorialLife(containerLives, 5);
        }
        // If the rank row is not attached to rvWinners when this runs one second later,
        // showWalkThrough skips the overlay and only unlocks the screen.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showWalkThrough();
            }
        }, 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Music starts on every resume and stops in onPause, so it does not keep playing while
        // TutorialRewardsActivity covers this screen.
        MusicHelper.playMusic(R.raw.m_theme_1, true);
    }

    @Override
    protected void onPause() {
        MusicHelper.stopMusic();
        super.onPause();
    }

    public void init() {
        // Must run before any use of containerLives, rvWinners or vgWalkThrough, which stay null
        // until bound.
        ButterKnife.bind(this);
        ImageView btnStatistics = ButterKnife.findById(this, R.id.btnStatistics);
        btnStatistics.setImageResource(R.mipmap.navigation_statistics_disabled);
        ButterKnife.findById(this, R.id.custom_actionbar).setEnabled(false);

        winnerList = new ArrayList<>();
        // The adapter holds this same winnerList, so setLeaderBoard can add to it later and then
        // notify. Item clicks do nothing; only the adapter's button reacts, by opening the rewards
        // screen.
        winnerRecyclerAdapter = new WinnerRecyclerAdapter(activity, winnerList, new WinnerRecyclerAdapter.Listener() {
            @Override
            public void onItemClicked(LeaderBoardDTO positionDTO) {

            }

            @Override
            public void onButtonClicked() {
                showTutorialRewards();
            }
        }, !requestedYesterdays);
        winnerRecyclerAdapter.setTutorial(true);
        rvWinnerLayoutManager = new LinearLayoutManager(activity);
        rvWinners.setHasFixedSize(false);
        rvWinners.setLayoutManager(rvWinnerLayoutManager);
        rvWinners.setAdapter(winnerRecyclerAdapter);
    }


    private void setLeaderBoard() {
        UserInfoDTO userInfoDTO = App.getAppContext().getUserInfoDTO();
        // Integer.parseInt throws NumberFormatException if the avatar string is not a decimal
        // number, which aborts onCreate. This entry repeats the rank 8 and score 16542 used for
        // the user's ranked row below.
        LeaderBoardDTO user = new LeaderBoardDTO("8",
                8,
                userInfoDTO.getFullName(),
                Integer.parseInt(userInfoDTO.getAvatar()),
                16542,
                20,
                userInfoDTO.getGender(),
                userInfoDTO.getUserName());
        // Only this first entry gets setType(2); the ranked rows keep whatever type their
        // constructor gives.
        user.setType(2);
        winnerList.add(user);
        // Ranks 1 to 10 with falling scores put the user's row at rank 8, between 17000 and 16254.
        winnerList.add(new LeaderBoardDTO(1,"PriyaL",1,22050,150,"f",1,""));
        winnerList.add(new LeaderBoardDTO(2,"VikramS",1,20012,75,"m",1,""));
        winnerList.add(new LeaderBoardDTO(3,"AnitaR",0,19100,50,"f",1,""));
        winnerList.add(new LeaderBoardDTO(4,"RahulM",1,18521,40,"m",1,""));
        winnerList.add(new LeaderBoardDTO(5,"KavitaD",2,17522,30,"f",1,""));
        winnerList.add(new LeaderBoardDTO(6,"NikhilP",2,17120,20,"m",1,""));
        winnerList.add(new LeaderBoardDTO(7,"ArjunV",0,17000,20,"m",1,""));
        winnerList.add(new LeaderBoardDTO(8,userInfoDTO.getFullName(),Integer.parseInt(userInfoDTO.getAvatar()),16542,20,userInfoDTO.getGender(),1,userInfoDTO.getUserName()));
        winnerList.add(new LeaderBoardDTO(9,"RaviG",2,16254,20,"m",1,""));
        winnerList.add(new LeaderBoardDTO(10,"SameerJ",1,15024,20,"m",1,""));
        // The list is typed Object, so a plain Integer can follow the DTOs; how it is drawn is up
        // to the adapter.
        winnerList.add(1);
        // The list grew from 0 to 12 items after the adapter was created: 1 typed user entry, 10
        // ranked rows and the Integer. Without the notify the adapter would not redraw.
        winnerRecyclerAdapter.setTodaysRecords(!requestedYesterdays);
        winnerRecyclerAdapter.notifyDataSetChanged();
    }


    private void showTutorialRewards() {
        // This activity is not finished, so returning from the rewards screen comes back here.
        Intent intent = new Intent(activity, TutorialRewardsActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
    }

    @OnClick(R.id.btnAction)
    public void onClickAction() {
        // btnAction and back both end up here. While the lock is set, both are ignored and the
        // activity cannot be left.
        if (!isClickLocked) {
            overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
            finish();
        }
    }


    @Override
    public void onBackPressed() {
        onClickAction();
    }


    private void showWalkThrough() {
        View vUserRank = ButterKnife.findById(rvWinners, R.id.containerRank);
        if (vUserRank != null) {
            int vLocation[] = new int[2];
            // Builds the focus rectangle in window coordinates. For example, a row at (0, 400)
            // sized 1080 by 160 gives RectF(0, 400, 1080, 560).
            vUserRank.getLocationInWindow(vLocation);
            vgWalkThrough.setWalkThroughCount(10);
            vgWalkThrough.setFocusRectF(new RectF(vLocation[0], vLocation[1],
                    vLocation[0] + vUserRank.getWidth(), vLocation[1] + vUserRank.getHeight()));
            vgWalkThrough.setRocketEnabled(false);
            vgWalkThrough.setInfoViewResId(R.layout.walk_through_mission_leaders);
            vgWalkThrough.requestLayout();
            // The btnGotIt lookup is posted so that it runs after the queued layout pass, not
            // during this call.
            vgWalkThrough.post(new Runnable() {
                @Override
                public void run() {
                    vgWalkThrough.findViewById(R.id.btnGotIt).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Unlocks first, then clears and hides the overlay, then schedules the
                            // leaderboard popup.
                            isClickLocked = false;
                            vgWalkThrough.removeAllViews();
                            vgWalkThrough.setVisibility(View.GONE);
                            showRewardsPopup();
                        }
                    });
                }
            });
        } else {
            // Without a rank row there is no overlay and no popup; the screen is simply unlocked.
            isClickLocked = false;
        }
    }

    private void showRewardsPopup() {
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LeaderboardFragment leaderboardFragment = new LeaderboardFragment();
                // With setCancelable(false), back and outside touches do not dismiss the dialog,
                // so onClickMissionLeaders is the only exit the code shows here.
                leaderboardFragment.setCancelable(false);
                leaderboardFragment.setCallback(new LeaderboardFragment.Callback() {
                    @Override
                    public void onClickMissionLeaders() {
                        startActivity(new Intent(activity, TutorialRewardsActivity.class));
                        overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
                    }
                });
                leaderboardFragment.show(getSupportFragmentManager(), null);
                isClickLocked = false;
            }
        }, 1000);
    }
}
