/*
 * Shows a list of reward rows, each holding up to three reward slots from one RewardsDoubles
 * entry. onCreateViewHolder inflates the row layout, and RewardsViewHolder looks up the slot views
 * once and saves each label's original text colors. onBindViewHolder then fills or hides every
 * slot in the same way. It picks a color resource, a label text and an image for each reward
 * present.
 */
package com.ixritix.surpleplay.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.dtos.RewardsDoubles;
import com.ixritix.surpleplay.utils.CommonUtils;

import java.util.ArrayList;

@SuppressLint("RecyclerView")
public class RewardsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	/**
	 * The caller's list is held directly, so rows added to or removed from it there need a
	 * matching notify call before the RecyclerView shows them.
	 */
	private ArrayList<RewardsDoubles> list;
	private Activity activity;

	public RewardsRecyclerAdapter(Activity activity, ArrayList<RewardsDoubles> list)
	{
		this.activity = activity;
		this.list = list;
	}

	@Override
	public int getItemCount()
	{
		return list.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
	{
		// Each row is inflated from the rewards item layout with attachToRoot false, because the
		// RecyclerView attaches the row itself.
		return new RewardsViewHolder(activity.getLayoutInflater().inflate(R.layout.list_item_rewards,
				viewGroup, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position)
	{
		RewardsViewHolder rewardsHolder = (RewardsViewHolder) viewHolder;

		// Each entry holds up to three items, and a null item hides its slot. Every branch sets
		// visibility explicitly because a recycled holder keeps whatever the previous row left.
		final RewardsDoubles pack = list.get(position);

		if (pack.getItem1() != null)
		{
			rewardsHolder.containerItem1.setVisibility(View.VISIBLE);

			// The color lookup tries the pack name first and falls back to the spin value; a
			// result of 0 means neither matched.
			int colorId1 = CommonUtils.getRewardsColors(pack.getItem1().getPackName());

			if (colorId1 == 0)
			{
				colorId1 = CommonUtils.getRewardsColors(pack.getItem1().getSpinValue());
			}
			if (colorId1 != 0)
			{
				// For these four named packs the label shows the spin value as the amount. Every
				// other colored reward is shown as a single unit, formatted with 1.
				if (pack.getItem1().getPackName().equals("SurpleCoin")
						|| pack.getItem1().getPackName().equals("Life")
						|| pack.getItem1().getPackName().equals("Star Rock")
						|| pack.getItem1().getPackName().equals("Cash"))
				{
					rewardsHolder.tvItemName1.setText(activity.getString(R.string.won_item,
							pack.getItem1().getSpinValue()));
				} else
				{
					rewardsHolder.tvItemName1.setText(activity.getString(R.string.won_item,
							String.valueOf(1)));
				}
				rewardsHolder.tvItemName1.setTextColor(ContextCompat.getColor(activity, colorId1));
			} else
			{
				// With no color found, the label still reads as one unit and the text color is
				// reset to the layout's original colors, so a color from a previously bound row
				// does not carry over.
				rewardsHolder.tvItemName1.setText(activity.getString(R.string.won_item,
						String.valueOf(1)));
				rewardsHolder.tvItemName1.setTextColor(rewardsHolder.defaultColor1);
			}

			rewardsHolder.ivItem1.setImageResource(pack.getItem1().getResourceId());
		} else
		{
			rewardsHolder.containerItem1.setVisibility(View.GONE);
		}

		// The second and third slots follow the same rules, each with its own views and saved
		// default colors.
		if (pack.getItem2() != null)
		{
			rewardsHolder.containerItem2.setVisibility(View.VISIBLE);

			int colorId1 = CommonUtils.getRewardsColors(pack.getItem2().getPackName());

			if (colorId1 == 0)
			{
				colorId1 = CommonUtils.getRewardsColors(pack.getItem2().getSpinValue());
			}
			if (colorId1 != 0)
			{
				if (pack.getItem2().getPackName().equals("SurpleCoin")
						|| pack.getItem2().getPackName().equals("Life")
						|| pack.getItem2().getPackName().equals("Star Rock")
						|| pack.getItem2().getPackName().equals("Cash"))
				{
					rewardsHolder.tvItemName2.setText(activity.getString(R.string.won_item,
							pack.getItem2().getSpinValue()));
				} else
				{
					rewardsHolder.tvItemName2.setText(activity.getString(R.string.won_item,
							String.valueOf(1)));
				}
				rewardsHolder.tvItemName2.setTextColor(ContextCompat.getColor(activity, colorId1));
			} else
			{
				rewardsHolder.tvItemName2.setText(activity.getString(R.string.won_item,
						String.valueOf(1)));
				rewardsHolder.tvItemName2.setTextColor(rewardsHolder.defaultColor2);
			}

			rewardsHolder.ivItem2.setImageResource(pack.getItem2().getResourceId());
		} else
		{
			rewardsHolder.containerItem2.setVisibility(View.GONE);
		}

		if (pack.getItem3() != null)
		{
			rewardsHolder.containerItem3.setVisibility(View.VISIBLE);

			int colorId1 = CommonUtils.getRewardsColors(pack.getItem3().getPackName());

			if (colorId1 == 0)
			{
				colorId1 = CommonUtils.getRewardsColors(pack.getItem3().getSpinValue());
			}
			if (colorId1 != 0)
			{
				if (pack.getItem3().getPackName().equals("SurpleCoin")
						|| pack.getItem3().getPackName().equals("Life")
						|| pack.getItem3().getPackName().equals("Star Rock")
						|| pack.getItem3().getPackName().equals("Cash"))
				{
					rewardsHolder.tvItemName3.setText(activity.getString(R.string.won_item,
							pack.getItem3().getSpinValue()));
				} else
				{
					rewardsHolder.tvItemName3.setText(activity.getString(R.string.won_item,
							String.valueOf(1)));
				}
				rewardsHolder.tvItemName3.setTextColor(ContextCompat.getColor(activity, colorId1));
			} else
			{
				rewardsHolder.tvItemName3.setText(activity.getString(R.string.won_item,
						String.valueOf(1)));
				rewardsHolder.tvItemName3.setTextColor(rewardsHolder.defaultColor3);
			}

			rewardsHolder.ivItem3.setImageResource(pack.getItem3().getResourceId());
		} else
		{
			rewardsHolder.containerItem3.setVisibility(View.GONE);
		}
	}

	/**
	 * Looks up the three slot views once per inflated row, so binding does no view searches.
	 */
	private class RewardsViewHolder extends RecyclerView.ViewHolder
	{
		final TextView tvItemName1;
		final ImageView ivItem1;

		final TextView tvItemName2;
		final ImageView ivItem2;

		final TextView tvItemName3;
		final ImageView ivItem3;

		final RelativeLayout containerItem1;
		final RelativeLayout containerItem2;
		final RelativeLayout containerItem3;

		final ColorStateList defaultColor1;
		final ColorStateList defaultColor2;
		final ColorStateList defaultColor3;

		public RewardsViewHolder(View view)
		{
			super(view);
			tvItemName1 = ButterKnife.findById(view, R.id.tvItem1);
			ivItem1 = ButterKnife.findById(view, R.id.ivItem1);

			tvItemName2 = ButterKnife.findById(view, R.id.tvItem2);
			ivItem2 = ButterKnife.findById(view, R.id.ivItem2);

			tvItemName3 = ButterKnife.findById(view, R.id.tvItem3);
			ivItem3 = ButterKnife.findById(view, R.id.ivItem3);

			containerItem1 = ButterKnife.findById(view, R.id.containerItem1);
			containerItem2 = ButterKnife.findById(view, R.id.containerItem2);
			containerItem3 = ButterKnife.findById(view, R.id.containerItem3);

			// The text colors are captured before any bind changes them. They are the fallback
			// used when a reward has no color resource.
			defaultColor1 = tvItemName1.getTextColors();
			defaultColor2 = tvItemName2.getTextColors();
			defaultColor3 = tvItemName3.getTextColors();
		}
	}
}
