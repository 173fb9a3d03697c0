package com.ixritix.surpleplay;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.dialogs.AlertMessageDialogFragment;
import com.ixritix.surpleplay.utils.JsonHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import standin.gameserver.GameServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the stand-in game server, fresh for each test, and a wait that lets the
 * main looper run until the app's asynchronous answers have arrived.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTest {

    protected GameServer server;

    @Before
    public void startServer() throws Exception {
        server = GameServer.start();
        server.reset();
    }

    /**
     * Lets what the test left running finish in its own test: answers and background tasks still on
     * their way, and ButterKnife's click debouncing, which a queued task re-enables.
     */
    @After
    public void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        waitFor(condition, 50);
    }

    /** The same, with the clock stepping that many milliseconds at a time. */
    protected static void waitFor(Callable<Boolean> condition, long step) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(step, TimeUnit.MILLISECONDS);
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting");
    }

    /** The next activity that activity started, once it has started one. */
    protected static Intent nextStarted(final Activity activity) throws Exception {
        final Intent[] next = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                next[0] = shadowOf(activity).getNextStartedActivity();
                return next[0] != null;
            }
        });
        return next[0];
    }

    /** Taps the app's icon: the activity the manifest's MAIN/LAUNCHER intent names. */
    protected static Activity launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(App.getAppContext().getPackageName());
        ResolveInfo info = App.getAppContext().getPackageManager().queryIntentActivities(main, 0).get(0);
        return open(main.setClassName(info.activityInfo.packageName, info.activityInfo.name));
    }

    /** Stores the server's player as the signed-in user, the way sign-in stores it. */
    protected void storeUser() {
        Map answer = new Gson().fromJson(server.player.toString(), Map.class);
        App.getAppContext().setUserInfoDTO(JsonHelper.getUserInfo(answer));
    }

    /** The dialog fragment shown under that class, once it shows. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T dialog(final FragmentActivity activity, final Class<T> type) throws Exception {
        final Fragment[] found = new Fragment[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                java.util.List<Fragment> shown = activity.getSupportFragmentManager().getFragments();
                for (Fragment f : shown == null ? new java.util.ArrayList<Fragment>() : shown) {
                    if (type.isInstance(f) && f.isAdded()) {
                        found[0] = f;
                    }
                }
                return found[0] != null;
            }
        });
        return (T) found[0];
    }

    /** The view of that id in the activity or view. */
    private static View find(Object root, int id) {
        return root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
    }

    /** The text of a TextView of the activity or view. */
    protected static String text(Object root, int id) {
        return ((TextView) find(root, id)).getText().toString();
    }

    /** Taps the view of that id in the activity or view, and lets the main looper run. */
    protected static <T> T click(T root, int id) {
        find(root, id).performClick();
        ShadowLooper.idleMainLooper();
        return root;
    }

    /** A finger's tap on the middle of the view, through whatever lies over it in the window. */
    protected static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Waits for the walkthrough's "Got it" and taps it where it shows. */
    protected static void gotIt(Activity activity) throws Exception {
        final View[] button = new View[1];
        final ViewGroup walk = (ViewGroup) activity.findViewById(R.id.vgWalkThrough);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                button[0] = walk.findViewById(R.id.btnGotIt);
                return button[0] != null && button[0].hasOnClickListeners();
            }
        });
        tap(button[0]);
    }

    /** The app's message dialog whose message starts with that text, once it shows. */
    protected static AlertMessageDialogFragment alert(final FragmentActivity activity, final String message) throws Exception {
        final AlertMessageDialogFragment[] found = new AlertMessageDialogFragment[1];
        waitFor(() -> {
            java.util.List<Fragment> shown = activity.getSupportFragmentManager().getFragments();
            for (Fragment f : shown == null ? new java.util.ArrayList<Fragment>() : shown) {
                if (f instanceof AlertMessageDialogFragment && f.isAdded() && f.getView() != null
                        && text(f.getView(), R.id.tvMessage).startsWith(message)) {
                    found[0] = (AlertMessageDialogFragment) f;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The list's row at that position, once the list has an adapter and has laid the row out. */
    protected static View row(final RecyclerView list, final int position) throws Exception {
        waitFor(() -> {
            if (list.getAdapter() == null || list.getVisibility() != View.VISIBLE) {
                return false;
            }
            list.scrollToPosition(position);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Starts the activity the intent names, as the app's own startActivity would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
