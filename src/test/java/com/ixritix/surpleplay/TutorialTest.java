/*
 * Plays the five-station tutorial through its screens under Robolectric, against the test server's
 * tutorial data. Each test first sets the user's tutorial stage on the server and the locally
 * stored count of completed stations through openMap. It then walks the map, games screen, video,
 * quiz and summary with the helpers at the end, which fire the VideoView listeners by hand and
 * answer each question by tapping the one option left clickable. Progress is checked on both
 * sides: the SessionDTO tags of the map's stations, the stored score and station count, and the
 * server's currentTutorialStage, which the tests poll with waitFor.
 */
package com.ixritix.surpleplay;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.dialogs.AdvancedVorounaInstructionFragment;
import com.ixritix.surpleplay.activities.MenuActivity;
import com.ixritix.surpleplay.activities.StartGameActivity;
import com.ixritix.surpleplay.dialogs.AlertMessageDialogFragment;
import com.ixritix.surpleplay.dialogs.ExitGameDialogFragment;
import com.ixritix.surpleplay.dialogs.LeaderboardFragment;
import com.ixritix.surpleplay.dialogs.LifeLostFragment;
import com.ixritix.surpleplay.dialogs.MissionLeaderFragment;
import com.ixritix.surpleplay.dialogs.NoServiceDialogFragment;
import com.ixritix.surpleplay.dialogs.SpinDialogFragment;
import com.ixritix.surpleplay.dialogs.SpinInfoDialogFragment;
import com.ixritix.surpleplay.dialogs.StoreFragment;
import com.ixritix.surpleplay.dtos.SessionDTO;
import com.ixritix.surpleplay.tutorial.TutorialGamesActivity;
import com.ixritix.surpleplay.tutorial.TutorialLeadersActivity;
import com.ixritix.surpleplay.tutorial.TutorialQuizActivity;
import com.ixritix.surpleplay.tutorial.TutorialRewardsActivity;
import com.ixritix.surpleplay.tutorial.TutorialSpinActivity;
import com.ixritix.surpleplay.tutorial.TutorialStageActivity;
import com.ixritix.surpleplay.tutorial.TutorialStoreActivity;
import com.ixritix.surpleplay.tutorial.TutorialSummaryActivity;
import com.ixritix.surpleplay.tutorial.TutorialVideoActivity;
import com.ixritix.surpleplay.views.StageViewGroup;
import com.ixritix.surpleplay.views.WalkThroughViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVideoView;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import standin.gameserver.GameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pins the screen to 360 by 640 dp so the map and walkthrough lay out the same on every run.
 */
@Config(qualifiers = "w360dp-h640dp")
public class TutorialTest extends AppTest {

