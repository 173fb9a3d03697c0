/*
 * Shows game tiles in a grid, one per GameDTO, and reports taps to a Callback. Tiles whose text
 * contains "Spin" are drawn as a spin wheel labelled with a string resource. Other tiles show
 * their stage text and points with sparkle and score icons. A lock overlay appears on locked games
 * of either kind. The wheel image depends on the current session read from the app's user info,
 * and the holder keeps the layout's original wheel drawable so a recycled tile can be restored
 * after showing the mega image.
 */
package com.ixritix.surpleplay.adapters;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.dtos.GameDTO;
import com.ixritix.surpleplay.utils.SoundHelper;

import java.util.List;

/**
 * Class responsible to show game in the grid item view.
 */
@SuppressLint("RecyclerView")
public class GameRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * The only view type this adapter produces; getItemViewType returns it for every position.
	 */
	private static final int GAME_ITEM = 101;
	private List<GameDTO> gameDTOs;
	private Callback callback;

	public GameRecyclerAdapter(List<GameDTO> gameDTOs, Callback callback) {
		this.gameDTOs = gameDTOs;
		this.callback = callback;
	}

	@Override
	public int getItemCount() {
		return gameDTOs != null ? gameDTOs.size() : 0;
	}

	@Override
	public int getItemViewType(int position) {
		return GAME_ITEM;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		RecyclerView.ViewHolder viewHolder = null;
		switch (viewType) {
			case GAME_ITEM:
				// The lock image is then given the game container's own LayoutParams object, so it
				// follows the same size rules and covers the tile.
				viewHolder = new GameViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_game_grid, viewGroup, false));
				((GameViewHolder) viewHolder).ivLock.setLayoutParams(((GameViewHolder) viewHolder).containerGame.getLayoutParams());
				break;
		}
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
		switch (viewHolder.getItemViewType()) {
			case GAME_ITEM:
				GameViewHolder gameViewHolder = (GameViewHolder) viewHolder;
				// Kept so the click handler can look up the tapped game.
				gameViewHolder.position = i;
				GameDTO dto = gameDTOs.get(i);
				gameViewHolder.ivLock.setVisibility(dto.isLocked() ? View.VISIBLE : View.GONE);
				// This is a case-sensitive substring test on the game text, so any text containing
				// "Spin" takes this branch.
				if (dto.getGameText().contains("Spin")) {
					gameViewHolder.ivSparkle.setVisibility(View.GONE);
					gameViewHolder.ivScore.setVisibility(View.GONE);
					gameViewHolder.tvStageNumber.setText(null);
					// Every tenth session shows the mega wheel: session 20 gives 20 % 10 == 0 and
					// the mega image, while session 23 gives 3 and the default wheel.
					if (App.getAppContext().getUserInfoDTO().getStageInfo().getCurrentSession() % 10 == 0) {
						gameViewHolder.ivSpinWheel.setImageResource(R.mipmap.ic_spin_mega);
					} else {
						gameViewHolder.ivSpinWheel.setImageDrawable(gameViewHolder.spinWheelDefault);
					}
					gameViewHolder.ivSpinWheel.setVisibility(View.VISIBLE);
					gameViewHolder.tvScore.setText(App.getAppContext().getString(R.string.spin));
					gameViewHolder.tvScore.setGravity(Gravity.CENTER);
				} else {
					gameViewHolder.ivSparkle.setVisibility(View.VISIBLE);
					gameViewHolder.ivScore.setVisibility(View.VISIBLE);
					gameViewHolder.tvStageNumber.setBackground(null);
					gameViewHolder.ivSpinWheel.setVisibility(View.GONE);
					gameViewHolder.tvStageNumber.setText(String.valueOf(dto.getGameText()));
					gameViewHolder.tvScore.setText(String.valueOf(dto.getPoints()));
					gameViewHolder.tvScore.setGravity(Gravity.START);
				}
				break;
		}

	}

	/**
	 * view holder Class responsible to show GameDTO
	 */
	private class GameViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		final TextView tvStageNumber;
		final TextView tvScore;
		final ImageView ivScore;
		final ImageView ivSparkle;
		final ImageView ivLock;
		final ImageView ivSpinWheel;
		final Drawable spinWheelDefault;
		final ViewGroup containerGame;
		int position;

		public GameViewHolder(View v) {
			super(v);
			containerGame = ButterKnife.findById(v, R.id.containerGame);
			tvStageNumber = ButterKnife.findById(v, R.id.tvStageNumber);
			tvScore = ButterKnife.findById(v, R.id.tvScore);
			ivScore = ButterKnife.findById(v, R.id.ivScore);
			ivSparkle = ButterKnife.findById(v, R.id.ivSparkle);
			ivLock = ButterKnife.findById(v, R.id.ivLock);
			ivSpinWheel = ButterKnife.findById(v, R.id.ivSpinWheel);
			spinWheelDefault = ivSpinWheel.getDrawable();
			v.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			GameDTO dto = gameDTOs.get(position);
			// The button sound plays only for unlocked games, but the callback below is invoked
			// for locked ones too, so it receives every tap.
			if (!dto.isLocked())
				SoundHelper.playSound(R.raw.s_main_button);
			if (callback != null)
				callback.onClick(gameDTOs.get(position));
		}
	}

	/**
	 * Interface responsible for click on the callback method
     */
	public interface Callback {
		void onClick(GameDTO gameDTO);
	}
}
