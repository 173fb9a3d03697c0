/*
 * Feeds a RecyclerView for a store screen from one mixed list, where each element's runtime class
 * picks its row: String titles, a UserInfoDTO balance header, BoosterDTO power-up rows and Integer
 * info rows. getItemViewType classifies an element, onCreateViewHolder inflates the matching
 * layout into a holder, and onBindViewHolder fills that holder from the same list element. A
 * power-up row shows four packs, each drawn as open, full or locked, and stores each pack's DTO as
 * the tag on its purchase button. Taps reach the caller through Listener: every info-button tap,
 * but purchase taps only for packs whose available count is below their container count.
 */
package com.ixritix.surpleplay.adapters;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.dtos.BoosterDTO;
import com.ixritix.surpleplay.dtos.BoosterPacksDTO;
import com.ixritix.surpleplay.dtos.UserInfoDTO;

import java.util.List;

public class StorePowerUpRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and matched in both switches; they must differ
     * from each other and from -1, the code for unrecognised elements.
     */
    private static final int TITLE = 102;
    private static final int POWER_UP = 103;
    private static final int INFO = 104;
    private static final int USER_DETAILS = 101;
    /**
     * Kept as given, not copied; its element order is the row order, and each element's class
     * alone decides the row's layout.
     */
    private List<Object> list;
    private Activity activity;
    private Listener listener;
    /**
     * Last position passed to getItemViewType, read by onCreateViewHolder when it builds a
     * power-up holder.
     */
    private int position;

    public StorePowerUpRecyclerAdapter(Activity activity, List<Object> list, Listener listener) {
        this.activity = activity;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        this.position = position;
        // Checks run in order String, UserInfoDTO, BoosterDTO, Integer; for example an Integer
        // element yields INFO, and anything else, including null, yields -1.
        return list.get(position) instanceof String ? TITLE : list.get(position) instanceof UserInfoDTO ? USER_DETAILS : list.get(position) instanceof BoosterDTO ? POWER_UP : list.get(position) instanceof Integer ? INFO : -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Stays null for any view type outside the four cases, including -1.
        RecyclerView.ViewHolder holder = null;
        switch (i) {
            case USER_DETAILS:
                holder = new ViewHolderUserInfo(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_user_info_details, viewGroup, false));
                break;
            case TITLE:
                holder = new ViewHolderTitle(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_wallet_title, viewGroup, false));
                break;
            case POWER_UP:
                // The power-up holder receives the position most recently classified by
                // getItemViewType, not a position supplied by RecyclerView.
                holder = new ViewHolderPowerUps(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_score_booster_power_up, viewGroup, false), position);
                break;
            case INFO:
                holder = new ViewHolderInfo(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_info, viewGroup, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Dispatches on the type the holder was created with, so the cast below matches the
        // element only while the list has not changed class at index i since the holder was bound
        // or created.
        switch (viewHolder.getItemViewType()) {
            case USER_DETAILS:
                ViewHolderUserInfo userInfo = (ViewHolderUserInfo) viewHolder;
                UserInfoDTO infoDTO = (UserInfoDTO) list.get(i);
                // Balances come from the user's stage info and are shown as plain decimal numbers.
                userInfo.tvCash.setText(String.valueOf(infoDTO.getStageInfo().getSurpleMoney()));
                userInfo.tvCoins.setText(String.valueOf(infoDTO.getStageInfo().getSurpleCoins()));
                userInfo.tvRubies.setText(String.valueOf(infoDTO.getStageInfo().getSurpleRuby()));
                break;
            case INFO:
                ViewHolderInfo holder = (ViewHolderInfo) viewHolder;
                // A new click handler is attached on every bind, replacing the one from the
                // holder's previous use; the listener null check is made at tap time, not at bind
                // time.
                holder.btnInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onInfoClicked();
                        }
                    }
                });

                break;
            case TITLE:
                ViewHolderTitle title = (ViewHolderTitle) viewHolder;
                title.tvTitle.setText((String) list.get(i));
                break;
            case POWER_UP:
                ViewHolderPowerUps powerUps = (ViewHolderPowerUps) viewHolder;
                // The row reads packs 0 to 3 of the booster's pack list, so that list must hold at
                // least four entries or get throws IndexOutOfBoundsException.
                BoosterDTO boosterDTO = (BoosterDTO) list.get(i);
                powerUps.tvPack1.setText(String.valueOf(boosterDTO.getBoosterPacksList().get(0).getCost()));
                // The tag carries this pack's DTO to ViewHolderPowerUps.onClick, which has no
                // other way to know which pack was tapped.
                powerUps.btnPurchasePack1.setTag(boosterDTO.getBoosterPacksList().get(0));
                powerUps.ivPack1.setImageResource(getPowerUpResource(boosterDTO.getBoosterPacksList().get(0).getIndexOrder()));
                // A non-zero container count marks the pack as open; zero marks it as locked.
                if (boosterDTO.getBoosterPacksList().get(0).getContainer() != 0) {
                    // The lock image and overlay are cleared first because holders are reused, and
                    // a view that last showed a locked pack would otherwise keep them.
                    powerUps.containerBtnPack1.setImageResource(0);
                    powerUps.containerBtnPack1.setBackground(null);
                    powerUps.btnPack1.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_power_up));
                    // The two format arguments are the available count and the container count, in
                    // that order.
                    powerUps.tvPack1Available.setText(activity.getString(R.string.available_boosters, boosterDTO.getBoosterPacksList().get(0).getAvailable(), boosterDTO.getBoosterPacksList().get(0).getContainer()));
                    // Full packs get a white overlay; with available 5 and container 5 it is
                    // applied, with available 2 and container 5 it is not and the overlay stays
                    // cleared.
                    if (boosterDTO.getBoosterPacksList().get(0).getAvailable() >= boosterDTO.getBoosterPacksList().get(0).getContainer()) {
                        powerUps.containerBtnPack1.setBackground(ContextCompat.getDrawable(activity, R.drawable.foreground_white));
                    }
                } else {
                    // Locked pack: lock overlay and lock icon are set, and the availability text
                    // is emptied so a reused view shows no stale count.
                    powerUps.containerBtnPack1.setBackground(null);
                    powerUps.containerBtnPack1.setBackground(ContextCompat.getDrawable(activity, R.drawable.foreground_lock));
                    powerUps.containerBtnPack1.setImageResource(R.mipmap.ic_lock_big);
                    powerUps.tvPack1Available.setText("");
                }

                // Slots 2 to 4 repeat the slot 1 logic with pack indexes 1, 2 and 3 and their own
                // views.
                powerUps.tvPack2.setText(String.valueOf(boosterDTO.getBoosterPacksList().get(1).getCost()));
                powerUps.ivPack2.setImageResource(getPowerUpResource(boosterDTO.getBoosterPacksList().get(1).getIndexOrder()));
                powerUps.btnPurchasePack2.setTag(boosterDTO.getBoosterPacksList().get(1));
                if (boosterDTO.getBoosterPacksList().get(1).getContainer() != 0) {
                    powerUps.containerBtnPack2.setImageResource(0);
                    powerUps.containerBtnPack2.setBackground(null);
                    powerUps.btnPack2.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_power_up));
                    powerUps.tvPack2Available.setText(activity.getString(R.string.available_boosters, boosterDTO.getBoosterPacksList().get(1).getAvailable(), boosterDTO.getBoosterPacksList().get(1).getContainer()));
                    if (boosterDTO.getBoosterPacksList().get(1).getAvailable() >= boosterDTO.getBoosterPacksList().get(1).getContainer()) {
                        powerUps.containerBtnPack2.setBackground(ContextCompat.getDrawable(activity, R.drawable.foreground_white));
                    }
                } else {
                    powerUps.containerBtnPack2.setBackground(null);
                    powerUps.containerBtnPack2.setBackground(ContextCompat.getDrawable(activity, R.drawable.foreground_lock));
                    powerUps.containerBtnPack2.setImageResource(R.mipmap.ic_lock_big);
                    powerUps.tvPack2Available.setText("");
                }

                // Third slot, from pack index 2.
                powerUps.tvPack3.setText(String.valueOf(boosterDTO.getBoosterPacksList().get(2).getCost()));
                powerUps.ivPack3.setImageResource(getPowerUpResource(boosterDTO.getBoosterPacksList().get(2).getIndexOrder()));
                powerUps.btnPurchasePack3.setTag(boosterDTO.getBoosterPacksList().get(2));
                if (boosterDTO.getBoosterPacksList().get(2).getContainer() != 0) {
                    powerUps.containerBtnPack3.setImageResource(0);
                    powerUps.containerBtnPack3.setBackground(null);
                    powerUps.btnPack3.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_power_up));
                    powerUps.tvPack3Available.setText(activity.getString(R.string.available_boosters, boosterDTO.getBoosterPacksList().get(2).getAvailable(), boosterDTO.getBoosterPacksList().get(2).getContainer()));
                    if (boosterDTO.getBoosterPacksList().get(2).getAvailable() >= boosterDTO.getBoosterPacksList().get(2).getContainer()) {
                        powerUps.containerBtnPack3.setBackground(ContextCompat.getDrawable(activity, R.drawable.foreground_white));
                    }
                } else {
                    powerUps.containerBtnPack3.setBackground(null);
                    powerUps.containerBtnPack3.setBackground(ContextCompat.getDrawable(activity, R.drawable.foreground_lock));
                    powerUps.containerBtnPack3.setImageResource(R.mipmap.ic_lock_big);
                    powerUps.tvPack3Available.setText("");
                }

                // Fourth slot, from pack index 3.
                powerUps.tvPack4.setText(String.valueOf(boosterDTO.getBoosterPacksList().get(3).getCost()));
                powerUps.ivPack4.setImageResource(getPowerUpResource(boosterDTO.getBoosterPacksList().get(3).getIndexOrder()));
                powerUps.btnPurchasePack4.setTag(boosterDTO.getBoosterPacksList().get(3));
                if (boosterDTO.getBoosterPacksList().get(3).getContainer() != 0) {
                    powerUps.containerBtnPack4.setImageResource(0);
                    powerUps.containerBtnPack4.setBackground(null);
                    powerUps.btnPack4.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_power_up));
                    powerUps.tvPack4Available.setText(activity.getString(R.string.available_boosters, boosterDTO.getBoosterPacksList().get(3).getAvailable(), boosterDTO.getBoosterPacksList().get(3).getContainer()));
                    if (boosterDTO.getBoosterPacksList().get(3).getAvailable() >= boosterDTO.getBoosterPacksList().get(3).getContainer()) {
                        powerUps.containerBtnPack4.setBackground(ContextCompat.getDrawable(activity, R.drawable.foreground_white));
                    }
                } else {
                    powerUps.containerBtnPack4.setBackground(null);
                    powerUps.containerBtnPack4.setBackground(ContextCompat.getDrawable(activity, R.drawable.foreground_lock));
                    powerUps.containerBtnPack4.setImageResource(R.mipmap.ic_lock_big);
                    powerUps.tvPack4Available.setText("");
                }
                break;
        }
    }

    /**
     * Maps a pack's index order 1 to 4 to its store image; any other value returns -1, which is
     * passed on unchanged to setImageResource.
     */
    private int getPowerUpResource(int indexOrder) {
        int resId = -1;
        switch (indexOrder) {
            case 1:
                resId = R.mipmap.store_powerup_switch;
                break;
            case 2:
                resId = R.mipmap.store_powerup_double_play;
                break;
            case 3:
                resId = R.mipmap.store_powerup_wipe;
                break;
            case 4:
                resId = R.mipmap.store_powerup_jump;
                break;
            default:
                break;
        }
        return resId;
    }

    /**
     * Maps index order 1 to 4 to a display name with the same numbering as getPowerUpResource; any
     * other value gives an empty string.
     */
    private String getPowerUpName(int indexOrder) {
        String name = "";
        switch (indexOrder) {
            case 1:
                name = "Switch";
                break;
            case 2:
                name = "DoublePlay";
                break;
            case 3:
                name = "Wipe";
                break;
            case 4:
                name = "Skip";
                break;
            default:
                break;
        }
        return name;
    }

    /**
     * Non-static inner holders, so the power-up holder's click handler can read the adapter's
     * listener field.
     */
    public class ViewHolderUserInfo extends RecyclerView.ViewHolder {
        final TextView tvCash;
        final TextView tvCoins;
        final TextView tvRubies;

        public ViewHolderUserInfo(View view) {
            super(view);
            // Views are looked up once here and reused on every bind of this holder.
            this.tvCash = ButterKnife.findById(view, R.id.tvCash);
            this.tvCoins = ButterKnife.findById(view, R.id.tvCoins);
            this.tvRubies = ButterKnife.findById(view, R.id.tvRubies);
        }
    }

    public class ViewHolderInfo extends RecyclerView.ViewHolder {
        final View btnInfo;

        public ViewHolderInfo(View view) {
            super(view);
            // Typed as a plain View because only its click handler is set.
            this.btnInfo = ButterKnife.findById(view, R.id.btnInfo);
        }
    }

    public class ViewHolderTitle extends RecyclerView.ViewHolder {
        final TextView tvTitle;

        public ViewHolderTitle(View view) {
            super(view);
            this.tvTitle = ButterKnife.findById(view, R.id.tvTitle);
        }
    }

    /**
     * Holds four pack slots, each with a price text, a pack image, an outer pack view, an overlay
     * image, an availability text and a purchase button whose tag is the slot's pack DTO.
     */
    public class ViewHolderPowerUps extends RecyclerView.ViewHolder implements View.OnClickListener {

        final ImageView ivPack1;
        final ImageView ivPack2;
        final ImageView ivPack3;
        final ImageView ivPack4;
        final ImageView containerBtnPack1;
        final ImageView containerBtnPack2;
        final ImageView containerBtnPack3;
        final ImageView containerBtnPack4;
        final TextView tvPack1Available;
        final TextView tvPack2Available;
        final TextView tvPack3Available;
        final TextView tvPack4Available;
        final RelativeLayout btnPurchasePack1;
        final RelativeLayout btnPurchasePack2;
        final RelativeLayout btnPurchasePack3;
        final RelativeLayout btnPurchasePack4;
        final RelativeLayout btnPack1;
        final RelativeLayout btnPack2;
        final RelativeLayout btnPack3;
        final RelativeLayout btnPack4;
        /**
         * Copied from the adapter's position field at creation time and not updated when the
         * holder is rebound.
         */
        final int position;
        final TextView tvPack1;
        final TextView tvPack2;
        final TextView tvPack3;
        final TextView tvPack4;

        public ViewHolderPowerUps(View view, int position) {
            super(view);
            this.position = position;
            // Slot numbers follow the order of these lookups, not the resource ids; for example
            // slot 3 uses the views with FiftyFifty ids.
            this.tvPack1 = ButterKnife.findById(view, R.id.tvQuestionSwapPrice);
            this.tvPack2 = ButterKnife.findById(view, R.id.tvDoubleDipPrice);
            this.tvPack3 = ButterKnife.findById(view, R.id.tvFiftyFiftyPrice);
            this.tvPack4 = ButterKnife.findById(view, R.id.tvSkipPrice);
            this.btnPack1 = ButterKnife.findById(view, R.id.containerQuestionSwap);
            this.btnPack2 = ButterKnife.findById(view, R.id.containerDoubleDip);
            this.btnPack3 = ButterKnife.findById(view, R.id.containerFiftyFifty);
            this.btnPack4 = ButterKnife.findById(view, R.id.containerSkip);
            this.ivPack1 = ButterKnife.findById(view, R.id.ivPack1);
            this.ivPack2 = ButterKnife.findById(view, R.id.ivPowerUpDoubleDip);
            this.ivPack3 = ButterKnife.findById(view, R.id.ivPowerUpFiftyFifty);
            this.ivPack4 = ButterKnife.findById(view, R.id.ivPowerUpSkip);
            this.containerBtnPack1 = ButterKnife.findById(view, R.id.subContainerQuestionSwap);
            this.containerBtnPack2 = ButterKnife.findById(view, R.id.subContainerDoubleDip);
            this.containerBtnPack3 = ButterKnife.findById(view, R.id.subContainerFiftyFifty);
            this.containerBtnPack4 = ButterKnife.findById(view, R.id.subContainerSkip);
            this.tvPack1Available = ButterKnife.findById(view, R.id.pack1Available);
            this.tvPack2Available = ButterKnife.findById(view, R.id.pack2Available);
            this.tvPack3Available = ButterKnife.findById(view, R.id.pack3Available);
            this.tvPack4Available = ButterKnife.findById(view, R.id.pack4Available);
            this.btnPurchasePack1 = ButterKnife.findById(view, R.id.btnPurchasePack1);
            this.btnPurchasePack2 = ButterKnife.findById(view, R.id.btnPurchasePack2);
            this.btnPurchasePack3 = ButterKnife.findById(view, R.id.btnPurchasePack3);
            this.btnPurchasePack4 = ButterKnife.findById(view, R.id.btnPurchasePack4);

            // Listeners are registered once per holder, since the pack itself is read from each
            // button's tag at tap time, which onBindViewHolder refreshes.
            btnPurchasePack1.setOnClickListener(this);
            btnPurchasePack2.setOnClickListener(this);
            btnPurchasePack3.setOnClickListener(this);
            btnPurchasePack4.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // The tag is null until onBindViewHolder has bound this holder once.
                BoosterPacksDTO dto = (BoosterPacksDTO) view.getTag();
                // Only open packs with room are forwarded: available 3 with container 5 reaches
                // the listener, while available 5 with container 5 does not.
                if (dto != null && dto.getAvailable() < dto.getContainer()) {
                    listener.onClickPowerUp((BoosterPacksDTO) view.getTag());
                } else if (dto != null && dto.getContainer() == 0) {

                }
            }
        }
    }

    /**
     * Implemented by the caller to react to row taps; the adapter checks for a null listener
     * before each call.
     */
    public interface Listener {
        /**
         * Receives the pack DTO taken from the tapped purchase button's tag.
         */
        void onClickPowerUp(BoosterPacksDTO boosterPack);

        /**
         * Called on each tap of an info row's button.
         */
        void onInfoClicked();
    }
}
