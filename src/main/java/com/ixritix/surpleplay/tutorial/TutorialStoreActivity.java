/*
 * Shows the tutorial store, whose options cannot be bought, and leads back to the stage map. Each
 * creation of this activity raises the saved count of completed tutorial stations by one, and that
 * count is what TutorialStageActivity reads to pick the lives and the active station. A one-second
 * delayed task may show a non-cancelable StoreFragment and unlock option taps. Both the action
 * button and back restart TutorialStageActivity in a cleared task.
 */
package com.ixritix.surpleplay.tutorial;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.activities.BaseActivity;
import com.ixritix.surpleplay.adapters.StoreRecyclerAdapter;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.dialogs.StoreFragment;
import com.ixritix.surpleplay.dtos.StoreOptionDTO;
import com.ixritix.surpleplay.utils.MiscellaneousTextHelper;
import com.ixritix.surpleplay.utils.SnackBarUtils;
import com.ixritix.surpleplay.utils.SoundHelper;

import java.util.ArrayList;
import java.util.List;

public class TutorialStoreActivity extends BaseActivity{

	@Bind(R.id.containerLife)LinearLayout containerLives;
	@Bind(R.id.rvStoreOptions)RecyclerView rvStoreOptions;
	
	/**
	 * Cleared only when the delayed task shows the StoreFragment, that is when validateTextStatus
	 * returns false. Otherwise option taps stay ignored for as long as this screen is open.
	 */
	private boolean isClickLocked = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_surple_store);
		
		// Runs on every onCreate; for example a count of 2 becomes 3, so the stage screen then
		// shows 4 lives and makes station 4 active.
		int station = App.getPreferences().getCompletedTutorialStation();
		station++;
		App.getPreferences().setCompletedTutorialStation(station);
		
		init();
		
		initSurpleList();
		
		mainHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if(!MiscellaneousTextHelper.validateTextStatus(getString(R.string.tutorial_store))){
					StoreFragment storeFragment = new StoreFragment();
					storeFragment.setCancelable(false);
					storeFragment.show(getSupportFragmentManager(), null);
					isClickLocked = false;
				}
			}
		}, 1000);
	}
	
	public void init() {
		ButterKnife.bind(this);
		
		ImageView btnAction = (ImageView) ButterKnife.findById(this, R.id.btnAction);
		btnAction.setImageResource(R.mipmap.navigation_back_disabled);
		
		ImageView btnStatistics = (ImageView) ButterKnife.findById(this, R.id.btnStatistics);
		btnStatistics.setImageResource(R.mipmap.navigation_statistics_disabled);
		
		View actionBar = ButterKnife.findById(this, R.id.actionbar);
		actionBar.setEnabled(false);
		
		// The lives are fixed at 4 here, whatever the count of completed stations.
		addTutorialLife(containerLives, 4);
		
		// With a fixed size, changes to the adapter's content do not resize the RecyclerView
		// itself.
		rvStoreOptions.setHasFixedSize(true);
		rvStoreOptions.setLayoutManager(new LinearLayoutManager(activity));
	}
	
	/**
	 * The adapter receives, in this order, the user info object, a heading string and five
	 * StoreOptionDTOs with ids 1 to 5.
	 */
	private void initSurpleList(){
		List<Object> storeOptions = new ArrayList<>();
		storeOptions.add(App.getAppContext().getUserInfoDTO());
		storeOptions.add(getString(R.string.surple_store));
		storeOptions.add(new StoreOptionDTO(1, R.mipmap.store_game_boosters, getString(R.string.score_boosters), "Add various boosters available to boost your score"));
		storeOptions.add(new StoreOptionDTO(2, R.mipmap.store_powerups, getString(R.string.power_up), "Add various power ups to be at ease while answering the questions"));
		storeOptions.add(new StoreOptionDTO(3, R.mipmap.store_life, getString(R.string.life), "Add lives to have a nonstop gaming experience"));
		storeOptions.add(new StoreOptionDTO(4, R.mipmap.store_coins, getString(R.string.surple_coins), "Add SurpleCoins to buy Score Boosters"));
		storeOptions.add(new StoreOptionDTO(5, R.mipmap.store_star_rocks, getString(R.string.star_rocks), "Add Star Rocks to buy PowerUps, Lifes and SurpleCoins"));
		StoreRecyclerAdapter storeAdapter = new StoreRecyclerAdapter(storeOptions, new StoreRecyclerAdapter.Listener() {
			
			@Override
			public void onClickOption(StoreOptionDTO storeOptionDTO) {
				if(isClickLocked)
					return;
				
				SoundHelper.playSound(R.raw.s_booster);
				SnackBarUtils.showSnackBar(activity, R.string.error_insufficient_funds);
			}

			@Override
			public void onButtonClickedPurchaseHistory() {

			}
		});
		rvStoreOptions.setAdapter(storeAdapter);
	}
	
	/**
	 * NEW_TASK with CLEAR_TASK removes the existing task, so the new stage screen starts as the
	 * only activity in a fresh task.
	 */
	@OnClick(R.id.btnAction)
	public void onClickAction(){
		Intent stageIntent = new Intent(activity, TutorialStageActivity.class);
		stageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(stageIntent);
		overridePendingTransition(R.anim.activity_scale_in, R.anim.activity_scale_out);
		delayedFinish();
	}
	
	/**
	 * Back takes the same path as the action button rather than the default back behaviour.
	 */
	@Override
	public void onBackPressed() {
		onClickAction();
	}
}
