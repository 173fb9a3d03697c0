/*
 * Renders a leaderboard from a list that mixes LeaderBoardDTO rows with Integer marker rows.
 * getItemViewType maps each element to one of four view types, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills it from the same list position. A DTO of type 2
 * becomes player details and type 1 a winner row, while Integer 1 becomes a button and Integer 2
 * an empty-leaderboard message. Two flags are shared across creation, binding and clicks:
 * isTutorial fixes the button label and turns off its toggle, and isTodaysRecords picks the prize
 * icon and selected state. Row clicks hand the DTO stored in the clicked view's tag to the
 * Listener. The setters only store flags, so rows already bound keep their old look until they are
 * rebound.
 */
package com.ixritix.surpleplay.adapters;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.dtos.LeaderBoardDTO;
import com.ixritix.surpleplay.utils.CommonUtils;
import com.ixritix.surpleplay.utils.StringUtils;

import java.util.List;

@SuppressWarnings("unused")
public class WinnerRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    /**
     * Elements must be LeaderBoardDTO or Integer to get a known view type. Anything else,
     * including null, maps to -1.
     */
    private List<Object> list;
    /**
     * These values only need to be distinct from each other and from the -1 fallback returned by
     * getItemViewType.
     */
    private static final int PLAYER_DETAILS = 101;
    private static final int WINNER_LIST = 102;
    private static final int BUTTON = 103;
    private static final int EMPTY_TOP_10 = 104;
    /**
     * Used to read the button label strings when the button toggles.
     */
    private Activity mActivity;
    private Listener listener;
    /**
     * Read when a button holder is created and on each button click. Changing it later does not
     * relabel a button holder that already exists.
     */
    private boolean isTutorial;
    private boolean isTodaysRecords;
    
    /**
     * Only stores the flag. The prize icon and selected state change as rows are bound again.
     */
    public void setTodaysRecords(boolean todaysRecords) {
        
        this.isTodaysRecords = todaysRecords;
    }
    
    public void setTutorial(boolean tutorial) {
        isTutorial = tutorial;
    }
    
    /**
     * Callbacks for the row and button click handlers, which skip the call when no listener is
     * set.
     */
    public interface Listener {
        
        void onButtonClicked();
        
        void onItemClicked(LeaderBoardDTO leaderBoardDTO);
        
    }
    
    
    /**
     * Stores the given references as they are. isTutorial starts false until setTutorial is
     * called.
     */
    public WinnerRecyclerAdapter(Activity context, List<Object> list, Listener listener, boolean isTodaysRecords) {
        
        this.list = list;
        mActivity = context;
        this.listener = listener;
        this.isTodaysRecords = isTodaysRecords;
        
    }
    
    @Override
    public int getItemCount() {
        int count = 0;
        if (list != null)
            count = list.size();
        return count;
    }
    
    @Override
    public int getItemViewType(int position) {
        // LeaderBoardDTO rows map by type, Integer rows mark the button or the empty view
        if (list != null)
            if (list.get(position) != null)
                if (list.get(position) instanceof LeaderBoardDTO) {
                    LeaderBoardDTO item = (LeaderBoardDTO) list.get(position);
                    // For example, a DTO with type 2 gets PLAYER_DETAILS, and any type other than
                    // 1 or 2 falls through to -1.
                    if (item.getType() == 2) {
                        return PLAYER_DETAILS;
                    } else if (item.getType() == 1) {
                        return WINNER_LIST;
                    }
                } else if (list.get(position) instanceof Integer) {
                    // The Integer is unboxed for the comparisons, so only the values 1 and 2 are
                    // recognised.
                    Integer item = (Integer) list.get(position);
                    if (item == 1) {
                        return BUTTON;
                    } else if (item == 2) {
                        return EMPTY_TOP_10;
                    }
                    
                }
        // Covers null elements, unknown DTO types, other Integer values and other element classes.
        return -1;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View itemView;
        switch (viewType) {
            case PLAYER_DETAILS:
                
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_player_details, parent, false);
                viewHolder = new ViewHolderPlayer(itemView);
                break;
            
            case WINNER_LIST:
                
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_score, parent, false);
                viewHolder = new ViewHolderWinner(itemView);
                break;
            
            case BUTTON:
                
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_winner_button, parent, false);
                viewHolder = new ViewHolderButton(itemView);
                // In tutorial mode the label is set once here. Otherwise the button keeps the text
                // from its layout until it is clicked.
                if (isTutorial)
                    ((ViewHolderButton) viewHolder).button.setText(App.getAppContext().getString(R.string.mission_rewards));
                break;
            
            case EMPTY_TOP_10:
                
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_empty_top_users, parent, false);
                viewHolder = new ViewHolderEmptyView(itemView);
                break;
            
        }
        return viewHolder;
    }
    
    @SuppressWarnings("deprecation")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The holder's type is the one getItemViewType gave when the holder was created. BUTTON
        // has no case here because its label is set at creation and by clicks, not by binding.
        switch (holder.getItemViewType()) {
            
            case PLAYER_DETAILS:
                ViewHolderPlayer playerViewHolder = (ViewHolderPlayer) holder;
                LeaderBoardDTO player = (LeaderBoardDTO) list.get(position);
                if (player != null && !player.getUserId().equals("00000000-0000-0000-0000-000000000000")) {
                    // Only a non-null DTO whose user id differs from that fixed value fills and
                    // shows the rank container. Otherwise the container is hidden, and it is reset
                    // on every bind because holders are recycled.
                    playerViewHolder.containerRank.setVisibility(View.VISIBLE);
                    // The tag lets ViewHolderPlayer.onClick pass this DTO to the listener without
                    // looking up the position.
                    playerViewHolder.containerRank.setTag(player);
                    playerViewHolder.tvRank.setText(String.valueOf(player.getRank()));
                    playerViewHolder.ivAvatar.setImageResource(CommonUtils.getAvatar(player.getGender(), player.getAvatarId()));
                    // Falls back to the full name when the user name is empty.
                    if (StringUtils.isEmpty(player.getUserName()))
                        playerViewHolder.tvName.setText(player.getFullName());
                    else
                        playerViewHolder.tvName.setText(player.getUserName());
                    playerViewHolder.tvPoints.setText(String.valueOf(player.getTotalSurplePoints()));
                    playerViewHolder.tvPrize.setText(String.valueOf(player.getSurpleMoney()));
                    // Picks count_cash when isTodaysRecords is false and cash_probability when it
                    // is true. The selected state on the next line follows the same flag.
                    playerViewHolder.tvPrize.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(App.getAppContext(), !isTodaysRecords ? R.mipmap.count_cash : R.mipmap.cash_probability), null, null, null);
                    playerViewHolder.tvPrize.setSelected(isTodaysRecords);
                } else
                    playerViewHolder.containerRank.setVisibility(View.GONE);
                break;
            
            case WINNER_LIST:
                ViewHolderWinner viewHolderWinner = (ViewHolderWinner) holder;
                LeaderBoardDTO data = (LeaderBoardDTO) list.get(position);
                // The tag carries the DTO to ViewHolderWinner.onClick.
                viewHolderWinner.containerPlayer.setTag(data);
                viewHolderWinner.tvRank.setText(String.valueOf(data.getRank()));
                viewHolderWinner.ivAvatar.setImageResource(CommonUtils.getAvatar(data.getGender(), data.getAvatarId()));
                // Uses the same name fallback as the player row.
                if (StringUtils.isEmpty(data.getUserName()))
                    viewHolderWinner.tvName.setText(data.getFullName());
                else
                    viewHolderWinner.tvName.setText(data.getUserName());
                viewHolderWinner.tvPoints.setText(String.valueOf(data.getTotalSurplePoints()));
                viewHolderWinner.tvPrize.setText(String.valueOf(data.getSurpleMoney()));
                viewHolderWinner.tvPrize.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(App.getAppContext(), !isTodaysRecords ? R.mipmap.count_cash : R.mipmap.cash_probability), null, null, null);
                viewHolderWinner.tvPrize.setSelected(isTodaysRecords);
                break;
            
            case EMPTY_TOP_10:
                ViewHolderEmptyView emptyView = (ViewHolderEmptyView) holder;
                // The message is set from the string resource on every bind.
                emptyView.tvEmptyMessage.setText(App.getAppContext().getString(R.string.empty_leader_board_text));
                break;
            
        }
        
    }
    
    /**
     * Only containerRank gets the click handler, and the DTO it reports is whatever bind last
     * stored in its tag.
     */
    public class ViewHolderPlayer extends RecyclerView.ViewHolder implements View.OnClickListener {
        
        final TextView tvRank;
        final TextView tvName;
        final TextView tvPoints;
        final TextView tvPrize;
        final RelativeLayout containerRank;
        final RelativeLayout containerTop;
        final ImageView ivAvatar;
        
        public ViewHolderPlayer(View itemView) {
            super(itemView);
            containerRank = ButterKnife.findById(itemView, R.id.containerRank);
            containerTop = ButterKnife.findById(itemView, R.id.containerTop);
            tvRank = ButterKnife.findById(itemView, R.id.tvRank);
            tvName = ButterKnife.findById(itemView, R.id.tvName);
            tvPoints = ButterKnife.findById(itemView, R.id.tvPoints);
            tvPrize = ButterKnife.findById(itemView, R.id.tvAmount);
            ivAvatar = ButterKnife.findById(itemView, R.id.ivAvatar);
            containerRank.setOnClickListener(this);
        }
        
        
        @Override
        public void onClick(View view) {
            // The click is ignored when there is no listener or no DTO has been tagged on the
            // view.
            if (listener != null && view.getTag() != null)
                listener.onItemClicked((LeaderBoardDTO) view.getTag());
        }
    }
    
    /**
     * The whole containerPlayer area is clickable and reports the DTO tagged on it during binding.
     */
    public class ViewHolderWinner extends RecyclerView.ViewHolder implements View.OnClickListener {
        
        final TextView tvRank;
        final TextView tvName;
        final TextView tvPoints;
        final TextView tvPrize;
        final RelativeLayout containerPlayer;
        final ImageView ivAvatar;
        
        public ViewHolderWinner(View itemView) {
            super(itemView);
            containerPlayer = ButterKnife.findById(itemView, R.id.containerPlayer);
            tvRank = ButterKnife.findById(itemView, R.id.tvRank);
            tvName = ButterKnife.findById(itemView, R.id.tvName);
            tvPoints = ButterKnife.findById(itemView, R.id.tvPoints);
            tvPrize = ButterKnife.findById(itemView, R.id.tvAmount);
            ivAvatar = ButterKnife.findById(itemView, R.id.ivAvatar);
            containerPlayer.setOnClickListener(this);
        }
        
        @Override
        public void onClick(View view) {
            if (listener != null && view.getTag() != null)
                listener.onItemClicked((LeaderBoardDTO) view.getTag());
        }
    }
    
    /**
     * The button click handler changes the label, outside tutorial mode, and notifies the
     * listener.
     */
    public class ViewHolderButton extends RecyclerView.ViewHolder implements View.OnClickListener {
        
        final Button button;
        
        public ViewHolderButton(View itemView) {
            super(itemView);
            button = ButterKnife.findById(itemView, R.id.btnYesterdaysWinner);
            button.setOnClickListener(this);
        }
        
        
        @Override
        public void onClick(View view) {
            // Both the label change and the callback require a listener. The label comparison
            // ignores case, so a label equal to yesterdays_winner becomes todays_top_leaders, and
            // any other label becomes yesterdays_winner.
            if (listener != null) {
                // Outside the tutorial the button toggles between yesterday's winners and today's leaders
                if (!isTutorial)
                    ((Button) view).setText(button.getText().toString().equalsIgnoreCase(mActivity.getString(R.string.yesterdays_winner)) ? mActivity.getString(R.string.todays_top_leaders) : mActivity.getString(R.string.yesterdays_winner));
                // Runs after any label change, and also in tutorial mode, where the label stays as
                // it is.
                listener.onButtonClicked();
            }
        }
    }
    
    /**
     * Holds only the message text view. The text itself is set in onBindViewHolder.
     */
    public class ViewHolderEmptyView extends RecyclerView.ViewHolder {
        
        final TextView tvEmptyMessage;
        
        public ViewHolderEmptyView(View itemView) {
            super(itemView);
            tvEmptyMessage = ButterKnife.findById(itemView, R.id.tvEmptyView);
        }
    }
    
}
