/*
 * Shows a mixed store list in a RecyclerView, choosing each row's layout from the runtime class of
 * its list element. A StoreOptionDTO becomes a tappable option row, a String a section title, a
 * UserInfoDTO a balance row, and an Integer a button row. getItemViewType maps the element to one
 * of four view-type codes, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills that layout from the same element. Taps on option rows and on the button row go to the
 * Listener given to the constructor. The constructor keeps the caller's list reference, so changes
 * to that list need the usual notify calls.
 */
package com.ixritix.surpleplay.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.dtos.StoreOptionDTO;
import com.ixritix.surpleplay.dtos.UserInfoDTO;

import java.util.List;

public class StoreRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows in display order. Only StoreOptionDTO, String, UserInfoDTO and Integer elements get a
     * view type other than -1.
     */
    private List<Object> list;
    /**
     * View-type codes returned by getItemViewType. They only need to be distinct from one another
     * within this adapter.
     */
    private static final int STORE_OPTIONS = 101;
    private static final int TITLE = 102;
    private static final int USER_DETAILS = 103;
    private static final int BUTTON = 104;
    /**
     * May be null. Both click handlers check it before calling.
     */
    private Listener listener;

    public StoreRecyclerAdapter(List<Object> list, Listener listener) {
        this.list = list;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int pos) {
        // The classes are tested in order and the first match wins. For example, "Wallet" gives
        // TITLE (102), Integer 5 gives BUTTON (104), and any other class gives -1.
        return list.get(pos) instanceof StoreOptionDTO ? STORE_OPTIONS : list.get(pos) instanceof String ? TITLE : list.get(pos) instanceof
                UserInfoDTO ? USER_DETAILS : list.get(pos) instanceof Integer ? BUTTON : -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder vh = null;
        // Each case pairs a view-type code with its holder class. onBindViewHolder later casts the
        // holder on the same code, so the two switches must stay in step.
        switch (viewType) {
            case STORE_OPTIONS:
                vh = new ViewHolderOption(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_store_option, parent, false));
                break;
            case TITLE:
                vh = new ViewHolderTitle(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_wallet_title, parent, false));
                break;
            case USER_DETAILS:
                vh = new ViewHolderUserInfo(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_user_info_details, parent, false));
                break;
            // The Integer's value is never read. It only marks where the button row goes.
            case BUTTON:
                vh = new ViewHolderButton(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_winner_button, parent, false));
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The type is taken from the holder, so each cast below matches the holder class that was
        // actually created.
        final int type = holder.getItemViewType();
        // BUTTON needs no binding, because its row shows no data and its click listener was
        // attached when the holder was made.
        switch (type) {
            case STORE_OPTIONS:
                StoreOptionDTO option = (StoreOptionDTO) list.get(position);
                ViewHolderOption viewHolderWalletOption = (ViewHolderOption) holder;
                viewHolderWalletOption.ivIcon.setImageResource(option.getOptionIconResId());
                viewHolderWalletOption.tvOptionTitle.setText(option.getOptionName());
                viewHolderWalletOption.tvOptionDescription.setText(option.getOptionDescription());
                break;

            case TITLE:
                ViewHolderTitle viewHolderWalletTitle = (ViewHolderTitle) holder;
                String title = (String) list.get(position);
                viewHolderWalletTitle.tvTitle.setText(title);
                break;

            case USER_DETAILS:
                UserInfoDTO userInfoDTO = (UserInfoDTO) list.get(position);
                ViewHolderUserInfo vhUserInfo = (ViewHolderUserInfo) holder;
                // getStageInfo() is dereferenced directly, so any UserInfoDTO in the list must
                // carry stage info. The three balances are shown as String.valueOf text.
                vhUserInfo.tvCash.setText(String.valueOf(userInfoDTO.getStageInfo().getSurpleMoney()));
                vhUserInfo.tvCoins.setText(String.valueOf(userInfoDTO.getStageInfo().getSurpleCoins()));
                vhUserInfo.tvRubies.setText(String.valueOf(userInfoDTO.getStageInfo().getSurpleRuby()));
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

    public class ViewHolderOption extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView ivIcon;
        final TextView tvOptionTitle;
        final TextView tvOptionDescription;

        public ViewHolderOption(View itemView) {
            super(itemView);
            ivIcon = ButterKnife.findById(itemView, R.id.ivIcon);
            tvOptionTitle = ButterKnife.findById(itemView, R.id.tvOptionTitle);
            tvOptionDescription = ButterKnife.findById(itemView, R.id.tvOptionDescription);
            // The whole row takes the tap, not a single child view.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at click time rather than captured at bind time, so it stays
            // correct after inserts or removals. NO_POSITION (-1) occurs while the item is being
            // removed or a layout is pending, and such taps are dropped.
            int pos = getAdapterPosition();
            if (listener != null && pos != RecyclerView.NO_POSITION) {
                // The cast holds because this holder is only created for STORE_OPTIONS rows, whose
                // elements are StoreOptionDTO.
                listener.onClickOption((StoreOptionDTO) list.get(pos));
            }
        }
    }

    public class ViewHolderButton extends RecyclerView.ViewHolder implements View.OnClickListener {
        final Button button;

        public ViewHolderButton(View itemView) {
            super(itemView);
            button = ButterKnife.findById(itemView, R.id.btnYesterdaysWinner);
            button.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // No position is passed, since the button row carries no data of its own.
                listener.onButtonClickedPurchaseHistory();
            }
        }
    }

    /**
     * Row-tap callbacks. The implementation receives the tapped option itself, or no argument for
     * the button row.
     */
    public interface Listener {
        void onClickOption(StoreOptionDTO option);

        void onButtonClickedPurchaseHistory();
    }
}
