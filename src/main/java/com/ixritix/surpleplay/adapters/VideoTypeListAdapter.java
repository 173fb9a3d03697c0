/*
 * Spinner adapter for String labels that uses one layout for the closed spinner and another for
 * the dropdown. In the dropdown, the first and last entries get top and bottom background
 * drawables, and the last entry hides its divider. Both views reuse convertView when one is given.
 * getCount and getItem read the list passed to the constructor.
 */
package com.ixritix.surpleplay.adapters;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixritix.surpleplay.R;

import java.util.List;

public class VideoTypeListAdapter extends ArrayAdapter<String> {
    private Activity activity;
    private List<String> types;
    private LayoutInflater inflater;

    public VideoTypeListAdapter(Activity activity, List<String> types) {
        // ArrayAdapter receives the same layout and text id, though getView below inflates its own
        // view.
        super(activity, R.layout.item_spinner_view_purple_arrow, R.id.tvText, types);
        this.activity = activity;
        this.types = types;
        // Taken from the Activity, so inflated rows use the Activity's context and theme.
        this.inflater = activity.getLayoutInflater();
    }
    @Override
        public int getCount() {
            return types.size();//returns total of items in the list
        }

        @Override
        public String getItem(int position) {
            return types.get(position);//returns list item at the specified position
        }

    @Override
    public long getItemId(int position) {
        // ArrayAdapter's default id is the position itself.
        return super.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_spinner_view_purple_arrow, parent, false);
        }
        // Looked up on every call because no holder is stored on the view.
        TextView tvText = ButterKnife.findById(convertView, R.id.tvText);
        tvText.setText(getItem(position));
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_video_spinner_dropdown, parent, false);
        }
        RelativeLayout containerStage = ButterKnife.findById(convertView, R.id.containerStages);
        TextView tvGender = ButterKnife.findById(convertView, R.id.item_spinner_game_tv_name);
        View divider = ButterKnife.findById(convertView, R.id.item_spinner_game_divider);
        // With one item, position 0 is also the last, so the divider is hidden. Because the
        // position == 0 test below comes first, that single row gets the top background.
        if (position == types.size() - 1) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }
        tvGender.setText(getItem(position));
        if (position == 0) {
            containerStage.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_spinner_stage_top));
        } else if (position == types.size() - 1) {
            containerStage.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_spinner_stage_bottom));
        } else {
            // Middle rows get plain white. This also resets a recycled view that earlier showed a
            // rounded end background.
            containerStage.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
        }
        return convertView;
    }
}
