/*
 * Feeds a RecyclerView with a mixed list of heading strings, a user-info record and booster
 * entries. The row layout is chosen from each item's runtime class and, for boosters, from the
 * booster's display name. getItemViewType picks the type, onCreateViewHolder inflates one of three
 * layouts (all booster types share one), and onBindViewHolder fills that layout from the same list
 * slot. A booster row shows up to six packs, each drawn as locked, open or full from its available
 * and container counts, and each purchase button carries its pack object as a tag. The booster
 * holder's onClick reads those tags back, filters the taps and forwards them to the Listener given
 * to the constructor.
 */
package com.ixritix.surpleplay.adapters;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.dtos.BoosterDTO;
import com.ixritix.surpleplay.dtos.BoosterPacksDTO;
import com.ixritix.surpleplay.dtos.UserInfoDTO;
import com.ixritix.surpleplay.utils.CommonUtils;

import java.util.List;

public class ScoreBoosterRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * View type codes returned by getItemViewType and matched in both onCreateViewHolder and
     * onBindViewHolder. The three booster codes share one layout and holder class, and differ only
     * in icon lookup and in whether the sixth pack slot shows.
     */
    private static final int USER_DETAILS = 101;
    private static final int TITLE = 102;
    private static final int MEMORY_MULTIPLIER = 103;
    private static final int TIME_BONUS = 104;
    private static final int MULTIPLIER = 105;
    /**
     * Written on every getItemViewType call and read in onCreateViewHolder, which passes it into
     * each new booster holder. Its value is whatever position was asked about last.
     */
    private int position;

    private Activity activity;
    private List<Object> list;
    /**
     * Receives purchase and info taps from booster rows. When it is null, onClick drops every tap.
     */
    private Listener listener;

    public ScoreBoosterRecyclerAdapter(Activity activity, List<Object> list, Listener listener) {
        this.activity = activity;
        // The list is kept by reference and read at bind time, so later changes by the caller
        // appear only when RecyclerView rebinds the affected rows.
        this.list = list;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // One row per list entry, counting headings and the user-info entry as well as boosters.
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // -1 is returned for anything that is not a String, a UserInfoDTO, or a BoosterDTO whose
        // name matches one of the three cases below.
        int viewType = -1;
        this.position = position;
        // A String entry is the heading text itself, shown by ViewHolderTitle.
        if (list.get(position) instanceof String) {
            return TITLE;
        }
        if (list.get(position) instanceof UserInfoDTO) {
            return USER_DETAILS;
        }
        // Booster rows are typed by the booster's display name
        if (list.get(position) instanceof BoosterDTO) {
            // Name matching is exact and case-sensitive, and any other name falls through to -1. A
            // null name makes the string switch throw NullPointerException.
            switch (((BoosterDTO) list.get(position)).getBooster()) {
                case "Golden Boost":
                    return MULTIPLIER;
                case "Mind Enhancer":
                    return MEMORY_MULTIPLIER;
                case "Time Bender":
                    return TIME_BONUS;
            }
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case USER_DETAILS:
                // Inflating with the parent but attachToRoot false gives the row the parent's
                // layout params, while RecyclerView does the attaching.
                viewHolder = new ViewHolderUserInfo(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_user_info_details, viewGroup, false));
                break;
            case TITLE:
                viewHolder = new ViewHolderTitle(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_wallet_title, viewGroup, false));
                break;
            case MEMORY_MULTIPLIER:
            case TIME_BONUS:
            case MULTIPLIER:
                // All three booster types inflate the same layout; the sixth slot and the icon set
                // are settled later in onBindViewHolder. The position passed in is the adapter
                // field from the most recent getItemViewType call.
                viewHolder = new ViewHolderMemoryMultiplier(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_score_booster_memory_multiplier, viewGroup, false), position);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Dispatches on the holder's own view type, which was fixed when the holder was created,
        // so each cast below matches the holder class onCreateViewHolder built for that type.
        switch (viewHolder.getItemViewType()) {
            case TITLE:
                ViewHolderTitle viewHolderTitle = (ViewHolderTitle) viewHolder;
                viewHolderTitle.tvTitle.setText((String) list.get(position));
                break;

            case USER_DETAILS:
                ViewHolderUserInfo viewHolderUserInfo = (ViewHolderUserInfo) viewHolder;
                UserInfoDTO userInfoDTO = (UserInfoDTO) list.get(position);

                // Each balance comes from the user's stage info and is shown as plain
                // String.valueOf text, with no number formatting.
                viewHolderUserInfo.tvCash.setText(String.valueOf(userInfoDTO.getStageInfo().getSurpleMoney()));
                viewHolderUserInfo.tvCoins.setText(String.valueOf(userInfoDTO.getStageInfo().getSurpleCoins()));
                viewHolderUserInfo.tvRubies.setText(String.valueOf(userInfoDTO.getStageInfo().getSurpleRuby()));

                break;

            case MEMORY_MULTIPLIER:
            case TIME_BONUS:
            case MULTIPLIER:
                // Drawable ids for the first five pack icons. The icon switch further down sets
                // all five for each booster type, and they are applied after it.
                int multipler12Res = 0, multipler14ReS = 0, multipler16Res = 0, multipler18Res = 0, multipler20Res = 0;
                ViewHolderMemoryMultiplier memoryMultiplier = (ViewHolderMemoryMultiplier) viewHolder;
                BoosterDTO boosterDTO = (BoosterDTO) list.get(position);

                // The booster name serves as the row heading and as the info button's tag, which
                // onClick passes to onClickInfo.
                memoryMultiplier.tvPackName.setText(boosterDTO.getBooster());
                memoryMultiplier.btnInfo.setTag(boosterDTO.getBooster());

                // Packs are read by fixed index: slots one to five use indices 0 to 4. The pack
                // list must therefore hold at least five entries, and six for Golden Boost and
                // Time Bender, or get throws IndexOutOfBoundsException.
                memoryMultiplier.tvMultiplier12Cost.setText(String.valueOf(boosterDTO.getBoosterPacksList().get(0).getCost()));
                // The pack object itself becomes the purchase button's tag, and onClick reads it
                // back at tap time to decide whether to report a purchase.
                memoryMultiplier.btnPurchase1.setTag(boosterDTO.getBoosterPacksList().get(0));
                // A container of zero draws the slot as locked. Above zero, the slot is open and
                // shows an available-of-container count.
                if (boosterDTO.getBoosterPacksList().get(0).getContainer() > 0) {
                    // Clears any lock icon and overlay left from an earlier bind, because recycled
                    // holders keep their views' previous state.
                    memoryMultiplier.subContainerPack1.setImageResource(0);
                    memoryMultiplier.subContainerPack1.setBackground(null);
                    // R.string.available_boosters is formatted with the available count first and
                    // the container size second.
                    memoryMultiplier.tvPack1Available.setText(activity.getString(R.string.available_boosters, boosterDTO.getBoosterPacksList().get(0).getAvailable(), boosterDTO.getBoosterPacksList().get(0).getContainer()));

                    // Example: available 2 with container 5 gives 2 < 5, so the container gets the
                    // item background and a tap reaches onClickMultiplier. Available 5 with
                    // container 5 gets the white overlay instead, and taps on it are ignored.
                    if (boosterDTO.getBoosterPacksList().get(0).getAvailable() < boosterDTO.getBoosterPacksList().get(0).getContainer()) {
                        memoryMultiplier.containerPack1.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_score_booster_item));
                    } else {
                        memoryMultiplier.containerPack1.setBackground(null);
                        memoryMultiplier.subContainerPack1.setBackground(ContextCompat.getDrawable(activity, R.drawable.foreground_white));
                    }
                } else {
                    // Locked slot: the container background is removed and the slot is covered
                    // with the lock overlay and the big lock icon.
                    memoryMultiplier.containerPack1.setBackground(null);
                    memoryMultiplier.subContainerPack1.setBackground(ContextCompat.getDrawable(activity, R.drawable.foreground_lock));
                    memoryMultiplier.subContainerPack1.setImageResource(R.mipmap.ic_lock_big);
                }

                // Slots two to five repeat the slot-one rules using pack indices 1 to 4 and their
                // own views.
                memoryMultiplier.tvMultiplier14Cost.setText(String.valueOf(boosterDTO.getBoosterPacksList().get(1).getCost()));
                memoryMultiplier.btnPurchase2.setTag(boosterDTO.getBoosterPacksList().get(1));
                if (boosterDTO.getBoosterPacksList().get(1).getContainer() > 0) {
                    memoryMultiplier.subContainerPack2.setImageResource(0);
                    memoryMultiplier.subContainerPack2.setBackground(null);
                    memoryMultiplier.tvPack2Available.setText(activity.getString(R.string.available_boosters, boosterDTO.getBoosterPacksList().get(1).getAvailable(), boosterDTO.getBoosterPacksList().get(1).getContainer()));
                    if (boosterDTO.getBoosterPacksList().get(1).getAvailable() < boosterDTO.getBoosterPacksList().get(1).getContainer()) {
                        memoryMultiplier.containerPack2.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_score_booster_item));
                    } else {
                        memoryMultiplier.containerPack2.setBackground(null);
                        memoryMultiplier.subContainerPack2.setBackground(ContextCompat.getDrawable(activity, R.drawable.foreground_white));
                    }
                } else {
                    memoryMultiplier.containerPack2.setBackground(null);
                    memoryMultiplier.subContainerPack2.setBackground(ContextCompat.getDrawable(activity, R.drawable.foreground_lock));
                    memoryMultiplier.subContainerPack2.setImageResource(R.mipmap.ic_lock_big);
                }

                memoryMultiplier.tvMultiplier16Cost.setText(String.valueOf(boosterDTO.getBoosterPacksList().get(2).getCost()));
                memoryMultiplier.btnPurchase3.setTag(boosterDTO.getBoosterPacksList().get(2));
                if (boosterDTO.getBoosterPacksList().get(2).getContainer() > 0) {
                    memoryMultiplier.subContainerPack3.setImageResource(0);
                    memoryMultiplier.subContainerPack3.setBackground(null);
                    memoryMultiplier.tvPack3Available.setText(activity.getString(R.string.available_boosters, boosterDTO.getBoosterPacksList().get(2).getAvailable(), boosterDTO.getBoosterPacksList().get(2).getContainer()));
                    if (boosterDTO.getBoosterPacksList().get(2).getAvailable() < boosterDTO.getBoosterPacksList().get(2).getContainer()) {
                        memoryMultiplier.containerPack3.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_score_booster_item));
                    } else {
                        memoryMultiplier.containerPack3.setBackground(null);
                        memoryMultiplier.subContainerPack3.setBackground(ContextCompat.getDrawable(activity, R.drawable.foreground_white));
                    }
                } else {
                    memoryMultiplier.containerPack3.setBackground(null);
                    memoryMultiplier.subContainerPack3.setBackground(ContextCompat.getDrawable(activity, R.drawable.foreground_lock));
                    memoryMultiplier.subContainerPack3.setImageResource(R.mipmap.ic_lock_big);
                }

                memoryMultiplier.tvMultiplier18Cost.setText(String.valueOf(boosterDTO.getBoosterPacksList().get(3).getCost()));
                memoryMultiplier.btnPurchase4.setTag(boosterDTO.getBoosterPacksList().get(3));
                if (boosterDTO.getBoosterPacksList().get(3).getContainer() > 0) {
                    memoryMultiplier.subContainerPack4.setImageResource(0);
                    memoryMultiplier.subContainerPack4.setBackground(null);
                    memoryMultiplier.tvPack4Available.setText(activity.getString(R.string.available_boosters, boosterDTO.getBoosterPacksList().get(3).getAvailable(), boosterDTO.getBoosterPacksList().get(3).getContainer()));
                    if (boosterDTO.getBoosterPacksList().get(3).getAvailable() < boosterDTO.getBoosterPacksList().get(3).getContainer()) {
                        memoryMultiplier.containerPack4.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_score_booster_item));
                    } else {
                        memoryMultiplier.containerPack4.setBackground(null);
                        memoryMultiplier.subContainerPack4.setBackground(ContextCompat.getDrawable(activity, R.drawable.foreground_white));
                    }
                } else {
                    memoryMultiplier.containerPack4.setBackground(null);
                    memoryMultiplier.subContainerPack4.setBackground(ContextCompat.getDrawable(activity, R.drawable.foreground_lock));
                    memoryMultiplier.subContainerPack4.setImageResource(R.mipmap.ic_lock_big);
                }

                memoryMultiplier.tvMultiplier20Cost.setText(String.valueOf(boosterDTO.getBoosterPacksList().get(4).getCost()));
                memoryMultiplier.btnPurchase5.setTag(boosterDTO.getBoosterPacksList().get(4));
                if (boosterDTO.getBoosterPacksList().get(4).getContainer() > 0) {
                    memoryMultiplier.subContainerPack5.setImageResource(0);
                    memoryMultiplier.subContainerPack5.setBackground(null);
                    memoryMultiplier.tvPack5Available.setText(activity.getString(R.string.available_boosters, boosterDTO.getBoosterPacksList().get(4).getAvailable(), boosterDTO.getBoosterPacksList().get(4).getContainer()));
                    if (boosterDTO.getBoosterPacksList().get(4).getAvailable() < boosterDTO.getBoosterPacksList().get(4).getContainer()) {
                        memoryMultiplier.containerPack5.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_score_booster_item));
                    } else {
                        memoryMultiplier.containerPack5.setBackground(null);
                        memoryMultiplier.subContainerPack5.setBackground(ContextCompat.getDrawable(activity, R.drawable.foreground_white));
                    }
                } else {
                    memoryMultiplier.containerPack5.setBackground(null);
                    memoryMultiplier.subContainerPack5.setBackground(ContextCompat.getDrawable(activity, R.drawable.foreground_lock));
                    memoryMultiplier.subContainerPack5.setImageResource(R.mipmap.ic_lock_big);
                }


                // Mind enhancers only have five packs; the sixth slot is hidden for them
                if (viewHolder.getItemViewType() != MEMORY_MULTIPLIER) {
                    // Slot six follows the same rules with pack index 5. Because holders are
                    // pooled by view type, a given holder always takes the same branch of this
                    // check.
                    memoryMultiplier.containerPack6.setVisibility(View.VISIBLE);
                    memoryMultiplier.tvMultiplier22Cost.setText(String.valueOf(boosterDTO.getBoosterPacksList().get(5).getCost()));
                    memoryMultiplier.btnPurchase6.setTag(boosterDTO.getBoosterPacksList().get(5));
                    if (boosterDTO.getBoosterPacksList().get(5).getContainer() > 0) {
                        memoryMultiplier.subContainerPack6.setImageResource(0);
                        memoryMultiplier.subContainerPack6.setBackground(null);
                        memoryMultiplier.tvPack6Available.setText(activity.getString(R.string.available_boosters, boosterDTO.getBoosterPacksList().get(5).getAvailable(), boosterDTO.getBoosterPacksList().get(5).getContainer()));
                        if (boosterDTO.getBoosterPacksList().get(5).getAvailable() < boosterDTO.getBoosterPacksList().get(5).getContainer()) {
                            memoryMultiplier.containerPack6.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_score_booster_item));
                        } else {
                            memoryMultiplier.containerPack6.setBackground(null);
                            memoryMultiplier.subContainerPack6.setBackground(ContextCompat.getDrawable(activity, R.drawable.foreground_white));
                        }
                    } else {
                        memoryMultiplier.containerPack6.setBackground(null);
                        memoryMultiplier.subContainerPack6.setBackground(ContextCompat.getDrawable(activity, R.drawable.foreground_lock));
                        memoryMultiplier.subContainerPack6.setImageResource(R.mipmap.ic_lock_big);
                    }
                } else {
                    // INVISIBLE rather than GONE keeps the slot's space in the layout.
                    memoryMultiplier.containerPack6.setVisibility(View.INVISIBLE);
                }

                // Each booster type maps a pack's booster type to an icon resource through its own
                // CommonUtils lookup. The sixth icon is set inside the case itself, and Mind
                // Enhancer rows skip it because their sixth slot is hidden.
                switch (viewHolder.getItemViewType()) {
                    case TIME_BONUS:
                        multipler12Res = CommonUtils.getTimerBenders(boosterDTO.getBoosterPacksList().get(0).getBoosterType());
                        multipler14ReS = CommonUtils.getTimerBenders(boosterDTO.getBoosterPacksList().get(1).getBoosterType());
                        multipler16Res = CommonUtils.getTimerBenders(boosterDTO.getBoosterPacksList().get(2).getBoosterType());
                        multipler18Res = CommonUtils.getTimerBenders(boosterDTO.getBoosterPacksList().get(3).getBoosterType());
                        multipler20Res = CommonUtils.getTimerBenders(boosterDTO.getBoosterPacksList().get(4).getBoosterType());
                        memoryMultiplier.ivMultiplier22.setImageResource(CommonUtils.getTimerBenders(boosterDTO.getBoosterPacksList().get(5).getBoosterType()));
                        break;
                    case MULTIPLIER:
                        multipler12Res = CommonUtils.getGoldenBoosts(boosterDTO.getBoosterPacksList().get(0).getBoosterType());
                        multipler14ReS = CommonUtils.getGoldenBoosts(boosterDTO.getBoosterPacksList().get(1).getBoosterType());
                        multipler16Res = CommonUtils.getGoldenBoosts(boosterDTO.getBoosterPacksList().get(2).getBoosterType());
                        multipler18Res = CommonUtils.getGoldenBoosts(boosterDTO.getBoosterPacksList().get(3).getBoosterType());
                        multipler20Res = CommonUtils.getGoldenBoosts(boosterDTO.getBoosterPacksList().get(4).getBoosterType());
                        memoryMultiplier.ivMultiplier22.setImageResource(CommonUtils.getGoldenBoosts(boosterDTO.getBoosterPacksList().get(5).getBoosterType()));
                        break;
                    case MEMORY_MULTIPLIER:
                        multipler12Res = CommonUtils.getMindEnhancers(boosterDTO.getBoosterPacksList().get(0).getBoosterType());
                        multipler14ReS = CommonUtils.getMindEnhancers(boosterDTO.getBoosterPacksList().get(1).getBoosterType());
                        multipler16Res = CommonUtils.getMindEnhancers(boosterDTO.getBoosterPacksList().get(2).getBoosterType());
                        multipler18Res = CommonUtils.getMindEnhancers(boosterDTO.getBoosterPacksList().get(3).getBoosterType());
                        multipler20Res = CommonUtils.getMindEnhancers(boosterDTO.getBoosterPacksList().get(4).getBoosterType());
                        break;
                }
                // Applied after the switch so that all three booster types share these five
                // setImageResource calls.
                memoryMultiplier.ivMultiplier12.setImageResource(multipler12Res);
                memoryMultiplier.ivMultiplier14.setImageResource(multipler14ReS);
                memoryMultiplier.ivMultiplier16.setImageResource(multipler16Res);
                memoryMultiplier.ivMultiplier18.setImageResource(multipler18Res);
                memoryMultiplier.ivMultiplier20.setImageResource(multipler20Res);
                break;
        }
    }

    /**
     * Holds the single heading TextView for TITLE rows.
     */
    public class ViewHolderTitle extends RecyclerView.ViewHolder {
        final TextView tvTitle;

        public ViewHolderTitle(View v) {
            super(v);
            tvTitle = (TextView) ButterKnife.findById(v, R.id.tvTitle);
        }
    }

    /**
     * Holds the three balance TextViews for the USER_DETAILS row.
     */
    public class ViewHolderUserInfo extends RecyclerView.ViewHolder {
        final TextView tvCash;
        final TextView tvCoins;
        final TextView tvRubies;

        public ViewHolderUserInfo(View v) {
            super(v);
            tvCash = (TextView) ButterKnife.findById(v, R.id.tvCash);
            tvCoins = (TextView) ButterKnife.findById(v, R.id.tvCoins);
            tvRubies = (TextView) ButterKnife.findById(v, R.id.tvRubies);
        }

    }

    /**
     * One holder class serves all three booster types. It looks up each pack slot's views once and
     * registers itself as the click listener for the info button and all six purchase buttons.
     */
    public class ViewHolderMemoryMultiplier extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Fixed at creation from the adapter's position field; onBindViewHolder does not change it
         * when the holder is rebound.
         */
        final int position;
        final TextView tvPackName;
        final TextView tvMultiplier12Cost;
        final TextView tvMultiplier14Cost;
        final TextView tvMultiplier16Cost;
        final TextView tvMultiplier18Cost;
        final TextView tvMultiplier20Cost;
        final TextView tvMultiplier22Cost;

        final ImageView ivMultiplier12;
        final ImageView ivMultiplier14;
        final ImageView ivMultiplier16;
        final ImageView ivMultiplier18;
        final ImageView ivMultiplier20;
        final ImageView ivMultiplier22;

        final RelativeLayout containerPack1;
        final RelativeLayout containerPack2;
        final RelativeLayout containerPack3;
        final RelativeLayout containerPack4;
        final RelativeLayout containerPack5;
        final RelativeLayout containerPack6;

        final ImageView subContainerPack1;
        final ImageView subContainerPack2;
        final ImageView subContainerPack3;
        final ImageView subContainerPack4;
        final ImageView subContainerPack5;
        final ImageView subContainerPack6;

        final LinearLayout btnPurchase1;
        final LinearLayout btnPurchase2;
        final LinearLayout btnPurchase3;
        final LinearLayout btnPurchase4;
        final LinearLayout btnPurchase5;
        final LinearLayout btnPurchase6;

        final TextView tvPack1Available;
        final TextView tvPack2Available;
        final TextView tvPack3Available;
        final TextView tvPack4Available;
        final TextView tvPack5Available;
        final TextView tvPack6Available;

        final ImageView btnInfo;

        public ViewHolderMemoryMultiplier(View v, int position) {
            super(v);
            this.position = position;
            this.tvPackName = ButterKnife.findById(v, R.id.tvPackName);
            this.tvMultiplier12Cost = ButterKnife.findById(v, R.id.tvMultiplier12Value);
            this.tvMultiplier14Cost = ButterKnife.findById(v, R.id.tvMultiplier14Value);
            this.tvMultiplier16Cost = ButterKnife.findById(v, R.id.tvMultiplier16Value);
            this.tvMultiplier18Cost = ButterKnife.findById(v, R.id.tvMultiplier18Value);
            this.tvMultiplier20Cost = ButterKnife.findById(v, R.id.tvMultiplier20Value);
            this.tvMultiplier22Cost = ButterKnife.findById(v, R.id.tvMultiplier22Value);

            // These ImageView fields are found under ids that start with tvMultiplier; they are
            // the pack icons that onBindViewHolder sets.
            this.ivMultiplier12 = ButterKnife.findById(v, R.id.tvMultiplier12);
            this.ivMultiplier14 = ButterKnife.findById(v, R.id.tvMultiplier14);
            this.ivMultiplier16 = ButterKnife.findById(v, R.id.tvMultiplier16);
            this.ivMultiplier18 = ButterKnife.findById(v, R.id.tvMultiplier18);
            this.ivMultiplier20 = ButterKnife.findById(v, R.id.tvMultiplier20);
            this.ivMultiplier22 = ButterKnife.findById(v, R.id.tvMultiplier22);

            this.containerPack1 = ButterKnife.findById(v, R.id.containerPack1);
            this.containerPack2 = ButterKnife.findById(v, R.id.containerPack2);
            this.containerPack3 = ButterKnife.findById(v, R.id.containerPack3);
            this.containerPack4 = ButterKnife.findById(v, R.id.containerPack4);
            this.containerPack5 = ButterKnife.findById(v, R.id.containerPack5);
            this.containerPack6 = ButterKnife.findById(v, R.id.containerPack6);

            this.subContainerPack1 = ButterKnife.findById(v, R.id.subContainerPack1);
            this.subContainerPack2 = ButterKnife.findById(v, R.id.subContainerPack2);
            this.subContainerPack3 = ButterKnife.findById(v, R.id.subContainerPack3);
            this.subContainerPack4 = ButterKnife.findById(v, R.id.subContainerPack4);
            this.subContainerPack5 = ButterKnife.findById(v, R.id.subContainerPack5);
            this.subContainerPack6 = ButterKnife.findById(v, R.id.subContainerPack6);


            this.btnPurchase1 = ButterKnife.findById(v, R.id.btnPurchasePack1);
            this.btnPurchase2 = ButterKnife.findById(v, R.id.btnPurchasePack2);
            this.btnPurchase3 = ButterKnife.findById(v, R.id.btnPurchasePack3);
            this.btnPurchase4 = ButterKnife.findById(v, R.id.btnPurchasePack4);
            this.btnPurchase5 = ButterKnife.findById(v, R.id.btnPurchasePack5);
            this.btnPurchase6 = ButterKnife.findById(v, R.id.btnPurchasePack6);

            this.tvPack1Available = ButterKnife.findById(v, R.id.tvAvailablePack1);
            this.tvPack2Available = ButterKnife.findById(v, R.id.tvAvailablePack2);
            this.tvPack3Available = ButterKnife.findById(v, R.id.tvAvailablePack3);
            this.tvPack4Available = ButterKnife.findById(v, R.id.tvAvailablePack4);
            this.tvPack5Available = ButterKnife.findById(v, R.id.tvAvailablePack5);
            this.tvPack6Available = ButterKnife.findById(v, R.id.tvAvailablePack6);

            this.btnInfo = ButterKnife.findById(v, R.id.btnInfo);
            // Registering the listeners once is enough, because onBindViewHolder only changes tags
            // and onClick reads them at tap time.
            btnInfo.setOnClickListener(this);
            btnPurchase1.setOnClickListener(this);
            btnPurchase2.setOnClickListener(this);
            btnPurchase3.setOnClickListener(this);
            btnPurchase4.setOnClickListener(this);
            btnPurchase5.setOnClickListener(this);
            btnPurchase6.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Purchase buttons are LinearLayouts and the info button is an ImageView, so the
                // clicked view's class tells the two kinds of tap apart.
                if (v instanceof LinearLayout) {
                    // The tag is the BoosterPacksDTO stored for this slot in onBindViewHolder, and
                    // a null tag is skipped.
                    BoosterPacksDTO itemObject = (BoosterPacksDTO) v.getTag();
                    if (itemObject != null) {
                        // Only a pack with room left is reported. For example, available 3 of
                        // container 5 calls onClickMultiplier, while 5 of 5, or a locked 0 of 0,
                        // sends nothing.
                        if (itemObject.getAvailable() < itemObject.getContainer()) {
                            listener.onClickMultiplier((BoosterPacksDTO) v.getTag());
                        } else if (itemObject.getContainer() == 0) {

                        }
                    }
                } else if (v instanceof ImageView) {
                    // The info button's tag is the booster name set in onBindViewHolder, so the
                    // listener receives the name as its description argument.
                    listener.onClickInfo((String) v.getTag());
                }
            }
        }
    }

    /**
     * Callbacks for booster rows: onClickMultiplier gets the tapped pack only while its available
     * count is below its container size, and onClickInfo gets the booster name.
     */
    public interface Listener {
        void onClickMultiplier(BoosterPacksDTO packData);

        void onClickInfo(String description);
    }

}
