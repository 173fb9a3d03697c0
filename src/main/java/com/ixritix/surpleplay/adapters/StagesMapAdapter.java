/*
 * Feeds a scrolling stage map in which each row is a custom StageViewGroup drawing one stage, its
 * session bitmap and the user's avatar marker. Rows can be added at either end as more stages
 * load. Each holder registers itself as the view's callback, so a session tap is routed to
 * onSessionClick. That method opens game selection for sessions that are played or active.
 */
package com.ixritix.surpleplay.adapters;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.activities.BaseActivity;
import com.ixritix.surpleplay.activities.GameSelectionActivity;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.dtos.SessionDTO;
import com.ixritix.surpleplay.models.StageViewData;
import com.ixritix.surpleplay.utils.CommonUtils;
import com.ixritix.surpleplay.utils.SnackBarUtils;
import com.ixritix.surpleplay.utils.SoundHelper;
import com.ixritix.surpleplay.views.StageViewGroup;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("RecyclerView")
public class StagesMapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	private List<StageViewData> dataList;
	private BaseActivity activity;
	/**
	 * The marker drawable is resolved once, from the current user's gender and avatar, when the
	 * adapter is built, and it is reused for every row.
	 */
	private int markerResId = 0;

	public StagesMapAdapter(BaseActivity activity, List<StageViewData> dataList)
	{
		this.activity = activity;
		this.dataList = dataList;

		markerResId = CommonUtils.getAvatarMarkerRes(App.getAppContext().getUserInfoDTO().getGender(),
				App.getAppContext().getUserInfoDTO().getAvatar());
	}

	public void addNextStageData(StageViewData data)
	{
		if (data != null)
		{
			if (dataList == null)
			{
				dataList = new ArrayList<>();
			}
			// Appending at index size notifies only the new row; for example, with 5 rows the new
			// stage lands at position 5.
			int endPosition = dataList.size();
			dataList.add(endPosition, data);
			notifyItemInserted(endPosition);
			System.gc();
		}
	}

	public void addPrevStageData(StageViewData data)
	{
		if (data != null)
		{
			if (dataList == null)
			{
				dataList = new ArrayList<>();
			}
			// Inserting at index 0 shifts every existing row down by one, so adapter positions
			// held elsewhere go stale after this call.
			dataList.add(0, data);
			notifyItemInserted(0);
			System.gc();
		}
	}

	@Override
	public int getItemCount()
	{
		int count = 0;
		if (dataList != null)
		{
			count = dataList.size();
		}
		return count;
	}

	public String getWorldName(final int position)
	{
		String worldName = null;
		// A position of -1, which RecyclerView uses for no position, returns null instead of
		// indexing the list.
		if (dataList != null && -1 != position)
		{
			worldName = dataList.get(position).getStageDTO().getWorldName();
		}
		return worldName;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
	{
		return new StageViewHolder(new StageViewGroup(activity));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position)
	{
		StageViewHolder holder = (StageViewHolder) viewHolder;
		holder.position = position;
		StageViewData data = dataList.get(position);

		holder.svg.setMarkerResId(markerResId);
		holder.svg.setStageData(data.getStageDTO());

		// A bitmap already in memory is used first. Otherwise the image is decoded from its file
		// path on every bind, and when neither exists the setter is not called.
		if (data.getStageBitmap() != null)
		{
			holder.svg.setStageBitmap(data.getStageBitmap());
		} else if (!TextUtils.isEmpty(data.getStageFilePath()))
		{
			holder.svg.setStageBitmap(BitmapFactory.decodeFile(data.getStageFilePath()));
		}

		if (data.getSessionBitmap() != null)
		{
			holder.svg.setSessionBitmap(data.getSessionBitmap());
		} else if (!TextUtils.isEmpty(data.getSessionFilePath()))
		{
			holder.svg.setSessionBitmap(BitmapFactory.decodeFile(data.getSessionFilePath()));
		}
	}

	private class StageViewHolder extends RecyclerView.ViewHolder implements StageViewGroup.Callback
	{
		final StageViewGroup svg;
		int position;

		public StageViewHolder(View view)
		{
			super(view);
			svg = (StageViewGroup) view;
			svg.setCallback(this);
		}

		@Override
		public void onSessionClick(SessionDTO sessionDTO)
		{
			// Sessions that are neither played nor active are treated as locked and only show a
			// message.
			if (sessionDTO.isPlayed() || sessionDTO.isActive())
			{
				SoundHelper.playSound(R.raw.s_main_button);

				Intent intent = new Intent(activity, GameSelectionActivity.class);
				// The session value is passed to the next screen under the STATION extra key, and
				// the current activity then finishes after a delay.
				intent.putExtra("STATION", sessionDTO.getSession());
				activity.startActivity(intent);
				activity.overridePendingTransition(R.anim.activity_scale_in, R.anim.activity_scale_out);
				activity.delayedFinish();
			} else
			{
				SnackBarUtils.showSnackBar(activity, R.string.station_locked, true);
			}
		}
	}
}
