/*
 * Shows either the terms of use or the privacy policy, chosen by the boolean TERMS_OF_USE intent
 * extra, which defaults to true when absent. onCreate binds views, hides the statistics button and
 * calls getData. getData swaps the content for a progress view, requests the chosen document and
 * passes the parsed list to showDetails. Only the first entry is shown: its header becomes the
 * title and its points, joined with line breaks, become the body, both rendered as HTML. The back
 * button and a back press both cancel with a slide transition.
 */
package com.ixritix.surpleplay.activities;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.api.APICallback;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.dtos.TermsOfUseDTO;
import com.ixritix.surpleplay.utils.ConnectivityUtil;
import com.ixritix.surpleplay.utils.JsonHelper;

import java.util.ArrayList;
import java.util.Map;

public class TermsPolicyActivity extends BaseActivity {

    @Bind(R.id.vProgressBar)
    View vProgressBar;

    @Bind(R.id.vgNestedScrollView)
    ViewGroup vgNestedScrollView;

    @Bind(R.id.tvTitle)
    TextView tvTitle;

    @Bind(R.id.tvTerms)
    TextView tvTerms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_policy);
        ButterKnife.bind(this);

        // btnStatistics has no bound field here, so it is looked up directly; the layout must
        // contain it or this line fails.
        ButterKnife.findById(this, R.id.btnStatistics).setVisibility(View.GONE);

        boolean isTermsOfUse = getIntent().getBooleanExtra("TERMS_OF_USE", true);

        getData(isTermsOfUse);
    }

    private void getData(boolean isTermsOfUse) {
        // When offline nothing is requested, and the views keep their initial visibility.
        if (ConnectivityUtil.isConnected(activity)) {
            startProgress();
            APICallback<Map> apiCallback = new APICallback<Map>(activity) {
                @Override
                public void onResponse(Map result) {
                    if (result != null) {
                        ArrayList<TermsOfUseDTO> termsList = JsonHelper.getTerms(result);
                        showDetails(termsList);
                    }
                    // stopProgress runs even for a null result, so the content area becomes
                    // visible instead of leaving the spinner up.
                    stopProgress();
                }

                @Override
                public void onFailure(String error) {
                    stopProgress();
                    super.onFailure(error);
                }
            };
            // Both requests share one callback, because both responses are parsed by the same
            // getTerms call.
            if (isTermsOfUse) {
                App.getAPIHelper().requestTerms(apiCallback);
            } else {
                App.getAPIHelper().requestPrivacyPolicy(apiCallback);
            }
        }
    }

    private void showDetails(ArrayList<TermsOfUseDTO> termsList) {
        // A null or empty list leaves both text views unchanged.
        if (termsList != null && termsList.size() > 0) {
            TermsOfUseDTO terms = termsList.get(0);

            // API 24 and later use the overload that takes flags; older versions fall back to the
            // single-argument fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvTitle.setText(Html.fromHtml(terms.getHeader(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvTitle.setText(Html.fromHtml(terms.getHeader()));
            }

            StringBuilder sb = new StringBuilder();
            // Points are joined with line break tags and no trailing break. For example, ["a","b"]
            // becomes "a<br>b".
            for (int i = 0; i < terms.getPoints().size(); i++) {
                if (i == terms.getPoints().size() - 1) {
                    sb.append((String) terms.getPoints().get(i));
                } else {
                    sb.append((String) terms.getPoints().get(i));
                    sb.append("<br>");
                }

            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvTerms.setText(Html.fromHtml(sb.toString(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvTerms.setText(Html.fromHtml(sb.toString()));
            }
        }
    }

    public void startProgress() {
        // The content and progress views are toggled as a pair, so only one of them is visible at
        // a time.
        vgNestedScrollView.setVisibility(View.GONE);
        vProgressBar.setVisibility(View.VISIBLE);
    }

    private void stopProgress() {
        vgNestedScrollView.setVisibility(View.VISIBLE);
        vProgressBar.setVisibility(View.GONE);
    }

    @OnClick(R.id.btnAction)
    public void onClickBack() {
        // RESULT_CANCELED is returned on every exit, since onBackPressed also delegates here.
        setResult(RESULT_CANCELED);
        finish();
        // The transition is set right after finish, so the screen slides out to the right as it
        // closes.
        overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
    }

    @Override
    public void onBackPressed() {
        onClickBack();
    }
}
