/*
 * Lists wallet content in a RecyclerView: WalletDTO option rows, String section titles, and
 * Integer markers. An Integer of 1 becomes a bank-details button row and any other value an info
 * row. getItemViewType maps each element to one of four view-type codes, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills it. The button row reports taps through
 * onTransactionsSummaryClick, wired once in its holder. The info row's listener is attached on
 * every bind and calls onInfoClicked.
 */
package com.ixritix.surpleplay.adapters;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.dtos.WalletDTO;

import java.util.List;

public class WalletRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Object> list;
    private Listener listener;
    private static final int WALLET_OPTIONS = 101;
    private static final int ADD_BANK_DETAILS = 102;
    private static final int TITLE = 103;
    private static final int INFO = 104;

    public WalletRecyclerAdapter(List<Object> list, Listener listener) {
        this.list = list;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (list != null) {
            // Classified by runtime class. For example, a WalletDTO gives 101, Integer 1 gives
            // 102, Integer 0 gives 104 and "Balance" gives 103.
            if (list.get(position) instanceof WalletDTO) {
                return WALLET_OPTIONS;
            } else if (list.get(position) instanceof Integer) {
                // 1 marks the bank details button, any other number the info row
                return 1 == (int) (list.get(position)) ? ADD_BANK_DETAILS : INFO;
            } else if (list.get(position) instanceof String) {
                return TITLE;
            } else {
                return -1;
            }
        } else {
            return -1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        RecyclerView.ViewHolder vh = null;
        // Each case pairs a view-type code with its holder class. onBindViewHolder casts back on
        // the same code, so the two switches must stay in step.
        switch (viewType) {
            case WALLET_OPTIONS:
                vh = new ViewHolderWallet(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_wallet_option, parent, false));
                break;
            case ADD_BANK_DETAILS:
                vh = new ViewHolderButton(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_wallet_button, parent, false));
                break;
            case TITLE:
                vh = new ViewHolderTitle(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_wallet_title, parent, false));
                break;
            case INFO:
                vh = new ViewHolderInfo(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_info, parent, false));
                break;
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final int type = holder.getItemViewType();
        switch (type) {
            case WALLET_OPTIONS:
                ViewHolderWallet viewHolderWinner = (ViewHolderWallet) holder;
                WalletDTO dto = (WalletDTO) list.get(position);
                // getIcon is used as a drawable resource id and getTextColorId as a color resource
                // id. The color is resolved through the application context.
                viewHolderWinner.ivIcon.setImageResource(dto.getIcon());
                viewHolderWinner.tvOptionTitle.setTextColor(ContextCompat.getColor(App.getAppContext(), dto.getTextColorId()));
                viewHolderWinner.tvOptionTitle.setText(dto.getOptionName());
                viewHolderWinner.tvOptionDescription.setTextColor(ContextCompat.getColor(App.getAppContext(), dto.getTextColorId()));
                viewHolderWinner.tvOptionDescription.setText(dto.getPoints());
                break;

            case ADD_BANK_DETAILS:
                // Nothing to bind: the button's click listener was attached when the holder was
                // created.
                final ViewHolderButton vhBtn = (ViewHolderButton) holder;
                break;
            case TITLE:
                final ViewHolderTitle vhTitle = (ViewHolderTitle) holder;
                vhTitle.tvTitle.setText((String) list.get(position));
                break;

            case INFO:
                final ViewHolderInfo vhInfo = (ViewHolderInfo) holder;
                // Each bind replaces the previous listener. The adapter's listener field is read
                // at click time, so a null listener just ignores the tap.
                vhInfo.btnInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onInfoClicked();
                        }
                    }
                });
        }
    }

    /**
     * Views for an option row. Its text colors are set on each bind because each WalletDTO carries
     * its own color id.
     */
    private class ViewHolderWallet extends RecyclerView.ViewHolder {
        final TextView tvOptionTitle;
        final TextView tvOptionDescription;
        final ImageView ivIcon;

        ViewHolderWallet(View view) {
            super(view);
            ivIcon = ButterKnife.findById(view, R.id.ivIcon);
            tvOptionTitle = ButterKnife.findById(view, R.id.tvOptionTitle);
            tvOptionDescription = ButterKnife.findById(view, R.id.tvOptionDescription);
        }
    }

    private class ViewHolderButton extends RecyclerView.ViewHolder implements View.OnClickListener {
        final Button button;

        ViewHolderButton(View itemView) {
            super(itemView);
            button = ButterKnife.findById(itemView, R.id.btnAddBankDetails);
            // Wired once at creation, so recycling needs no rebinding.
            button.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Fires for every tap on this row's button. No position is passed, since the row
            // carries no data.
            listener.onTransactionsSummaryClick();
        }
    }

    private class ViewHolderTitle extends RecyclerView.ViewHolder {
        final TextView tvTitle;

        ViewHolderTitle(View itemView) {
            super(itemView);
            tvTitle = ButterKnife.findById(itemView, R.id.tvTitle);
        }
    }

    private class ViewHolderInfo extends RecyclerView.ViewHolder {
        /**
         * Typed as View, so any kind of view with this id in the info layout can act as the
         * trigger.
         */
        final View btnInfo;

        ViewHolderInfo(View itemView) {
            super(itemView);
            btnInfo = ButterKnife.findById(itemView, R.id.btnInfo);
        }
    }

    /**
     * Callbacks for the two non-data rows, neither carrying an argument.
     */
    public interface Listener {
        void onTransactionsSummaryClick();

        void onInfoClicked();
    }
}
