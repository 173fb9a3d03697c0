/*
 * Shows a paged list of referrals in which section titles and referral entries share one list:
 * String elements become title rows and ReferralsDTO elements become referral rows. Binding the
 * second-to-last row asks the Callback for the next page.
 */
package com.ixritix.surpleplay.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.dtos.ReferralsDTO;
import com.ixritix.surpleplay.utils.CommonUtils;

import java.util.List;

public class ReferralsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * View type for String elements; REFERRAL is the type for ReferralsDTO elements.
	 */
	private static final int TITLE = 101;
	private static final int REFERRAL = 102;

	private List<Object> list;
	private Callback callback;

	public ReferralsRecyclerAdapter(List<Object> list, Callback callback) {
		this.list = list;
		this.callback = callback;
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	@Override
	public int getItemViewType(int position) {
		// Any other element type maps to -1, which matches neither case in onCreateViewHolder.
		return list.get(position) instanceof String ? TITLE : list.get(position) instanceof ReferralsDTO ? REFERRAL : -1;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		RecyclerView.ViewHolder viewHolder = null;
		switch (viewType) {
			case TITLE:
				viewHolder = new ViewHolderTitle(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_wallet_title, viewGroup, false));
				break;
			case REFERRAL:
				viewHolder = new ViewHolderReferral(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_my_referral, viewGroup, false));
				break;
		}
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
		// For a list of 10 items this fires when position 8 is bound, and lists of two or fewer
		// items never request a page. It fires again each time that row is rebound, and callback
		// must be non-null because it is not checked here.
		if (list.size() > 2 && i == list.size() - 2) {
			callback.onNextPageRequest();
		}
		switch (viewHolder.getItemViewType()) {
			case TITLE:
				ViewHolderTitle viewHolderTitle = (ViewHolderTitle) viewHolder;
				viewHolderTitle.tvTitle.setText((String) list.get(i));
				break;
			case REFERRAL:
				ViewHolderReferral viewHolderReferral = (ViewHolderReferral) viewHolder;
				ReferralsDTO referralsDTO = (ReferralsDTO) list.get(i);
				// The serial number is the adapter position, which counts title rows too: with a
				// title at position 0, the first referral shows 1.
				viewHolderReferral.tvSrNo.setText(String.valueOf(i));
				viewHolderReferral.ivAvatar.setImageResource(CommonUtils.getAvatar(referralsDTO.getGender(), referralsDTO.getAvatar()));
				viewHolderReferral.tvName.setText(referralsDTO.getFirstName());
				viewHolderReferral.tvDate.setText(CommonUtils.getTransactionDate(referralsDTO.getReferralDate()));
				// The cash status picks the checked or unchecked image from isReceivedCash.
				viewHolderReferral.ivCashStatus.setImageResource(referralsDTO.isReceivedCash() ? R.mipmap.referral_checked : R.mipmap.referral_unchecked);
				break;
		}

	}

	/**
	 * View holder responsible to show a title row
     */
	public class ViewHolderTitle extends RecyclerView.ViewHolder {
		final TextView tvTitle;

		public ViewHolderTitle(View v) {
			super(v);
			tvTitle = ButterKnife.findById(v, R.id.tvTitle);
		}
	}

	/**
	 * View holder responsible to show referral details
     */
	public class ViewHolderReferral extends RecyclerView.ViewHolder {
		final TextView tvSrNo;
		final TextView tvName;
		final TextView tvDate;
		final ImageView ivAvatar;
		final ImageView ivCashStatus;

		public ViewHolderReferral(View v) {
			super(v);
			tvSrNo = ButterKnife.findById(v, R.id.tvSrNo);
			tvName = ButterKnife.findById(v, R.id.tvName);
			tvDate = ButterKnife.findById(v, R.id.tvDate);
			ivAvatar = ButterKnife.findById(v, R.id.ivAvatar);
			ivCashStatus = ButterKnife.findById(v, R.id.ivCash);
		}
	}

	/**
	 * Interface responsible for requesting the next page of referrals
     */
	public interface Callback {
		void onNextPageRequest();
	}
}
