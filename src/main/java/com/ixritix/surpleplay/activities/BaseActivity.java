/*
 * Shared base for the app's screens. It draws the row of life icons from the cached user info,
 * refreshes that info from the server, counts down to the next life and runs the store flow for
 * buying a life. syncUserInfo fetches the user, redraws the row through setUserLives and, when
 * lives are below capacity, starts LifeCountDownTimer; the timer's finish calls syncUserInfo
 * again, so refreshes repeat until the container is full. Tapping the add-life icon leads through
 * requestLifeInfo and showLifeInfoDialog to requestPurchaseLife, and the isRequested flag keeps a
 * purchase from starting while a store call is in flight. It also shows instruction and message
 * dialogs, seeds the message database from an asset on a background task, and shows stored
 * messages one at a time for each appearance key.
 */
package com.ixritix.surpleplay.activities;

import android.app.Dialog;
import android.content.Intent;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appsflyer.AppsFlyerLib;
import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.api.APICallback;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.dialogs.AddLifeDialogFragment;
import com.ixritix.surpleplay.dialogs.AdvancedVorounaInstructionFragment;
import com.ixritix.surpleplay.dialogs.NoServiceDialogFragment;
import com.ixritix.surpleplay.dialogs.PoorInternetConnectionDialogFragment;
import com.ixritix.surpleplay.dialogs.PurchaseFailDialogFragment;
import com.ixritix.surpleplay.dialogs.PurchaseSuccessDialogFragment;
import com.ixritix.surpleplay.dialogs.SimpleInstructionFragment;
import com.ixritix.surpleplay.dialogs.SlotOpeningDialogFragment;
import com.ixritix.surpleplay.dialogs.VorounaInstructionFragment;
import com.ixritix.surpleplay.dtos.LifeInfoDTO;
import com.ixritix.surpleplay.dtos.UserInfoDTO;
import com.ixritix.surpleplay.models.Message;
import com.ixritix.surpleplay.utils.CommonUtils;
import com.ixritix.surpleplay.utils.ConnectivityUtil;
import com.ixritix.surpleplay.utils.DataCache;
import com.ixritix.surpleplay.utils.JsonHelper;
import com.ixritix.surpleplay.utils.MessageHelper;
import com.ixritix.surpleplay.utils.MiscellaneousTextHelper;
import com.ixritix.surpleplay.utils.SnackBarUtils;
import com.ixritix.surpleplay.utils.SoundHelper;
import com.ixritix.surpleplay.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Receives the outcome of SyncUser: true after a non-null response has been stored, false on
     * failure while the activity is not finishing.
     */
    protected interface Callback {
        void onSync(boolean status);
    }

    /**
     * Set to this in onCreate, so anonymous callbacks can pass the activity as a Context directly.
     */
    protected BaseActivity activity;
    /**
     * The life row last passed to syncUserInfo with a network connection. A finished purchase and
     * the timer's finish resync into it, and neither redraws anything while it is null.
     */
    private LinearLayout containerLives;
    /**
     * At most one countdown runs at a time: startLifeTimer cancels the previous timer before
     * replacing it, and onDestroy cancels the current one.
     */
    private CountDownTimer lifeTimer;
    /**
     * Created lazily and then reused, so the cancelable flag from the first showProgressDialog
     * call also applies to every later call.
     */
    private Dialog pDialog;
    /**
     * Set through setTimerView. startLifeTimer and LifeCountDownTimer use it without a null check,
     * so a subclass must set it before a countdown can start.
     */
    private TextView tvNextLifeTime;
    private App app;
    /**
     * Read only when an add-life icon is built; icons already on screen keep the listener they
     * were given.
     */
    private boolean freezeAddLifeListener;
    /**
     * True when the launching intent carries the REQUEST_ACTIVITY extra, which redirectRequest
     * adds when it opens a store screen.
     */
    protected boolean requestedActivity;
    protected Handler mainHandler;
    protected Runnable finishRunnable;
    private PoorInternetConnectionDialogFragment poorInternetConnection;
    /**
     * True while a life-store or purchase call is in flight. requestPurchaseLife will not start
     * while it is set, and both callbacks of each call clear it.
     */
    private boolean isRequested;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Kept in a field so that delayedFinish can post this one instance to mainHandler.
        finishRunnable = new Runnable() {
            @Override
            public void run() {
                finish();
            }
        };

        mainHandler = new Handler(Looper.getMainLooper());
        // Runs inside super.onCreate, so a subclass can read isRequestedActivity as soon as its
        // own onCreate continues.
        requestedActivity();

        // Starts AppsFlyer tracking for the application each time an activity based on this class
        // is created.
        AppsFlyerLib.getInstance().startTracking(getApplication(), "YOUR_APPSFLYER_DEV_KEY");
    }

    public void delayedFinish() {
        // Finishes the activity 1000 ms later on the main looper instead of at once.
        // noServiceAvailable calls this right after starting the target activity.
        mainHandler.postDelayed(finishRunnable, 1000L);
    }

    public void syncUserInfo(final LinearLayout containerLives) {
        // Does nothing when offline or when the row is null; in that case the containerLives field
        // keeps its previous value.
        if (ConnectivityUtil.isConnected() && containerLives != null) {
            this.containerLives = containerLives;
            // Hides the countdown until the fresh user data decides whether a timer is needed.
            if (tvNextLifeTime != null)
                tvNextLifeTime.setVisibility(View.GONE);

            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
            // Draws from the cached user first so the row appears at once; the callback draws it
            // again from the server data.
            setUserLives(containerLives);

            HashMap<String, Object> requestMap = new HashMap<>();
            requestMap.put("userid", App.getAppContext().getUserInfoDTO().getId());
            App.getAPIHelper().requestUserInfo(requestMap, new APICallback<Map>(activity) {
                @Override
                public void onResponse(Map response) {
                    if (response != null) {
                        UserInfoDTO userInfoDTO = JsonHelper.getUserInfo(response);
                        // The parsed value is stored even when it is null. setUserLives then draws
                        // nothing, because it checks for a null user.
                        App.getAppContext().setUserInfoDTO(userInfoDTO);
                        setUserLives(containerLives);
                        if (userInfoDTO != null) {
                            App.getPreferences().setBankVerificationStatus(userInfoDTO.getBankVerificationStatus());
                            App.getPreferences().setPanVerificationStatus(userInfoDTO.getPanVerificationStatus());
                        }

                        // The timer runs only below capacity. For example, with 3 of 5 lives it
                        // starts; with 5 of 5 it does not and the label stays hidden.
                        if (userInfoDTO != null && userInfoDTO.getRemainingLife() < userInfoDTO.getLifeContainerSize()) {
                            startTimer();
                        }
                    }
                }

                // Failures are ignored, and the row keeps its drawing from the cached user.
                @Override
                public void onFailure(String error) {
                }
            });
        }
    }

    private void startTimer() {
        // Anchors the countdown on the cached user's last-life-lost time.
        startLifeTimer(App.getAppContext().getUserInfoDTO().getLastTimeLifeLost());
    }

    /**
     * Draws lifeContainerSize icons with the first remainingLife filled and the rest empty.
     * Example: with 2 of 4 lives, i=1 and i=2 are filled, the flag flips after i=2, and i=3 and
     * i=4 are empty.
     */
    public void setUserLives(LinearLayout containerLives) {
        if (containerLives != null && App.getAppContext().getUserInfoDTO() != null) {
            containerLives.removeAllViews();
            int noOfLives = App.getAppContext().getUserInfoDTO().getRemainingLife();
            int lifeContainerSize = App.getAppContext().getUserInfoDTO().getLifeContainerSize();
            boolean isAddedLives = false;

            // With zero lives the flag is set before the loop, because i starts at 1 and can never
            // equal 0; every icon is then empty.
            if (noOfLives == 0) {
                isAddedLives = true;
            }

            for (int i = 1; i <= lifeContainerSize; i++) {
                ImageView ivLife = (ImageView) activity.getLayoutInflater().inflate(R.layout.item_live, containerLives, false);
                ivLife.setImageResource(isAddedLives ? R.mipmap.ic_life_empty : R.mipmap.ic_life);
                containerLives.addView(ivLife);
                // The flag flips after the icon at index noOfLives has been drawn, so that icon is
                // still filled.
                if (i == noOfLives) {
                    isAddedLives = true;
                }
            }

            // Compares capacity from the in-memory user with the remaining lives stored in
            // preferences, and appends the add icon only when the stored count is lower.
            if (App.getAppContext().getUserInfoDTO().getLifeContainerSize() > App.getPreferences().getUserInfo().getRemainingLife()) {
                addLiveExtension(containerLives);
            }
        }
    }

    /**
     * Appends a plus icon to the row. Unless listeners are frozen, a tap opens the life store.
     */
    public void addLiveExtension(final LinearLayout containerLives) {
        ImageView ivLife = (ImageView) activity.getLayoutInflater().inflate(R.layout.item_live, containerLives, false);
        ivLife.setImageResource(R.mipmap.ic_add_life);
        if (!freezeAddLifeListener) {
            ivLife.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Capacity is checked again on each tap, because lives may have changed since
                    // the icon was drawn.
                    if (App.getAppContext().getUserInfoDTO().getLifeContainerSize() > App.getPreferences().getUserInfo().getRemainingLife()) {
                        requestLifeInfo();
                    }
                }
            });
        }

        containerLives.addView(ivLife);
    }

    public void setTimerView(TextView tvNextLifeTime) {
        this.tvNextLifeTime = tvNextLifeTime;
    }

    public void startLifeTimer(String startTime) {
        if (startTime != null) {
            tvNextLifeTime.setVisibility(View.VISIBLE);
            // compareTimeStamps turns the parsed start time into a remaining duration in
            // milliseconds, which becomes the timer length.
            long time = CommonUtils.compareTimeStamps(CommonUtils.getTimeStamp(startTime));
            // Whole minutes, truncated. For example, 150000 ms gives 2 and a 150 s timer starts;
            // 59000 ms gives 0, so under one minute the label is hidden and no timer starts.
            int checkTime = (int) (time / 60_000);

            if (checkTime > 0) {
                // Cancelling first keeps two timers from writing to the label and both resyncing
                // when they finish.
                if (lifeTimer != null) {
                    lifeTimer.cancel();
                }
                lifeTimer = new LifeCountDownTimer(time, 1000);
                lifeTimer.start();
            } else {
                tvNextLifeTime.setVisibility(View.GONE);
            }
        } else {
            tvNextLifeTime.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregister from event bus
        if (App.getEventBus().isRegistered(this)) {
            App.getEventBus().unregister(this);
        }

        // Stops the timer so its onFinish does not resync into views of a destroyed activity.
        if (lifeTimer != null) {
            lifeTimer.cancel();
        }

        super.onDestroy();
    }

    /**
     * Formats as mm:ss with the minutes uncapped. For example, 125000 ms gives 2 minutes and 125 -
     * 120 = 5 seconds, so "02:05"; 3725000 ms gives "62:05".
     */
    private String getTime(long millis) {
        return String.format(Locale.getDefault(), "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millis),
                TimeUnit.MILLISECONDS.toSeconds(millis) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
    }

    protected void showProgressDialog() {
        showProgressDialog(true);
    }

    /**
     * The cancelable flag takes effect only when the dialog is first created.
     */
    protected void showProgressDialog(boolean cancelable) {
        if (pDialog == null)
            pDialog = CommonUtils.getProgressDialog(activity, 0, cancelable);

        pDialog.show();
    }

    protected void dismissProgressDialog() {
        // Safe to call when the dialog was never created or is already hidden.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    public void setFreezeAddLifeListener(boolean freezeAddLifeListener) {
        this.freezeAddLifeListener = freezeAddLifeListener;
    }

    /**
     * Shows a dialog that cannot be dismissed. Its close button restarts the app at target in a
     * cleared task, uses the scale transition only for GameSelectionActivity when requested, and
     * then finishes this activity after a delay.
     */
    public void noServiceAvailable(final Class<?> target, final boolean overridePendingTransition) {
        NoServiceDialogFragment noService = new NoServiceDialogFragment();
        noService.setCancelable(false);
        noService.setOptionCallback(new NoServiceDialogFragment.OptionCallback() {
            @Override
            public void onClickClose() {
                Intent intent = new Intent(activity, target);
                // NEW_TASK together with CLEAR_TASK empties the existing task, so target becomes
                // its only activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                if (target == GameSelectionActivity.class && overridePendingTransition) {
                    overridePendingTransition(R.anim.activity_scale_in, R.anim.activity_scale_out);
                }
                delayedFinish();
            }
        });

        noService.show(getSupportFragmentManager(), null);
    }

    /**
     * Shows a dialog that cannot be dismissed and passes the user's choice to callback. The
     * fragment is kept so callers can reach it through getPoorInternetConnection.
     */
    public void lowInternetConnection(Class<?> target, boolean overridePendingTransition, PoorInternetConnectionDialogFragment.OptionCallback callback) {
        poorInternetConnection = new PoorInternetConnectionDialogFragment();
        poorInternetConnection.setCancelable(false);
        poorInternetConnection.setOptionCallback(callback);
        poorInternetConnection.show(getSupportFragmentManager(), null);
    }

    public PoorInternetConnectionDialogFragment getPoorInternetConnection() {
        return poorInternetConnection;
    }


    /**
     * Adds the dialog with commitAllowingStateLoss, so it can still be added after the state has
     * been saved, at the cost of not being restored with that state.
     */
    public void vorounaInstruction(String message) {
        VorounaInstructionFragment vorounaInstruction = new VorounaInstructionFragment();
        vorounaInstruction.setMessage(message);
        vorounaInstruction.setCancelable(true);
        vorounaInstruction.setCallback(null);
        getSupportFragmentManager()
                .beginTransaction()
                .add(vorounaInstruction, null)
                .commitAllowingStateLoss();
    }

    public void vorounaInstruction(String message, VorounaInstructionFragment.Callback vorounaCallback) {
        VorounaInstructionFragment vorounaInstruction = new VorounaInstructionFragment();
        vorounaInstruction.setMessage(message);
        vorounaInstruction.setCancelable(true);
        vorounaInstruction.setCallback(vorounaCallback);
        getSupportFragmentManager()
                .beginTransaction()
                .add(vorounaInstruction, null)
                .commitAllowingStateLoss();
    }


    /**
     * A title of 0 means no title. Both values are string resource ids, resolved here with
     * getString.
     */
    public void simpleInstruction(int title, int message, boolean cancelable) {
        SimpleInstructionFragment simpleInstruction = new SimpleInstructionFragment();
        if (title != 0) simpleInstruction.setMessageTitle(getString(title));

        simpleInstruction.setMessage(getString(message));
        simpleInstruction.setCancelable(cancelable);

        getSupportFragmentManager()
                .beginTransaction()
                .add(simpleInstruction, null)
                .commitAllowingStateLoss();
    }

    public void simpleInstruction(int title, int message, boolean cancelable, SimpleInstructionFragment.Callback callback) {
        SimpleInstructionFragment simpleInstruction = new SimpleInstructionFragment();
        if (title != 0) simpleInstruction.setMessageTitle(getString(title));

        simpleInstruction.setMessage(getString(message));
        simpleInstruction.setCancelable(cancelable);
        simpleInstruction.setCallback(callback);

        getSupportFragmentManager()
                .beginTransaction()
                .add(simpleInstruction, null)
                .commitAllowingStateLoss();
    }

    /**
     * Looks up the resource entry name of id and asks MiscellaneousTextHelper whether it passes.
     * When it does not, the text is shown as an untitled instruction and false is returned so the
     * caller can stop.
     */
    public boolean validateTextStatus(int id, boolean cancelable) {
        String idString = getResources().getResourceEntryName(id);
        boolean status = MiscellaneousTextHelper.validateTextStatus(idString);
        if (!status) {
            simpleInstruction(0, id, cancelable);
        }
        return status;
    }

    public boolean validateTextStatus(int id, boolean cancelable, SimpleInstructionFragment.Callback callback) {
        String idString = getResources().getResourceEntryName(id);
        boolean status = MiscellaneousTextHelper.validateTextStatus(idString);
        if (!status) {
            simpleInstruction(0, id, cancelable, callback);
        }
        return status;
    }

    public void requestLifeInfo() {
        // When offline nothing happens: no progress dialog and no request.
        if (ConnectivityUtil.isConnected(activity)) {
            // Set before the call so that requestPurchaseLife cannot start until the store
            // response arrives.
            isRequested = true;
            Map<String, Object> requestMap = new HashMap<>();
            requestMap.put("userid", App.getAppContext().getUserInfoDTO().getId());
            showProgressDialog();
            App.getAPIHelper().requestStoreForLife(requestMap, new APICallback<Map>(activity) {
                @Override
                public void onResponse(Map response) {
                    isRequested = false;
                    // If the parsed life info is null, no store dialog is shown and only the
                    // progress dialog is dismissed.
                    if (response != null && JsonHelper.getLifeInfo(response) != null)
                        showLifeInfoDialog(JsonHelper.getLifeInfo(response));
                    dismissProgressDialog();
                }

                @Override
                public void onFailure(String error) {
                    isRequested = false;
                    dismissProgressDialog();
                    // Local cleanup runs first, then APICallback's default failure handling.
                    super.onFailure(error);
                }
            });
        }
    }

    /**
     * Shows the store dialog, which cannot be dismissed. onAdd first checks capacity, then whether
     * the rubies cover the cost; equal is enough. Example: 40 rubies against a cost of "50" shows
     * the failure dialog, while 50 rubies goes on to the purchase.
     */
    private void showLifeInfoDialog(final LifeInfoDTO lifeInfo) {
        final AddLifeDialogFragment addLifeDialogFragment = new AddLifeDialogFragment();
        addLifeDialogFragment.setOnLifeListener(new AddLifeDialogFragment.OnLifeListener() {
            @Override
            public void onClose() {

            }

            @Override
            public void onAdd(LifeInfoDTO lifeInfoDTO) {
                if (App.getAppContext().getUserInfoDTO().getLifeContainerSize() > App.getPreferences().getUserInfo().getRemainingLife()) {
                    // The cost arrives as a string and parseLong reads it; a cost that is not a
                    // whole number makes parseLong throw.
                    if (lifeInfoDTO.getRuby() >= Long.parseLong(lifeInfo.getLifeCost())) {
                        if (App.getAppContext().getUserInfoDTO().getLifeContainerSize() > App.getPreferences().getUserInfo().getRemainingLife()) {
                            requestPurchaseLife(lifeInfoDTO);
                        }
                    } else {
                        PurchaseFailDialogFragment dialogFragment = new PurchaseFailDialogFragment();
                        dialogFragment.setItem(getString(R.string.error_purchase_life_purchase));
                        dialogFragment.show(getSupportFragmentManager(), null);
                    }
                } else {
                    SnackBarUtils.showSnackBar(activity, R.string.error_life_container_full);
                }
            }
        });


        addLifeDialogFragment.setLifeInfoDTO(lifeInfo);
        addLifeDialogFragment.show(getSupportFragmentManager(), null);
        addLifeDialogFragment.setCancelable(false);
    }

    /**
     * Sends one transaction item with a count of 1, wrapped in a transactionDetails list together
     * with the user id. Does nothing when offline or while another store call is in flight.
     */
    private void requestPurchaseLife(final LifeInfoDTO lifeInfoDTO) {
        if (ConnectivityUtil.isConnected(activity) && !isRequested) {
            isRequested = true;

            showProgressDialog();

            Map<String, Object> requestMap = new HashMap<>();
            requestMap.put("TypeId", lifeInfoDTO.getTypeId());
            requestMap.put("Type", lifeInfoDTO.getType());
            requestMap.put("ItemCount", 1);
            requestMap.put("TransactionAmount", lifeInfoDTO.getLifeCost());

            ArrayList<Map<String, Object>> itemMapList = new ArrayList<>();
            itemMapList.add(requestMap);
            Map<String, Object> dataMap = new HashMap<>();
            dataMap.put("transactionDetails", itemMapList);
            dataMap.put("userid", App.getAppContext().getUserInfoDTO().getId());
            App.getAPIHelper().requestLifeTransaction(dataMap, new APICallback<Map>(activity) {
                @Override
                public void onResponse(Map response) {
                    isRequested = false;
                    dismissProgressDialog();

                    UserInfoDTO user = App.getAppContext().getUserInfoDTO();
                    // Both counts must be Double values in the response map; intValue drops any
                    // fraction, so 4.0 becomes 4.
                    user.setRemainingLife(((Double) response.get("remainingLife")).intValue());
                    user.setLifeContainerSize(((Double) response.get("totalLifeContainer")).intValue());
                    App.getAppContext().setUserInfoDTO(user);

                    if (containerLives != null) {
                        // The resync redraws the row and restarts the countdown from the server's
                        // values.
                        syncUserInfo(containerLives);
                    }

                    PurchaseSuccessDialogFragment purchaseSuccessDialogFragment = new PurchaseSuccessDialogFragment();
                    // The success text is the item type with "a " in front.
                    purchaseSuccessDialogFragment.setMessage("a " + lifeInfoDTO.getType());
                    purchaseSuccessDialogFragment.show(getSupportFragmentManager(), null);
                    purchaseSuccessDialogFragment.setCancelable(false);
                }

                @Override
                public void onFailure(String error) {
                    isRequested = false;
                    dismissProgressDialog();
                    // The failure sound plays before APICallback's default failure handling.
                    SoundHelper.playSound(R.raw.s_unsuccesful_purchase);
                    super.onFailure(error);
                }
            });
        }
    }

    private void requestedActivity() {
        requestedActivity = getIntent().hasExtra("REQUEST_ACTIVITY");
    }

    public boolean isRequestedActivity() {
        return requestedActivity;
    }

    /**
     * Draws a fixed row of 5 icons with the first `available` filled. For example, 3 gives icons 1
     * to 3 filled and 4 to 5 empty. The add icon is appended when the real user's capacity is
     * greater than `available`.
     */
    public void addTutorialLife(LinearLayout containerLives, int available) {
        if (containerLives != null) {
            containerLives.removeAllViews();

            int lifeContainerSize = 5;
            boolean isAddedLives = false;

            if (available == 0) {
                isAddedLives = true;
            }

            for (int i = 1; i <= lifeContainerSize; i++) {
                ImageView ivLife = (ImageView) activity.getLayoutInflater().inflate(R.layout.item_live, containerLives, false);
                ivLife.setImageResource(isAddedLives ? R.mipmap.ic_life_empty : R.mipmap.ic_life);
                containerLives.addView(ivLife);
                if (i == available) {
                    isAddedLives = true;
                }
            }

            if (App.getAppContext().getUserInfoDTO().getLifeContainerSize() > available) {
                addLiveExtension(containerLives);
            }
        }
    }


    /**
     * Writes the remaining time to the label on every tick. On finish it hides the label and
     * resyncs; the resync may start a new timer, which chains the countdowns until the container
     * is full.
     */
    private class LifeCountDownTimer extends CountDownTimer {
        long startTime;

        private LifeCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
            this.startTime = startTime;
            // The label is shown as soon as the timer is built, before start is called.
            tvNextLifeTime.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFinish() {
            tvNextLifeTime.setVisibility(View.GONE);
            if (containerLives != null) {
                syncUserInfo(containerLives);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvNextLifeTime.setText(getString(R.string.next_life_time, getTime(millisUntilFinished)));
        }
    }

    /**
     * Reads message.txt from assets line by line, parses it with Gson as a list of Message,
     * inserts all of them and marks the database as initialised.
     */
    static class MessageTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            // checkDbStatus sets the flag before starting this task. It is cleared only after a
            // non-empty list is inserted. After an exception, an empty file or an empty list it
            // stays true, so checkDbStatus will not start another load in this process.
            StringBuilder sbMessage = new StringBuilder();
            BufferedReader reader = null;

            try {
                reader = new BufferedReader(new InputStreamReader(App.getAppContext().getAssets().open("message.txt")));
                String line;
                while ((line = reader.readLine()) != null) {
                    // Lines are joined without separators. Line breaks in JSON are only whitespace
                    // between tokens, so the parse still works.
                    sbMessage.append(line);
                }

                if (sbMessage.toString().length() != 0) {
                    Gson gson = new Gson();
                    ArrayList<Message> messages = gson.fromJson(sbMessage.toString(), new TypeToken<List<Message>>() {
                    }.getType());
                    if (messages != null && messages.size() != 0) {
                        App.getDbHelper().insertAllMessage(messages);
                        // The stored flag stops checkDbStatus from clearing and reloading the
                        // table on later launches.
                        App.getPreferences().setDbInitStatus(true);
                        DataCache.creatingDb = false;
                    }
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                // The reader is closed whether parsing succeeded or failed.
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Two guards apply: the in-process creatingDb flag and the stored init status. The database is
     * cleared before the task starts, so the load begins from an empty table.
     */
    protected void checkDbStatus() {
        if (!DataCache.creatingDb) {
            if (!App.getPreferences().getDbInitStatus()) {
                DataCache.creatingDb = true;
                App.getDbHelper().clearDB();
                new MessageTask().execute();
            }
        }
    }

    /**
     * True while a message dialog is open. It lets only one message appear at a time until that
     * dialog is closed.
     */
    private boolean isMessage;

    /**
     * Example: with two unshown messages A and B for this key, the loop shows A, sets isMessage
     * and marks A as shown; B is skipped. Closing A clears isMessage and calls checkMessage again,
     * which now skips A and shows B.
     */
    protected void checkMessage(final String show) {
        if (MessageHelper.isMessageForStation(DataCache.currentStation)) {
            ArrayList<Message> messages = App.getDbHelper().getAllMessagesByAppearance(DataCache.currentStation, show);
            if (messages != null && messages.size() != 0) {
                for (final Message message : messages) {
                    if (!isMessage && !message.isMessageStatus() && message.getShow().equals(show)) {
                        // Other dialog types show nothing and are not marked, so the loop moves on
                        // to the next message.
                        switch (message.getDialogType()) {
                            case "simple":
                                simpleMessage(message, new SlotOpeningDialogFragment.Callback() {
                                    @Override
                                    public void onClickClose() {
                                        isMessage = false;
                                        // The recheck runs before the redirect is stored, so with
                                        // key "ag" the redirect for the closed message still fires
                                        // after the next dialog has been queued.
                                        checkMessage(show);
                                        requestRedirect = message.getRedirect();
                                        if (show.equals("ag")) {
                                            redirectRequest();
                                        }
                                    }
                                });
                                isMessage = true;
                                App.getDbHelper().updateMessageStatus(message.getId(), true);
                                break;

                            case "character":
                                vorounaInstruction(message, new VorounaInstructionFragment.Callback() {
                                    @Override
                                    public void onClickClose() {
                                        isMessage = false;
                                        checkMessage(show);
                                        requestRedirect = message.getRedirect();
                                        if (show.equals("ag")) {
                                            redirectRequest();
                                        }
                                    }
                                });
                                isMessage = true;
                                App.getDbHelper().updateMessageStatus(message.getId(), true);
                                break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Redirect key of the most recently closed message; it is cleared only after one of the known
     * redirects runs.
     */
    private String requestRedirect;

    /**
     * Only two keys lead anywhere, and any other value stays stored and does nothing. The
     * REQUEST_ACTIVITY extra makes isRequestedActivity true in the opened screen.
     */
    private void redirectRequest() {
        if (!StringUtils.isEmpty(requestRedirect)) {
            switch (requestRedirect) {
                case "Open_Store":
                    Intent toStore = new Intent(activity, SurpleStoreActivity.class);
                    toStore.putExtra("REQUEST_ACTIVITY", true);
                    startActivity(toStore);
                    overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
                    requestRedirect = "";
                    break;

                case "Score_Boost_buy":
                    Intent toBoosters = new Intent(activity, StoreBoosterActivity.class);
                    toBoosters.putExtra("REQUEST_ACTIVITY", true);
                    startActivity(toBoosters);
                    overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
                    requestRedirect = "";
                    break;
            }
        }
    }

    /**
     * Adds the message dialog, which cannot be dismissed, unless the activity is finishing. Any
     * exception is printed and not passed on.
     */
    private void simpleMessage(Message message, SlotOpeningDialogFragment.Callback callback) {
        try {
            if (!isFinishing()) {
                SlotOpeningDialogFragment openSlots = new SlotOpeningDialogFragment();
                openSlots.setCancelable(false);
                openSlots.setMessageDTO(message);
                openSlots.setCallback(callback);
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(openSlots, null)
                        .commitAllowingStateLoss();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Cannot be dismissed, so the dialog closes only through its callback, which checkMessage uses
     * to move on to the next message.
     */
    public void vorounaInstruction(Message message, VorounaInstructionFragment.Callback callback) {
        if (!isFinishing()) {
            VorounaInstructionFragment vorounaInstruction = new VorounaInstructionFragment();
            vorounaInstruction.setMessageDTO(message);
            vorounaInstruction.setCancelable(false);
            vorounaInstruction.setCallback(callback);
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(vorounaInstruction, null)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Added only while the activity is not finishing, and it cannot be dismissed, so the callback
     * decides what happens next.
     */
    public void advanceVorounaInstruction(String title, String message, int imageResId, AdvancedVorounaInstructionFragment.Callback callback) {
        if (!isFinishing()) {
            AdvancedVorounaInstructionFragment vorounaInstruction = new AdvancedVorounaInstructionFragment();
            vorounaInstruction.setCancelable(false);
            vorounaInstruction.setCallback(callback);
            vorounaInstruction.setMessage(message);
            vorounaInstruction.setTitle(title);
            vorounaInstruction.setImageResId(imageResId);
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(vorounaInstruction, null)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Refreshes the cached user without drawing anything. When offline, or when the response is
     * null, the callback is never called.
     */
    protected void SyncUser(final Callback callback) {
        if (ConnectivityUtil.isConnected()) {
            HashMap<String, Object> requestMap = new HashMap<>();
            requestMap.put("userid", App.getAppContext().getUserInfoDTO().getId());
            App.getAPIHelper().requestUserInfo(requestMap, new APICallback<Map>(activity) {
                @Override
                public void onResponse(Map response) {
                    if (response != null) {
                        UserInfoDTO userInfoDTO = JsonHelper.getUserInfo(response);
                        App.getAppContext().setUserInfoDTO(userInfoDTO);
                        callback.onSync(true);
                    }
                }

                @Override
                public void onFailure(String error) {
                    // Failure is reported only while the activity is not finishing and a callback
                    // was given.
                    if (!isFinishing() && callback != null) {
                        callback.onSync(false);
                    }
                }
            });
        }
    }
}
