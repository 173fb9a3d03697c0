/*
 * Shows a five-page introduction as a title-less, animated dialog whose pager and dot indicator
 * are bound from the layout in onCreateView. The host supplies a Callback through setCallback. The
 * pager adapter reports start and skip clicks back here, and this fragment forwards them to that
 * callback, putting a confirmation dialog in front of a skip. Both forwards are checked against a
 * null callback, so the host must set it before the user reaches these buttons or the taps have no
 * effect.
 */
package com.ixritix.surpleplay.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.adapters.AppIntroPagerAdapter;
import com.ixritix.surpleplay.models.AppIntro;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

public class AppIntroFragment extends DialogFragment {

	@Bind(R.id.vp_pager_indicator)
	CircleIndicator mCircleIndicator;
	private Callback callback;

	@Bind(R.id.vpAvatar)
	ViewPager vpAppIntro;

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_app_intro, container, false);
		// Binding must come before setUpViewPager, which dereferences both bound fields.
		ButterKnife.bind(this, view);
		setUpViewPager();
		return view;
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		// The title feature is removed here, before the dialog's content view is set, because
		// window features cannot be requested after that.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (dialog.getWindow() != null) {
			dialog.getWindow().setBackgroundDrawableResource(R.color.statistics_pop_up_background);

			dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		}
		return dialog;
	}
	private void setUpViewPager() {
		ArrayList<AppIntro> appIntroArrayList = new ArrayList<>();
		appIntroArrayList.add(new AppIntro(R.mipmap.tutorial_pager1, R.string.intro_text_1, false));
		appIntroArrayList.add(new AppIntro(R.mipmap.tutorial_pager2, R.string.intro_text_2, false));
		appIntroArrayList.add(new AppIntro(R.mipmap.tutorial_pager3, R.string.intro_text_3, false));
		appIntroArrayList.add(new AppIntro(R.mipmap.tutorial_pager4, R.string.intro_text_4, false));
		// Only the fifth entry passes true as its third argument; the other four pass false.
		appIntroArrayList.add(new AppIntro(R.mipmap.tutorial_pager5, R.string.intro_text_5, true));
		vpAppIntro.setAdapter(new AppIntroPagerAdapter(appIntroArrayList, new AppIntroPagerAdapter.Callback() {
			@Override
			public void onClickStart() {
				if (callback != null) {
					callback.onIntroCompleted();
				}
			}

			@Override
			public void onClickSkip() {
				if (callback != null) {
					// The confirmation is not cancelable, so back presses and outside taps do not
					// close it, and its callback is attached right after show() is called.
					SkipTutorialConfirmationDialogFragment dialogFragment = new SkipTutorialConfirmationDialogFragment();
					dialogFragment.setCancelable(false);
					dialogFragment.show(getActivity().getSupportFragmentManager(), null);
					dialogFragment.setCallback(new SkipTutorialConfirmationDialogFragment.Callback() {
						@Override
						public void onClickYes() {
							callback.onSkipTutorial();
						}
					});
				}
			}
		}));
		// The indicator is linked only after the adapter is set so it can take its page count from
		// the pager.
		mCircleIndicator.setViewPager(vpAppIntro);
	}


	/**
	 * Receives the two outcomes of the intro: finishing it from the start button, or skipping it
	 * once the user confirms.
	 */
	public interface Callback {
		void onIntroCompleted();
		void onSkipTutorial();
	}
}
