/*
 * Feeds a Spinner with gender strings, using one layout for the closed spinner and another for the
 * open list. Each view method reuses the recycled row it is given, sets the item text, then styles
 * the row by its position.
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

import java.util.List;

/**
 * Spinner adapter for genders. Position 0 is the prompt, shown in gray when chosen.
 */
public class GenderListAdapter extends ArrayAdapter<String> {

    private Activity activity;

    public GenderListAdapter(Activity activity, List<String> genders) {
        // The layout and id given here match what getView inflates and looks up itself.
        super(activity, R.layout.item_spinner_view_white_arrow, R.id.tvText, genders);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_spinner_view_white_arrow, parent, false);
        }
        TextView tvText = ButterKnife.findById(convertView, R.id.tvText);
        tvText.setText(getItem(position));
        // The prompt is gray, a chosen gender white.
        if (position == 0) {
            // Both branches set a color because a recycled row keeps the color of the position it
            // last showed.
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
        tvItemText.setText(getItem(position));
        //the last item has no bottom border
        if (position == getCount() - 1) {
            // With four items only position 3 is transparent; the other branch sets the border
            // drawable again so that a recycled last row gets it back.
            convertView.setBackgroundColor(Color.TRANSPARENT);
        } else {
            convertView.setBackgroundResource(R.drawable.background_bottom_border_grey);
        }
        return convertView;
    }
}
