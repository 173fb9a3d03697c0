/*
 * Builds the pages of an introduction pager from a list of AppIntro entries, each giving a title
 * string resource and an image resource. instantiateItem reuses the container's child at the
 * page's index when one exists, otherwise inflates a page and appends it, then fills in the title
 * and image. Only the last page shows the start and skip buttons, and their clicks go to the
 * Callback given at construction; with a null callback those clicks do nothing.
 */
package com.ixritix.surpleplay.adapters;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.models.AppIntro;

import java.util.ArrayList;

public class AppIntroPagerAdapter extends PagerAdapter {

	private Callback callback;

	private ArrayList<AppIntro> appIntroList;


	public AppIntroPagerAdapter(ArrayList<AppIntro> appIntroList, Callback callback) {
		this.appIntroList = appIntroList;
		this.callback = callback;
	}

	@Override
	public int getCount() {
		// A null list counts as zero pages, so the pager shows nothing rather than failing.
		return appIntroList != null ? appIntroList.size() : 0;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself, so the view is also the key object the
		// pager compares against.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		// Looks up an existing child by index, which relies on children sitting in the container
		// in page order.
		View itemView = container.getChildAt(position);
		if (itemView == null) {
			itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_app_intro_pager, container, false);
			container.addView(itemView);
		}

		final ImageView ivAvatar = ButterKnife.findById(itemView, R.id.ivDetailedView);
		final TextView tvTitle = ButterKnife.findById(itemView, R.id.tvTitle);
		final Button btnStart = ButterKnife.findById(itemView, R.id.btnStart);
		final Button btnSkip = ButterKnife.findById(itemView, R.id.btnSkip);
		// The win text and cash image show only on the page at index 4, the fifth page, and are
		// hidden on every other page.
		ButterKnife.findById(itemView, R.id.tvWin).setVisibility(position == 4 ? View.VISIBLE : View.GONE);
		ButterKnife.findById(itemView, R.id.ivCash).setVisibility(position == 4 ? View.VISIBLE : View.GONE);

		tvTitle.setText(App.getAppContext().getString(appIntroList.get(position).getTitle()));
		ivAvatar.setImageResource(appIntroList.get(position).getImageResource());
		// For a list of five entries this is index 4, the only page that shows buttons and wires
		// their listeners.
		if (position == appIntroList.size() - 1) {
			btnStart.setVisibility(View.VISIBLE);
			btnSkip.setVisibility(View.VISIBLE);
			btnStart.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (callback != null) {
						callback.onClickStart();
					}
				}
			});
			btnSkip.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (callback != null) {
						callback.onClickSkip();
					}
				}
			});
		} else {
			btnStart.setVisibility(View.GONE);
			btnSkip.setVisibility(View.GONE);
		}

		return itemView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {

	}

	public interface Callback {
		void onClickSkip();

		void onClickStart();
	}

}
