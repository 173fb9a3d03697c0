/*
 * Shows a wallet's transaction history in a RecyclerView, one row per WalletHistoryDTO. The
 * constructor turns a null or empty list into a one-element list holding a placeholder DTO flagged
 * as no-data. As a result the count is 1 for such input, and binding shows the empty container
 * instead of the transaction fields. Each real row numbers itself from its adapter position and
 * formats the amount string to two decimals, putting a red HTML minus marker before negative
 * values.
 */
package com.ixritix.surpleplay.adapters;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.dtos.WalletHistoryDTO;
import com.ixritix.surpleplay.utils.CommonUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Wallet Transactions history Adapter class.
 *
 */
@SuppressWarnings("FieldCanBeLocal")
@SuppressLint("RecyclerView")
public class WalletTransactionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    
    /**
     * Holds the caller's list itself when it is non-empty. Otherwise it holds the one-element
     * placeholder list built in the constructor.
     */
    private List<WalletHistoryDTO> mTransactionList;
    
    public WalletTransactionsAdapter(List<WalletHistoryDTO> transactionList) {
        
        // An empty history is shown as a single "no data" row
        if (transactionList == null || transactionList.size() == 0) {
            transactionList = new ArrayList<>();
            transactionList.add(new WalletHistoryDTO(true));
        }
        this.mTransactionList = transactionList;
    }
    
    @Override
    public int getItemCount() {
        // Counts the placeholder too, so an empty history gives 1, not 0.
        int count = 0;
        if (mTransactionList != null)
            count = mTransactionList.size();
        return count;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_wallet_transaction, viewGroup, false);
        return new WalletTransactionsViewHolder(v);
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        WalletTransactionsViewHolder mainViewHolder = (WalletTransactionsViewHolder) viewHolder;
        mainViewHolder.position = position;
        WalletHistoryDTO item = mTransactionList.get(position);
        if (!item.isNoDataFound()) {
            // Both containers get an explicit visibility in each branch because holders are
            // recycled. A holder that last showed the placeholder can be bound to a real
            // transaction next, and the reverse.
            mainViewHolder.containerMain.setVisibility(View.VISIBLE);
            mainViewHolder.containerEmpty.setVisibility(View.GONE);
            // The serial number is one-based, so position 0 shows "1".
            mainViewHolder.tvSrNo.setText(String.valueOf((position + 1)));
            String finalResultString;
            // Negative amounts get a red minus sign in front of the absolute value
            if ((item.getAmount()).startsWith("-")) {
                // For "-12.5", split("-")[1] is "12.5" and ".00" formats it as "12.50", giving the
                // marker plus "12.50". Because the pattern has no required integer digit, 0.5
                // would show as ".50". Non-numeric amounts make parseDouble throw
                // NumberFormatException.
                finalResultString = minus + new DecimalFormat(".00").format(Double.parseDouble((item.getAmount()).split("-")[1]));
            } else {
                // For example, "100" becomes "100.00". The decimal separator follows the default
                // locale.
                finalResultString = new DecimalFormat(".00").format(Double.parseDouble(item.getAmount()));
            }
            // Html.fromHtml makes the font tag render as coloured text rather than as literal
            // markup.
            mainViewHolder.tvAmount.setText(Html.fromHtml(finalResultString));
            
            mainViewHolder.tvTransactionItem.setText(item.getItemType());
            mainViewHolder.tvDateTime.setText(CommonUtils.getTransactionDate(item.getDate()));
        } else {
            mainViewHolder.containerMain.setVisibility(View.GONE);
            mainViewHolder.containerEmpty.setVisibility(View.VISIBLE);
        }
        
    }
    
    /**
     * This is an HTML fragment placed before negative amounts. As an instance field initializer it
     * is set before the constructor body runs, even though it is declared below the methods.
     */
    private String minus = "<font color=\"red\">" + "- " + "</font>";
    
    /**
     * Looks up the row's views once per inflated layout, so that binding only sets values.
     */
    private class WalletTransactionsViewHolder extends RecyclerView.ViewHolder {
        
        int position;
        final TextView tvSrNo;
        final TextView tvAmount;
        final TextView tvDateTime;
        final TextView tvTransactionItem;
        final RelativeLayout containerMain;
        final RelativeLayout containerEmpty;
        
        private WalletTransactionsViewHolder(View itemView) {
            super(itemView);
            tvSrNo = ButterKnife.findById(itemView, R.id.tvSrNo);
            tvAmount = ButterKnife.findById(itemView, R.id.tvAmount);
            tvDateTime = ButterKnife.findById(itemView, R.id.tvDateTime);
            tvTransactionItem = ButterKnife.findById(itemView, R.id.tvTransactionItem);
            // containerHistory holds the transaction fields and emptyView holds the no-data
            // message. Exactly one of them is visible after each bind.
            containerMain = ButterKnife.findById(itemView, R.id.containerHistory);
            containerEmpty = ButterKnife.findById(itemView, R.id.emptyView);
            
        }
    }
}
