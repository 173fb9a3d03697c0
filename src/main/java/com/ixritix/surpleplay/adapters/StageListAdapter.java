/*
 * Adapts a list of stage objects to a spinner. Each stage is shown by its toString text in a
 * compact closed view and in a dropdown row layout whose bottom border is dropped on the last row.
 */
package com.ixritix.surpleplay.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.dtos.LStagesDTO;

import java.util.List;

public class StageListAdapter extends ArrayAdapter<LStagesDTO>
{
	private List<LStagesDTO> stages;
	private LayoutInflater inflater;

	public StageListAdapter(Activity activity, List<LStagesDTO> stages)
	{
		super(activity, R.layout.item_spinner_stage_view, R.id.tvStageName, stages);
		this.stages = stages;
		inflater = activity.getLayoutInflater();
	}

	@Override
	public int getCount()
	{
		int count = 0;
		// A null list yields zero rows instead of an exception.
		if (stages != null)
		{
			count = stages.size();
		}
		return count;
	}

	@Override
	public LStagesDTO getItem(int position)
	{
		return stages.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return super.getItemId(position);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent)
	{
		// A recycled row is reused as it is; only a missing one is inflated.
		if (view == null)
		{
			view = inflater.inflate(R.layout.item_spinner_stage_view, parent, false);
		}
		TextView tvStageName = ButterKnife.findById(view, R.id.tvStageName);

		tvStageName.setText(getItem(position).toString());

		return view;
	}

	@Override
	public View getDropDownView(int position, View view, ViewGroup parent)
	{
		if (view == null)
		{
			view = inflater.inflate(R.layout.item_spinner_stage_dropdown, parent, false);
		}
		TextView tvStageName = ButterKnife.findById(view, R.id.tvStageName);

		tvStageName.setText(getItem(position).toString());

		// The last dropdown row gets a transparent background and every other row a grey bottom
		// border. Both cases are set because rows are recycled across positions.
		if (position == stages.size() - 1)
		{
			view.setBackgroundColor(Color.TRANSPARENT);
		} else
		{
			view.setBackgroundResource(R.drawable.background_bottom_border_grey);
		}

		return view;
	}
}
