/*
 * Feeds a list of CommentTypeDTO items to a spinner, drawing the closed view with a white-arrow
 * layout and the open list with a dropdown layout. Both views take their text from the item's
 * toString, and both reuse a recycled view when one is passed in.
 */
package com.ixritix.surpleplay.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.dtos.CommentTypeDTO;

import java.util.List;

/**
 * Class responsible to show comment types
 */
public class CommentTypesAdapter extends ArrayAdapter<CommentTypeDTO> {

	private Activity activity;
	/**
	 * The same list is handed to the ArrayAdapter constructor; the overrides below read this
	 * reference directly.
	 */
	private List<CommentTypeDTO> commentTypes;

	public CommentTypesAdapter(Activity activity, List<CommentTypeDTO> categoryDTOList) {
		super(activity, R.layout.item_spinner_view_white_arrow, R.id.tvText, categoryDTOList);
		this.activity = activity;
		this.commentTypes = categoryDTOList;
	}

	@Override
	public int getCount() {
		// A null list reports zero items, but getItem and getDropDownView still need a non-null
		// list.
		return commentTypes != null ? commentTypes.size() : 0;
	}

	@Override
	public CommentTypeDTO getItem(int position) {
		return commentTypes.get(position);
	}

	@Override
	public long getItemId(int position) {
		// ArrayAdapter's default uses the position itself as the id.
		return super.getItemId(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.item_spinner_view_white_arrow, parent, false);
		}
		TextView tvText = ButterKnife.findById(convertView, R.id.tvText);
		tvText.setText(getItem(position).toString());
		//the first item is shown in gray, the others in white
		if (position == 0) {
			tvText.setTextColor(ContextCompat.getColor(activity, R.color.text_gray));
		} else {
			tvText.setTextColor(ContextCompat.getColor(activity, R.color.white));
		}
		return convertView;

	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.item_spinner_dropdown, parent, false);
		}
		TextView tvItemText = ButterKnife.findById(convertView, R.id.tvItemText);
		tvItemText.setText(getItem(position).toString());
		//the last item has no bottom border
		if (position == commentTypes.size() - 1) {
			// With three types, only position 2 lands here; positions 0 and 1 get the grey bottom
			// border resource instead.
			convertView.setBackgroundColor(Color.TRANSPARENT);
		} else {
			convertView.setBackgroundResource(R.drawable.background_bottom_border_grey);
		}
		return convertView;
	}
}
