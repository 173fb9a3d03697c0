/*
 * Runs a one-time tutorial spin of a slot-style grid of nine ViewFlippers. init binds the views,
 * shows four tutorial lives and fills every flipper with images. A tap on spin sends the
 * tutorial-end request. Its response turns coin, cash and life amounts into SpinPacks, then
 * rebuilds the wheels so the matching flags and stopper indexes are set. requestSpinTheWheel then
 * animates all flippers and stops them column by column. After that, successSpin shows the reward
 * dialog and unlocks leaving, so the spin and back-button flags must change in exactly this order.
 */
package com.ixritix.surpleplay.tutorial;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.activities.BaseActivity;
import com.ixritix.surpleplay.activities.MenuActivity;
import com.ixritix.surpleplay.activities.StartGameActivity;
import com.ixritix.surpleplay.api.APICallback;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.dialogs.SpinInfoDialogFragment;
import com.ixritix.surpleplay.dtos.RewardPack;
import com.ixritix.surpleplay.dtos.SpinDTO;
import com.ixritix.surpleplay.dtos.SpinPack;
import com.ixritix.surpleplay.dtos.UserInfoDTO;
import com.ixritix.surpleplay.utils.ConnectivityUtil;
import com.ixritix.surpleplay.utils.SoundHelper;
import com.ixritix.surpleplay.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TutorialSpinActivity extends BaseActivity
{

	/**
	 * Filled with four tutorial lives in init.
	 */
	@Bind (R.id.containerLife)
	LinearLayout containerLives;

	/**
	 * The flippers ending in 1 stop 2000 ms after a spin starts, those ending in 2 at 2500 ms and
	 * those ending in 3 at 3000 ms. Each flipper is refilled by its own add method.
	 */
	@Bind (R.id.vfRO1)
	ViewFlipper         vfRO1;
	@Bind (R.id.vfRO2)
	ViewFlipper       vfRO2;
	@Bind (R.id.vfRO3)
	ViewFlipper      vfRO3;
	@Bind (R.id.vfRT1)
	ViewFlipper    vfRT1;
	@Bind (R.id.vfRT2)
	ViewFlipper vfRT2;
	@Bind (R.id.vfRT3)
	ViewFlipper vfRT3;
	@Bind (R.id.vfRTH1)
	ViewFlipper vfRTH1;
	@Bind (R.id.vfRTH2)
	ViewFlipper     vfRTH2;
	@Bind (R.id.vfRTH3)
	ViewFlipper   vfRTH3;
	/**
	 * setUpSpinWheels sets each flag when a pack with that name and non-null data is present. When
	 * its column stops, a true flag makes the flipper rest on its stopper child, and a false flag
	 * removes all of its children.
	 */
	private boolean goldBoost;
	private boolean life;
	private boolean powerUp;
	private boolean mindEnhancer;
	private boolean cash;
	private boolean starRock;
	private boolean timeBenders;
	private boolean coins;
	/**
	 * Each stopper is a child index into the images its add method inserts. For example,
	 * lifeStopper 9 selects the sp_life image at position 9 in addLife. The ints default to 0
	 * until a matching pack sets them.
	 */
	private int     coinsStopper;
	private int     timeBendersStopper;
	private int     starRockStopper;
	private int     mindEnhancerStopper;
	private int     cashStopper;
	private int     powerUpStopper;
	private int     lifeStopper;
	private int     goldBoostStopper;
	@Bind (R.id.btnSpin)
	Button                   btnSpin;
	/**
	 * Starts empty, so the first setUpSpinWheels sets no flags. It is only filled by the
	 * tutorial-end response.
	 */
	private ArrayList<SpinPack> spinPacks;

	/**
	 * Set once and never cleared, so each activity instance sends at most one tutorial-end
	 * request.
	 */
	private boolean isRequestSent         = false;
	/**
	 * While true, onClickAction and the back button do nothing. It is set when the request starts
	 * and cleared in successSpin.
	 */
	private boolean isClickLocked         = false;
	/**
	 * Chooses whether leaving the screen restarts at MenuActivity or just finishes.
	 */
	private boolean isTutorialCompleted   = false;
	/**
	 * Guards against starting a second spin until the third column's runnable has run.
	 */
	private boolean isFlipping;

	@Override
	protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate (savedInstanceState);
		setContentView (R.layout.activity_spin_wheel);
		// init must follow setContentView, because ButterKnife.bind needs the inflated views.
		init ();
	}

	@SuppressWarnings("ConstantConditions") public void init ()
	{
		// Binding comes first, because addTutorialLife and the add methods use the bound fields.
		ButterKnife.bind (this);
		((ImageView) ButterKnife.findById (this, R.id.btnStatistics)).setImageResource (R.mipmap.navigation_statistics_disabled);
		ButterKnife.findById (this, R.id.customTooBar).setEnabled (false);
		ButterKnife.findById (this, R.id.tvInstruction).setVisibility (View.GONE);
		addTutorialLife (containerLives, 4);
		spinPacks = new ArrayList<> ();
		// With an empty spinPacks this call only fills the flippers with images. It also dismisses
		// any progress dialog, through addCoupon.
		setUpSpinWheels ();
	}

	@OnClick (R.id.btnAction)    public void onClickAction ()
	{
		// Locked from the spin request until the reward dialog is shown, so the user cannot leave
		// mid-spin.
		if (!isClickLocked)
		{
			// After the tutorial, MenuActivity is started with the task cleared, so the tutorial
			// is not left on the back stack.
			if (isTutorialCompleted)
			{
				Intent toMenu = new Intent (activity, MenuActivity.class);
				toMenu.setFlags (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity (toMenu);
			}
			// Runs whether or not the tutorial is complete, so leaving early simply finishes this
			// screen with a slide animation.
			overridePendingTransition (R.anim.activity_left_in, R.anim.activity_right_out);
			finish ();
		}
	}

	@OnClick (R.id.btnSpin)    public void onClickSpin ()
	{
		if (!isRequestSent)
		{
			// When offline nothing happens and neither flag is set, so a later tap can try again.
			if (ConnectivityUtil.isConnected (activity))
			{
				// Both flags are set before the call, so repeat taps and back presses are ignored
				// while the request is in flight.
				isRequestSent = true;
				isClickLocked = true;
				showProgressDialog ();
				Map<String, Object> requestMap = new HashMap<> ();
				requestMap.put ("userid", App.getAppContext ().getUserInfoDTO ().getId ());
				App.getAPIHelper ().requestTutorialEnd (requestMap, new APICallback<Map> (activity)
				{
					@Override         public void onResponse (Map map)
					{
						dismissProgressDialog ();
						// Fallback amounts, used when a key is absent or its value fails to parse.
						int coins = 50;
						int cash  = 5;
						int lifes = 1;
						try
						{
							if (map.containsKey ("coins"))
							{
								// The value is parsed through its string form, so a number such as
								// 50.0 or the text "50" both become 50.
								coins = Double.valueOf (String.valueOf (map.get ("coins"))).intValue ();
							}
							if (map.containsKey ("cash"))
							{
								cash = Double.valueOf (String.valueOf (map.get ("cash"))).intValue ();
							}
							if (map.containsKey ("lives"))
							{
								lifes = Double.valueOf (String.valueOf (map.get ("lives"))).intValue ();
							}
						} catch (Exception e)
						{
							e.printStackTrace ();
						}
						// The names match cases in setUpSpinWheels, and the non-null empty list
						// satisfies its getPackData check. As a result coins, life and cash become
						// true, each with stopper 9.
						spinPacks.add (new SpinPack ("SurpleCoin", String.valueOf (coins), new ArrayList<SpinDTO> ()));
						spinPacks.add (new SpinPack ("Life", String.valueOf (lifes), new ArrayList<SpinDTO> ()));
						spinPacks.add (new SpinPack ("Cash", String.valueOf (cash), new ArrayList<SpinDTO> ()));
						// The add methods remove all children first, so rebuilding does not
						// duplicate images. This must run before requestSpinTheWheel so the flags
						// are set when the stop runnables read them.
						setUpSpinWheels ();
						requestSpinTheWheel ();

						UserInfoDTO user = App.getAppContext ().getUserInfoDTO ();
						// Stores the server's status in the shared user info, so other screens can
						// tell the tutorial was finished.
						user.setHasTutorialCompleted ((Boolean) map.get ("status"));
						App.getAppContext ().setUserInfoDTO (user);

					}

					@Override         public void onFailure (String message)
					{
						dismissProgressDialog ();
						// The flags stay set after a failure, so this screen's spin button will
						// not send again.
						noServiceAvailable (MenuActivity.class, true);
					}
				});

			}
		}
	}

	private void requestSpinTheWheel ()
	{
		// Ignores calls while a spin is running. The flag is cleared only in the third-column
		// runnable.
		if (!isFlipping)
		{

			isFlipping = true;
			// Every flipper gets the same setup: in and out animations, auto start, a 100 ms flip
			// interval and startFlipping. The O and TH rows use the bottom animations, and the T
			// row uses the top ones.
			vfRO1.setInAnimation (AnimationUtils.loadAnimation (activity, R.anim.bottom_down));
			vfRO1.setOutAnimation (AnimationUtils.loadAnimation (activity, R.anim.bottom_up));
			vfRO1.setAutoStart (true);
			vfRO1.setFlipInterval (100);
			vfRO1.startFlipping ();

			vfRT1.setInAnimation (AnimationUtils.loadAnimation (activity, R.anim.top_down));
			vfRT1.setOutAnimation (AnimationUtils.loadAnimation (activity, R.anim.top_up));
			vfRT1.setAutoStart (true);
			vfRT1.setFlipInterval (100);
			vfRT1.startFlipping ();

			vfRTH1.setInAnimation (AnimationUtils.loadAnimation (activity, R.anim.bottom_down));
			vfRTH1.setOutAnimation (AnimationUtils.loadAnimation (activity, R.anim.bottom_up));
			vfRTH1.setAutoStart (true);
			vfRTH1.setFlipInterval (100);
			vfRTH1.startFlipping ();

			vfRO2.setInAnimation (AnimationUtils.loadAnimation (activity, R.anim.bottom_down));
			vfRO2.setOutAnimation (AnimationUtils.loadAnimation (activity, R.anim.bottom_up));
			vfRO2.setAutoStart (true);
			vfRO2.setFlipInterval (100);
			vfRO2.startFlipping ();

			vfRT2.setInAnimation (AnimationUtils.loadAnimation (activity, R.anim.top_down));
			vfRT2.setOutAnimation (AnimationUtils.loadAnimation (activity, R.anim.top_up));
			vfRT2.setAutoStart (true);
			vfRT2.setFlipInterval (100);
			vfRT2.startFlipping ();

			vfRTH2.setInAnimation (AnimationUtils.loadAnimation (activity, R.anim.bottom_down));
			vfRTH2.setOutAnimation (AnimationUtils.loadAnimation (activity, R.anim.bottom_up));
			vfRTH2.setAutoStart (true);
			vfRTH2.setFlipInterval (100);
			vfRTH2.startFlipping ();

			vfRO3.setInAnimation (AnimationUtils.loadAnimation (activity, R.anim.bottom_down));
			vfRO3.setOutAnimation (AnimationUtils.loadAnimation (activity, R.anim.bottom_up));
			vfRO3.setAutoStart (true);
			vfRO3.setFlipInterval (100);
			vfRO3.startFlipping ();

			vfRT3.setInAnimation (AnimationUtils.loadAnimation (activity, R.anim.top_down));
			vfRT3.setOutAnimation (AnimationUtils.loadAnimation (activity, R.anim.top_up));
			vfRT3.setAutoStart (true);
			vfRT3.setFlipInterval (100);
			vfRT3.startFlipping ();

			vfRTH3.setInAnimation (AnimationUtils.loadAnimation (activity, R.anim.bottom_down));
			vfRTH3.setOutAnimation (AnimationUtils.loadAnimation (activity, R.anim.bottom_up));
			vfRTH3.setAutoStart (true);
			vfRTH3.setFlipInterval (100);
			vfRTH3.startFlipping ();

			SoundHelper.playSound (R.raw.s_spin);
			// Disabled during the spin and re-enabled when the last column stops.
			btnSpin.setEnabled (false);
			// Stops the first column. A flipper with its flag set lands on its stopper child;
			// otherwise it is emptied, so only rewarded cells keep an image.
			new Handler ().postDelayed (new Runnable ()
			{
				public void run ()
				{
					if (goldBoost)
					{
						vfRO1.stopFlipping ();
						vfRO1.setDisplayedChild (goldBoostStopper);
					} else
					{
						vfRO1.removeAllViews ();
					}
					if (life)
					{
						vfRT1.stopFlipping ();
						vfRT1.setDisplayedChild (lifeStopper);
					} else
					{
						vfRT1.removeAllViews ();
					}

					if (powerUp)
					{
						vfRTH1.stopFlipping ();
						vfRTH1.setDisplayedChild (powerUpStopper);
					} else
					{
						vfRTH1.removeAllViews ();
					}
				}
			}, 2000);

			// Stops the second column 500 ms after the first, by the same flag rule.
			new Handler ().postDelayed (new Runnable ()
			{
				public void run ()
				{
					if (mindEnhancer)
					{
						vfRO2.stopFlipping ();
						vfRO2.setDisplayedChild (mindEnhancerStopper);
					} else
					{
						vfRO2.removeAllViews ();
					}
					if (cash)
					{
						vfRT2.stopFlipping ();
						vfRT2.setDisplayedChild (cashStopper);
					} else
					{
						vfRT2.removeAllViews ();
					}
					if (starRock)
					{
						vfRTH2.stopFlipping ();
						vfRTH2.setDisplayedChild (starRockStopper);
					} else
					{
						vfRTH2.removeAllViews ();
					}
				}
			}, 2500);

			// Stops the third column 500 ms after the second, then ends the spin.
			new Handler ().postDelayed (new Runnable ()
			{
				public void run ()
				{
					if (timeBenders)
					{
						vfRO3.stopFlipping ();
						vfRO3.setDisplayedChild (timeBendersStopper);
					} else
					{
						vfRO3.removeAllViews ();
					}
					if (coins)
					{
						vfRT3.stopFlipping ();
						vfRT3.setDisplayedChild (coinsStopper);
					} else
					{
						vfRT3.removeAllViews ();
					}
					// vfRTH3 has no flag, so it is always emptied.
					vfRTH3.removeAllViews ();
					btnSpin.setEnabled (true);
					// Cleared before successSpin runs, so the spin state is reset even if the
					// dialog step throws.
					isFlipping = false;
					// Waits 500 ms after the last stop so the landed images are seen before the
					// dialog covers them.
					new Handler ().postDelayed (new Runnable ()
					{
						@Override						public void run ()
						{
							successSpin ();
						}
					}, 500);
				}
			}, 3000);

		}
	}

	private void successSpin ()
	{
		syncUserInfo (null);
		// spinPacks is set in init, so this block always runs, unless a pack was added with a null
		// name and throws.
		if (spinPacks != null)
		{
			ArrayList<RewardPack> rewards = new ArrayList<> ();
			String                cash    = "";
			for (SpinPack spin : spinPacks)
			{
				if (!StringUtils.isEmpty (spin.getStopper ()))
				{
					// Cash goes into the dialog's separate amount text. With the defaults it
					// becomes "X 5", while SurpleCoin 50 and Life 1 become RewardPacks.
					if (spin.getPackName ().equals ("Cash"))
					{
						cash = "X " + spin.getStopper ();
					} else
					{
						rewards.add (new RewardPack (spin.getStopper (), spin.getPackName (), spin.getPackName (), spin.getStopper ()));
					}
				}
			}
			try
			{
				SpinInfoDialogFragment spinInfo = new SpinInfoDialogFragment ();
				spinInfo.setButtonVisibility (false);
				spinInfo.setCashAmount (cash);
				// Closing the dialog restarts at StartGameActivity with the task cleared. This is
				// the way forward after the spin.
				spinInfo.setOptionClick (new SpinInfoDialogFragment.OptionClick ()
				{
					@Override					public void onCloseClicked ()
					{
						Intent toMenu = new Intent (activity, StartGameActivity.class);
						toMenu.setFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						startActivity (toMenu);
					}

				});
				// Not cancelable, so the close option is the only way to dismiss the dialog.
				spinInfo.setCancelable (false);
				spinInfo.setRewardPacks (rewards);
				spinInfo.show (getSupportFragmentManager (), null);
			} catch (Exception e)
			{
				e.printStackTrace ();
			}
			// Only now can onClickAction leave, and it will route to MenuActivity.
			isTutorialCompleted = true;
			isClickLocked       = false;
		}
	}

	/**
	 * Each add method first removes its flipper's children and then inserts a fixed image list, so
	 * the stopper indexes below stay valid. The loop then maps each pack's name and stopper text
	 * to a flag and a child index. A stopper text with no case leaves that index unchanged.
	 */
	private void setUpSpinWheels ()
	{
		addCoins ();
		addLife ();
		addStarRock ();
		addGoldBoost ();
		addPowerUps ();
		addTimeBenders ();
		addMindEnhancers ();
		addCash ();
		addCoupon ();
		for (SpinPack pack : spinPacks)
		{
			switch (pack.getPackName ())
			{
				case "Golden Boost":
					if (pack.getPackData () != null)
					{
						goldBoost = true;
						switch (pack.getStopper ())
						{
							// Indexes 0 to 5 follow the order of images in addGoldBoost, from 2x
							// to 15x.
							case "2x":
								goldBoostStopper = 0;
								break;
							case "4x":
								goldBoostStopper = 1;
								break;
							case "6x":
								goldBoostStopper = 2;
								break;
							case "8x":
								goldBoostStopper = 3;
								break;
							case "10x":
								goldBoostStopper = 4;
								break;
							case "15x":
								goldBoostStopper = 5;
								break;
						}
					}
					break;
				case "Life":
					if (pack.getPackData () != null)
					{
						life         = true;
						// Index 9 is an sp_life image in addLife. The three single-type columns
						// use 9 because each of their lists ends on its own image there.
						lifeStopper = 9;
					}
					break;
				case "PowerUp":
					if (pack.getPackData () != null)
					{
						powerUp = true;
						switch (pack.getStopper ())
						{
							// Indexes 0 to 3 follow addPowerUps' order: double play, jump, wipe
							// and switch.
							case "1st":
								powerUpStopper = 0;
								break;
							case "2st":
								powerUpStopper = 1;
								break;
							case "3st":
								powerUpStopper = 2;
								break;
							case "4st":
								powerUpStopper = 3;
								break;
						}
					}
					break;
				case "Mind Enhancer":
					if (pack.getPackData () != null)
					{
						mindEnhancer = true;
						switch (pack.getStopper ())
						{
							// Indexes 0 to 4 follow addMindEnhancers' image order, from 12x to
							// 20x.
							case "1.2x":
								mindEnhancerStopper = 0;
								break;
							case "1.4x":
								mindEnhancerStopper = 1;
								break;
							case "1.6x":
								mindEnhancerStopper = 2;
								break;
							case "1.8x":
								mindEnhancerStopper = 3;
								break;
							case "2x":
								mindEnhancerStopper = 4;
								break;
						}
					}
					break;
				case "Cash":
					if (pack.getPackData () != null)
					{
						cash         = true;
						// Index 9 is an sp_cash image in addCash.
						cashStopper = 9;
					}
					break;
				case "SurpleCoin":
					if (pack.getPackData () != null)
					{
						coins         = true;
						// Index 9 is an sp_coins image in addCoins.
						coinsStopper = 9;
					}
					break;
				case "Star Rock":
					if (pack.getPackData () != null)
					{
						starRock          = true;
						// Index 9 is an sp_star_rocks image in addStarRock.
						starRockStopper = 9;
					}
					break;
				case "Time Bender":
					if (pack.getPackData () != null)
					{
						timeBenders = true;
						switch (pack.getStopper ())
						{
							// Indexes 0 to 5 follow addTimeBenders' image order, from 5s to 30s.
							case "5s":
								timeBendersStopper = 0;
								break;
							case "10s":
								timeBendersStopper = 1;
								break;
							case "15s":
								timeBendersStopper = 2;
								break;
							case "20s":
								timeBendersStopper = 3;
								break;
							case "25s":
								timeBendersStopper = 4;
								break;
							case "30s":
								timeBendersStopper = 5;
								break;
						}
					}
					break;
			}
		}
	}

	private void addGoldBoost ()
	{

		vfRO1.removeAllViews ();
		// Six children, in the order that goldBoostStopper indexes.
		for (int i = 0; i < 6; i++)
		{
			final ImageView spinItem = (ImageView) activity.getLayoutInflater ().inflate (R.layout.item_spin, vfRO1, false);
			spinItem.setScaleType (ImageView.ScaleType.CENTER_INSIDE);
			switch (i)
			{
				case 0:
					spinItem.setImageResource (R.mipmap.sp_golden_boost_2x);
					break;
				case 1:
					spinItem.setImageResource (R.mipmap.sp_golden_boost_4x);
					break;
				case 2:
					spinItem.setImageResource (R.mipmap.sp_golden_boost_6x);
					break;
				case 3:
					spinItem.setImageResource (R.mipmap.sp_golden_boost_8x);
					break;
				case 4:
					spinItem.setImageResource (R.mipmap.sp_golden_boost_10x);
					break;
				case 5:
					spinItem.setImageResource (R.mipmap.sp_golden_boost_15x);
					break;
			}
			vfRO1.addView (spinItem);
		}

	}

	private void addMindEnhancers ()
	{

		vfRO2.removeAllViews ();
		for (int i = 0; i < 5; i++)
		{
			final ImageView spinItem = (ImageView) activity.getLayoutInflater ().inflate (R.layout.item_spin, vfRO2, false);
			spinItem.setScaleType (ImageView.ScaleType.CENTER_INSIDE);
			switch (i)
			{
				case 0:
					spinItem.setImageResource (R.mipmap.sp_mind_enhancer_12x);
					break;
				case 1:
					spinItem.setImageResource (R.mipmap.sp_mind_enhancer_14x);
					break;
				case 2:
					spinItem.setImageResource (R.mipmap.sp_mind_enhancer_16x);
					break;
				case 3:
					spinItem.setImageResource (R.mipmap.sp_mind_enhancer_18x);
					break;
				case 4:
					spinItem.setImageResource (R.mipmap.sp_mind_enhancer_20x);
					break;
			}
			vfRO2.addView (spinItem);
		}

	}

	private void addTimeBenders ()
	{

		vfRO3.removeAllViews ();
		for (int i = 0; i < 6; i++)
		{
			final ImageView spinItem = (ImageView) activity.getLayoutInflater ().inflate (R.layout.item_spin, vfRO3, false);
			spinItem.setScaleType (ImageView.ScaleType.CENTER_INSIDE);
			switch (i)
			{
				case 0:
					spinItem.setImageResource (R.mipmap.sp_time_bender_5s);
					break;
				case 1:
					spinItem.setImageResource (R.mipmap.sp_time_bender_10s);
					break;
				case 2:
					spinItem.setImageResource (R.mipmap.sp_time_bender_15s);
					break;
				case 3:
					spinItem.setImageResource (R.mipmap.sp_time_bender_20s);
					break;
				case 4:
					spinItem.setImageResource (R.mipmap.sp_time_bender_25s);
					break;
				case 5:
					spinItem.setImageResource (R.mipmap.sp_time_bender_30s);
					break;
			}
			vfRO3.addView (spinItem);
		}

	}

	private void addLife ()
	{
		vfRT1.removeAllViews ();
		// Ten children in a repeating pattern: coins at 0, 3 and 6, cash at 1, 4 and 7, and life
		// at 2, 5, 8 and 9, so the stopper 9 shows life.
		for (int i = 0; i < 10; i++)
		{
			final ImageView spinItem = (ImageView) activity.getLayoutInflater ().inflate (R.layout.item_spin, vfRT1, false);
			spinItem.setScaleType (ImageView.ScaleType.CENTER_INSIDE);
			switch (i)
			{
				case 0:
				case 3:
				case 6:
					spinItem.setImageResource (R.mipmap.sp_coins);
					break;
				case 2:
				case 5:
				case 8:
				case 9:
					spinItem.setImageResource (R.mipmap.sp_life);
					break;
				case 1:
				case 4:
				case 7:
					spinItem.setImageResource (R.mipmap.sp_cash);
					break;
			}
			vfRT1.addView (spinItem);
		}

	}

	private void addCash ()
	{

		vfRT2.removeAllViews ();
		// Same ten-slot pattern as addLife, with life, coins and cash rotated so that index 9
		// shows cash.
		for (int i = 0; i < 10; i++)
		{
			final ImageView spinItem = (ImageView) activity.getLayoutInflater ().inflate (R.layout.item_spin, vfRT2, false);
			spinItem.setScaleType (ImageView.ScaleType.CENTER_INSIDE);
			switch (i)
			{
				case 0:
				case 3:
				case 6:
					spinItem.setImageResource (R.mipmap.sp_life);
					break;
				case 2:
				case 5:
				case 8:
				case 9:
					spinItem.setImageResource (R.mipmap.sp_cash);
					break;
				case 1:
				case 4:
				case 7:
					spinItem.setImageResource (R.mipmap.sp_coins);
					break;
			}
			vfRT2.addView (spinItem);
		}

	}

	private void addCoins ()
	{

		vfRT3.removeAllViews ();
		// Same pattern again, rotated so that index 9 shows coins.
		for (int i = 0; i < 10; i++)
		{
			final ImageView spinItem = (ImageView) activity.getLayoutInflater ().inflate (R.layout.item_spin, vfRT3, false);
			spinItem.setScaleType (ImageView.ScaleType.CENTER_INSIDE);
			switch (i)
			{
				case 0:
				case 3:
				case 6:
					spinItem.setImageResource (R.mipmap.sp_cash);
					break;
				case 2:
				case 5:
				case 8:
				case 9:
					spinItem.setImageResource (R.mipmap.sp_coins);
					break;
				case 1:
				case 4:
				case 7:
					spinItem.setImageResource (R.mipmap.sp_life);
					break;
			}
			vfRT3.addView (spinItem);
		}

	}

	private void addStarRock ()
	{

		vfRTH2.removeAllViews ();
		// Star rocks fill every slot except 1, 4 and 7, which show cash, so index 9 is star rocks.
		for (int i = 0; i < 10; i++)
		{
			final ImageView spinItem = (ImageView) activity.getLayoutInflater ().inflate (R.layout.item_spin, vfRTH2, false);
			spinItem.setScaleType (ImageView.ScaleType.CENTER_INSIDE);
			switch (i)
			{
				case 0:
				case 3:
				case 6:
					spinItem.setImageResource (R.mipmap.sp_star_rocks);
					break;
				case 2:
				case 5:
				case 8:
				case 9:
					spinItem.setImageResource (R.mipmap.sp_star_rocks);
					break;
				case 1:
				case 4:
				case 7:
					spinItem.setImageResource (R.mipmap.sp_cash);
					break;
			}
			vfRTH2.addView (spinItem);
		}

	}


	private void addPowerUps ()
	{

		vfRTH1.removeAllViews ();
		for (int i = 0; i < 4; i++)
		{
			final ImageView spinItem = (ImageView) activity.getLayoutInflater ().inflate (R.layout.item_spin, vfRTH1, false);
			spinItem.setScaleType (ImageView.ScaleType.CENTER_INSIDE);
			switch (i)
			{
				case 0:
					spinItem.setImageResource (R.mipmap.sp_powerup_double_play);
					break;
				case 1:
					spinItem.setImageResource (R.mipmap.sp_powerup_jump);
					break;
				case 2:
					spinItem.setImageResource (R.mipmap.sp_powerup_wipe);
					break;
				case 3:
					spinItem.setImageResource (R.mipmap.sp_powerup_switch);
					break;
			}
			vfRTH1.addView (spinItem);
		}

	}

	private void addCoupon ()
	{

		vfRTH3.removeAllViews ();
		// A fixed mix of ten reward images. This flipper spins only for show, since it is always
		// emptied when its column stops.
		for (int i = 0; i < 10; i++)
		{
			final ImageView spinItem = (ImageView) activity.getLayoutInflater ().inflate (R.layout.item_spin, vfRTH1, false);
			spinItem.setScaleType (ImageView.ScaleType.CENTER_INSIDE);
			switch (i)
			{
				case 0:
					spinItem.setImageResource (R.mipmap.sp_golden_boost_10x);
					break;
				case 1:
					spinItem.setImageResource (R.mipmap.sp_powerup_jump);
					break;
				case 2:
					spinItem.setImageResource (R.mipmap.sp_powerup_wipe);
					break;
				case 3:
					spinItem.setImageResource (R.mipmap.sp_powerup_switch);
					break;
				case 4:
					spinItem.setImageResource (R.mipmap.sp_powerup_double_play);
					break;
				case 5:
					spinItem.setImageResource (R.mipmap.sp_life);
					break;
				case 6:
					spinItem.setImageResource (R.mipmap.sp_star_rocks);
					break;
				case 7:
					spinItem.setImageResource (R.mipmap.sp_time_bender_20s);
					break;
				case 8:
					spinItem.setImageResource (R.mipmap.sp_mind_enhancer_12x);
					break;
				case 9:
					spinItem.setImageResource (R.mipmap.sp_cash);
					break;
			}
			vfRTH3.addView (spinItem);
		}
		// Because addCoupon runs last in setUpSpinWheels, every wheel rebuild ends by dismissing
		// the progress dialog.
		dismissProgressDialog ();
	}

	/**
	 * Back goes through onClickAction, so it obeys the same lock and the same completion routing.
	 */
	@Override public void onBackPressed ()
	{
		onClickAction ();
	}
}
