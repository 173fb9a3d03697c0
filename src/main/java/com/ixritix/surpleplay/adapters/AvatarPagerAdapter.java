/*
 * Shows one avatar image per pager page, taking the images as drawable resource ids in a fixed
 * array. Each page is the container's child at the same index if present, otherwise a newly
 * inflated page appended to the container.
 */
package com.ixritix.surpleplay.adapters;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixritix.surpleplay.R;

public class AvatarPagerAdapter extends PagerAdapter {

	private int[] resourceImages;

	public AvatarPagerAdapter(int[] resourceImages) {
		this.resourceImages = resourceImages;
	}

	@Override
	public int getCount() {
		// The array must be non-null; its length is the page count.
		return resourceImages.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View itemView = container.getChildAt(position);
		if (itemView == null) {
			itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_avatar_pager, container, false);
			container.addView(itemView);
		}
		ImageView ivAvatar = ButterKnife.findById(itemView, R.id.ivAvatar);
		ivAvatar.setImageResource(resourceImages[position]);
		return itemView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {

	}
}
