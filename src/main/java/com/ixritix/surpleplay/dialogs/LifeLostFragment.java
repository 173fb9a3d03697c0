/*
 * Shows a dialog that counts down five minutes to the next life, with a button that forwards to
 * the caller's store handler. onCreateView binds the views and starts the countdown. When the
 * device is connected, it also asks the server to move the current user's tutorial on, and only
 * logs the outcome. The countdown writes into tvNextLife once a second, hides it when time runs
 * out, and is cancelled in onDestroy so it stops updating after the fragment is gone.
 */
package com.ixritix.surpleplay.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.activities.BaseActivity;
import com.ixritix.surpleplay.api.APICallback;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.utils.ConnectivityUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LifeLostFragment extends DialogFragment {
    private Callback callback;
    private LifeCountDownTimer timer;
    @Bind(R.id.tvTimeMessage)
    TextView tvNextLife;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_life_lost, container, false);
        ButterKnife.bind(this, view);
        // 300000 ms is five minutes, with a tick every 1000 ms. The timer must be built after
        // ButterKnife.bind, because its constructor makes tvNextLife visible.
        timer = new LifeCountDownTimer(300000, 1000);
        timer.start();
        // Tells the server to advance the tutorial; the station is only logged
        callSetNextTutorial(3);
        return view;
    }

    private void callSetNextTutorial(final int station) {
        // With no connection the request is skipped, and no retry is scheduled.
        if (ConnectivityUtil.isConnected((BaseActivity) getActivity())) {
            Map<String, Object> map = new HashMap();
            // Only the user id goes into the request; station appears in the log line alone.
            map.put("userid", App.getAppContext().getUserInfoDTO().getId());
            Log.v("LifeLostFragment", "Calling SetTutorialNextStep -  station = " + station);

            App.getAPIHelper().requestSetTutorialNextStep(map, new APICallback<Map>((BaseActivity) getActivity()) {
                @Override
                public void onResponse(Map map) {
                    Log.v("LifeLostFragment", "requestSetTutorialNextStep-map = " + map.toString());
                }

                @Override
                public void onFailure(String message) {
                    // Keeps the base callback's failure handling and adds a log line.
                    super.onFailure(message);
                    Log.v("LifeLostFragment", "requestSetTutorialNextStep-onFailure");
                }
            });
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            // Guarded because getWindow may return null; the no-title feature above is requested
            // through the Dialog itself.
            dialog.getWindow().setBackgroundDrawableResource(R.color.statistics_pop_up_background);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
        return dialog;
    }

    @OnClick(R.id.btnOkay)
    public void onClickStore() {
        if (callback != null) {
            callback.onClickStore();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any further ticks; timer was created in onCreateView.
        timer.cancel();
    }

    private class LifeCountDownTimer extends CountDownTimer {
        long startTime;

        private LifeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.startTime = millisInFuture;
            if (tvNextLife != null) {
                tvNextLife.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFinish() {
            if (tvNextLife != null) {
                tvNextLife.setVisibility(View.GONE);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The null check guards against a field that has no bound view.
            if (tvNextLife != null) {
                tvNextLife.setText(getString(R.string.next_life_time, getTime(millisUntilFinished)));
            }
        }
    }

    /**
     * Splits the milliseconds into whole minutes and leftover seconds, each padded to two digits.
     * For example, 299000 ms gives 4 minutes and 299 − 240 = 59 seconds, so the result is "04:59".
     * Minutes do not wrap at 60, so longer times show total minutes.
     */
    private String getTime(long timeInMilliSeconds) {
        return String.format(Locale.getDefault(), "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(timeInMilliSeconds),
                TimeUnit.MILLISECONDS.toSeconds(timeInMilliSeconds) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeInMilliSeconds)));
    }

    public interface Callback {
        void onClickStore();
    }
}
