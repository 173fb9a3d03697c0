/*
 * Shows a list of FAQ entries fetched from the server, along with the lives row and next-life
 * timer. onCreate binds the views and sets up the list in init, then calls getFaqList, which sends
 * a request only when a connection is present. The response callback hides the progress view,
 * parses the map into FaqDTO objects and installs an adapter when the list is non-empty. The
 * on-screen back button and the system back key both close the screen the same way, and the
 * statistics button opens its dialog only if one is not already attached.
 */
package com.ixritix.surpleplay.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.adapters.FaqRecyclerAdapter;
import com.ixritix.surpleplay.api.APICallback;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.dialogs.StatisticsDialogFragment;
import com.ixritix.surpleplay.dtos.FaqDTO;
import com.ixritix.surpleplay.utils.ConnectivityUtil;
import com.ixritix.surpleplay.utils.JsonHelper;

import java.util.List;
import java.util.Map;

public class FaqActivity extends BaseActivity {

    @Bind(R.id.rvFAQ)
    RecyclerView rvFAQ;

    @Bind(R.id.containerLife)
    LinearLayout containerLives;

    @Bind(R.id.tvNextLifeTime)
    TextView tvNextLifeTime;

    @Bind(R.id.tvEmptyView)
    TextView tvEmptyView;

    @Bind(R.id.vProgressBar)
    View vProgressBar;

    private  List<FaqDTO> faqDTOs;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);

        init();
        // init must run first, because getFaqList and its callbacks use the bound views, which are
        // null until ButterKnife.bind.
        getFaqList();
    }

    public void init() {
        ButterKnife.bind(this);

        setTimerView(tvNextLifeTime);
        syncUserInfo(containerLives);

        rvFAQ.setHasFixedSize(true);
        rvFAQ.setLayoutManager(new LinearLayoutManager(activity));
    }

    private void getFaqList() {

        if(ConnectivityUtil.isConnected(activity)) {
            startProgress();
            App.getAPIHelper().requestFaq(new APICallback<Map>(activity) {
                @Override
                public void onResponse(Map map) {
                    // stopProgress leaves the empty view showing and the list hidden; only the
                    // non-empty branch below swaps them, so a null map or an empty list ends on
                    // the empty view.
                    stopProgress();
                    if(map != null)
                    {
                        faqDTOs = JsonHelper.getFaqList(map);

                        if (faqDTOs != null && faqDTOs.size() > 0) {

                            tvEmptyView.setVisibility(View.GONE);
                            rvFAQ.setVisibility(View.VISIBLE);
                            rvFAQ.setAdapter(new FaqRecyclerAdapter(activity,JsonHelper.getFaqList(map)));
                        }
                    }
                }

                @Override
                public void onFailure(String message) {
                    stopProgress();
                    // The progress view is hidden first; reporting the message is then left to
                    // APICallback.
                    super.onFailure(message);
                }
            });
        }
    }

    public void startProgress()
    {
        vProgressBar.setVisibility(View.VISIBLE);
        rvFAQ.setVisibility(View.GONE);
        tvEmptyView.setVisibility(View.GONE);
    }
    private void stopProgress()
    {
        vProgressBar.setVisibility(View.GONE);
        // The list is hidden here on every call, so a caller that has data must make it visible
        // again afterwards, as onResponse does.
        rvFAQ.setVisibility(View.GONE);
        tvEmptyView.setVisibility(View.VISIBLE);
    }

    /******
     * Click listeners
     *****/

    @OnClick(R.id.btnAction)
    public void onClickBack() {
        // RESULT_CANCELED is what a caller that started this screen for a result receives.
        setResult(RESULT_CANCELED);
        finish();
        // Called after finish so this slide pair replaces the default closing animation.
        overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
    }

    @Override
    public void onBackPressed() {
        // Routing the system back key through onClickBack gives both ways of leaving the same
        // result code and animation.
        onClickBack();
    }

    @OnClick(R.id.btnStatistics)
    public void onClickStatistics() {
        // The tag lookup keeps a second statistics dialog from being added while one with this tag
        // is already attached.
        if(getSupportFragmentManager().findFragmentByTag("StatisticsDialogFragment") == null)
        {
            StatisticsDialogFragment statisticsDialogFragment = new StatisticsDialogFragment();
            statisticsDialogFragment.show(getSupportFragmentManager(), "StatisticsDialogFragment");
        }
    }
}
