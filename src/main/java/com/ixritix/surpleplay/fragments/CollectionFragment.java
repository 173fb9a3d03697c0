/*
 * Displays the user's booster inventory as 21 items in four groups, each item an icon, a count and
 * a lock icon. onCreateView inflates and binds the views, and onActivityCreated either fetches
 * inventory from the API behind a progress dialog or, if a list is already held, renders it
 * straight away. The parsed list stays in boostersList across view recreation, so a rebuilt view
 * is redrawn without a new request. The four show methods each look up packs by category and type
 * through getBooster and getBoosterPack, then set count, opacity and lock state. Info icons open
 * dialogs, and add buttons start other activities.
 */
package com.ixritix.surpleplay.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.activities.BaseActivity;
import com.ixritix.surpleplay.activities.PowerUpActivity;
import com.ixritix.surpleplay.activities.StoreBoosterActivity;
import com.ixritix.surpleplay.activities.SurpleStoreActivity;
import com.ixritix.surpleplay.api.APICallback;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.dialogs.InformationDialogFragment;
import com.ixritix.surpleplay.dtos.BoosterDTO;
import com.ixritix.surpleplay.dtos.BoosterPacksDTO;
import com.ixritix.surpleplay.utils.CommonUtils;
import com.ixritix.surpleplay.utils.ConnectivityUtil;
import com.ixritix.surpleplay.utils.JsonHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CollectionFragment extends Fragment {
    
    /**
     * Each item below is a triple bound by ButterKnife: an icon dimmed when locked, a count shown
     * only when unlocked, and a lock icon shown only when locked. All three are null outside the
     * span between onCreateView and onDestroyView.
     */
    @Bind(R.id.ivSwitchPU)
    ImageView ivSwitchPU;
    @Bind(R.id.tvSwitchCount)
    TextView tvPowerUpSwitchCount;
    @Bind(R.id.ivSwitchLock)
    ImageView ivPowerUpSwitchLock;

    @Bind(R.id.ivDoublePlayPU)
    ImageView ivDoublePlayPU;
    @Bind(R.id.tvDoublePlayCount)
    TextView tvPowerUpDoublePlayCount;
    @Bind(R.id.ivDoublePlayLock)
    ImageView ivPowerUpDoublePlayLock;

    @Bind(R.id.ivJumpPU)
    ImageView ivJumpPU;
    @Bind(R.id.tvJumpCount)
    TextView tvPowerUpJumpCount;
    @Bind(R.id.ivJumpLock)
    ImageView ivPowerUpJumpLock;

    @Bind(R.id.ivWipePU)
    ImageView ivWipePU;
    @Bind(R.id.tvWipeCount)
    TextView tvPowerUpWipeCount;
    @Bind(R.id.ivWipeLock)
    ImageView ivPowerUpWipeLock;
    
    @Bind(R.id.iv12ME)
    ImageView iv12ME;
    @Bind(R.id.tv12MECount)
    TextView tvME12Xcount;
    @Bind(R.id.iv12MELock)
    ImageView ivME12XLock;

    @Bind(R.id.iv14ME)
    ImageView iv14ME;
    @Bind(R.id.tv14MECount)
    TextView tvME14Xcount;
    @Bind(R.id.iv14MELock)
    ImageView ivME14XLock;

    @Bind(R.id.iv16ME)
    ImageView iv16ME;
    @Bind(R.id.tv16MECount)
    TextView tvME16Xcount;
    @Bind(R.id.iv16MELock)
    ImageView ivME16XLock;

    @Bind(R.id.iv18ME)
    ImageView iv18ME;
    @Bind(R.id.tv18MECount)
    TextView tvME18Xcount;
    @Bind(R.id.iv18MELock)
    ImageView ivME18XLock;

    /**
     * The iv20ME id is held in iv2ME, like the two fields after it. showMindEnhancers fills these
     * three from the "2.0x" pack.
     */
    @Bind(R.id.iv20ME)
    ImageView iv2ME;
    @Bind(R.id.tv20MECount)
    TextView tvME2Xcount;
    @Bind(R.id.iv20MELock)
    ImageView ivME2XLock;

    @Bind(R.id.iv2xGB)
    ImageView iv2xGB;
    @Bind(R.id.tv2xGBCount)
    TextView tvMX2Count;
    @Bind(R.id.iv2xGBLock)
    ImageView ivMX2Lock;

    @Bind(R.id.iv4xGB)
    ImageView iv4xGB;
    @Bind(R.id.tv4xGBCount)
    TextView tvMX4Count;
    @Bind(R.id.iv4xGBLock)
    ImageView ivMX4Lock;

    @Bind(R.id.iv6xGB)
    ImageView iv6xGB;
    @Bind(R.id.tv6xGBCount)
    TextView tvMX6Count;
    @Bind(R.id.iv6xGBLock)
    ImageView ivMX6Lock;

    @Bind(R.id.iv8xGB)
    ImageView iv8xGB;
    @Bind(R.id.tv8xGBCount)
    TextView tvMX8Count;
    @Bind(R.id.iv8xGBLock)
    ImageView ivMX8Lock;

    @Bind(R.id.iv10xGB)
    ImageView iv10xGB;
    @Bind(R.id.tv10xGBCount)
    TextView tvMX10Count;
    @Bind(R.id.iv10xGBLock)
    ImageView ivMX10Lock;

    @Bind(R.id.iv15xGB)
    ImageView iv15xGB;
    @Bind(R.id.tv15xGBCount)
    TextView tvMX15Count;
    @Bind(R.id.iv15xGBLock)
    ImageView ivMX15Lock;

    @Bind(R.id.iv5sTB)
    ImageView iv5sTB;
    @Bind(R.id.tv5sTBCount)
    TextView tvTB5sCount;
    @Bind(R.id.iv5sTBLock)
    ImageView ivTB5sLock;

    @Bind(R.id.iv10sTB)
    ImageView iv10sTB;
    @Bind(R.id.tv10sTBCount)
    TextView tvTB10sCount;
    @Bind(R.id.iv10sTBLock)
    ImageView ivTB10sLock;

    @Bind(R.id.iv15sTB)
    ImageView iv15sTB;
    @Bind(R.id.tv15sTBCount)
    TextView tvTB15sCount;
    @Bind(R.id.iv15sTBLock)
    ImageView ivTB15sLock;

    @Bind(R.id.iv20sTB)
    ImageView iv20sTB;
    @Bind(R.id.tv20sTBCount)
    TextView tvTB20sCount;
    @Bind(R.id.iv20sTBLock)
    ImageView ivTB20sLock;

    @Bind(R.id.iv25sTB)
    ImageView iv25sTB;
    @Bind(R.id.tv25sTBCount)
    TextView tvTB25sCount;
    @Bind(R.id.iv25sTBLock)
    ImageView ivTB25sLock;

    @Bind(R.id.iv30sTB)
    ImageView iv30sTB;
    @Bind(R.id.tv30sTBCount)
    TextView tvTB30sCount;
    @Bind(R.id.iv30sTBLock)
    ImageView ivTB30sLock;

    /**
     * Set in onActivityCreated and used as the Context for intents, the connectivity check, the
     * progress dialog and the API callback. It is null before that call, so click handlers and
     * getCollectionInfo rely on the lifecycle having reached it.
     */
    private BaseActivity activity;

    /**
     * Null until the first successful response. It outlives onDestroyView, so the null check in
     * onActivityCreated chooses between fetching and re-rendering. It is never refreshed once set.
     */
    private ArrayList<BoosterDTO> boostersList;
    /**
     * Created lazily by showProgressDialog and reused for every later request.
     */
    private Dialog pDialog;


    /**
     * Fragments need a public no-argument constructor so the framework can re-create them; state
     * is not passed in here.
     */
    public CollectionFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        View view = inflater.inflate(R.layout.content_voyager_collection, container, false);
        // Binding must come before any show method runs, because those methods write straight into
        // the bound fields.
        ButterKnife.bind(this, view);

        //Hiding the overlays on the mind enhancer items
        ButterKnife.findById(view, R.id.vOverlay12ME).setVisibility(View.GONE);
        // These overlays are reached only by id and held in no field, so nothing else can show
        // them again while this view lives.
        ButterKnife.findById(view, R.id.vOverlay14ME).setVisibility(View.GONE);
        ButterKnife.findById(view, R.id.vOverlay16ME).setVisibility(View.GONE);
        ButterKnife.findById(view, R.id.vOverlay18ME).setVisibility(View.GONE);
        ButterKnife.findById(view, R.id.vOverlay20ME).setVisibility(View.GONE);

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing here keeps a progress dialog from staying on screen when the view is torn
        // down mid-request. It runs before unbind, but it does not depend on the bound fields.
        dismissProgressDialog();
        // From now on every bound field is null; the response callback checks getView() so it
        // never renders into them.
        ButterKnife.unbind(this);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast assumes the host extends BaseActivity; any other host throws ClassCastException
        // here.
        activity = (BaseActivity) getActivity();

        // On first creation the list is null and a request starts. When the view is rebuilt on the
        // same fragment instance, the cached list is rendered at once and the network is skipped.
        if (boostersList == null) {
            getCollectionInfo();
        } else {
            showPowerUps();
            showMindEnhancers();
            showGoldenBoosters();
            showTimeBenders();
        }

    }


    @OnClick(R.id.ivPowerUpsInfo)
    public void onClickPowerUpsInfo() {

        InformationDialogFragment infoDialog = new InformationDialogFragment();
        // The string key tells the dialog which information to show; the score boosters handler
        // passes "Collection" instead.
        infoDialog.setRequestInfo("PowerUp");
        // A null tag means the dialog cannot be found later by tag through the fragment manager.
        infoDialog.show(getFragmentManager(), null);
    }

    @OnClick(R.id.ivScoreBoostersInfo)
    public void onClickScoreBoostersInfo() {
        InformationDialogFragment infoDialog = new InformationDialogFragment();
        infoDialog.setRequestInfo("Collection");
        infoDialog.show(getFragmentManager(), null);

    }

    @OnClick(R.id.ivAddPowerUp)
    public void onClickPowerUpPlus() {

        Intent i = new Intent(activity, PowerUpActivity.class);
        // The same REQUEST_ACTIVITY extra set to true is passed by all three launchers; only the
        // started activities read it.
        i.putExtra("REQUEST_ACTIVITY", true);
        activity.startActivity(i);
    }

    @OnClick(R.id.ivAddScoreBooster)
    public void onClickScoreBooster() {
        Intent i = new Intent(activity, StoreBoosterActivity.class);
        i.putExtra("REQUEST_ACTIVITY", true);
        activity.startActivity(i);
    }

    @OnClick(R.id.btnVisitSurpleStore)
    public void onClickVisitSurpleStore() {
        Intent surpleStoreActivityIntent = new Intent(activity, SurpleStoreActivity.class);
        surpleStoreActivityIntent.putExtra("REQUEST_ACTIVITY", true);
        activity.startActivity(surpleStoreActivityIntent);
        // overridePendingTransition only takes effect when called right after startActivity, which
        // is why it follows it directly.
        activity.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
    }

    /**
     * When offline, nothing happens: no dialog, no message, and boostersList stays null. The next
     * onActivityCreated therefore tries again.
     */
    private void getCollectionInfo() {

        if (ConnectivityUtil.isConnected(activity)) {
            // cancelable is true, so the user can dismiss the dialog; the request itself keeps
            // running and its response is still handled.
            showProgressDialog(true);
            Map<String, Object> requestMap = new HashMap<>();
            // The only request parameter is the current user's id, read from the app-wide user
            // info.
            requestMap.put("userid", App.getAppContext().getUserInfoDTO().getId());

            App.getAPIHelper().requestBoosterInfo(requestMap, new APICallback<Map>(activity) {
                @Override
                public void onResponse(Map map) {
                    // The parsed list is stored before the view check, so a response that arrives
                    // after the view is gone is still cached for the next onActivityCreated.
                    boostersList = JsonHelper.getBoostersList(map);

                    dismissProgressDialog();
                    // getView() is null once onDestroyView has run. At that point the bound fields
                    // are null, so rendering is skipped rather than throwing.
                    if (getView() == null)
                        return;
                    showPowerUps();
                    showMindEnhancers();
                    showGoldenBoosters();
                    showTimeBenders();
                }

                @Override
                public void onFailure(String message) {
                    // The dialog is closed first, then the base callback's own failure handling
                    // runs with the message; boostersList stays null.
                    dismissProgressDialog();
                    super.onFailure(message);
                }
            });

        }

    }

    protected void showProgressDialog(boolean cancelable) {
        // Only the first call creates the dialog, so the cancelable argument of later calls has no
        // effect on the reused instance.
        if (pDialog == null)
            pDialog = CommonUtils.getProgressDialog(activity, 0, cancelable);
        pDialog.show();
    }

    protected void dismissProgressDialog() {
        // Both checks are needed: pDialog is null if no request ever ran, and dismissing is
        // skipped when it is already hidden.
        if (pDialog != null && pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * Linear scan for the first category whose name equals requestedBooster, ignoring case, so
     * "POWERUPS" matches "PowerUps" but not "POWERUP". It returns that category's pack list, or
     * null if the list is not loaded or no category matches.
     */
    private ArrayList<BoosterPacksDTO> getBooster(String requestedBooster){
        if(boostersList != null) {
            for (BoosterDTO boosterDTO : boostersList) {
                if (boosterDTO.getBooster().equalsIgnoreCase(requestedBooster))
                    return boosterDTO.getBoosterPacksList();
            }
        }

        return null;
    }


    /**
     * Same first-match, case-insensitive scan, by pack type within one category. A null list, for
     * example from an unknown category, yields null, and the caller then leaves that item's views
     * as inflated.
     */
    private BoosterPacksDTO getBoosterPack(String requestedBooster,ArrayList<BoosterPacksDTO> boosterPacksDTOs){
        if(boosterPacksDTOs != null){
            for (BoosterPacksDTO boosterPacksDTO : boosterPacksDTOs){
                if(boosterPacksDTO.getBoosterType().equalsIgnoreCase(requestedBooster))
                    return boosterPacksDTO;
            }
        }
        return null;

    }

    /**
     * Updates the four items of the "POWERUPS" category. For each pack found, the count text is
     * set to getAvailable(), and getContainer() picks the state: 0 means locked, anything else
     * unlocked. A pack that is missing leaves its three views unchanged.
     */
    private void showPowerUps() {
        BoosterPacksDTO boosterSwitch = getBoosterPack("Switch",getBooster("POWERUPS"));

        if(boosterSwitch != null){
            // The text is set even when the count is about to be hidden, so a later unlocked
            // render shows the current number.
            tvPowerUpSwitchCount.setText(String.valueOf(boosterSwitch.getAvailable()));

            // Example: container 0 with 3 available sets the text to "3" but hides it, dims the
            // icon to alpha 0.5 and shows the lock. Container 1 with 3 available shows "3", full
            // opacity and no lock.
            if (boosterSwitch.getContainer() == 0) {
                ivSwitchPU.setAlpha(0.5f);
                ivPowerUpSwitchLock.setVisibility(View.VISIBLE);
                tvPowerUpSwitchCount.setVisibility(View.GONE);

            } else {
                ivSwitchPU.setAlpha(1f);
                ivPowerUpSwitchLock.setVisibility(View.GONE);
                tvPowerUpSwitchCount.setVisibility(View.VISIBLE);
            }
        }

        // getBooster rescans the whole category list for every pack; results are not cached
        // between the four lookups.
        BoosterPacksDTO boosterDoublePlay = getBoosterPack("Double Play",getBooster("POWERUPS"));
        if(boosterDoublePlay != null){
            tvPowerUpDoublePlayCount.setText(String.valueOf(boosterDoublePlay.getAvailable()));
            if (boosterDoublePlay.getContainer() == 0) {
                ivDoublePlayPU.setAlpha(0.5f);
                ivPowerUpDoublePlayLock.setVisibility(View.VISIBLE);
                tvPowerUpDoublePlayCount.setVisibility(View.GONE);
            } else {
                ivDoublePlayPU.setAlpha(1f);
                ivPowerUpDoublePlayLock.setVisibility(View.GONE);
                tvPowerUpDoublePlayCount.setVisibility(View.VISIBLE);
            }
        }

        BoosterPacksDTO boosterJump = getBoosterPack("Jump",getBooster("POWERUPS"));
        if(boosterJump != null){
            tvPowerUpJumpCount.setText(String.valueOf(boosterJump.getAvailable()));
            if (boosterJump.getContainer() == 0) {
                ivJumpPU.setAlpha(0.5f);
                ivPowerUpJumpLock.setVisibility(View.VISIBLE);
                tvPowerUpJumpCount.setVisibility(View.GONE);
            } else {
                ivJumpPU.setAlpha(1f);
                ivPowerUpJumpLock.setVisibility(View.GONE);
                tvPowerUpJumpCount.setVisibility(View.VISIBLE);
            }

        }

        BoosterPacksDTO boosterWipe = getBoosterPack("Wipe",getBooster("POWERUPS"));
        if(boosterWipe != null){
            tvPowerUpWipeCount.setText(String.valueOf(boosterWipe.getAvailable()));
            if (boosterWipe.getContainer() == 0) {
                ivWipePU.setAlpha(0.5f);
                ivPowerUpWipeLock.setVisibility(View.VISIBLE);
                tvPowerUpWipeCount.setVisibility(View.GONE);
            } else {
                ivWipePU.setAlpha(1f);
                ivPowerUpWipeLock.setVisibility(View.GONE);
                tvPowerUpWipeCount.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Same locked and unlocked rendering for five packs of the "XPMULTIPLIER" category. Pack types
     * are matched as whole strings, ignoring case, so data typed "2x" would not match "2.0x".
     */
    private void showMindEnhancers() {
        BoosterPacksDTO boosterME12 = getBoosterPack("1.2x",getBooster("XPMULTIPLIER"));

        if(boosterME12 != null){
            tvME12Xcount.setText(String.valueOf(boosterME12.getAvailable()));

            if (boosterME12.getContainer() == 0) {
                iv12ME.setAlpha(0.5f);
                ivME12XLock.setVisibility(View.VISIBLE);
                tvME12Xcount.setVisibility(View.GONE);

            } else {
                iv12ME.setAlpha(1f);
                ivME12XLock.setVisibility(View.GONE);
                tvME12Xcount.setVisibility(View.VISIBLE);
            }
        }

        BoosterPacksDTO boosterME14 = getBoosterPack("1.4x",getBooster("XPMULTIPLIER"));
        if(boosterME14 != null){
            tvME14Xcount.setText(String.valueOf(boosterME14.getAvailable()));
            if (boosterME14.getContainer() == 0) {
                iv14ME.setAlpha(0.5f);
                ivME14XLock.setVisibility(View.VISIBLE);
                tvME14Xcount.setVisibility(View.GONE);
            } else {
                iv14ME.setAlpha(1f);
                ivME14XLock.setVisibility(View.GONE);
                tvME14Xcount.setVisibility(View.VISIBLE);
            }
        }

        BoosterPacksDTO boosterME16 = getBoosterPack("1.6x",getBooster("XPMULTIPLIER"));
        if(boosterME16 != null){
            tvME16Xcount.setText(String.valueOf(boosterME16.getAvailable()));
            if (boosterME16.getContainer() == 0) {
                iv16ME.setAlpha(0.5f);
                ivME16XLock.setVisibility(View.VISIBLE);
                tvME16Xcount.setVisibility(View.GONE);
            } else {
                iv16ME.setAlpha(1f);
                ivME16XLock.setVisibility(View.GONE);
                tvME16Xcount.setVisibility(View.VISIBLE);
            }
        }

        BoosterPacksDTO boosterME18 = getBoosterPack("1.8x",getBooster("XPMULTIPLIER"));
        if(boosterME18 != null){
            tvME18Xcount.setText(String.valueOf(boosterME18.getAvailable()));
            if (boosterME18.getContainer() == 0) {
                iv18ME.setAlpha(0.5f);
                ivME18XLock.setVisibility(View.VISIBLE);
                tvME18Xcount.setVisibility(View.GONE);
            } else {
                iv18ME.setAlpha(1f);
                ivME18XLock.setVisibility(View.GONE);
                tvME18Xcount.setVisibility(View.VISIBLE);
            }
        }

        // The "2.0x" pack drives the iv2ME, tvME2Xcount and ivME2XLock fields, which are bound to
        // the 20ME layout ids.
        BoosterPacksDTO boosterME20 = getBoosterPack("2.0x",getBooster("XPMULTIPLIER"));
        if(boosterME20 != null){
            tvME2Xcount.setText(String.valueOf(boosterME20.getAvailable()));
            if (boosterME20.getContainer() == 0) {
                iv2ME.setAlpha(0.5f);
                ivME2XLock.setVisibility(View.VISIBLE);
                tvME2Xcount.setVisibility(View.GONE);
            } else {
                iv2ME.setAlpha(1f);
                ivME2XLock.setVisibility(View.GONE);
                tvME2Xcount.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Same rendering for six packs of the "MULTIPLIER" category. Because the match is on the full
     * name, it is kept apart from the "XPMULTIPLIER" category above.
     */
    private void showGoldenBoosters() {
        // Pack types here, such as "2x", are distinct from the mind enhancer types, such as
        // "2.0x", and are looked up only within this category.
        BoosterPacksDTO boosterMX2 = getBoosterPack("2x",getBooster("MULTIPLIER"));

        if(boosterMX2 != null){
            tvMX2Count.setText(String.valueOf(boosterMX2.getAvailable()));

            if (boosterMX2.getContainer() == 0) {
                iv2xGB.setAlpha(0.5f);
                ivMX2Lock.setVisibility(View.VISIBLE);
                tvMX2Count.setVisibility(View.GONE);

            } else {
                iv2xGB.setAlpha(1f);
                ivMX2Lock.setVisibility(View.GONE);
                tvMX2Count.setVisibility(View.VISIBLE);
            }
        }

        BoosterPacksDTO boosterMX4 = getBoosterPack("4x",getBooster("MULTIPLIER"));
        if(boosterMX4 != null){
            tvMX4Count.setText(String.valueOf(boosterMX4.getAvailable()));
            if (boosterMX4.getContainer() == 0) {
                iv4xGB.setAlpha(0.5f);
                ivMX4Lock.setVisibility(View.VISIBLE);
                tvMX4Count.setVisibility(View.GONE);
            } else {
                iv4xGB.setAlpha(1f);
                ivMX4Lock.setVisibility(View.GONE);
                tvMX4Count.setVisibility(View.VISIBLE);
            }
        }

        BoosterPacksDTO boosterMX6 = getBoosterPack("6x",getBooster("MULTIPLIER"));
        if(boosterMX6 != null){
            tvMX6Count.setText(String.valueOf(boosterMX6.getAvailable()));
            if (boosterMX6.getContainer() == 0) {
                iv6xGB.setAlpha(0.5f);
                ivMX6Lock.setVisibility(View.VISIBLE);
                tvMX6Count.setVisibility(View.GONE);
            } else {
                iv6xGB.setAlpha(1f);
                ivMX6Lock.setVisibility(View.GONE);
                tvMX6Count.setVisibility(View.VISIBLE);
            }
        }

        BoosterPacksDTO boosterMX8 = getBoosterPack("8x",getBooster("MULTIPLIER"));
        if(boosterMX8 != null){
            tvMX8Count.setText(String.valueOf(boosterMX8.getAvailable()));
            if (boosterMX8.getContainer() == 0) {
                iv8xGB.setAlpha(0.5f);
                ivMX8Lock.setVisibility(View.VISIBLE);
                tvMX8Count.setVisibility(View.GONE);
            } else {
                iv8xGB.setAlpha(1f);
                ivMX8Lock.setVisibility(View.GONE);
                tvMX8Count.setVisibility(View.VISIBLE);
            }
        }

        BoosterPacksDTO boosterMX10 = getBoosterPack("10x",getBooster("MULTIPLIER"));
        if(boosterMX10 != null){
            tvMX10Count.setText(String.valueOf(boosterMX10.getAvailable()));
            if (boosterMX10.getContainer() == 0) {
                iv10xGB.setAlpha(0.5f);
                ivMX10Lock.setVisibility(View.VISIBLE);
                tvMX10Count.setVisibility(View.GONE);
            } else {
                iv10xGB.setAlpha(1f);
                ivMX10Lock.setVisibility(View.GONE);
                tvMX10Count.setVisibility(View.VISIBLE);
            }
        }

        BoosterPacksDTO boosterMX15 = getBoosterPack("15x",getBooster("MULTIPLIER"));
        if(boosterMX15 != null){
            tvMX15Count.setText(String.valueOf(boosterMX15.getAvailable()));
            if (boosterMX15.getContainer() == 0) {
                iv15xGB.setAlpha(0.5f);
                ivMX15Lock.setVisibility(View.VISIBLE);
                tvMX15Count.setVisibility(View.GONE);
            } else {
                iv15xGB.setAlpha(1f);
                ivMX15Lock.setVisibility(View.GONE);
                tvMX15Count.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Same rendering for six packs of the "TIMEBONUS" category, typed "5s" through "30s". This is
     * the last of the four show methods called after each load or re-render.
     */
    private void showTimeBenders() {
        BoosterPacksDTO boosterTB5s = getBoosterPack("5s",getBooster("TIMEBONUS"));

        if(boosterTB5s != null){
            tvTB5sCount.setText(String.valueOf(boosterTB5s.getAvailable()));

            if (boosterTB5s.getContainer() == 0) {
                iv5sTB.setAlpha(0.5f);
                ivTB5sLock.setVisibility(View.VISIBLE);
                tvTB5sCount.setVisibility(View.GONE);

            } else {
                iv5sTB.setAlpha(1f);
                ivTB5sLock.setVisibility(View.GONE);
                tvTB5sCount.setVisibility(View.VISIBLE);
            }
        }

        BoosterPacksDTO boosterTB10s = getBoosterPack("10s",getBooster("TIMEBONUS"));
        if(boosterTB10s != null){
            tvTB10sCount.setText(String.valueOf(boosterTB10s.getAvailable()));
            if (boosterTB10s.getContainer() == 0) {
                iv10sTB.setAlpha(0.5f);
                ivTB10sLock.setVisibility(View.VISIBLE);
                tvTB10sCount.setVisibility(View.GONE);
            } else {
                iv10sTB.setAlpha(1f);
                ivTB10sLock.setVisibility(View.GONE);
                tvTB10sCount.setVisibility(View.VISIBLE);
            }

        }

        BoosterPacksDTO boosterTB15s = getBoosterPack("15s",getBooster("TIMEBONUS"));
        if(boosterTB15s != null){
            tvTB15sCount.setText(String.valueOf(boosterTB15s.getAvailable()));
            if (boosterTB15s.getContainer() == 0) {
                iv15sTB.setAlpha(0.5f);
                ivTB15sLock.setVisibility(View.VISIBLE);
                tvTB15sCount.setVisibility(View.GONE);
            } else {
                iv15sTB.setAlpha(1f);
                ivTB15sLock.setVisibility(View.GONE);
                tvTB15sCount.setVisibility(View.VISIBLE);
            }
        }

        BoosterPacksDTO boosterTB20s = getBoosterPack("20s",getBooster("TIMEBONUS"));
        if(boosterTB20s != null){
            tvTB20sCount.setText(String.valueOf(boosterTB20s.getAvailable()));
            if (boosterTB20s.getContainer() == 0) {
                iv20sTB.setAlpha(0.5f);
                ivTB20sLock.setVisibility(View.VISIBLE);
                tvTB20sCount.setVisibility(View.GONE);
            } else {
                iv20sTB.setAlpha(1f);
                ivTB20sLock.setVisibility(View.GONE);
                tvTB20sCount.setVisibility(View.VISIBLE);
            }
        }

        BoosterPacksDTO boosterTB25s = getBoosterPack("25s",getBooster("TIMEBONUS"));
        if(boosterTB25s != null){
            tvTB25sCount.setText(String.valueOf(boosterTB25s.getAvailable()));
            if (boosterTB25s.getContainer() == 0) {
                iv25sTB.setAlpha(0.5f);
                ivTB25sLock.setVisibility(View.VISIBLE);
                tvTB25sCount.setVisibility(View.GONE);
            } else {
                iv25sTB.setAlpha(1f);
                ivTB25sLock.setVisibility(View.GONE);
                tvTB25sCount.setVisibility(View.VISIBLE);
            }
        }
        // The final pack; any new item must add its own triple of fields, a matching block here,
        // and the same fields in the binder.
        BoosterPacksDTO boosterTB30s = getBoosterPack("30s",getBooster("TIMEBONUS"));

        if(boosterTB30s != null){
            tvTB30sCount.setText(String.valueOf(boosterTB30s.getAvailable()));
            if (boosterTB30s.getContainer() == 0) {
                iv30sTB.setAlpha(0.5f);
                ivTB30sLock.setVisibility(View.VISIBLE);
                tvTB30sCount.setVisibility(View.GONE);
            } else {
                iv30sTB.setAlpha(1f);
                ivTB30sLock.setVisibility(View.GONE);
                tvTB30sCount.setVisibility(View.VISIBLE);
            }
        }

    }


}
