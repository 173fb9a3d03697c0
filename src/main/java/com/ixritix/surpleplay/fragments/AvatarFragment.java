/*
 * Lets the user pick one of three gender-specific avatars and save the choice. onCreateView
 * inflates and binds the views. onActivityCreated then caches the activity and builds a ViewPager
 * whose pages stay in sync with three thumbnails. Swiping or tapping a thumbnail updates
 * selectedAvatar, and the stored avatar is restored once the pager is attached. setAvatar sends
 * the user id and selectedAvatar to the API, and on success writes the value back into the shared
 * UserInfoDTO.
 */
package com.ixritix.surpleplay.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.activities.BaseActivity;
import com.ixritix.surpleplay.adapters.AvatarPagerAdapter;
import com.ixritix.surpleplay.api.APICallback;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.dtos.UserInfoDTO;
import com.ixritix.surpleplay.utils.CommonUtils;
import com.ixritix.surpleplay.utils.ConnectivityUtil;
import com.ixritix.surpleplay.utils.SnackBarUtils;
import com.ixritix.surpleplay.utils.SoundHelper;
import com.ixritix.surpleplay.utils.StringUtils;
import com.ixritix.surpleplay.views.SquareImageView;

import java.util.HashMap;
import java.util.Map;

import me.relex.circleindicator.CircleIndicator;

public class AvatarFragment extends Fragment {

    @Bind(R.id.tvAvatarName)
    TextView tvAvatarName;
    @Bind(R.id.vpAvatar)
    ViewPager vpAvatar;
    @Bind(R.id.vPagerIndicator)
    CircleIndicator mCircleIndicator;
    @Bind(R.id.ivAvatarFirst)
    SquareImageView sivAvatarFirst;
    @Bind(R.id.ivAvatarSecond)
    SquareImageView sivAvatarSecond;
    @Bind(R.id.ivAvatarThird)
    SquareImageView sivAvatarThird;

