/*
 * Lets a user without a stored avatar pick one of three gender-specific avatars, then shows an
 * intro dialog that cannot be cancelled and leads on to the tutorial or the menu. The large pager
 * and the three thumbnails stay in step: tapping a thumbnail moves the pager, and each page change
 * updates the thumbnail highlight and selectedAvatar. Saving posts that number to the server and,
 * on success, writes it into the shared user info before opening the intro. Users who already have
 * an avatar go straight to the intro.
 */
package com.ixritix.surpleplay.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.adapters.AvatarPagerAdapter;
import com.ixritix.surpleplay.api.APICallback;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.dialogs.AppIntroFragment;
import com.ixritix.surpleplay.dtos.UserInfoDTO;
import com.ixritix.surpleplay.tutorial.TutorialStageActivity;
import com.ixritix.surpleplay.utils.ConnectivityUtil;
import com.ixritix.surpleplay.utils.SoundHelper;
import com.ixritix.surpleplay.utils.StringUtils;
import com.ixritix.surpleplay.views.SquareImageView;

import java.util.HashMap;
import java.util.Map;

import me.relex.circleindicator.CircleIndicator;

/**
 * <p>
 * AvatarSelection view activity screen.
 * </p>
 */
public class AvatarSelectionActivity extends BaseActivity {

    @Bind(R.id.vpAvatar)
    ViewPager vpAvatar;

    @Bind(R.id.vp_pager_indicator)
    CircleIndicator mCircleIndicator;

    @Bind(R.id.ivAvatarFirst)
    SquareImageView sivAvatarFirst;
    @Bind(R.id.ivAvatarSecond)
    SquareImageView sivAvatarSecond;
    @Bind(R.id.ivAvatarThird)
    SquareImageView sivAvatarThird;


    /**
     * Stays false until the runnable posted at the end of initAvatarViewPager runs, so page
     * selections dispatched during setup stay silent.
     */
    private boolean isAvatarInit = false;

