/*
 * Shows the ruby store in a RecyclerView. It has a String title row, a UserInfoDTO balance row,
 * and rows whose element is an ArrayList of RubyDTO, each shown as five buyable packs.
 * getItemViewType classifies the element and also records its index in the position field, and
 * onCreateViewHolder passes that index into each new ruby holder. onBindViewHolder tags every
 * pack's buy button with its RubyDTO, and a tap hands that tag to the Listener's onClickPack. The
 * recorded index relies on RecyclerView calling getItemViewType for an item just before it creates
 * a holder for it.
 */
package com.ixritix.surpleplay.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.dtos.RubyDTO;
import com.ixritix.surpleplay.dtos.UserInfoDTO;

import java.util.ArrayList;
import java.util.List;

public class StoreRubyRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Object> list;
    /**
     * Index of the item most recently classified by getItemViewType, shared with
     * onCreateViewHolder. In onBindViewHolder the parameter of the same name shadows it.
     */
    private int position;
    private static final int USER_DETAILS = 101;
    private static final int TITLE = 102;
    private static final int RUBY = 103;
    private Listener listener;

    public StoreRubyRecyclerAdapter(List<Object> list, Listener listener) {
        this.list = list;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int pos) {
        // remembered so the next created ruby holder knows its item
        position = pos;
        // Only an ArrayList or a subclass matches the ruby type, so another List implementation
        // yields -1. For example, "Rubies" gives TITLE (102) and a UserInfoDTO gives USER_DETAILS
        // (101).
        return list.get(pos) instanceof String ? TITLE :
                list.get(pos) instanceof UserInfoDTO ? USER_DETAILS :
                        list.get(pos) instanceof ArrayList ? RUBY : -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder vh = null;
        switch (viewType) {
            case USER_DETAILS:
                vh = new ViewHolderUserInfo(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_user_info_details, parent, false));
                break;
            case TITLE:
                vh = new ViewHolderTitle(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_wallet_title, parent, false));
                break;
            // position here is the field, holding the index last passed to getItemViewType. A
            // recycled holder keeps the index it was created with, even when it is bound to a
            // different item.
            case RUBY:
                vh = new ViewHolderRuby(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_store_ruby, parent, false), position);
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The type is read from the holder so each cast matches the layout that was created.
        final int type = holder.getItemViewType();
        switch (type) {
            case USER_DETAILS:
                ViewHolderUserInfo vhUserInfo = (ViewHolderUserInfo) holder;
                // getStageInfo() must be non-null for any UserInfoDTO placed in the list.
                UserInfoDTO userInfoDTO = (UserInfoDTO) list.get(position);
                vhUserInfo.tvCash.setText(String.valueOf(userInfoDTO.getStageInfo().getSurpleMoney()));
                vhUserInfo.tvCoins.setText(String.valueOf(userInfoDTO.getStageInfo().getSurpleCoins()));
                vhUserInfo.tvRubies.setText(String.valueOf(userInfoDTO.getStageInfo().getSurpleRuby()));
                break;

            case TITLE:
                ViewHolderTitle viewHolderWalletTitle = (ViewHolderTitle) holder;
                String title = (String) list.get(position);
                viewHolderWalletTitle.tvTitle.setText(title);
                break;

            case RUBY:
                ViewHolderRuby vhPacks = (ViewHolderRuby) holder;
                // Unchecked cast: the element type is not verified. Every element must be a
                // RubyDTO, and the list must hold at least five, since indexes 0 to 4 are read
                // unconditionally. Entries past the fifth are ignored.
                ArrayList<RubyDTO> ruby = (ArrayList<RubyDTO>) list.get(position);

                // Slot n shows ruby.get(n - 1): for example, ruby.get(0) fills pack 1 and
                // ruby.get(4) fills pack 5. Each slot shows the ruby quantity in the quantity view
                // and the cash cost in the cost view.
                vhPacks.tvPack1Title.setText(String.valueOf(ruby.get(0).getRuby()));
                vhPacks.tvPack1.setText(String.valueOf(ruby.get(0).getCash()));
                // Every bind marks the container selected, and nothing in this adapter clears that
                // state.
                vhPacks.containerPack1.setSelected(true);
                // The tag is replaced on every bind, so after recycling a button reports the pack
                // it currently shows.
                vhPacks.btnPack1.setTag(ruby.get(0));

                vhPacks.tvPack2Title.setText(String.valueOf(ruby.get(1).getRuby()));
                vhPacks.tvPack2.setText(String.valueOf(ruby.get(1).getCash()));
                vhPacks.containerPack2.setSelected(true);
                vhPacks.btnPack2.setTag(ruby.get(1));

                vhPacks.tvPack3Title.setText(String.valueOf(ruby.get(2).getRuby()));
                vhPacks.tvPack3.setText(String.valueOf(ruby.get(2).getCash()));
                vhPacks.containerPack3.setSelected(true);
                vhPacks.btnPack3.setTag(ruby.get(2));

                vhPacks.tvPack4Title.setText(String.valueOf(ruby.get(3).getRuby()));
                vhPacks.tvPack4.setText(String.valueOf(ruby.get(3).getCash()));
                vhPacks.containerPack4.setSelected(true);
                vhPacks.btnPack4.setTag(ruby.get(3));

                vhPacks.tvPack5Title.setText(String.valueOf(ruby.get(4).getRuby()));
                vhPacks.tvPack5.setText(String.valueOf(ruby.get(4).getCash()));
                vhPacks.containerPack5.setSelected(true);
                vhPacks.btnPack5.setTag(ruby.get(4));

                break;
        }
    }

    public class ViewHolderTitle extends RecyclerView.ViewHolder {
        final TextView tvTitle;

        public ViewHolderTitle(View itemView) {
            super(itemView);
            tvTitle = ButterKnife.findById(itemView, R.id.tvTitle);
        }
    }

    public class ViewHolderUserInfo extends RecyclerView.ViewHolder {
        final TextView tvCash;
        final TextView tvCoins;
        final TextView tvRubies;

        public ViewHolderUserInfo(View itemView) {
            super(itemView);
            tvCash = ButterKnife.findById(itemView, R.id.tvCash);
            tvCoins = ButterKnife.findById(itemView, R.id.tvCoins);
            tvRubies = ButterKnife.findById(itemView, R.id.tvRubies);
        }
    }

    /**
     * Holds five fixed pack slots, each with a quantity view, a cost view, a buy button and a
     * container, matched by id to the ruby row layout.
     */
    public class ViewHolderRuby extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView tvPack1Title;
        final TextView tvPack2Title;
        final TextView tvPack3Title;
        final TextView tvPack4Title;
        final TextView tvPack5Title;
        final TextView tvPack1;
        final TextView tvPack2;
        final TextView tvPack3;
        final TextView tvPack4;
        final TextView tvPack5;
        /**
         * Copied from the adapter's position field at creation and not updated when the holder is
         * rebound.
         */
        final int position;
        final RelativeLayout btnPack1;
        final RelativeLayout btnPack2;
        final RelativeLayout btnPack3;
        final RelativeLayout btnPack4;
        final RelativeLayout btnPack5;
        final RelativeLayout containerPack1;
        final RelativeLayout containerPack2;
        final RelativeLayout containerPack3;
        final RelativeLayout containerPack4;
        final RelativeLayout containerPack5;

        public ViewHolderRuby(View itemView, int position) {
            super(itemView);
            this.position = position;
            tvPack1Title = ButterKnife.findById(itemView, R.id.tvPack1Quantity);
            tvPack2Title = ButterKnife.findById(itemView, R.id.tvPack2Quantity);
            tvPack3Title = ButterKnife.findById(itemView, R.id.tvPack3Quantity);
            tvPack4Title = ButterKnife.findById(itemView, R.id.tvPack4Quantity);
            tvPack5Title = ButterKnife.findById(itemView, R.id.tvPack5Quantity);
            tvPack1 = ButterKnife.findById(itemView, R.id.tvPack1Cost);
            tvPack2 = ButterKnife.findById(itemView, R.id.tvPack2Cost);
            tvPack3 = ButterKnife.findById(itemView, R.id.tvPack3Cost);
            tvPack4 = ButterKnife.findById(itemView, R.id.tvPack4Cost);
            tvPack5 = ButterKnife.findById(itemView, R.id.tvPack5Cost);
            btnPack1 = ButterKnife.findById(itemView, R.id.btnBuyPack1);
            btnPack2 = ButterKnife.findById(itemView, R.id.btnBuyPack2);
            btnPack3 = ButterKnife.findById(itemView, R.id.btnBuyPack3);
            btnPack4 = ButterKnife.findById(itemView, R.id.btnBuyPack4);
            btnPack5 = ButterKnife.findById(itemView, R.id.btnBuyPack5);
            containerPack1 = ButterKnife.findById(itemView, R.id.pack1);
            containerPack2 = ButterKnife.findById(itemView, R.id.pack2);
            containerPack3 = ButterKnife.findById(itemView, R.id.pack3);
            containerPack4 = ButterKnife.findById(itemView, R.id.pack4);
            containerPack5 = ButterKnife.findById(itemView, R.id.pack5);
            // Only the five buy buttons listen for taps. This holder serves all five and tells
            // them apart by tag, not by view id.
            btnPack1.setOnClickListener(this);
            btnPack2.setOnClickListener(this);
            btnPack3.setOnClickListener(this);
            btnPack4.setOnClickListener(this);
            btnPack5.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // each buy button carries its RubyDTO as tag
            if (listener != null) {
                listener.onClickPack((RubyDTO) view.getTag());
            }

        }
    }

    /**
     * Single purchase callback, receiving the RubyDTO of the tapped pack.
     */
    public interface Listener {
        void onClickPack(RubyDTO pack);
    }
}
