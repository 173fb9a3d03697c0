/*
 * Renders a mixed store list in a RecyclerView by sorting each element of one shared list by its
 * runtime type into one of three row kinds: a header with the user's balances, a title string, or
 * a row of five coin packs. getItemViewType picks the kind, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder casts the element back and fills the views.
 * Each pack's buy buttons carry their CoinDTO as a view tag set during binding, so a tap hands
 * that DTO to the Listener as a ruby or a cash purchase.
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
import com.ixritix.surpleplay.dtos.CoinDTO;
import com.ixritix.surpleplay.dtos.UserInfoDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a reference to the caller's list rather than a copy, and a row's kind is worked out from
 * its element every time it is asked for.
 */
public class StoreCoinsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * The three view-type codes; getItemViewType returns one of these, or -1 for an element of any
	 * other type.
	 */
	private static final int USER_DETAILS = 101;
	private static final int TITLE = 102;
	private static final int COINS = 103;
	private List<Object> list;
	private Listener listener;
	/**
	 * Records the position last passed to getItemViewType; onCreateViewHolder hands this value to
	 * each new ViewHolderCoin.
	 */
	private int position;

	public StoreCoinsRecyclerAdapter(List<Object> list,
			Listener listener) {
		this.list = list;
		this.listener = listener;
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	@Override
	public int getItemViewType(int position) {
		// Checks run String, then UserInfoDTO, then ArrayList; for example the list [UserInfoDTO,
		// "Coins", ArrayList of CoinDTO] yields USER_DETAILS, TITLE, COINS. Only an ArrayList
		// matches the coin row, so another List implementation gets -1.
		this.position = position;
		return list.get(position) instanceof String ? TITLE : list.get(position) instanceof UserInfoDTO ? USER_DETAILS : list.get(position) instanceof ArrayList ? COINS
				: -1;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,
			int viewType) {
		RecyclerView.ViewHolder viewHolder = null;
		switch ( viewType )
		{
			case USER_DETAILS:
				// Inflating with the parent but attachToRoot false gives the row the parent's
				// layout params while leaving RecyclerView to attach the view itself.
				viewHolder = new ViewHolderUserInfo(LayoutInflater.from(viewGroup.getContext())
						.inflate(R.layout.list_item_user_info_details, viewGroup, false));
				break;
			case TITLE:
				viewHolder = new ViewHolderTitle(LayoutInflater.from(viewGroup.getContext())
						.inflate(R.layout.list_item_wallet_title, viewGroup, false));
				break;
			case COINS:
				viewHolder = new ViewHolderCoin(LayoutInflater.from(viewGroup.getContext())
						.inflate(R.layout.list_item_store_coins, viewGroup, false),position);
				break;


		}
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

		// Dispatches on the holder's own view type, which was fixed when the holder was created
		// for that type, so each cast below matches the holder class built in onCreateViewHolder.
		switch ( viewHolder.getItemViewType() )
		{
			case COINS:
				ViewHolderCoin viewHolderCoin = (ViewHolderCoin) viewHolder;
				// Raw cast: the element is taken to hold CoinDTO objects, and indices 0 to 4 are
				// read, so the list needs at least five entries; entries past the fifth are not
				// shown.
				ArrayList<CoinDTO> coinsList = (ArrayList) list.get(position);
				viewHolderCoin.tvPack1.setText(String.valueOf(coinsList.get(0).getCoins()));
				viewHolderCoin.tvPack2.setText(String.valueOf(coinsList.get(1).getCoins()));
				viewHolderCoin.tvPack3.setText(String.valueOf(coinsList.get(2).getCoins()));
				viewHolderCoin.tvPack4.setText(String.valueOf(coinsList.get(3).getCoins()));
				viewHolderCoin.tvPack5.setText(String.valueOf(coinsList.get(4).getCoins()));
				// All five pack containers are marked selected on every bind, whichever pack is
				// involved.
				viewHolderCoin.containerPack1.setSelected(true);
				viewHolderCoin.containerPack2.setSelected(true);
				viewHolderCoin.containerPack3.setSelected(true);
				viewHolderCoin.containerPack4.setSelected(true);
				viewHolderCoin.containerPack5.setSelected(true);
				viewHolderCoin.tvPack1Ruby.setText(String.valueOf(coinsList.get(0).getRuby()));
				viewHolderCoin.tvPack2Ruby.setText(String.valueOf(coinsList.get(1).getRuby()));
				viewHolderCoin.tvPack3Ruby.setText(String.valueOf(coinsList.get(2).getRuby()));
				viewHolderCoin.tvPack4Ruby.setText(String.valueOf(coinsList.get(3).getRuby()));
				viewHolderCoin.tvPack5Ruby.setText(String.valueOf(coinsList.get(4).getRuby()));
				viewHolderCoin.tvPack1Cash.setText(String.valueOf(coinsList.get(0).getCash()));
				viewHolderCoin.tvPack2Cash.setText(String.valueOf(coinsList.get(1).getCash()));
				viewHolderCoin.tvPack3Cash.setText(String.valueOf(coinsList.get(2).getCash()));
				viewHolderCoin.tvPack4Cash.setText(String.valueOf(coinsList.get(3).getCash()));
				viewHolderCoin.tvPack5Cash.setText(String.valueOf(coinsList.get(4).getCash()));
				// Tags are reset on each bind, so a recycled holder's buttons point at the packs
				// of the row it now shows; onClick reads the pack from these tags.
				viewHolderCoin.btnPack1Ruby.setTag(coinsList.get(0));
				viewHolderCoin.btnPack2Ruby.setTag(coinsList.get(1));
				viewHolderCoin.btnPack3Ruby.setTag(coinsList.get(2));
				viewHolderCoin.btnPack4Ruby.setTag(coinsList.get(3));
				viewHolderCoin.btnPack5Ruby.setTag(coinsList.get(4));
				viewHolderCoin.btnPack1Cash.setTag(coinsList.get(0));
				viewHolderCoin.btnPack2Cash.setTag(coinsList.get(1));
				viewHolderCoin.btnPack3Cash.setTag(coinsList.get(2));
				viewHolderCoin.btnPack4Cash.setTag(coinsList.get(3));
				viewHolderCoin.btnPack5Cash.setTag(coinsList.get(4));
				break;
			case TITLE:
				ViewHolderTitle viewHolderTitle = (ViewHolderTitle) viewHolder;
				viewHolderTitle.tvTitle.setText((String) list.get(position));
				break;

			case USER_DETAILS:
				ViewHolderUserInfo viewHolderUserInfo = (ViewHolderUserInfo) viewHolder;
				UserInfoDTO userInfoDTO = (UserInfoDTO) list.get(position);
				// All three balances come from the user's stage info rather than from UserInfoDTO
				// directly.
				viewHolderUserInfo.tvCash.setText(String.valueOf(userInfoDTO.getStageInfo().getSurpleMoney()));
				viewHolderUserInfo.tvCoins.setText(String.valueOf(userInfoDTO.getStageInfo().getSurpleCoins()));
				viewHolderUserInfo.tvRubies.setText(String.valueOf(userInfoDTO.getStageInfo().getSurpleRuby()));
				break;
		}

	}

	/**
	 * Non-static so onClick can reach the adapter's listener field; the holder registers itself as
	 * the click listener of its ten buy buttons.
	 */
	public class ViewHolderCoin extends RecyclerView.ViewHolder implements View.OnClickListener {


		/**
		 * Fixed at creation from the adapter's position field; binding a recycled holder to
		 * another row does not change it.
		 */
		final int position;
		final RelativeLayout containerPack1, containerPack2, containerPack3, containerPack4, containerPack5;
		final TextView tvPack1Ruby, tvPack2Ruby, tvPack3Ruby, tvPack4Ruby, tvPack5Ruby, tvPack1Cash, tvPack2Cash, tvPack3Cash;
		final TextView tvPack4Cash, tvPack5Cash, tvPack1, tvPack2, tvPack3, tvPack4, tvPack5;
		final RelativeLayout btnPack1Ruby, btnPack2Ruby, btnPack3Ruby, btnPack4Ruby, btnPack5Ruby;
		final RelativeLayout btnPack1Cash, btnPack2Cash, btnPack3Cash, btnPack4Cash, btnPack5Cash;

		public ViewHolderCoin(View v, int position) {
			super(v);
			this.position = position;
			// Each view is looked up once per holder, so later binds reuse these references
			// instead of searching the tree again.
			containerPack1 = (RelativeLayout) ButterKnife.findById(v, R.id.pack1);
			containerPack2 = (RelativeLayout) ButterKnife.findById(v, R.id.pack2);
			containerPack3 = (RelativeLayout) ButterKnife.findById(v, R.id.pack3);
			containerPack4 = (RelativeLayout) ButterKnife.findById(v, R.id.pack4);
			containerPack5 = (RelativeLayout) ButterKnife.findById(v, R.id.pack5);
			tvPack1Ruby = (TextView) ButterKnife.findById(v, R.id.tvPack1Ruby);
			tvPack2Ruby = (TextView) ButterKnife.findById(v, R.id.tvPack2Ruby);
			tvPack3Ruby = (TextView) ButterKnife.findById(v, R.id.tvPack3Ruby);
			tvPack4Ruby = (TextView) ButterKnife.findById(v, R.id.tvPack4Ruby);
			tvPack5Ruby = (TextView) ButterKnife.findById(v, R.id.tvPack5Ruby);
			tvPack1Cash = (TextView) ButterKnife.findById(v, R.id.tvPack1Cash);
			tvPack2Cash = (TextView) ButterKnife.findById(v, R.id.tvPack2Cash);
			tvPack3Cash = (TextView) ButterKnife.findById(v, R.id.tvPack3Cash);
			tvPack4Cash = (TextView) ButterKnife.findById(v, R.id.tvPack4Cash);
			tvPack5Cash = (TextView) ButterKnife.findById(v, R.id.tvPack5Cash);
			tvPack1 = (TextView) ButterKnife.findById(v, R.id.tvPack1Quantity);
			tvPack2 = (TextView) ButterKnife.findById(v, R.id.tvPack2Quantity);
			tvPack3 = (TextView) ButterKnife.findById(v, R.id.tvPack3Quantity);
			tvPack4 = (TextView) ButterKnife.findById(v, R.id.tvPack4Quantity);
			tvPack5 = (TextView) ButterKnife.findById(v, R.id.tvPack5Quantity);
			btnPack1Ruby = (RelativeLayout) ButterKnife.findById(v, R.id.btnPack1Ruby);
			btnPack2Ruby = (RelativeLayout) ButterKnife.findById(v, R.id.btnPack2Ruby);
			btnPack3Ruby = (RelativeLayout) ButterKnife.findById(v, R.id.btnPack3Ruby);
			btnPack4Ruby = (RelativeLayout) ButterKnife.findById(v, R.id.btnPack4Ruby);
			btnPack5Ruby = (RelativeLayout) ButterKnife.findById(v, R.id.btnPack5Ruby);
			btnPack1Cash = (RelativeLayout) ButterKnife.findById(v, R.id.btnPack1Cash);
			btnPack2Cash = (RelativeLayout) ButterKnife.findById(v, R.id.btnPack2Cash);
			btnPack3Cash = (RelativeLayout) ButterKnife.findById(v, R.id.btnPack3Cash);
			btnPack4Cash = (RelativeLayout) ButterKnife.findById(v, R.id.btnPack4Cash);
			btnPack5Cash = (RelativeLayout) ButterKnife.findById(v, R.id.btnPack5Cash);
			// All ten buttons share this one listener; onClick tells them apart by view id.
			btnPack1Ruby.setOnClickListener(this);
			btnPack2Ruby.setOnClickListener(this);
			btnPack3Ruby.setOnClickListener(this);
			btnPack4Ruby.setOnClickListener(this);
			btnPack5Ruby.setOnClickListener(this);
			btnPack1Cash.setOnClickListener(this);
			btnPack2Cash.setOnClickListener(this);
			btnPack3Cash.setOnClickListener(this);
			btnPack4Cash.setOnClickListener(this);
			btnPack5Cash.setOnClickListener(this);

		}

		@Override
		public void onClick(View v) {
			// With no listener, taps do nothing; a view id other than the ten buttons also matches
			// no case and is ignored.
			if ( listener != null )
			{
				switch ( v.getId() )
				{
					// The cases differ only in which callback they call: ruby buttons call
					// onClickBuyThroughRuby and cash buttons call onClickBuyThroughCash, while the
					// pack itself is identified by the CoinDTO tag, not by the case.
					case R.id.btnPack1Ruby:
						listener.onClickBuyThroughRuby((CoinDTO) v.getTag());
						break;
					case R.id.btnPack2Ruby:
						listener.onClickBuyThroughRuby((CoinDTO) v.getTag());
						break;
					case R.id.btnPack3Ruby:
						listener.onClickBuyThroughRuby((CoinDTO) v.getTag());
						break;
					case R.id.btnPack4Ruby:
						listener.onClickBuyThroughRuby((CoinDTO) v.getTag());
						break;
					case R.id.btnPack5Ruby:
						listener.onClickBuyThroughRuby((CoinDTO) v.getTag());
						break;
					case R.id.btnPack1Cash:
						listener.onClickBuyThroughCash((CoinDTO) v.getTag());
						break;
					case R.id.btnPack2Cash:
						listener.onClickBuyThroughCash((CoinDTO) v.getTag());
						break;
					case R.id.btnPack3Cash:
						listener.onClickBuyThroughCash((CoinDTO) v.getTag());
						break;
					case R.id.btnPack4Cash:
						listener.onClickBuyThroughCash((CoinDTO) v.getTag());
						break;
					case R.id.btnPack5Cash:
						listener.onClickBuyThroughCash((CoinDTO) v.getTag());
						break;
				}

			}
		}
	}


	/**
	 * Holder for TITLE rows; its single TextView is filled with the String element.
	 */
	public class ViewHolderTitle extends RecyclerView.ViewHolder {
		final TextView tvTitle;

		public ViewHolderTitle(View v) {
			super(v);
			tvTitle = (TextView) ButterKnife.findById(v, R.id.tvTitle);
		}
	}

	/**
	 * Holder for the USER_DETAILS row, showing cash, coin and ruby balances.
	 */
	public class ViewHolderUserInfo extends RecyclerView.ViewHolder {
		final TextView tvCash, tvCoins, tvRubies;

		public ViewHolderUserInfo(View v) {
			super(v);
			tvCash = (TextView) ButterKnife.findById(v, R.id.tvCash);
			tvCoins = (TextView) ButterKnife.findById(v, R.id.tvCoins);
			tvRubies = (TextView) ButterKnife.findById(v, R.id.tvRubies);
		}
	}

	/**
	 * Receives the tapped pack's CoinDTO, choosing the method by payment type; it is called only
	 * when a non-null listener was passed to the adapter.
	 */
	public interface Listener {
		void onClickBuyThroughRuby(CoinDTO coinDTO);

		void onClickBuyThroughCash(CoinDTO coinDTO);
	}
}