    @Test
    public void firstVisitGuidesToTheActiveStation() throws Exception {
        // Nothing completed: station 1 is active and the rest are locked.
        TutorialStageActivity map = openMap(0);
        assertStations(map, 0);
        AdvancedVorounaInstructionFragment guide = dialog(map, AdvancedVorounaInstructionFragment.class);
        guide.getView().findViewById(R.id.ivClose).performClick();
        final WalkThroughViewGroup walk = (WalkThroughViewGroup) map.findViewById(R.id.vgWalkThrough);
        // The walkthrough fills in only after the guide dialog closes, so the test waits for its
        // first child before tapping stations.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return walk.getChildCount() > 0;
            }
        });
        // Station 2 is still locked, so tapping it shows an alert holding the station_locked text
        // instead of starting a game.
        station(map, 2).performClick();
        AlertMessageDialogFragment locked = dialog(map, AlertMessageDialogFragment.class);
        assertTrue(((TextView) locked.getView().findViewById(R.id.tvMessage)).getText().toString()
                .contains(map.getString(R.string.station_locked)));
        tap(station(map, 1));
        Intent game = nextStarted(map);
        assertEquals(TutorialGamesActivity.class.getName(), game.getComponent().getClassName());
        // The games screen gets its station from the STATION extra; 0 is only the fallback when
        // the extra is absent.
        assertEquals(1, game.getIntExtra("STATION", 0));
    }

    @Test
    public void stationsOneAndTwoPlayVideoQuizAndSummary() throws Exception {
        TutorialQuizActivity quiz = playToQuiz(openMap(0), 1);
        // Station 1 shows its guide before the first question, so it is dismissed before
        // answering.
        gotIt(quiz);
        for (int i = 0; i < 3; i++) {
            answer(quiz, true);
        }
        TutorialSummaryActivity summary = open(nextStarted(quiz));
        // Three right answers give a score of 4000, stored under the station's key, and raise the
        // completed count to 1.
        assertEquals(4000L, App.getPreferences().getTutorialScore("T1_SCORE"));
        assertEquals(1, App.getPreferences().getCompletedTutorialStation());
        // The summary's next button starts the map only after the server has moved to stage 2, so
        // the test waits for that and then clicks until an activity starts.
        waitForStage(2);
        TutorialStageActivity map = open(clickUntilStarted(summary, R.id.btnNextGame));
        assertStations(map, 1);

        quiz = playToQuiz(map, 2);
        // At station 2 the guide comes after the first answer, so gotIt falls between answers and
        // must leave the walkthrough hidden.
        answer(quiz, true);
        gotIt(quiz);
        assertEquals("timer guide closed", View.GONE, quiz.findViewById(R.id.vgWalkThrough).getVisibility());
        answer(quiz, true);
        answer(quiz, true);
        summary = open(nextStarted(quiz));
        waitForStage(3);
        map = open(clickUntilStarted(summary, R.id.btnNextGame));
        assertStations(map, 2);

        quiz = playToQuiz(map, 3);
        // Backing out of the station 3 quiz and choosing Exit returns to the map without finishing
        // the station.
        quiz.onBackPressed();
        dialog(quiz, ExitGameDialogFragment.class).getView().findViewById(R.id.btnExit).performClick();
        assertEquals(TutorialStageActivity.class.getName(), nextStarted(quiz).getComponent().getClassName());
    }

    @Test
    public void stationThreeLosesALifeAndVisitsTheStore() throws Exception {
        // Two stations completed makes station 3 active; a wrong second answer then costs a life.
        TutorialQuizActivity quiz = playToQuiz(openMap(2), 3);
        answer(quiz, true);
        answer(quiz, false);
        LifeLostFragment lifeLost = dialog(quiz, LifeLostFragment.class);
        // The server still advances to stage 4 after the lost life, and the wait makes sure it has
        // before Okay is pressed.
        waitForStage(4);
        lifeLost.getView().findViewById(R.id.btnOkay).performClick();
        TutorialStoreActivity store = open(nextStarted(quiz));
        // The store screen opens with its StoreFragment dialog, and Back returns to the map with
        // three stations played.
        dialog(store, StoreFragment.class);
        store.onBackPressed();
        assertStations((TutorialStageActivity) open(nextStarted(store)), 3);
    }

    @Test
    public void stationFourShowsTheLeadersAndTheirRewards() throws Exception {
        // Station 4's summary offers the mission leaders; their screen shows a guide, then a
        // leaderboard dialog that leads on to the rewards screen.
        TutorialSummaryActivity summary = playToSummary(4);
        dialog(summary, MissionLeaderFragment.class).getView().findViewById(R.id.btnMissionLeaders).performClick();
        TutorialLeadersActivity leaders = open(nextStarted(summary));
        gotIt(leaders);
        dialog(leaders, LeaderboardFragment.class).getView().findViewById(R.id.btnMissionLeaders).performClick();
        assertEquals(TutorialRewardsActivity.class.getName(), nextStarted(leaders).getComponent().getClassName());
    }

    @Test
    public void stationFiveSpinsEndsTheTutorialAndOpensTheMenu() throws Exception {
        TutorialSummaryActivity summary = playToSummary(5);
        // Station 5's summary offers the spin instead of the leaders.
        dialog(summary, SpinDialogFragment.class).getView().findViewById(R.id.btnSpin).performClick();
        TutorialSpinActivity spin = open(nextStarted(summary));
        spin.findViewById(R.id.btnSpin).performClick();
        SpinInfoDialogFragment rewards = dialog(spin, SpinInfoDialogFragment.class);
        // The spin reward leaves 550 coins on the server and marks the tutorial done in the cached
        // user info.
        assertEquals(550, server.stage().get("totalsurplecoins").getAsInt());
        assertTrue(App.getAppContext().getUserInfoDTO().hasTutorialCompleted());
        rewards.getView().findViewById(R.id.ivClose).performClick();
        StartGameActivity start = open(nextStarted(spin));
        start.findViewById(R.id.btnStart).performClick();
        assertEquals(MenuActivity.class.getName(), nextStarted(start).getComponent().getClassName());
        // Starting the game from the end screen sets this server flag, so a fresh launch
        // afterwards goes straight to the menu.
        assertTrue(server.user().get("hasShownTutorialCompleteMessage").getAsBoolean());
        assertEquals(MenuActivity.class.getName(), nextStarted(launch()).getComponent().getClassName());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // the start's user tracking has answered, so nothing of it runs on into the next test
                return App.getPreferences().getData("ipAddress") != null;
            }
        });
    }

    @Test
    public void playedStationsStayClosedAndTheSpinWaitsForAllFive() throws Exception {
        // Five recorded as complete, yet the map shows stations 1 to 4 played and station 5
        // active.
        TutorialStageActivity map = openMap(5);
        assertStations(map, 4);
        TutorialGamesActivity played = openGames(map, 1);
        played.findViewById(R.id.vgGame).performClick();
        // A played station's game is refused with the game_already_played message and starts
        // nothing.
        AlertMessageDialogFragment refused = dialog(played, AlertMessageDialogFragment.class);
        assertEquals(played.getString(R.string.game_already_played),
                ((TextView) refused.getView().findViewById(R.id.tvMessage)).getText().toString());
        assertEquals(null, shadowOf(played).getNextStartedActivity());
        TutorialGamesActivity last = openGames(map, 5);
        // Station 5's games screen has no lock, and its spin tile opens the spin screen.
        assertEquals(View.GONE, last.findViewById(R.id.ivLock).getVisibility());
        last.findViewById(R.id.vgSpin).performClick();
        assertEquals(TutorialSpinActivity.class.getName(), nextStarted(last).getComponent().getClassName());
    }

    @Test
    public void quizTheServerCannotGiveLeadsBackToTheGames() throws Exception {
        // Every tutorial question request fails with status 500, so after the video the app shows
        // the no-service dialog, whose Close leads back to the games screen.
        server.route("question/TutorialQuestions", body -> GameServer.Reply.error(500, "Down"));
        try {
            TutorialVideoActivity video = playVideo(openMap(1), 2);
            dialog(video, NoServiceDialogFragment.class).getView().findViewById(R.id.btnClose).performClick();
            assertEquals(TutorialGamesActivity.class.getName(), nextStarted(video).getComponent().getClassName());
        } finally {
            // Restores the normal reply in finally, so it is back even when an assertion above
            // fails.
            server.route("question/TutorialQuestions", body -> GameServer.Reply.ok(server.data("tutorial_questions")));
        }
    }

    @Test
    public void videoRecreatedMidwayGoesOnFromItsPlace() throws Exception {
        TutorialGamesActivity games = openGames(openMap(1), 2);
        games.findViewById(R.id.vgGame).performClick();
        // Built through a controller so the video screen can be recreated partway through
        // playback.
        ActivityController<TutorialVideoActivity> controller = Robolectric.buildActivity(TutorialVideoActivity.class, nextStarted(games)).setup();
        VideoView view = (VideoView) controller.get().findViewById(R.id.vVideo);
        // The shadow VideoView only stores its listeners, so the test fires onPrepared itself
        // before pressing Play.
        shadowOf(view).getOnPreparedListener().onPrepared(null);
        controller.get().findViewById(R.id.vgPlayPause).performClick();
        view.seekTo(5000);
        // Recreating at 5000 ms must keep the activity alive and, once the new player prepares,
        // return to the same position; completion then opens the quiz.
        controller.recreate();
        TutorialVideoActivity video = controller.get();
        assertFalse(video.isFinishing());
        ShadowVideoView player = shadowOf((VideoView) video.findViewById(R.id.vVideo));
        player.getOnPreparedListener().onPrepared(null);
        assertEquals(5000, ((VideoView) video.findViewById(R.id.vVideo)).getCurrentPosition());
        player.getOnCompletionListener().onCompletion(null);
        assertEquals(TutorialQuizActivity.class.getName(), nextStarted(video).getComponent().getClassName());
    }

    /** Plays the station after the completed ones through to its summary, answering as highlighted. */
    private TutorialSummaryActivity playToSummary(int station) throws Exception {
        // openMap(station - 1) makes the given station the active one.
        TutorialQuizActivity quiz = playToQuiz(openMap(station - 1), station);
        for (int i = 0; i < 3; i++) {
            answer(quiz, true);
        }
        return open(nextStarted(quiz));
    }

    /** Taps the station on the map, starts its game and plays the video to its end: the quiz. */
    private TutorialQuizActivity playToQuiz(TutorialStageActivity map, int station) throws Exception {
        return open(nextStarted(playVideo(map, station)));
    }

    /**
     * Opens the station's games screen and taps its game, then drives the video: checks the URI
     * points at the server's media path, fires onPrepared, presses Play and expects START, then
     * fires completion, which starts the quiz.
     */
    private TutorialVideoActivity playVideo(TutorialStageActivity map, int station) throws Exception {
        TutorialGamesActivity games = openGames(map, station);
        games.findViewById(R.id.vgGame).performClick();
        TutorialVideoActivity video = open(nextStarted(games));
        ShadowVideoView player = shadowOf((VideoView) video.findViewById(R.id.vVideo));
        assertTrue(player.getVideoURIString().startsWith("https://127.0.0.1:18080/media/"));
        player.getOnPreparedListener().onPrepared(null);
        video.findViewById(R.id.vgPlayPause).performClick();
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        player.getOnCompletionListener().onCompletion(null);
        return video;
    }

    private static TutorialGamesActivity openGames(TutorialStageActivity map, int station) throws Exception {
        // Advances the main looper clock by 1100 ms so anything the map posts within that time has
        // run before a station is tapped.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        station(map, station).performClick();
        return open(nextStarted(map));
    }

    /** Once the question shows, taps its highlighted option, which should be right or wrong as said. */
    private static void answer(final TutorialQuizActivity quiz, boolean right) throws Exception {
        final View container = quiz.findViewById(R.id.vgQuizContainer);
        // Waits for the question container to show, since the options are only valid once a
        // question is displayed.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return container.getVisibility() == View.VISIBLE;
            }
        });
        // Only the highlighted option has a click listener; its tag is the Boolean rightness
        // checked against right, and the first such option is tapped.
        for (int id : new int[]{R.id.vgOptionA, R.id.vgOptionB, R.id.vgOptionC, R.id.vgOptionD}) {
            View option = quiz.findViewById(id);
            if (option.hasOnClickListeners()) {
                assertEquals(right, option.getTag());
                tap(option);
                return;
            }
        }
        // Reached only when none of the four options is clickable.
        fail("no option highlighted");
    }

    private void waitForStage(final int stage) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Polls the server's user record until the app's own requests have set the stage.
                return server.user().get("currentTutorialStage").getAsInt() == stage;
            }
        });
    }

    /** Taps the view until the screen, once it unlocks, starts the next one. */
    private static Intent clickUntilStarted(final Activity activity, final int viewId) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                activity.findViewById(viewId).performClick();
                // peek leaves the intent in place so the poll can repeat; getNextStartedActivity
                // below then takes it.
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens the station map with that many stations completed, as sign-in and the avatar screen leave it. */
    private TutorialStageActivity openMap(int completed) throws Exception {
        // Sets the server's stage one past the completed count and the local completed count to
        // match, then opens the map.
        server.user().addProperty("avatar", "1");
        server.user().addProperty("currentTutorialStage", completed + 1);
        storeUser();
        App.getPreferences().setCompletedTutorialStation(completed);
        return open(new Intent(App.getAppContext(), TutorialStageActivity.class));
    }

    private static View station(TutorialStageActivity map, int number) {
        // Stations are the StageViewGroup's children in order, so number 1 is child 0.
        return ((StageViewGroup) map.findViewById(R.id.svg)).getChildAt(number - 1);
    }

    /** The completed stations are played, the next one is active and the rest are locked. */
    private static void assertStations(TutorialStageActivity map, int completed) {
        // For each of the five stations the SessionDTO tag must read played for numbers up to
        // completed, and active only for completed + 1.
        for (int i = 1; i <= 5; i++) {
            SessionDTO s = (SessionDTO) station(map, i).getTag();
            assertEquals("station " + i + " played", i <= completed, s.isPlayed());
            assertEquals("station " + i + " active", i == completed + 1, s.isActive());
        }
    }
}