    /**
     * Set in onActivityCreated and used for the progress dialog and the API callback, so setAvatar
     * relies on that having run first.
     */
    private BaseActivity activity;
    /**
     * One-based avatar number, always the pager position plus one; the default of 1 matches the
     * first thumbnail being preselected.
     */
    private int selectedAvatar = 1;
    /**
     * Stays false while the stored avatar is restored, so that programmatic page change plays no
     * sound. It becomes true only after a stored avatar is applied, and is reset on detach.
     */
    private boolean isSoundEnabled = false;
    /**
     * Created lazily on first use and then reused.
     */
    private Dialog pDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_voyager_avatar, container, false);
        // Fills the @Bind fields and attaches the @OnClick listeners through the generated binder;
        // initAvatarViewPager depends on this having run.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (BaseActivity) getActivity();
        initAvatarViewPager();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        isSoundEnabled = false;
    }

    /**
     * Set the content and functionality of the view pager
     */
    private void initAvatarViewPager() {
        tvAvatarName.setText(App.getAppContext().getUserInfoDTO().getUserName());
        sivAvatarFirst.setSelected(true);
        int[] userAvatar;
        // Only a gender of "m", in any case, picks the male set; any other value, including null,
        // gives the female set.
        if ("m".equalsIgnoreCase(App.getAppContext().getUserInfoDTO().getGender())) {
            // Array index i becomes pager page i and corresponds to thumbnail i+1; the female set
            // below orders youth first, matching its thumbnails.
            userAvatar = new int[]{R.mipmap.display_avatar_male, R.mipmap.display_avatar_male_youth,
                    R.mipmap.display_avatar_male_adult};
            sivAvatarFirst.setImageResource(R.mipmap.avatar_male);
            sivAvatarSecond.setImageResource(R.mipmap.avatar_male_youth);
            sivAvatarThird.setImageResource(R.mipmap.avatar_male_adult);

        } else {
            userAvatar = new int[]{R.mipmap.display_avatar_female_youth, R.mipmap.display_avatar_female,
                    R.mipmap.display_avatar_female_adult};
            sivAvatarFirst.setImageResource(R.mipmap.avatar_female_youth);
            sivAvatarSecond.setImageResource(R.mipmap.avatar_female);
            sivAvatarThird.setImageResource(R.mipmap.avatar_female_adult);
        }

        AvatarPagerAdapter pagerAdapter = new AvatarPagerAdapter(userAvatar);
        vpAvatar.setAdapter(pagerAdapter);
        mCircleIndicator.setViewPager(vpAvatar);
        // A limit of 2 keeps all three pages alive, since the current page plus two on either side
        // covers the whole adapter.
        vpAvatar.setOffscreenPageLimit(2);
        vpAvatar.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (isSoundEnabled) {
                    SoundHelper.playSound(R.raw.s_main_button);
                }
                switch (position) {
                    case 0:
                        sivAvatarFirst.setSelected(true);
                        sivAvatarSecond.setSelected(false);
                        sivAvatarThird.setSelected(false);
                        selectedAvatar = 1;
                        break;
                    case 1:
                        sivAvatarFirst.setSelected(false);
                        sivAvatarSecond.setSelected(true);
                        sivAvatarThird.setSelected(false);
                        selectedAvatar = 2;
                        break;
                    case 2:
                        sivAvatarFirst.setSelected(false);
                        sivAvatarSecond.setSelected(false);
                        sivAvatarThird.setSelected(true);
                        selectedAvatar = 3;
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        try {
            // post defers the restore until the pager has been attached. setCurrentItem then fires
            // onPageSelected, which sets the highlight and selectedAvatar while sound is still
            // off. For example, a stored "3" moves the pager to page 2. With no stored avatar,
            // nothing changes and sound stays disabled.
            vpAvatar.post(new Runnable() {
                @Override
                public void run() {
                    if (App.getAppContext().getUserInfoDTO() != null && !StringUtils.isEmpty(App.getAppContext().getUserInfoDTO().getAvatar())) {
                        selectedAvatar = Integer.parseInt(App.getAppContext().getUserInfoDTO().getAvatar());
                        vpAvatar.setCurrentItem(selectedAvatar - 1);
                        isSoundEnabled = true;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Thumbnail taps only move the pager; onPageSelected then updates the highlight and
     * selectedAvatar.
     */
    @OnClick(R.id.ivAvatarFirst)
    public void onClickFirstAvatar() {
        vpAvatar.setCurrentItem(0);
    }

    @OnClick(R.id.ivAvatarSecond)
    public void onClickSecondAvatar() {
        vpAvatar.setCurrentItem(1);
    }

    @OnClick(R.id.ivAvatarThird)
    public void onClickThirdAvatar() {
        vpAvatar.setCurrentItem(2);
    }

    /**
     * Sets the avatar selection if success
     */
    private void replaceAvatarPreference() {
        // Stores selectedAvatar as a string, the same form the restore step parses with
        // Integer.parseInt.
        UserInfoDTO userInfoDTO = App.getAppContext().getUserInfoDTO();
        userInfoDTO.setAvatar(String.valueOf(selectedAvatar));
        App.getAppContext().setUserInfoDTO(userInfoDTO);
    }

    /**
     * Sets the avatar of the user
     */
    @OnClick(R.id.btnSaveAvatar)
    public void setAvatar() {
        // Without a connection the method does nothing and shows no message.
        if (ConnectivityUtil.isConnected((BaseActivity) getActivity())) {
            showProgressDialog(true);
            try {
                // The request carries "id" (the user's id) and "avatar" (an int from 1 to 3).
                HashMap<String, Object> avatarMap = new HashMap<>();
                avatarMap.put("id", App.getAppContext().getUserInfoDTO().getId());
                avatarMap.put("avatar", selectedAvatar);
                App.getAPIHelper().userAvatarSelection(avatarMap, new APICallback<Map>(activity) {
                    @Override
                    public void onResponse(Map map) {
                        // The local preference is updated only after the server accepts the
                        // change, so a failed request leaves the stored avatar untouched.
                        replaceAvatarPreference();
                        SnackBarUtils.showSnackBar((BaseActivity) AvatarFragment.this.getActivity(), R.string.success_msg_avatar_selection);
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFailure(String message) {
                        // The dialog is dismissed before delegating to the base callback's failure
                        // handling.
                        dismissProgressDialog();
                        super.onFailure(message);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }


    /**
     * The cancelable flag only takes effect on the first call, because later calls reuse the
     * dialog that already exists.
     */
    private void showProgressDialog(boolean isCancelable) {
        if (pDialog == null) {
            pDialog = CommonUtils.getProgressDialog(activity, 0, isCancelable);
        }
        pDialog.show();
    }

    /**
     * Guarded so it does nothing when no dialog was created or it is already hidden.
     */
    private void dismissProgressDialog() {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }
}
