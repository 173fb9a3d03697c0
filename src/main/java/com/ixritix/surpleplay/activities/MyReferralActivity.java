/*
 * Shows the current user's referrals as a paged list. onCreate binds views, prepares the adapter
 * with a header entry and fetches page one; the adapter asks for more through its next-page
 * callback. requestReferrals appends each arrived page to the shared list until a short page marks
 * the end. The isRequested and isPageEnd flags allow only one request at a time and stop paging
 * after the last page, while a loader replaces the list during each request.
 */
package com.ixritix.surpleplay.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.adapters.ReferralsRecyclerAdapter;
import com.ixritix.surpleplay.api.APICallback;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.dialogs.StatisticsDialogFragment;
import com.ixritix.surpleplay.utils.ConnectivityUtil;
import com.ixritix.surpleplay.utils.JsonHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyReferralActivity extends BaseActivity {
    private ReferralsRecyclerAdapter referralAdapter;
    /**
     * Holds the header string at index 0 followed by referral items, which is why the list is
     * typed Object and why a size of 1 means no referrals.
     */
    private ArrayList<Object> list;
    /**
     * Pages start at 1. The number is increased once a page has arrived, so a request that is not
     * sent or fails asks for the same page again.
     */
    private int pageNumber = 1;
    /**
     * isPageEnd becomes true once a page with nine or fewer items arrives; isRequested is true
     * while a request is in flight.
     */
    private boolean isPageEnd = false, isRequested;

    @Bind(R.id.containerLife)
    LinearLayout containerLives;
    @Bind(R.id.rvReferrals)
    RecyclerView rvReferrals;
    @Bind(R.id.loader)
    View requestLoader;
    @Bind(R.id.tvNextLifeTime)
    TextView tvNextLifeTime;
    @Bind(R.id.tvEmptyView)
    TextView tvEmptyView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_referral);
        ButterKnife.bind(this);

        setTimerView(tvNextLifeTime);
        syncUserInfo(containerLives);

        initReferralsList();
        // Hides the empty view while the first page is still loading.
        emptyViewHandler(false);
    }


    private void initReferralsList() {
        rvReferrals.setHasFixedSize(true);
        rvReferrals.setLayoutManager(new LinearLayoutManager(activity));
        list = new ArrayList<>();
        // The header string goes in first, so fetched referrals always follow it from index 1
        // onward.
        list.add("My Referrals");
        referralAdapter = new ReferralsRecyclerAdapter(list, new ReferralsRecyclerAdapter.Callback() {
            @Override
            public void onNextPageRequest() {
                requestReferrals();
            }
        });


        rvReferrals.setAdapter(referralAdapter);
        requestReferrals();
    }

    private void requestReferrals() {
        // Calls from the adapter's next-page callback are ignored while a request is running or
        // after the last page, and nothing is sent while offline.
        if (!isPageEnd && !isRequested) {
            if (ConnectivityUtil.isConnected(activity)) {
                showProgress();
                isRequested = true;
                Map<String, Object> requestMap = new HashMap<String, Object>();
                requestMap.put("userid", App.getAppContext().getUserInfoDTO().getId());
                requestMap.put("Page", pageNumber);
                App.getAPIHelper().requestReferrals(requestMap,
                        new APICallback<Map>(activity) {
                            @Override
                            public void onResponse(Map map) {
                                if (map != null) {
                                    if (JsonHelper.getReferrals(map) != null) {
                                        // For example, 10 results leave isPageEnd false and the
                                        // next request asks for page 2, while 7 results set it
                                        // true so later requests are skipped.
                                        isPageEnd = JsonHelper.getReferrals(map).size() <= 9;
                                        pageNumber++;
                                        list.addAll(JsonHelper.getReferrals(map));
                                        referralAdapter.notifyDataSetChanged();
                                    }
                                }
                                // Only the header item left means there are no referrals to show.
                                emptyViewHandler(list.size() == 1 ? true : false);

                                stopProgress();
                                // Cleared after every response, including a null map, so the next
                                // scroll can request again.
                                isRequested = false;
                            }

                            @Override
                            public void onFailure(String errorMessage) {
                                isRequested = false;
                                stopProgress();
                                super.onFailure(errorMessage);
                            }

                        });
            }
        }
    }

    @OnClick(R.id.btnAction)
    public void onClickAction() {
        finish();
    }

    @OnClick(R.id.btnStatistics)
    public void onClickStatistics() {
        // The tag lookup keeps a second statistics dialog from opening while one is already shown.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("StatisticsDialogFragment");
        if (fragment == null) {
            StatisticsDialogFragment statisticsDialogFragment = new StatisticsDialogFragment();
            statisticsDialogFragment.show(getSupportFragmentManager(), "StatisticsDialogFragment");
        }
    }

    private void showProgress() {
        rvReferrals.setVisibility(View.GONE);
        requestLoader.setVisibility(View.VISIBLE);
    }

    private void stopProgress() {
        requestLoader.setVisibility(View.GONE);
        rvReferrals.setVisibility(View.VISIBLE);
    }

    /**
     * Shows or hides the empty view.
     */
    private void emptyViewHandler(boolean visibility) {
        tvEmptyView.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }
}
