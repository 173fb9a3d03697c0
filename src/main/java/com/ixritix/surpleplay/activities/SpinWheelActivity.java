/*
 * Runs a slot-machine style reward screen. On creation it binds views, picks mega or normal spin
 * text from the current session, reads an optional score from the launching intent and fetches the
 * user's spin packs from the server. setUpSpinWheels fills nine ViewFlippers with image reels and
 * turns each pack that has data into a flag plus a child index. Tapping spin saves the packs,
 * updates the life counts and starts every reel, and a chain of delayed handlers stops the reels
 * in three groups. After the last group a reward dialog lists the results, and closing it moves on
 * to the game summary or the dashboard. The lock field is set from the save request until the
 * dialog opens, and while set it blocks back navigation and the statistics dialog.
 */
package com.ixritix.surpleplay.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.api.APICallback;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.dialogs.SpinInfoDialogFragment;
import com.ixritix.surpleplay.dialogs.StatisticsDialogFragment;
import com.ixritix.surpleplay.dtos.RewardPack;
import com.ixritix.surpleplay.dtos.ScoreDTO;
import com.ixritix.surpleplay.dtos.SpinPack;
import com.ixritix.surpleplay.dtos.UserInfoDTO;
import com.ixritix.surpleplay.utils.ConnectivityUtil;
import com.ixritix.surpleplay.utils.JsonHelper;
import com.ixritix.surpleplay.utils.SoundHelper;
import com.ixritix.surpleplay.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SpinWheelActivity extends BaseActivity {

    @Bind(R.id.containerLife)
    LinearLayout containerLives;
    @Bind(R.id.tvNextLifeTime)
    TextView tvNextLifeTime;
    @Bind(R.id.vfRO1)
    ViewFlipper vfRO1;
    @Bind(R.id.vfRO2)
    ViewFlipper vfRO2;
    @Bind(R.id.vfRO3)
    ViewFlipper vfRO3;
    @Bind(R.id.vfRT1)
    ViewFlipper vfRT1;
    @Bind(R.id.vfRT2)
    ViewFlipper vfRT2;
    @Bind(R.id.vfRT3)
    ViewFlipper vfRT3;
    @Bind(R.id.vfRTH1)
    ViewFlipper vfRTH1;
    @Bind(R.id.vfRTH2)
    ViewFlipper vfRTH2;
    @Bind(R.id.vfRTH3)
    ViewFlipper vfRTH3;
    @Bind(R.id.btnSpin)
    Button btnSpin;
    @Bind(R.id.tvInstruction)
    TextView tvInstruction;
    @Bind(R.id.tvWelcomeText)
    TextView tvTitle;
    @Bind(R.id.tvSpinType)
    TextView tvSpinType;
    /**
     * isFlipping keeps requestSpinTheWheel from restarting reels that are already running.
     * isRequestSent is only ever set to true in this class, so the save request goes out at most
     * once per activity instance. lock is true from the save request until 500 ms after the reels
     * stop.
     */
    private boolean isFlipping, isRequestSent, lock;
    private boolean navigateToScore;

    private ScoreDTO scoreDTO;

    /**
     * Result flags, one per pack name handled in setUpSpinWheels. A true flag makes the matching
     * reel stop on its stopper child; a false one empties that reel when its stop step runs.
     */
    private boolean powerUp;
    private boolean goldBoost;
    private boolean starRock;
    private boolean timeBenders;
    private boolean coins;
    private boolean cash;
    private boolean mindEnhancer;
    private boolean life;

    /**
     * Child indexes into the reels built by the add methods. For example, goldBoostStopper 2 shows
     * the third Golden Boost image (6x). Stoppers set to 9 pick the last of ten children.
     */
    private int powerUpStopper;
    private int goldBoostStopper;
    private int mindEnhancerStopper;
    private int timeBendersStopper;
    private int lifeStopper;
    private int coinsStopper;
    private int cashStopper;
    private int starRockStopper;

    /**
     * Null until the fetch succeeds. onClickFlipper sends nothing while it is null, and
     * successSpin builds the reward list from it.
     */
    private ArrayList<SpinPack> spinPacks;

    /**
     * lock starts false so that back and statistics work before any spin.
     */
    public SpinWheelActivity() {
        lock = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spin_wheel);
        init();
    }

    public void init() {
        // Binding must come first because the next calls hand bound views to base-class helpers.
        ButterKnife.bind(this);
        setTimerView(tvNextLifeTime);
        syncUserInfo(containerLives);
        checkIntent();
        // Every tenth session gets the mega spin
        if (App.getAppContext().getUserInfoDTO().getStageInfo().getCurrentSession() % 10 == 0) {
            tvInstruction.setText(R.string.galactic_mega_spin_text);
            tvTitle.setText(R.string.galactic_mega_spin_title_text);
            tvSpinType.setText(getString(R.string.galactic_mega_spin));
        } else {
            tvInstruction.setText(R.string.galactic_spin_text);
            tvTitle.setText(R.string.galactic_spin_title_text);
            tvSpinType.setText(getString(R.string.galactic_spin));
        }
    }

    /**
     * Spins the wheel
     */
    private void requestSpinTheWheel() {
        // A second call while the reels run does nothing. The flag is cleared only in the third
        // stop step.
        if (!isFlipping) {
            isFlipping = true;
            // Each reel loads fresh in and out animations and flips every 100 ms. vfRO and vfRTH
            // reels use the bottom_down/bottom_up pair, and vfRT reels use top_down/top_up.
            vfRO1.setInAnimation(AnimationUtils.loadAnimation(activity, R.anim.bottom_down));
            vfRO1.setOutAnimation(AnimationUtils.loadAnimation(activity, R.anim.bottom_up));
            vfRO1.setAutoStart(true);
            vfRO1.setFlipInterval(100);
            vfRO1.startFlipping();

            vfRT1.setInAnimation(AnimationUtils.loadAnimation(activity, R.anim.top_down));
            vfRT1.setOutAnimation(AnimationUtils.loadAnimation(activity, R.anim.top_up));
            vfRT1.setAutoStart(true);
            vfRT1.setFlipInterval(100);
            vfRT1.startFlipping();

            vfRTH1.setInAnimation(AnimationUtils.loadAnimation(activity, R.anim.bottom_down));
            vfRTH1.setOutAnimation(AnimationUtils.loadAnimation(activity, R.anim.bottom_up));
            vfRTH1.setAutoStart(true);
            vfRTH1.setFlipInterval(100);
            vfRTH1.startFlipping();

            vfRO2.setInAnimation(AnimationUtils.loadAnimation(activity, R.anim.bottom_down));
            vfRO2.setOutAnimation(AnimationUtils.loadAnimation(activity, R.anim.bottom_up));
            vfRO2.setAutoStart(true);
            vfRO2.setFlipInterval(100);
            vfRO2.startFlipping();

            vfRT2.setInAnimation(AnimationUtils.loadAnimation(activity, R.anim.top_down));
            vfRT2.setOutAnimation(AnimationUtils.loadAnimation(activity, R.anim.top_up));
            vfRT2.setAutoStart(true);
            vfRT2.setFlipInterval(100);
            vfRT2.startFlipping();

            vfRTH2.setInAnimation(AnimationUtils.loadAnimation(activity, R.anim.bottom_down));
            vfRTH2.setOutAnimation(AnimationUtils.loadAnimation(activity, R.anim.bottom_up));
            vfRTH2.setAutoStart(true);
            vfRTH2.setFlipInterval(100);
            vfRTH2.startFlipping();

            vfRO3.setInAnimation(AnimationUtils.loadAnimation(activity, R.anim.bottom_down));
            vfRO3.setOutAnimation(AnimationUtils.loadAnimation(activity, R.anim.bottom_up));
            vfRO3.setAutoStart(true);
            vfRO3.setFlipInterval(100);
            vfRO3.startFlipping();

            vfRT3.setInAnimation(AnimationUtils.loadAnimation(activity, R.anim.top_down));
            vfRT3.setOutAnimation(AnimationUtils.loadAnimation(activity, R.anim.top_up));
            vfRT3.setAutoStart(true);
            vfRT3.setFlipInterval(100);
            vfRT3.startFlipping();

            vfRTH3.setInAnimation(AnimationUtils.loadAnimation(activity, R.anim.bottom_down));
            vfRTH3.setOutAnimation(AnimationUtils.loadAnimation(activity, R.anim.bottom_up));
            vfRTH3.setAutoStart(true);
            vfRTH3.setFlipInterval(100);
            vfRTH3.startFlipping();

            SoundHelper.playSound(R.raw.s_spin);
            // Disabling the button prevents further taps until the final stop step enables it
            // again.
            btnSpin.setEnabled(false);

            // Three main-thread handlers stop the reels in groups at 2000, 2500 and 3000 ms after
            // the start, so the groups settle 500 ms apart. This first group covers vfRO1 (Golden
            // Boost), vfRT1 (Life) and vfRTH1 (PowerUp).
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A won pack stops the reel on its stopper child. Otherwise the reel's
                    // children are removed, so it shows no image at all.
                    if (goldBoost) {
                        vfRO1.stopFlipping();
                        vfRO1.setDisplayedChild(goldBoostStopper);
                    } else {
                        vfRO1.removeAllViews();
                    }

                    if (life) {
                        vfRT1.stopFlipping();
                        vfRT1.setDisplayedChild(lifeStopper);
                    } else {
                        vfRT1.removeAllViews();
                    }

                    if (powerUp) {
                        vfRTH1.stopFlipping();
                        vfRTH1.setDisplayedChild(powerUpStopper);
                    } else {
                        vfRTH1.removeAllViews();
                    }
                }
            }, 2000);


            // The second group, at 2500 ms, covers vfRO2 (Mind Enhancer), vfRT2 (Cash) and vfRTH2
            // (Star Rock).
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mindEnhancer) {
                        vfRO2.stopFlipping();
                        vfRO2.setDisplayedChild(mindEnhancerStopper);
                    } else {
                        vfRO2.removeAllViews();
                    }

                    if (cash) {
                        vfRT2.stopFlipping();
                        vfRT2.setDisplayedChild(cashStopper);
                    } else {
                        vfRT2.removeAllViews();
                    }

                    if (starRock) {
                        vfRTH2.stopFlipping();
                        vfRTH2.setDisplayedChild(starRockStopper);
                    } else {
                        vfRTH2.removeAllViews();
                    }
                }
            }, 2500);

            // The last group, at 3000 ms, covers vfRO3 (Time Bender), vfRT3 (SurpleCoin) and
            // vfRTH3, and then closes the spin.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (timeBenders) {
                        vfRO3.stopFlipping();
                        vfRO3.setDisplayedChild(timeBendersStopper);
                    } else {
                        vfRO3.removeAllViews();
                    }

                    if (coins) {
                        vfRT3.stopFlipping();
                        vfRT3.setDisplayedChild(coinsStopper);
                    } else {
                        vfRT3.removeAllViews();
                    }

                    // vfRTH3 has no result flag, so it is always emptied at this point.
                    vfRTH3.removeAllViews();

                    // The button is enabled again here, but onClickFlipper still ignores taps
                    // because isRequestSent stays true.
                    btnSpin.setEnabled(true);
                    isFlipping = false;

                    // This waits another 500 ms before clearing lock and opening the reward
                    // dialog, about 3500 ms after the spin started.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lock = false;
                            successSpin();
                        }
                    }, 500);
                }
            }, 3000);
        }
    }

    @OnClick(R.id.btnSpin)
    public void onClickFlipper() {
        // A request goes out only with a connection and loaded spinPacks; otherwise the tap does
        // nothing. Setting lock before sending blocks back and statistics during the save and the
        // spin.
        if (!isRequestSent) {
            if (ConnectivityUtil.isConnected(activity) && spinPacks != null) {
                isRequestSent = true;
                lock = true;
                showProgressDialog();
                // The body carries the whole spin pack list and the user id.
                Map<String, Object> requestMap = new HashMap<>();
                requestMap.put("spinPack", spinPacks);
                requestMap.put("userid", App.getAppContext().getUserInfoDTO().getId());
                App.getAPIHelper().requestSaveSpinBlocks(requestMap, new APICallback<Map>(activity) {
                    @Override
                    public void onResponse(Map map) {
                        UserInfoDTO userInfo = App.getAppContext().getUserInfoDTO();
                        // Each count goes through String.valueOf and then Double.valueOf, so a
                        // JSON number such as 5.0 becomes the int 5. A missing key yields the
                        // string "null", on which Double.valueOf throws NumberFormatException.
                        userInfo.setLifeContainerSize(Double.valueOf(String.valueOf(map.get("totalLifeContainer"))).intValue());
                        userInfo.setRemainingLife(Double.valueOf(String.valueOf(map.get("totalLifeRemaining"))).intValue());
                        dismissProgressDialog();
                        // The reels start only after the server has answered the save and the
                        // progress dialog is closed.
                        requestSpinTheWheel();
                    }

                    @Override
                    public void onFailure(String message) {
                        dismissProgressDialog();
                        // On failure the screen hands GameSelectionActivity to the base-class
                        // noServiceAvailable helper instead of spinning.
                        noServiceAvailable(GameSelectionActivity.class, true);
                    }
                });
            }
        }
    }

    /**
     * Without a connection no request is sent, so spinPacks stays null and spin taps are ignored.
     */
    private void getSpinWheelBlocks() {
        if (ConnectivityUtil.isConnected(activity)) {
            showProgressDialog();
            HashMap<String, Object> requestMap = new HashMap<>();
            requestMap.put("userid", App.getAppContext().getUserInfoDTO().getId());
            App.getAPIHelper().requestSpinWheelBlocks(requestMap, new APICallback<Map>(activity) {
                @Override
                public void onResponse(Map map) {
                    // A null map leaves spinPacks unset. Otherwise the reels are built, and
                    // addCoupon, the last setup step, closes the progress dialog opened above.
                    if (map != null) {
                        spinPacks = JsonHelper.getSpinList(map);
                        setUpSpinWheels();
                    }
                }

                @Override
                public void onFailure(String message) {
                    dismissProgressDialog();
                    noServiceAvailable(GameSelectionActivity.class, true);
                    // The base callback's onFailure still runs after this screen's own handling.
                    super.onFailure(message);
                }
            });
        }
    }

    /**
     * Navigates to Score page.
     */
    private void navigateToGameSummary() {
        // Passes on the score read in checkIntent, plus a flag marking that the summary was
        // reached from this screen.
        Intent toScore = new Intent(activity, GameSummaryActivity.class);
        toScore.putExtra("GAME_SCORE", scoreDTO);
        toScore.putExtra("FROM_SPIN_WHEEL", true);
        startActivity(toScore);
        overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
        delayedFinish();
    }

    /**
     * Navigates to Dashboard page.
     */
    private void navigateToGameSelection() {
        // Unlike onBackPressed, this starts DashboardActivity without overriding the transition
        // animation.
        startActivity(new Intent(activity, DashboardActivity.class));
        delayedFinish();
    }

    /**
     * Will check the intent and if the intent has current score or not.
     */
    private void checkIntent() {
        // scoreDTO and navigateToScore are both checked when the reward dialog closes, to choose
        // between the summary and the dashboard.
        if (getIntent().hasExtra("GAME_SCORE")) {
            navigateToScore = true;
            scoreDTO = (ScoreDTO) getIntent().getSerializableExtra("GAME_SCORE");
        } else {
            navigateToScore = false;
        }
        // The fetch starts here, after the score is read, so it runs once per init.
        getSpinWheelBlocks();
    }

    /**
     * Opens Statistics Dialog
     */
    @OnClick(R.id.btnStatistics)
    public void onClickStatistics() {
        // The tag lookup keeps a second statistics dialog from stacking on the first, and lock
        // keeps the dialog from opening during the save and the spin.
        if (!lock && getSupportFragmentManager().findFragmentByTag("StatisticsDialogFragment") == null) {
            StatisticsDialogFragment statisticsDialogFragment = new StatisticsDialogFragment();
            statisticsDialogFragment.show(getSupportFragmentManager(), "StatisticsDialogFragment");
        }
    }

    /**
     * Handles the action button like the back button.
     */
    @OnClick(R.id.btnAction)
    public void onClickAction() {
        // Going through onBackPressed makes the action button obey the same lock.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // While lock is set, back is ignored, so the user cannot leave during the save request or
        // while the reels run.
        if (!lock) {
            startActivity(new Intent(activity, DashboardActivity.class));
            overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
            delayedFinish();
        }
    }

    private void successSpin() {
        // Refreshes the life display with the counts stored in onResponse.
        syncUserInfo(containerLives);
        if (spinPacks != null) {
            ArrayList<RewardPack> rewards = new ArrayList<>();
            // This local String shadows the boolean field cash and holds the label for the Cash
            // reward.
            String cash = "";
            for (SpinPack spin : spinPacks) {
                // Packs with an empty stopper are skipped. A Cash pack becomes a label; for
                // example, stopper "100" gives "X 100", and if several Cash packs appear the last
                // one wins. Every other pack becomes a RewardPack built from its stopper and name,
                // each passed twice.
                if (!StringUtils.isEmpty(spin.getStopper())) {
                    if (spin.getPackName().equals("Cash")) {
                        cash = "X " + spin.getStopper();
                    } else {
                        rewards.add(new RewardPack(spin.getStopper(), spin.getPackName(), spin.getPackName(), spin.getStopper()));
                    }
                }
            }
            // The dialog is only created when spinPacks is non-null, which always holds once a
            // spin has run.
            SpinInfoDialogFragment spinInfo = new SpinInfoDialogFragment();
            spinInfo.setButtonVisibility(true);
            spinInfo.setCashAmount(cash);
            spinInfo.setOptionClick(new SpinInfoDialogFragment.OptionClick() {
                @Override
                public void onCloseClicked() {
                    if (scoreDTO != null && navigateToScore) {
                        navigateToGameSummary();
                    } else {
                        navigateToGameSelection();
                    }
                }
            });
            // Because the dialog cannot be cancelled, leaving the screen goes through the close
            // callback.
            spinInfo.setCancelable(false);
            spinInfo.setRewardPacks(rewards);
            // This runs from a delayed handler, so commitAllowingStateLoss lets the add proceed
            // even if the activity state has already been saved.
            getSupportFragmentManager().beginTransaction().add(spinInfo, null).commitAllowingStateLoss();
        }
    }

    /**
     * The reels are built before the pack loop so that the stopper indexes point into their
     * children. addCoupon runs last because it closes the progress dialog.
     */
    private void setUpSpinWheels() {
        addCoins();
        addLife();
        addStarRock();
        addGoldBoost();
        addPowerUps();
        addTimeBenders();
        addMindEnhancers();
        addCash();
        addCoupon();

        // Pack names not listed below are ignored, and a null name makes the string switch throw
        // NullPointerException. A pack with null packData sets nothing. An unknown stopper string
        // leaves that index at its prior value, 0 by default.
        for (SpinPack pack : spinPacks) {

            switch (pack.getPackName()) {
                // Index 9 of the reel built by addCoins shows the coins image.
                case "SurpleCoin":
                    if (pack.getPackData() != null) {
                        coins = true;
                        coinsStopper = 9;
                    }
                    break;

                // Index 9 of the reel built by addLife shows the life image.
                case "Life":
                    if (pack.getPackData() != null) {
                        life = true;
                        lifeStopper = 9;
                    }
                    break;

                // Index 9 of the reel built by addStarRock shows the star rocks image.
                case "Star Rock":
                    if (pack.getPackData() != null) {
                        starRock = true;
                        starRockStopper = 9;
                    }
                    break;

                case "Golden Boost":
                    if (pack.getPackData() != null) {
                        goldBoost = true;

                        // The order matches addGoldBoost. For example, "6x" maps to 2, which is
                        // sp_golden_boost_6x.
                        switch (pack.getStopper()) {

                            case "2x":
                                goldBoostStopper = 0;
                                break;

                            case "4x":
                                goldBoostStopper = 1;
                                break;

                            case "6x":
                                goldBoostStopper = 2;
                                break;

                            case "8x":
                                goldBoostStopper = 3;
                                break;

                            case "10x":
                                goldBoostStopper = 4;
                                break;

                            case "15x":
                                goldBoostStopper = 5;
                                break;
                        }

                    }
                    break;

                case "PowerUp":
                    if (pack.getPackData() != null) {
                        powerUp = true;
                        // The order matches addPowerUps: "1st" shows double play, "2st" jump,
                        // "3st" wipe and "4st" switch.
                        switch (pack.getStopper()) {
                            case "1st":
                                powerUpStopper = 0;
                                break;

                            case "2st":
                                powerUpStopper = 1;
                                break;

                            case "3st":
                                powerUpStopper = 2;
                                break;

                            case "4st":
                                powerUpStopper = 3;
                                break;
                        }
                    }
                    break;

                case "Time Bender":
                    if (pack.getPackData() != null) {
                        timeBenders = true;

                        // The order matches addTimeBenders. For example, "15s" maps to 2, which is
                        // sp_time_bender_15s.
                        switch (pack.getStopper()) {
                            case "5s":
                                timeBendersStopper = 0;
                                break;

                            case "10s":
                                timeBendersStopper = 1;
                                break;

                            case "15s":
                                timeBendersStopper = 2;
                                break;

                            case "20s":
                                timeBendersStopper = 3;
                                break;

                            case "25s":
                                timeBendersStopper = 4;
                                break;

                            case "30s":
                                timeBendersStopper = 5;
                                break;
                        }
                    }
                    break;

                // Index 9 of the reel built by addCash shows the cash image.
                case "Cash":
                    if (pack.getPackData() != null) {
                        cash = true;
                        cashStopper = 9;
                    }
                    break;

                case "Mind Enhancer":
                    if (pack.getPackData() != null) {
                        mindEnhancer = true;

                        // The order matches addMindEnhancers. For example, "1.4x" maps to 1, which
                        // is sp_mind_enhancer_14x.
                        switch (pack.getStopper()) {
                            case "1.2x":
                                mindEnhancerStopper = 0;
                                break;

                            case "1.4x":
                                mindEnhancerStopper = 1;
                                break;

                            case "1.6x":
                                mindEnhancerStopper = 2;
                                break;

                            case "1.8x":
                                mindEnhancerStopper = 3;
                                break;

                            case "2x":
                                mindEnhancerStopper = 4;
                                break;
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Clearing first means a repeated setup replaces the reel instead of appending to it. The six
     * images follow the same order as the Golden Boost stopper switch.
     */
    private void addGoldBoost() {
        vfRO1.removeAllViews();
        for (int i = 0; i < 6; i++) {
            // Inflating with the flipper as parent but without attaching gives the item the
            // flipper's layout params, and addView then attaches it. The cast requires item_spin's
            // root to be an ImageView.
            ImageView spinItem = (ImageView) activity.getLayoutInflater().inflate(R.layout.item_spin, vfRO1, false);
            // CENTER_INSIDE shrinks an image to fit the item without cropping it.
            spinItem.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            switch (i) {
                case 0:
                    spinItem.setImageResource(R.mipmap.sp_golden_boost_2x);
                    break;
                case 1:
                    spinItem.setImageResource(R.mipmap.sp_golden_boost_4x);
                    break;
                case 2:
                    spinItem.setImageResource(R.mipmap.sp_golden_boost_6x);
                    break;
                case 3:
                    spinItem.setImageResource(R.mipmap.sp_golden_boost_8x);
                    break;
                case 4:
                    spinItem.setImageResource(R.mipmap.sp_golden_boost_10x);
                    break;
                case 5:
                    spinItem.setImageResource(R.mipmap.sp_golden_boost_15x);
                    break;
            }
            vfRO1.addView(spinItem);
        }
    }

    /**
     * Five images follow the order of the Mind Enhancer stopper switch, indexes 0 to 4.
     */
    private void addMindEnhancers() {
        vfRO2.removeAllViews();
        for (int i = 0; i < 5; i++) {
            ImageView spinItem = (ImageView) activity.getLayoutInflater().inflate(R.layout.item_spin, vfRO2, false);
            spinItem.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            switch (i) {
                case 0:
                    spinItem.setImageResource(R.mipmap.sp_mind_enhancer_12x);
                    break;
                case 1:
                    spinItem.setImageResource(R.mipmap.sp_mind_enhancer_14x);
                    break;
                case 2:
                    spinItem.setImageResource(R.mipmap.sp_mind_enhancer_16x);
                    break;
                case 3:
                    spinItem.setImageResource(R.mipmap.sp_mind_enhancer_18x);
                    break;
                case 4:
                    spinItem.setImageResource(R.mipmap.sp_mind_enhancer_20x);
                    break;
            }
            vfRO2.addView(spinItem);
        }
    }

    /**
     * Six images follow the order of the Time Bender stopper switch, indexes 0 to 5.
     */
    private void addTimeBenders() {
        vfRO3.removeAllViews();
        for (int i = 0; i < 6; i++) {
            ImageView spinItem = (ImageView) activity.getLayoutInflater().inflate(R.layout.item_spin, vfRO3, false);
            spinItem.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            switch (i) {
                case 0:
                    spinItem.setImageResource(R.mipmap.sp_time_bender_5s);
                    break;
                case 1:
                    spinItem.setImageResource(R.mipmap.sp_time_bender_10s);
                    break;
                case 2:
                    spinItem.setImageResource(R.mipmap.sp_time_bender_15s);
                    break;
                case 3:
                    spinItem.setImageResource(R.mipmap.sp_time_bender_20s);
                    break;
                case 4:
                    spinItem.setImageResource(R.mipmap.sp_time_bender_25s);
                    break;
                case 5:
                    spinItem.setImageResource(R.mipmap.sp_time_bender_30s);
                    break;
            }
            vfRO3.addView(spinItem);
        }
    }

    /**
     * Ten children cycle coins, cash and life, with life at indexes 2, 5, 8 and 9, so lifeStopper
     * 9 lands on a life image.
     */
    private void addLife() {
        vfRT1.removeAllViews();
        for (int i = 0; i < 10; i++) {
            ImageView spinItem = (ImageView) activity.getLayoutInflater().inflate(R.layout.item_spin, vfRT1, false);
            spinItem.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            switch (i) {
                case 0:
                case 3:
                case 6:
                    spinItem.setImageResource(R.mipmap.sp_coins);
                    break;
                case 1:
                case 4:
                case 7:
                    spinItem.setImageResource(R.mipmap.sp_cash);
                    break;
                case 2:
                case 5:
                case 8:
                case 9:
                    spinItem.setImageResource(R.mipmap.sp_life);
                    break;
            }
            vfRT1.addView(spinItem);
        }
    }

    /**
     * The cycle here is life, coins, cash, with cash at indexes 2, 5, 8 and 9, which cashStopper 9
     * relies on.
     */
    private void addCash() {
        vfRT2.removeAllViews();
        for (int i = 0; i < 10; i++) {
            ImageView spinItem = (ImageView) activity.getLayoutInflater().inflate(R.layout.item_spin, vfRT2, false);
            spinItem.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            switch (i) {
                case 0:
                case 3:
                case 6:
                    spinItem.setImageResource(R.mipmap.sp_life);
                    break;
                case 1:
                case 4:
                case 7:
                    spinItem.setImageResource(R.mipmap.sp_coins);
                    break;
                case 2:
                case 5:
                case 8:
                case 9:
                    spinItem.setImageResource(R.mipmap.sp_cash);
                    break;
            }
            vfRT2.addView(spinItem);
        }
    }

    /**
     * The cycle here is cash, life, coins, with coins at indexes 2, 5, 8 and 9, which coinsStopper
     * 9 relies on.
     */
    private void addCoins() {
        vfRT3.removeAllViews();
        for (int i = 0; i < 10; i++) {
            ImageView spinItem = (ImageView) activity.getLayoutInflater().inflate(R.layout.item_spin, vfRT3, false);
            spinItem.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            switch (i) {
                case 0:
                case 3:
                case 6:
                    spinItem.setImageResource(R.mipmap.sp_cash);
                    break;
                case 1:
                case 4:
                case 7:
                    spinItem.setImageResource(R.mipmap.sp_life);
                    break;
                case 2:
                case 5:
                case 8:
                case 9:
                    spinItem.setImageResource(R.mipmap.sp_coins);
                    break;
            }
            vfRT3.addView(spinItem);
        }
    }

    /**
     * Star rocks fill every index except 1, 4 and 7, which show cash.
     */
    private void addStarRock() {
        vfRTH2.removeAllViews();
        for (int i = 0; i < 10; i++) {
            ImageView spinItem = (ImageView) activity.getLayoutInflater().inflate(R.layout.item_spin, vfRTH2, false);
            spinItem.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            switch (i) {
                case 0:
                case 3:
                case 6:
                    spinItem.setImageResource(R.mipmap.sp_star_rocks);
                    break;
                case 1:
                case 4:
                case 7:
                    spinItem.setImageResource(R.mipmap.sp_cash);
                    break;
                case 2:
                case 5:
                case 8:
                case 9:
                    spinItem.setImageResource(R.mipmap.sp_star_rocks);
                    break;
            }
            vfRTH2.addView(spinItem);
        }
    }

    /**
     * Four power-up images, indexed in the same order as the PowerUp stopper switch.
     */
    private void addPowerUps() {
        vfRTH1.removeAllViews();
        for (int i = 0; i < 4; i++) {
            ImageView spinItem = (ImageView) activity.getLayoutInflater().inflate(R.layout.item_spin, vfRTH1, false);
            spinItem.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            switch (i) {
                case 0:
                    spinItem.setImageResource(R.mipmap.sp_powerup_double_play);
                    break;
                case 1:
                    spinItem.setImageResource(R.mipmap.sp_powerup_jump);
                    break;
                case 2:
                    spinItem.setImageResource(R.mipmap.sp_powerup_wipe);
                    break;
                case 3:
                    spinItem.setImageResource(R.mipmap.sp_powerup_switch);
                    break;
            }
            vfRTH1.addView(spinItem);
        }
    }

    /**
     * The ten mixed images only ever show while spinning, because the final stop step always
     * empties vfRTH3.
     */
    private void addCoupon() {
        vfRTH3.removeAllViews();
        for (int i = 0; i < 10; i++) {
            ImageView spinItem = (ImageView) activity.getLayoutInflater().inflate(R.layout.item_spin, vfRTH1, false);
            spinItem.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            switch (i) {
                case 0:
                    spinItem.setImageResource(R.mipmap.sp_golden_boost_10x);
                    break;
                case 1:
                    spinItem.setImageResource(R.mipmap.sp_powerup_jump);
                    break;
                case 2:
                    spinItem.setImageResource(R.mipmap.sp_powerup_wipe);
                    break;
                case 3:
                    spinItem.setImageResource(R.mipmap.sp_powerup_switch);
                    break;
                case 4:
                    spinItem.setImageResource(R.mipmap.sp_powerup_double_play);
                    break;
                case 5:
                    spinItem.setImageResource(R.mipmap.sp_life);
                    break;
                case 6:
                    spinItem.setImageResource(R.mipmap.sp_star_rocks);
                    break;
                case 7:
                    spinItem.setImageResource(R.mipmap.sp_time_bender_20s);
                    break;
                case 8:
                    spinItem.setImageResource(R.mipmap.sp_mind_enhancer_12x);
                    break;
                case 9:
                    spinItem.setImageResource(R.mipmap.sp_cash);
                    break;
            }
            vfRTH3.addView(spinItem);
        }
        // This closes the progress dialog shown in getSpinWheelBlocks, as the last step of
        // setUpSpinWheels.
        dismissProgressDialog();
    }
}
