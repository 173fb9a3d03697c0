/*
 * Shows the tutorial map of five stations, built from the saved count of completed tutorial
 * stations, and opens a station's game when it is tapped. onCreate binds the views, sets the life
 * count, builds five SessionDTOs through getSessionDTO, marks each as played, active or locked,
 * and hands them to the StageViewGroup with its bitmaps, avatar marker and this activity as
 * callback. A one-second delayed task may show a station instruction dialog and then unlocks taps,
 * which onSessionClick ignores until then. With no station completed, closing that dialog runs
 * showWalkThrough to highlight the first station.
 */
package com.ixritix.surpleplay.tutorial;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.activities.BaseActivity;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.dialogs.AdvancedVorounaInstructionFragment;
import com.ixritix.surpleplay.dtos.SessionDTO;
import com.ixritix.surpleplay.dtos.StageDTO;
import com.ixritix.surpleplay.utils.CommonUtils;
import com.ixritix.surpleplay.utils.MusicHelper;
import com.ixritix.surpleplay.utils.SnackBarUtils;
import com.ixritix.surpleplay.utils.SoundHelper;
import com.ixritix.surpleplay.views.StageViewGroup;
import com.ixritix.surpleplay.views.WalkThroughViewGroup;

import java.util.ArrayList;

public class TutorialStageActivity extends BaseActivity 
	implements StageViewGroup.Callback {

	@Bind(R.id.containerLife)LinearLayout containerLives;
	@Bind(R.id.vgNestedScrollView)NestedScrollView vgNestedScrollView;
	@Bind(R.id.svg)StageViewGroup svg;
	@Bind(R.id.vgWalkThrough)WalkThroughViewGroup vgWalkThrough;
	
	/**
	 * Starts true and is cleared only by the delayed task in onCreate, so onSessionClick drops
	 * every tap in the first second.
	 */
	private boolean isClickLocked=true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tutorial_stage);
		
		init();
		
		// Three or more completed stations give 4 lives, fewer give 5; for example a count of 2
		// gives 5.
		final int completedStation = App.getPreferences().getCompletedTutorialStation();
		if(completedStation>=3){
			addTutorialLife(containerLives, 4);
		}else{
			addTutorialLife(containerLives, 5);
		}
		
		
		// A count of 5 is clamped to 4 so that, with every station done, station 5 stays unplayed
		// and becomes the active one instead of leaving no active station.
		int playedStation = completedStation;
		if(5==completedStation){
			playedStation = completedStation-1;
		}
		
		boolean activeSessionFound = false;
		
		ArrayList<SessionDTO> sessionDTOList = new ArrayList<SessionDTO>();
		// Sessions up to playedStation are played and inactive; only the first one after them is
		// active and the rest are locked. With a count of 2, sessions 1 and 2 are played, 3 is
		// active, and 4 and 5 are locked.
		for(int i=1;i<=5;i++){
			SessionDTO sessionDTO = getSessionDTO(i);
			
			if(i<=playedStation){
				sessionDTO.setActive(false);
				sessionDTO.setPlayed(true);
			}else{
				sessionDTO.setPlayed(false);
				
				if(!activeSessionFound){
					activeSessionFound = true;
					sessionDTO.setActive(true);
				}else{
					sessionDTO.setActive(false);
				}
				
			}
			sessionDTOList.add(sessionDTO);
		}
		
		StageDTO stageDTO = new StageDTO();
		stageDTO.setSessionList(sessionDTOList);
		svg.setStageData(stageDTO);
		
		svg.setStageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.tutorial_explora_capsule));
		svg.setSessionBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.tutorial_point));
		
		// get avatar marker
		int markerResId = CommonUtils.getAvatarMarkerRes(
				App.getAppContext().getUserInfoDTO().getGender(), 
				App.getAppContext().getUserInfoDTO().getAvatar()); 
		svg.setMarkerResId(markerResId);
		
		svg.setCallback(this);
		
		// Posted so the scroll runs after the pending layout, when the scroll range is known; with
		// a count of 4 or more the scroll position is left alone.
		if(completedStation<4){
			svg.post(new Runnable() {
				@Override
				public void run() {
					vgNestedScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
				}
			});
		}
		
		
		// Picks the child at index completedStation, clamped to the last child when the count
		// reaches the child count; with 5 children a count of 2 gives index 2 and a count of 5
		// gives index 4. getChildAt returns null for an index out of range, such as -1 when there
		// are no children, which the null check covers.
		View stationView;
		int stationViewCount = svg.getChildCount();
		if(stationViewCount<=completedStation){
			stationView = svg.getChildAt(stationViewCount-1);
		}else{
			stationView = svg.getChildAt(completedStation);
		}
		
		if(stationView!=null)
			stationView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.map_pointer));
		
		// After 1000 ms a count of 0 shows the station 1 instruction, whose close starts the
		// walkthrough, and a count of 1 shows the station 2 instruction with no image and no
		// callback; any other count shows nothing. Taps are unlocked in every case.
		mainHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				
				switch (completedStation) {
				case 0:
					advanceVorounaInstruction(
							getString(R.string.station_1_title), 
							getString(R.string.station_1_message), 
							R.mipmap.earth_rocket, 
							new AdvancedVorounaInstructionFragment.Callback() {
								@Override
								public void onClickClose() {
									showWalkThrough();
								}
							});
					break;
				case 1:
					advanceVorounaInstruction(
							getString(R.string.station_2_title), 
							getString(R.string.station_2_message), 
							0, 
							null);
					break;
				default:
					break;
				}
				
				isClickLocked =false;
			}
		}, 1000);
	}
	
	/**
	 * ButterKnife.bind must run before any bound field is read, which is why onCreate calls this
	 * right after setContentView. The back and statistics buttons get their disabled images and
	 * the action bar view is disabled.
	 */
	private void init() {
		ButterKnife.bind(this);
		
		ImageView btnAction = (ImageView) ButterKnife.findById(this, R.id.btnAction);
		btnAction.setImageResource(R.mipmap.navigation_back_disabled);
		
		ImageView btnStatistics = (ImageView) ButterKnife.findById(this, R.id.btnStatistics);
		btnStatistics.setImageResource(R.mipmap.navigation_statistics_disabled);
		
		View actionBar = ButterKnife.findById(this, R.id.actionbar);
		actionBar.setEnabled(false);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MusicHelper.playMusic(R.raw.m_theme_1, true);
	};
	
	/**
	 * Music is stopped here and started again in onResume, so it plays only while this screen is
	 * in the foreground.
	 */
	@Override
	protected void onPause() {
		MusicHelper.stopMusic();
		super.onPause();
	}

	/**
	 * Gives sessions 1 to 5 fixed map coordinates: 1 to 3 share x near 635 with y falling from
	 * 1216 to 530, and 4 and 5 sit at x 25. Any other number keeps the SessionDTO's default
	 * coordinates.
	 */
	private SessionDTO getSessionDTO(int session){
		SessionDTO sessionDTO = new SessionDTO();
		sessionDTO.setSession(session);
		
		switch (session) {
		case 1:
			sessionDTO.setxAxis(634);
			sessionDTO.setyAxis(1216);
			break;
		case 2:
			sessionDTO.setxAxis(635);
			sessionDTO.setyAxis(868);
			break;
		case 3:
			sessionDTO.setxAxis(635);
			sessionDTO.setyAxis(530);
			break;
		case 4:
			sessionDTO.setxAxis(25);
			sessionDTO.setyAxis(525);
			break;
		case 5:
			sessionDTO.setxAxis(25);
			sessionDTO.setyAxis(169);
			break;

		default:
			break;
		}
		
		return sessionDTO;
	}
	
	/**
	 * A played or active session plays a sound and opens TutorialGamesActivity with the session
	 * number in the "STATION" extra; a locked one only shows a snackbar. With a count of 2,
	 * tapping session 4 shows the locked message.
	 */
	@Override
	public void onSessionClick(SessionDTO sessionDTO) {
		if(isClickLocked)
			return;
		
		if(sessionDTO.isPlayed() || sessionDTO.isActive()){
			SoundHelper.playSound(R.raw.s_main_button);
			Intent gameIntent = new Intent(activity, TutorialGamesActivity.class);
			gameIntent.putExtra("STATION", sessionDTO.getSession());
			startActivity(gameIntent);
			overridePendingTransition(R.anim.activity_scale_in, R.anim.activity_scale_out);
		}else{
			SnackBarUtils.showSnackBar(activity, R.string.station_locked);
		}
	}
	
	/**
	 * Needs views that are already laid out, because it reads window positions and sizes. The
	 * focus rectangle takes its left, right and bottom edges from the first child and its top edge
	 * from the marker, so its height runs from the marker's top to the bottom of that child.
	 */
	private void showWalkThrough() {
		View vStation = svg.getChildAt(0);
		View vMarker = svg.getMarkerView();
		
		int[] vStationLocation = new int[2];
		vStation.getLocationInWindow(vStationLocation);
		
		
		int[] vMarkerLocation = new int[2];
		vMarker.getLocationInWindow(vMarkerLocation);
		
		vgWalkThrough.setWalkThroughCount(1);
		vgWalkThrough.setFocusRectF(
				new RectF(
						vStationLocation[0], 
						vMarkerLocation[1], 
						vStationLocation[0] + vStation.getWidth(), 
						vStationLocation[1] + vStation.getHeight()));
		vgWalkThrough.setRocketEnabled(true);
		vgWalkThrough.setRocketResId(R.mipmap.rocket_downwards);
		vgWalkThrough.setRocketAnimation(AnimationUtils.loadAnimation(activity, R.anim.rocket_downwards));
		vgWalkThrough.setInfoViewResId(R.layout.walk_through_station_1);
		vgWalkThrough.requestLayout();
	}
}
