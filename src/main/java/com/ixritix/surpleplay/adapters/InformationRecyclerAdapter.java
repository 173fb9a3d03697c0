/*
 * Shows a list of InformationDTO rows in a RecyclerView, each with an image resource and a title.
 * Each row has a divider view that is hidden on the first row and shown on every other row.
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
import com.ixritix.surpleplay.dtos.InformationDTO;

import java.util.List;

public class InformationRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private List<InformationDTO> list;

	public InformationRecyclerAdapter(List<InformationDTO> list) {
		this.list = list;
	}

	@Override
	public int getItemCount() {
		// The list must be non-null.
		return list.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

		return new ViewHolderInformation(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_information, viewGroup, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

		ViewHolderInformation viewHolderInformation = (ViewHolderInformation) viewHolder;

		InformationDTO informationDTO = list.get(position);

		viewHolderInformation.ivItem.setImageResource(informationDTO.getResId());
		viewHolderInformation.tvTitle.setText(informationDTO.getTitle());
		// Both branches set visibility because holders are reused; a holder that showed row 0 must
		// get its divider back when it is bound to row 3.
		if (position == 0) {
			viewHolderInformation.div.setVisibility(View.GONE);
		} else {
			viewHolderInformation.div.setVisibility(View.VISIBLE);
		}
	}

	public class ViewHolderInformation extends RecyclerView.ViewHolder {

		ImageView ivItem;
		TextView tvTitle;
		View div;

		public ViewHolderInformation(View v) {
			super(v);
			ivItem = ButterKnife.findById(v, R.id.ivItem);
			tvTitle = ButterKnife.findById(v, R.id.tvItem);
			div = ButterKnife.findById(v, R.id.div1);
		}
	}
}