    /** The first avatar is preselected, so it is the default choice. */
    private int selectedAvatar = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avatar_selection);
        ButterKnife.bind(this);

        // An empty stored avatar means none was chosen yet; otherwise the selection UI is never
        // set up and the intro opens at once.
        if ( StringUtils.isEmpty( App.getAppContext().getUserInfoDTO().getAvatar() ) ) {
            validateTextStatus(R.string.avatar_selection, true);
            initAvatarViewPager();
        } else {
            showAppIntroFragment();
        }
    }


    /**
     * <p>
     * Method to initialize the ViewPager with avatars according to gender.
     * </p>
     */
    private void initAvatarViewPager() {
        sivAvatarFirst.setSelected(true);
        int[] userAvatar;
        // Any gender other than "m", in any case and including null, gets the female set. Each
        // array's order matches the three thumbnails, so pager page n shows the large image for
        // thumbnail n+1.
        if ( "m".equalsIgnoreCase( App.getAppContext().getUserInfoDTO().getGender() ) ) {
            userAvatar = new int[]{R.mipmap.display_avatar_male, R.mipmap.display_avatar_male_youth, R.mipmap.display_avatar_male_adult};
            sivAvatarFirst.setImageResource( R.mipmap.avatar_male );
            sivAvatarSecond.setImageResource( R.mipmap.avatar_male_youth );
            sivAvatarThird.setImageResource( R.mipmap.avatar_male_adult );
        } else {
            userAvatar = new int[]{R.mipmap.display_avatar_female_youth, R.mipmap.display_avatar_female, R.mipmap.display_avatar_female_adult};
            sivAvatarFirst.setImageResource( R.mipmap.avatar_female_youth );
            sivAvatarSecond.setImageResource( R.mipmap.avatar_female );
            sivAvatarThird.setImageResource( R.mipmap.avatar_female_adult );
        }
        vpAvatar.setAdapter( new AvatarPagerAdapter( userAvatar ) );

        /** Circle Slider **/
        mCircleIndicator.setViewPager(vpAvatar);

        // With three pages, a limit of 2 keeps all of them in memory whichever page is current.
        vpAvatar.setOffscreenPageLimit( 2 );
        vpAvatar.setCurrentItem( 0 );
        vpAvatar.addOnPageChangeListener( new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (isAvatarInit) {
                    SoundHelper.playSound( R.raw.s_main_button );
                }
                // The page index becomes the 1-based avatar number sent on save, e.g. page 2 gives
                // selectedAvatar 3; a position outside 0 to 2 leaves everything unchanged.
                switch ( position ) {
                    case 0:
                        sivAvatarFirst.setSelected( true );
                        sivAvatarSecond.setSelected( false );
                        sivAvatarThird.setSelected( false );
                        selectedAvatar = 1;
                        break;
                    case 1:
                        sivAvatarFirst.setSelected( false );
                        sivAvatarSecond.setSelected( true );
                        sivAvatarThird.setSelected( false );
                        selectedAvatar = 2;
                        break;
                    case 2:
                        sivAvatarFirst.setSelected( false );
                        sivAvatarSecond.setSelected( false );
                        sivAvatarThird.setSelected( true );
                        selectedAvatar = 3;
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        } );
        // Posting defers the flag until after messages already queued on the view, so any
        // selection triggered while the pager is being set up runs without sound.
        vpAvatar.post(new Runnable() {
            @Override
            public void run() {
                isAvatarInit = true;
            }
        });
    }

    /**
     * Method to bind layout view with given method.
     */
    @OnClick(R.id.ivAvatarFirst)
    public void onClickFirstAvatar(){
        // Moving the pager lets onPageSelected update the highlight and selectedAvatar, so they
        // never diverge from the visible page.
        vpAvatar.setCurrentItem(0);
    }

    /**
     * Method to bind layout view with given method.
     */
    @OnClick(R.id.ivAvatarSecond)
    public void onClickSecondAvatar(){
        vpAvatar.setCurrentItem(1);
    }

    /**
     * Method to bind layout view with given method.
     */
    @OnClick(R.id.ivAvatarThird)
    public void onClickThirdAvatar(){
        vpAvatar.setCurrentItem(2);
    }

    /**
     * Method to bind layout view with given method.
     */
    @SuppressWarnings("UnusedDeclaration")
    @OnClick(R.id.btnSaveAvatar)
    public void setAvatar() {
        // When offline, the tap does nothing and no progress dialog is shown.
        if (ConnectivityUtil.isConnected( activity )) {
            showProgressDialog();
            try {
                HashMap<String, Object> avatarMap = new HashMap<>();
                avatarMap.put( "id", App.getAppContext().getUserInfoDTO().getId() );
                // If the pager was never moved, this still sends 1, the preselected first avatar.
                avatarMap.put( "avatar", selectedAvatar );
                App.getAPIHelper().userAvatarSelection( avatarMap, new APICallback<Map>( activity ) {
                    @Override
                    public void onResponse(Map map) {
                        // The preference is updated before the intro opens, so screens reached
                        // from it read the new avatar. The progress dialog is closed before the
                        // intro dialog appears.
                        replaceAvatarPreference();
                        dismissProgressDialog();
                        showAppIntroFragment();
                    }

                    @Override
                    public void onFailure(String message) {
                        dismissProgressDialog();
                        // The progress dialog is closed first, then the base callback handles the
                        // failure message.
                        super.onFailure( message );
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Method to replace the avatar value in preference.
     */
    private void replaceAvatarPreference() {
        UserInfoDTO userInfoDTO = App.getAppContext().getUserInfoDTO();
        // Stored as text, e.g. selectedAvatar 3 becomes "3", then written back through
        // setUserInfoDTO.
        userInfoDTO.setAvatar( String.valueOf( selectedAvatar ) );
        App.getAppContext().setUserInfoDTO( userInfoDTO );
    }

    /**
     * Method to move on to the tutorial or the menu activity.
     */
    private void successAppIntro() {
        Intent toMenu = new Intent();
        // Missing user info falls through to the menu; only a present user with an unfinished
        // tutorial is sent to the tutorial stage.
        if (App.getAppContext().getUserInfoDTO() != null && !App.getAppContext().getUserInfoDTO().hasTutorialCompleted()) {
            toMenu.setClass( activity, TutorialStageActivity.class );
        } else {
            toMenu.setClass( activity, MenuActivity.class );
        }
        startActivity( toMenu );
        overridePendingTransition( R.anim.activity_left_in, R.anim.activity_right_out );
        delayedFinish();
    }

    /**
     * Method to return back to menu activity.
     */
    private void successTutorialFinish() {
        // Skipping the tutorial always leads to the menu, unlike successAppIntro, which checks the
        // tutorial flag.
        Intent toMenu = new Intent( activity, MenuActivity.class );
        startActivity( toMenu );
        overridePendingTransition( R.anim.activity_left_in, R.anim.activity_right_out );
        delayedFinish();
    }

    /**
     * Method to show {@link AppIntroFragment}.
     */
    private void showAppIntroFragment() {
        AppIntroFragment intro = new AppIntroFragment();
        intro.setCallback( new AppIntroFragment.Callback() {

            @Override
            public void onIntroCompleted() {
                successAppIntro();
            }

            @Override
            public void onSkipTutorial() {
                // When offline, skipping does nothing. On a server failure a sound plays before
                // the base callback handles the message, and the screen stays put.
                if (ConnectivityUtil.isConnected( activity )) {
                    Map<String, Object> requestMap = new HashMap<>();
                    requestMap.put( "userid", App.getAppContext().getUserInfoDTO().getId() );
                    App.getAPIHelper().requestSkipTutorial( requestMap, new APICallback<Map>( activity ) {
                        @Override
                        public void onResponse(Map map) {
                            successTutorialFinish();
                        }

                        @Override
                        public void onFailure(String message) {
                            SoundHelper.playSound( R.raw.s_unsuccesful_purchase );
                            super.onFailure( message );
                        }
                    } );
                }
            }
        } );
        // Back presses and outside touches cannot close the dialog, so this screen waits on the
        // intro's callbacks to move on.
        intro.setCancelable( false );
        // A null tag is used, so the dialog cannot later be looked up by tag.
        intro.show( getSupportFragmentManager(), null );
    }
}
