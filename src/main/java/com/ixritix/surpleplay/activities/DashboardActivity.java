/*
 * Shows the stage map as a vertically reversed list, fetching pages of stage and session data from
 * the stage-map API around the user's current station. onCreate derives the starting station and
 * calls getImageData. Its reply sets the nextSession and prevSession cursors, may start the
 * walkthrough or an alert, and fires one getPrevImageData call. Scroll callbacks later call
 * getNextImageData or getPrevImageData near either end. Replies go to DownloadStageFiles, which
 * loads or downloads the world and first-session images on a background thread, then creates the
 * adapter or adds to one of its ends. isRequestInProgress is shared by all of these so scroll
 * callbacks do not start overlapping requests.
 */
package com.ixritix.surpleplay.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.adapters.StagesMapAdapter;
import com.ixritix.surpleplay.api.APICallback;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.config.Logger;
import com.ixritix.surpleplay.dialogs.AlertMessageDialogFragment;
import com.ixritix.surpleplay.dialogs.StatisticsDialogFragment;
import com.ixritix.surpleplay.dtos.StageDTO;
import com.ixritix.surpleplay.models.StageViewData;
import com.ixritix.surpleplay.utils.ConnectivityUtil;
import com.ixritix.surpleplay.utils.DataCache;
import com.ixritix.surpleplay.utils.JsonHelper;
import com.ixritix.surpleplay.utils.MusicHelper;
import com.ixritix.surpleplay.views.CustomProgress.SurpleLoader;
import com.ixritix.surpleplay.views.WalkThroughViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DashboardActivity extends BaseActivity {

    private static final String TAG = DashboardActivity.class.getSimpleName();

    @Bind(R.id.containerLife)
    LinearLayout containerLives;
    @Bind(R.id.tvNextLifeTime)
    TextView tvNextLifeTime;

    @Bind(R.id.rvStages)
    RecyclerView rvStages;
    @Bind(R.id.progressBar)
    SurpleLoader vProgressBar;
    @Bind(R.id.tvStageName)
    TextView tvStageName;

    private LinearLayoutManager stagesMapLayoutManager;
    private StagesMapAdapter stagesMapAdapter;
    /**
     * True while the stage-name banner is shown, so scrolling schedules at most one hide callback
     * per three-second window.
     */
    private boolean isStageViewVisible;
    @Bind(R.id.vgWalkThrough)
    WalkThroughViewGroup vgWalkThrough;

    /**
     * Set when a stage-map request starts and cleared by a failure, an empty reply or
     * DownloadStageFiles.onPostExecute; the scroll listener starts no page while it is true.
     */
    private boolean isRequestInProgress = false;
    /**
     * Cleared when a reply marks the world end or getNextImageData gets a null reply; gates
     * forward paging.
     */
    private boolean isForwardPagination = true;
    /**
     * Cleared once prevSession drops below 1 or getPrevImageData gets a null reply; gates backward
     * paging.
     */
    private boolean isReversePagination = true;
    /**
     * Session to request for the next forward page, one past the last session seen: a reply
     * listing sessions 21 to 30 sets it to 31.
     */
    private int nextSession = 0;
    /**
     * Session to request for the next backward page, one before the first session seen: sessions
     * 21 to 30 set it to 20; a value below 1 ends backward paging.
     */
    private int prevSession = 0;
    /**
     * reverseMap is read by the scroll listener, so a backward session already recorded by
     * getImageData, which requests it itself, is not requested again from scrolling.
     */
    private Set<Integer> forwardMap;
    private Set<Integer> reverseMap;
    /**
     * Copied from the stored user info on the first reply; false makes that reply show the
     * menu-button walkthrough.
     */
    private boolean gotit;
    private int currentTutorialStage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        ButterKnife.bind(this);
        init();
        // permitAll lifts StrictMode's thread checks, so disk or network work on the UI thread is
        // not flagged by the thread policy.
        if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // Station defaults to 1 when no stage info is stored; otherwise ten stations are counted
        // per stage, e.g. stage 3, session 4 gives (3-1)*10+4 = 24.
        DataCache.currentStation = 1;
        if(App.getPreferences().getUserInfo().getStageInfo()!=null) {
            int stage = App.getPreferences().getUserInfo().getStageInfo().getCurrentStage();
            DataCache.currentStation = (stage-1)*10+App.getPreferences().getUserInfo().getStageInfo().getCurrentSession();
        }
        // The sets must exist before getImageData, whose reply adds to them.
        forwardMap = new HashSet<>();
        reverseMap = new HashSet<>();
        getImageData(DataCache.currentStation);
        tvStageName.setText(App.getAppContext().getUserInfoDTO().getStageInfo().getWorldName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Music is started on each resume and stopped in onPause, so it plays only while the
        // dashboard is in front.
        MusicHelper.playMusic(R.raw.m_theme_1, true);
        App.getInstance().trackScreenView("DashBoard Screen");
    }

    @Override
    protected void onPause() {
        MusicHelper.stopMusic();
        super.onPause();

    }

    /**
     * Relies on the views bound in onCreate, so it must run after ButterKnife.bind; the lives
     * container and timer text are handed to base-class helpers.
     */
    public void init() {
        setTimerView(tvNextLifeTime);
        syncUserInfo(containerLives);
        ImageView ivMenuBut = (ImageView) ButterKnife.findById(activity, R.id.btnAction);
        ivMenuBut.setImageResource(R.mipmap.navigation_menu);

        // reverseLayout true places adapter position 0 at the bottom, so scrolling up (dy < 0)
        // moves toward later positions; setHasFixedSize declares that adapter changes do not
        // resize the list view itself.
        stagesMapLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, true);
        rvStages.setHasFixedSize(true);
        rvStages.setLayoutManager(stagesMapLayoutManager);

        rvStages.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The trigger line sits at 30% of the scroll range: with a range of 10000,
                // totalHeight is 7000 and pHeight 3000. Scrolling up with the offset at or under
                // 3000 asks for the next page. Scrolling down at or past 3000 asks for the
                // previous one, which also needs prevSession above 0 and absent from reverseMap.
                int totalHeight = (recyclerView.computeVerticalScrollRange() * 70) / 100;
                int pHeight = recyclerView.computeVerticalScrollRange() - totalHeight;
                Log.d(TAG, "onScrolled: " + isForwardPagination);
                if (dy < 0 && !isRequestInProgress && isForwardPagination && recyclerView.computeVerticalScrollOffset() <= pHeight) {
                    getNextImageData();
                } else if (dy > 0 && !isRequestInProgress && isReversePagination && recyclerView.computeVerticalScrollOffset() >= pHeight && prevSession > 0 && !reverseMap.contains(prevSession)) {
                    Logger.error("Reverse Request Initiated");
                    isRequestInProgress = true;
                    getPrevImageData();
                }

            }
        });

        // Shows the world name of the last visible adapter position. The banner stays up for 3000
        // ms after the first scroll that reveals it; later scrolls in that window only update the
        // text.
        rvStages.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                tvStageName.setText(stagesMapAdapter.getWorldName(stagesMapLayoutManager.findLastVisibleItemPosition()));
                if (!isStageViewVisible) {
                    isStageViewVisible = true;
                    tvStageName.setVisibility(View.VISIBLE);
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tvStageName.setVisibility(View.GONE);
                            isStageViewVisible = false;
                        }
                    }, 3000);
                }
            }
        });
    }

    /**
     * Loads the first page around the given station. The reply sets both cursors from the first
     * and last sessions listed, handles onboarding and messages, fetches the previous page once,
     * and hands the data to the single-argument DownloadStageFiles. Without a connection nothing
     * happens and the loader is not shown.
     */
    private void getImageData(int session) {

        if (ConnectivityUtil.isConnected(activity)) {
            isRequestInProgress = true;
            vProgressBar.setVisibility(View.VISIBLE);
            Map<String, String> map = new HashMap<>();
            map.put("userid", App.getAppContext().getUserInfoDTO().getId());
            map.put("session", String.valueOf(session));
            App.getAPIHelper().requestStageMap(map, new APICallback<Map>(activity) {
                @Override
                public void onResponse(Map response) {
                    if (response != null) {

                        StageDTO stageDTO = JsonHelper.getStageMap(response);
                        // Cursors start from their current values. An empty session list therefore
                        // leaves nextSession unchanged and sets prevSession to prevSession-1, e.g.
                        // 0 becomes -1 and backward paging stops.
                        int nextS = DashboardActivity.this.nextSession;
                        int prevS = DashboardActivity.this.prevSession;

                        if (stageDTO != null) {

                            isForwardPagination = !stageDTO.isWorldEnd();
                            if(stageDTO.getSessionList()!=null){
                                int size = stageDTO.getSessionList().size();
                                if(size>0){
                                    prevS = stageDTO.getSessionList().get(0).getSession();
                                    nextS = stageDTO.getSessionList().get(size-1).getSession();
                                }
                                // Example: sessions 21 to 30 with nextSession 0 give nextSession
                                // 31, recorded in forwardMap, and prevSession 20, recorded in
                                // reverseMap; sessions 1 to 10 give prevSession 0 and end backward
                                // paging.
                                if (DashboardActivity.this.nextSession < nextS) {
                                    DashboardActivity.this.nextSession = nextS+1;
                                    forwardMap.add(DashboardActivity.this.nextSession);
                                }
                                DashboardActivity.this.prevSession = prevS-1;
                                if (DashboardActivity.this.prevSession < 1) {
                                    isReversePagination = false;
                                } else {
                                    reverseMap.add(DashboardActivity.this.prevSession);
                                }
                                Logger.error("nextSession: " + DashboardActivity.this.nextSession + " / " + "prevSession: " + DashboardActivity.this.prevSession);
                            }
                        }
                        if(App.getPreferences().getUserInfo()!=null) {
                            gotit = App.getPreferences().getUserInfo().isGotIT();
                            currentTutorialStage = App.getPreferences().getUserInfo().getCurrentTutorialStage();
                        }
                        // The walkthrough and checkMessage are exclusive here; after the
                        // walkthrough, its Got It button makes the same checkMessage call.
                        if (!gotit) {
                            showHomeButtonWalkThrough();
                        }else{

                            checkMessage("bg");
                        }
                        // A reply flagged with a message for the user shows its leaderboard
                        // message in an alert dialog over the map.
                        if (stageDTO != null && stageDTO.gethasMessageForUser()) {
                            AlertMessageDialogFragment fragment = new AlertMessageDialogFragment();
                            fragment.setMessage(stageDTO.getleaderboardMessage());
                            fragment.show(getSupportFragmentManager(),"AlertMessageDialogFragment");
                        }
                        // getting reverse map as first image is fetched
                        if (isReversePagination) {
                            // This second request runs alongside the download started below and
                            // shares isRequestInProgress, so whichever of them completes first
                            // clears the flag.
                            getPrevImageData();
                        }
                        if (stageDTO != null) {
                            // The single-argument constructor leaves the direction null; whichever
                            // task completes first finds no adapter and creates it.
                            new DownloadStageFiles(stageDTO).execute();
                        } else {
                            vProgressBar.setVisibility(View.GONE);
                            isRequestInProgress = false;
                        }
                    } else {
                        vProgressBar.setVisibility(View.GONE);
                        isRequestInProgress = false;
                    }
                }

                @Override
                public void onFailure(String error) {
                    vProgressBar.setVisibility(View.GONE);
                    isRequestInProgress = false;
                }
            });
        }
    }

    /**
     * Requests the page at nextSession. nextSession advances only when the last listed session
     * exceeds it, e.g. 31 with sessions 31 to 40 becomes 41. A null reply ends forward paging. A
     * reply with stage data goes to DownloadStageFiles with isNextImage true, which adds it at the
     * adapter's next end.
     */
    private void getNextImageData() {
        if (ConnectivityUtil.isConnected(activity)) {
            isRequestInProgress = true;
            vProgressBar.setVisibility(View.VISIBLE);
            Map<String, String> map = new HashMap<>();
            map.put("userid", App.getAppContext().getUserInfoDTO().getId());
            map.put("session", String.valueOf(nextSession));
            App.getAPIHelper().requestStageMap(map, new APICallback<Map>(activity) {
                @Override
                public void onResponse(Map response) {
                    if (response != null) {

                        StageDTO stageDTO = JsonHelper.getStageMap(response);
                        if (stageDTO != null) {
                            isForwardPagination = !stageDTO.isWorldEnd();
                            int nextS = nextSession;
                            if(stageDTO.getSessionList()!=null){
                                int size = stageDTO.getSessionList().size();
                                if(size>0)
                                    nextS = stageDTO.getSessionList().get(size-1).getSession();
                                if (nextSession < nextS) {
                                    nextSession =  nextS+1;
                                    Logger.error("nextSession: " + nextSession);
                                    forwardMap.add(nextSession);
                                }

                            }
                        }
                        if (stageDTO != null) {
                            new DownloadStageFiles(stageDTO, true).execute();
                        } else {
                            vProgressBar.setVisibility(View.GONE);
                            isRequestInProgress = false;
                        }
                    } else {
                        vProgressBar.setVisibility(View.GONE);
                        isRequestInProgress = false;
                        isForwardPagination = false;
                    }
                }

                @Override
                public void onFailure(String error) {
                    vProgressBar.setVisibility(View.GONE);
                    isRequestInProgress = false;
                }
            });
        }
    }

    /**
     * Requests the page at prevSession. prevSession moves to one before the first listed session
     * only if that is lower, e.g. 20 with sessions 11 to 20 becomes 10, while sessions 1 to 10
     * give 0 and end backward paging. Any non-null reply is passed to DownloadStageFiles with
     * isNextImage false; a null reply ends backward paging.
     */
    private void getPrevImageData() {
        if (ConnectivityUtil.isConnected(activity)) {
            isRequestInProgress = true;
            vProgressBar.setVisibility(View.VISIBLE);
            Map<String, String> map = new HashMap<>();
            map.put("userid", App.getAppContext().getUserInfoDTO().getId());
            map.put("session", String.valueOf(prevSession));
            App.getAPIHelper().requestStageMap(map, new APICallback<Map>(activity) {
                @Override
                public void onResponse(Map response) {
                    if (response != null) {

                        StageDTO stageDTO = JsonHelper.getStageMap(response);

                        int prevS = prevSession;
                        if(stageDTO!=null && stageDTO.getSessionList()!=null){
                            int size = stageDTO.getSessionList().size();
                            if(size>0)
                                prevS = stageDTO.getSessionList().get(0).getSession();
                        }

                        if (prevSession > prevS) {
                            prevSession = prevS - 1;
                            Logger.error("prevSession: " + prevSession);
                        }

                        new DownloadStageFiles(stageDTO, false).execute();
                        if (prevSession < 1){
                            isReversePagination = false;
                        }
                    } else {
                        vProgressBar.setVisibility(View.GONE);
                        isRequestInProgress = false;
                        isReversePagination = false;
                    }
                }

                @Override
                public void onFailure(String error) {
                    vProgressBar.setVisibility(View.GONE);
                    isRequestInProgress = false;
                }
            });
        }
    }

    /**
     * NEW_TASK with CLEAR_TASK replaces the whole task with MenuActivity, so back from the menu
     * does not return here; delayedFinish is then called on this activity.
     */
    @OnClick(R.id.btnAction)
    public void onClickAction() {
        Intent intent = new Intent(activity, MenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(
                R.anim.activity_left_in, R.anim.activity_right_out);
        delayedFinish();
    }

    @OnClick(R.id.btnStatistics)
    public void onClickStatistics() {
        // Looking up the tag first keeps a second tap from stacking another statistics dialog
        // while one is attached.
        if(getSupportFragmentManager().findFragmentByTag("StatisticsDialogFragment")==null) {
            StatisticsDialogFragment fragment = new StatisticsDialogFragment();
            fragment.show(getSupportFragmentManager(), "StatisticsDialogFragment");
        }
    }

    /**
     * Back behaves like the menu button rather than closing the dashboard.
     */
    @Override
    public void onBackPressed() {
        onClickAction();
    }

    @Override
    protected void onDestroy() {
        // Resets the shared DataCache marker values to 0 and -1 so the next dashboard starts from
        // them.
        DataCache.markerSplitHeight = 0;
        DataCache.markerLeft = -1;
        super.onDestroy();
    }

    /**
     * Shows the walkthrough overlay focused on the menu button. getLocationInWindow fills location
     * with the button's x and y, so the focus rectangle spans its window bounds, e.g. (16, 40)
     * with size 48x48 gives (16, 40, 64, 88). The Got It handler is attached in a posted runnable,
     * not inline. It saves the flag, hides the overlay and makes the checkMessage call that
     * getImageData skipped.
     */
    private void showHomeButtonWalkThrough() {

        View vMenuButton = ButterKnife.findById(activity, R.id.btnAction);
        int[] location = new int[2];
        vMenuButton.getLocationInWindow(location);

        vgWalkThrough.setVisibility(View.VISIBLE);
        vgWalkThrough.setWalkThroughCount(11);
        vgWalkThrough.setFocusRectF(new RectF((float) location[0], (float) location[1],
                (float) (location[0] + vMenuButton.getWidth()), (float) (location[1] + vMenuButton.getHeight())));
        vgWalkThrough.setRocketEnabled(true);
        vgWalkThrough.setRocketResId(R.mipmap.diagonal_rocket);
        vgWalkThrough.setRocketAnimation(AnimationUtils.loadAnimation(activity,
                R.anim.rocket_diagonal_top_left));
        vgWalkThrough.setInfoViewResId(R.layout.walk_through_menu_button);
        vgWalkThrough.requestLayout();

        vgWalkThrough.post(new Runnable() {

            @Override
            public void run() {
                vgWalkThrough.findViewById(R.id.btnGotIt).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        App.getPreferences().getUserInfo().setGotIT(true);
                        Log.d(TAG, "onClick check status: "+  App.getPreferences().getUserInfo().isGotIT());
                        vgWalkThrough.setVisibility(View.GONE);
                        checkMessage("bg");
                    }
                });
            }
        });

    }

    /**
     * Turns one stage-map reply into a StageViewData. doInBackground loads the world image and the
     * first session's icon off the main thread, and onPostExecute adds the result to the adapter
     * on the main thread. isNextImage picks the end: true for next, false for previous, null only
     * for the first page.
     */
    class DownloadStageFiles extends AsyncTask<Void, Void, Void> {

        private StageDTO stageDTO;
        private Boolean isNextImage;
        private StageViewData stageViewData;
        private Bitmap stageBitmap;
        private Bitmap sessionBitmap;


        private DownloadStageFiles(StageDTO stageDTO) {
            this.stageDTO = stageDTO;
            this.isNextImage = null;
            stageViewData = new StageViewData();
            stageViewData.setStageDTO(stageDTO);
        }

        private DownloadStageFiles(StageDTO stageDTO, Boolean isNextImage) {
            this.stageDTO = stageDTO;
            this.isNextImage = isNextImage;
            stageViewData = new StageViewData();
            stageViewData.setStageDTO(stageDTO);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Images live under MapsData in app-private storage, and preferences map each image
            // URL to its saved file path as a download cache; mkdirs has no effect when the
            // directory exists.
            File mapsDir = new File(getFilesDir(), "MapsData");
            mapsDir.mkdirs();

            // stage image
            String stageBitmapPath = App.getPreferences().getData(stageDTO.getWorldImageURL());
            if(stageBitmapPath != null) {
                // If the cached file no longer decodes, decodeFile returns null and that null
                // bitmap is stored with the cached path.
                stageBitmap = BitmapFactory.decodeFile(stageBitmapPath);
                stageViewData.setStageBitmap(stageBitmap);
                stageViewData.setStageFilePath(stageBitmapPath);
            }else {
                // Timestamped names put each download in a new file; delete then createNewFile
                // leaves an empty file for downloadDataInFile to write.
                File stageWorldImageFile = new File(mapsDir, "stage" + System.currentTimeMillis() + ".png");
                try {
                    stageWorldImageFile.delete();
                    stageWorldImageFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Log.d(TAG, "WorldImageURL: "+stageDTO.getWorldImageURL());
                stageBitmap = downloadDataInFile(stageDTO.getWorldImageURL(), stageWorldImageFile);
                stageViewData.setStageBitmap(stageBitmap);
                stageViewData.setStageFilePath(stageWorldImageFile.getAbsolutePath());
                // The URL is cached only when a bitmap was decoded, so a failed download is tried
                // again on a later page load.
                if (stageBitmap != null) {
                    App.getPreferences().saveData(stageDTO.getWorldImageURL(), stageWorldImageFile.getAbsolutePath());
                }
            }

            // session image
            if (stageDTO.getSessionList() != null && !stageDTO.getSessionList().isEmpty() && stageDTO.getSessionList().get(0) != null) {
                String sessionBitmapPath = App.getPreferences().getData(stageDTO.getSessionList().get(0).getIconImageURL());
                if(sessionBitmapPath != null){
                    sessionBitmap = BitmapFactory.decodeFile(sessionBitmapPath);
                    stageViewData.setSessionBitmap(sessionBitmap);
                    stageViewData.setSessionFilePath(sessionBitmapPath);
                }else{
                    File sessionIconImageFile = new File(mapsDir, "session" + System.currentTimeMillis() + ".png");
                    try {
                        sessionIconImageFile.delete();
                        sessionIconImageFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    sessionBitmap = downloadDataInFile(stageDTO.getSessionList().get(0).getIconImageURL(), sessionIconImageFile);
                    stageViewData.setSessionBitmap(sessionBitmap);
                    stageViewData.setSessionFilePath(sessionIconImageFile.getAbsolutePath());
                    if (sessionBitmap != null) {
                        App.getPreferences().saveData(stageDTO.getSessionList().get(0).getIconImageURL(), sessionIconImageFile.getAbsolutePath());
                    }
                }
            }
            // System.gc only requests a collection after the bitmaps are decoded.
            System.gc();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The first task to finish creates the adapter with its item, whatever its direction;
            // later tasks add at the next or previous end, and each one hides the loader and
            // clears the request flag.
            if (stagesMapAdapter == null) {
                List<StageViewData> dataList = new ArrayList<>();
                dataList.add(stageViewData);
                stagesMapAdapter = new StagesMapAdapter(activity, dataList);
                rvStages.setAdapter(stagesMapAdapter);
            } else if (isNextImage) {
                stagesMapAdapter.addNextStageData(stageViewData);
            } else {
                stagesMapAdapter.addPrevStageData(stageViewData);
            }
            vProgressBar.setVisibility(View.GONE);
            isRequestInProgress = false;
        }

        /**
         * Fetches urlStr, decodes the stream into a Bitmap and, when decoding succeeds, re-encodes
         * it as PNG into file; the quality value 100 is ignored for PNG. Any exception is logged
         * and yields null, unless it occurs while writing after bmImg is set, in which case the
         * bitmap is still returned. Both streams are closed in finally, where closing fos a second
         * time has no effect.
         */
        private Bitmap downloadDataInFile(String urlStr, File file) {
            Bitmap bmImg = null;
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                Log.d(TAG, "downloadDataInFile: "+urlStr);
                URL url = new URL(urlStr);
                URLConnection ucon = url.openConnection();
                ucon.connect();
                is = ucon.getInputStream();
                bmImg = BitmapFactory.decodeStream(is);
                if (bmImg != null) {
                    fos = new FileOutputStream(file);
                    bmImg.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                    fos.close();
                }
            } catch (Exception e) {
                Logger.error(e.getMessage());
                e.printStackTrace();
            } finally {
                try {
                    if (is != null) is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (fos != null) fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return bmImg;
        }
    }
}
