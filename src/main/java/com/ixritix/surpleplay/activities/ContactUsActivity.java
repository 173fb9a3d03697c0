/*
 * Runs the contact screen. On creation it binds the views, hands the lives container and timer
 * text to the base activity, and asks the API for comment types and a feedback URL. The type list
 * fills the spinner behind a placeholder entry at position 0. Submit checks that a real type is
 * chosen and text is entered, then posts the user id, the chosen type's id and the text. The
 * activity closes once the user confirms the success message. The other buttons go back, open the
 * statistics dialog or open the feedback URL.
 */
package com.ixritix.surpleplay.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.adapters.CommentTypesAdapter;
import com.ixritix.surpleplay.api.APICallback;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.dialogs.AlertMessageDialogFragment;
import com.ixritix.surpleplay.dialogs.StatisticsDialogFragment;
import com.ixritix.surpleplay.dtos.CommentTypeDTO;
import com.ixritix.surpleplay.utils.ConnectivityUtil;
import com.ixritix.surpleplay.utils.JsonHelper;
import com.ixritix.surpleplay.utils.SnackBarUtils;
import com.ixritix.surpleplay.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactUsActivity extends BaseActivity {
    @Bind(R.id.containerLife)
    LinearLayout containerLives;
    @Bind(R.id.tvNextLifeTime)
    TextView tvNextLifeTime;
    @Bind(R.id.spContactUS)
    Spinner spContactUs;
    @Bind(R.id.etQuery)
    EditText etQuery;

    /**
     * Stays null until the comment-type response arrives. Once the placeholder is inserted, list
     * index and spinner position match, because the same list backs the adapter.
     */
    private List<CommentTypeDTO> commentTypes;
    /**
     * Taken from the same response as the types; onClickFeedback ignores taps until it holds a
     * non-empty value.
     */
    private String feedbackUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        // init must run before getCommentTypes, because the response callback writes to
        // spContactUs, which ButterKnife.bind sets.
        init();
        getCommentTypes();
    }

    private void init() {
        ButterKnife.bind(this);
        setTimerView(tvNextLifeTime);
        syncUserInfo(containerLives);
    }

    private void getCommentTypes() {
        // When offline, no request is made, so the spinner keeps no adapter and commentTypes stays
        // null.
        if (!ConnectivityUtil.isConnected(activity)) return;
        showProgressDialog();
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("userid", App.getAppContext().getUserInfoDTO().getId());
        App.getAPIHelper().requestCommentTypes(requestMap, new APICallback<Map>(activity) {
            @Override
            public void onResponse(Map response) {
                if (response != null) {
                    commentTypes = JsonHelper.getCommentTypes(response);
                    feedbackUrl = (String) response.get("FeedbackUrl");
                    // A null or empty list leaves the spinner without an adapter; validateFields
                    // then sees no valid selection and blocks submit.
                    if (commentTypes != null && commentTypes.size() > 0) {
                        // Placeholder entry so that position 0 means no type chosen
                        commentTypes.add(0, new CommentTypeDTO(0, ContactUsActivity.this.getString(R.string.select_type)));
                        spContactUs.setAdapter(new CommentTypesAdapter(activity, commentTypes));
                        spContactUs.setPopupBackgroundResource(R.drawable.background_spinner_popup);
                    }
                }
                // The progress dialog is dismissed whether or not the response was null.
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
            }
        });
    }

    @OnClick(R.id.btnSubmit)
    public void onClickSubmit() {
        if (!ConnectivityUtil.isConnected(activity)) return;
        final String query = etQuery.getText().toString();
        // Validation guarantees a position above 0, so the lookup below hits a real type. For
        // example, position 2 reads commentTypes.get(2), the second server type, since index 0 is
        // the placeholder.
        if (!validateFields()) return;
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("userid", App.getAppContext().getUserInfoDTO().getId());
        requestMap.put("CommentTypeId", commentTypes.get(spContactUs.getSelectedItemPosition()).getId());
        requestMap.put("Comment", query);

        // finish is deferred to the snack bar's OK callback, so the user sees the confirmation
        // before the screen closes.
        App.getAPIHelper().postComment(requestMap, new APICallback<Map>(activity) {
            @Override
            public void onResponse(Map response) {
                dismissProgressDialog();
                SnackBarUtils.showSnackBar(activity, R.string.message_query_success, new AlertMessageDialogFragment.Callback() {
                    @Override
                    public void onClickOk() {
                        finish();
                    }
                });

            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                // After dismissing its own dialog, the callback hands the error to the base
                // APICallback handling.
                super.onFailure(error);
            }
        });
    }

    /**
     * Checks run in order, and only the first failure is reported. Position 0 (the placeholder)
     * and a negative position (no adapter set) both fail the type check.
     */
    public boolean validateFields() {
        String query = etQuery.getText().toString();
        if (spContactUs.getSelectedItemPosition() <= 0) {
            SnackBarUtils.showSnackBar(activity, R.string.error_select_query_type);
            return false;
        } else if (StringUtils.isEmpty(query)) {
            SnackBarUtils.showSnackBar(activity, R.string.error_query_empty);
            return false;
        }
        return true;
    }

    @OnClick(R.id.btnAction)
    public void onClickBack() {
        // The activity finishes with RESULT_CANCELED even after browsing here; the slide animation
        // must follow finish to replace the default exit transition.
        setResult(RESULT_CANCELED);
        finish();
        overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
    }

    @Override
    public void onBackPressed() {
        // Routes the hardware back key through the same path, so the result code and animation
        // match the on-screen back button.
        onClickBack();
    }

    @OnClick(R.id.btnStatistics)
    public void onClickStatistics() {
        // The tag lookup stops a second statistics dialog from stacking when the button is tapped
        // again while one is showing.
        if (getSupportFragmentManager().findFragmentByTag("StatisticsDialogFragment") == null) {
            StatisticsDialogFragment statisticsDialogFragment = new StatisticsDialogFragment();
            statisticsDialogFragment.show(getSupportFragmentManager(), "StatisticsDialogFragment");
        }
    }

    @OnClick(R.id.btnFeedback)
    public void onClickFeedback() {
        if (!StringUtils.isEmpty(feedbackUrl)) {
            // An ACTION_VIEW intent with the parsed URI lets the system pick the app that opens
            // the feedback page.
            Intent webViewRequest = new Intent(Intent.ACTION_VIEW);
            webViewRequest.setData(Uri.parse(feedbackUrl));
            startActivity(webViewRequest);
        }
    }
}
