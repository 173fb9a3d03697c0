/*
 * Drives the game's screens through the game server of AppTest, one flow per test: the stage map
 * from the menu, game selection, the video and its Mind Enhancer offer, the quiz and its boosters,
 * the summary with its info dialogs, and the standalone quiz. player() shapes the server's player
 * first, and each test then stores that player through storeUser before opening any screen.
 * Screens hand on to one another through the Intent each starts, caught with nextStarted, and
 * through static fields of DataCache, which some tests also set by hand. Asynchronous answers are
 * awaited with waitFor or dialog, and the main looper is idled after a dialog before the next
 * click, so that ButterKnife's debouncing, which a queued task re-enables, lets the click through.
 */
package com.ixritix.surpleplay;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.ixritix.surpleplay.activities.DashboardActivity;
import com.ixritix.surpleplay.activities.GameQuizActivity;
import com.ixritix.surpleplay.activities.GameActivity;
import com.ixritix.surpleplay.activities.GameSelectionActivity;
import com.ixritix.surpleplay.activities.GameSummaryActivity;
import com.ixritix.surpleplay.activities.MenuActivity;
import com.ixritix.surpleplay.activities.SpinWheelActivity;
import com.ixritix.surpleplay.activities.SurpleStoreActivity;
import com.ixritix.surpleplay.activities.VideoActivity;
import com.ixritix.surpleplay.adapters.StagesMapAdapter;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.dialogs.AlertMessageDialogFragment;
import com.ixritix.surpleplay.dialogs.CoinInfoDialogFragment;
import com.ixritix.surpleplay.dialogs.ExitGameDialogFragment;
import com.ixritix.surpleplay.dialogs.MemoryInfoDialogFragment;
import com.ixritix.surpleplay.dialogs.MindEnhancerDialogFragment;
import com.ixritix.surpleplay.dialogs.NoLifeDialogFragment;
import com.ixritix.surpleplay.dialogs.ScoreInfoDialogFragment;
import com.ixritix.surpleplay.dialogs.SimpleInstructionFragment;
import com.ixritix.surpleplay.dialogs.SlotOpeningDialogFragment;
import com.ixritix.surpleplay.dialogs.TimeUpDialogFragment;
import com.ixritix.surpleplay.dialogs.VorounaInstructionFragment;
import com.ixritix.surpleplay.dialogs.WrongAnswerDialogFragment;
import com.ixritix.surpleplay.dtos.ScoreDTO;
import com.ixritix.surpleplay.utils.DataCache;
import com.ixritix.surpleplay.utils.MessageHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import standin.gameserver.GameServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GameTest extends AppTest {

    /** A player past the tutorial, at stage 1, session 1 (station 1, whose guide messages show before a game). */
    @Before
    public void player() throws Exception {
        // These changes reach the server's answers before any screen asks for them, since each
        // test opens its screens only after this method.
        server.user().addProperty("avatar", "2");
        server.user().addProperty("hasTutorialCompleted", true);
        server.user().addProperty("hasShownTutorialCompleteMessage", true);
        server.stage().addProperty("currentsession", 1);
    }

    /** Starts the app with the stored player and waits until it has loaded assets/message.txt; the menu. */
    private MenuActivity startToMenu() throws Exception {
        // Stored before launch, so the splash screen starts with a signed-in user; the Intent it
        // starts is the one opened at the end as the menu.
        storeUser();
        Intent menu = nextStarted(launch());
        // The menu's Intent is held and not opened until getDbInitStatus turns true, so the
        // screens after it read guide messages that are already in the database.
        waitFor(() -> App.getPreferences().getDbInitStatus());
        // MessageHelper keeps the stations it first read in a static set: read them from this database.
        Field stations = MessageHelper.class.getDeclaredField("stationNumberSet");
        // setAccessible lets the reflective write through whatever access the field declares, and
        // null is passed as the target because the field is static.
        stations.setAccessible(true);
        stations.set(null, null);
        return open(menu);
    }

    @Test
    public void stageMapShowsSessionsAndOpensGames() throws Exception {
        // On a phone the map is laid out long before its answer comes, and the walkthrough is
        // measured from that layout; here the answer waits until the map is open.
        final CountDownLatch laidOut = new CountDownLatch(1);
        // The server's own route is kept so that the replacement below can hand the body to it and
        // give the same answer, only later.
        final GameServer.Route answer = server.route("GameStage/DashboardInfo");
        // The handler blocks in await until the map is open, for at most ten seconds, then answers
        // as the server would; an interrupt is passed on as the IOException the handler is allowed
        // to throw.
        server.route("GameStage/DashboardInfo", body -> {
            try {
                laidOut.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            return answer.answer(body);
        });
        MenuActivity menu = startToMenu();
        menu.findViewById(R.id.btnPlay).performClick();
        final DashboardActivity map = open(nextStarted(menu));
        // Released only after open has set the map up, so the answer comes after the map's first
        // layout, as it does on a phone.
        laidOut.countDown();
        final RecyclerView stages = (RecyclerView) map.findViewById(R.id.rvStages);
        // The map is ready once the adapter is set and the first stage row has laid out at least
        // ten children, since children 0 and 9 are tapped below.
        waitFor(() -> stages.getAdapter() != null && stages.getChildCount() > 0
                && ((ViewGroup) stages.getChildAt(0)).getChildCount() >= 10);
        assertEquals(1, DataCache.currentStation);

        // first visit: the walkthrough, then the station's guide messages
        final View walkThrough = map.findViewById(R.id.vgWalkThrough);
        // gotIt taps through the window with real touch events because the walkthrough lies over
        // the map; the stored preference and the GONE view then show that it was dismissed.
        gotIt(map);
        assertTrue(App.getPreferences().getUserInfo().isGotIT());
        assertEquals(View.GONE, walkThrough.getVisibility());
        // The guide dialogs come one after another: the Vorouna instruction is closed before the
        // slot-opening message is awaited.
        dialog(map, VorounaInstructionFragment.class).getView().findViewById(R.id.ivClose).performClick();
        SlotOpeningDialogFragment unlocked = dialog(map, SlotOpeningDialogFragment.class);
        assertEquals("New items are unlocked for you.", text(unlocked.getView(), R.id.tvMessage));

        ViewGroup stage = (ViewGroup) stages.getChildAt(0);
        // Child 9 of the first stage row is expected to be a locked station for this player, and
        // child 0 the open station 1.
        stage.getChildAt(9).performClick();
        assertEquals(map.getString(R.string.station_locked),
                text(dialog(map, AlertMessageDialogFragment.class).getView(), R.id.tvMessage));
        // Idled after the alert so the click debounce is released; without this the next
        // performClick could be dropped.
        ShadowLooper.idleMainLooper();
        stage.getChildAt(0).performClick();
        Intent games = nextStarted(map);
        assertEquals(GameSelectionActivity.class.getName(), games.getComponent().getClassName());
        assertEquals(1, games.getIntExtra("STATION", 0));
    }

    @Test
    public void stageMapScrollingLoadsNextAndPreviousStages() throws Exception {
        // With the player at stage 3 there is a stage to load on either side, so both scroll
        // directions below have something to fetch.
        server.stage().addProperty("currentstage", 3);
        MenuActivity menu = startToMenu();
        menu.findViewById(R.id.btnPlay).performClick();
        DashboardActivity map = open(nextStarted(menu));
        final RecyclerView stages = (RecyclerView) map.findViewById(R.id.rvStages);
        // the player's stage, and the one before it, loaded at once
        waitFor(() -> stages.getAdapter() != null && stages.getAdapter().getItemCount() == 2);
        ShadowLooper.idleMainLooper();

        // dragging up to the top end loads the next stage, down to the bottom the previous one
        stages.scrollBy(0, -100000);
        waitFor(() -> stages.getAdapter().getItemCount() == 3);
        ShadowLooper.idleMainLooper();
        stages.scrollBy(0, 100000);
        waitFor(() -> stages.getAdapter().getItemCount() == 4);
        // After both loads the adapter holds four stages, and their names are expected in this
        // order from index 0 to 3.
        StagesMapAdapter adapter = (StagesMapAdapter) stages.getAdapter();
        String[] names = {"Green Valley", "Sand Dunes", "Ice Peaks", "Lava Fields"};
        for (int i = 0; i < 4; i++) {
            assertEquals(names[i], adapter.getWorldName(i));
        }
    }

    @Test
    public void gameSelectionListsGamesAndStartsVideo() throws Exception {
        // With the server's current game at 2, the station's first game counts as already played
        // and the second is the one to play.
        server.stage().addProperty("currentgame", 2);
        storeUser();
        // Set by hand because game selection is opened directly here, not from the map.
        DataCache.currentStation = 1;
        final GameSelectionActivity select = open(new Intent(App.getAppContext(), GameSelectionActivity.class)
                .putExtra("STATION", 1));
        final RecyclerView games = (RecyclerView) select.findViewById(R.id.rvGames);
        waitFor(() -> games.getAdapter() != null && games.getChildCount() == 4);

        games.getChildAt(0).performClick();
        assertEquals(select.getString(R.string.game_already_played),
                text(dialog(select, AlertMessageDialogFragment.class).getView(), R.id.tvMessage));
        ShadowLooper.idleMainLooper();
        games.getChildAt(1).performClick();
        assertEquals(VideoActivity.class.getName(), nextStarted(select).getComponent().getClassName());
        // The tap also fills DataCache.videoDTO from the server's video answer before
        // VideoActivity starts.
        assertEquals("c-7", DataCache.videoDTO.getCampaignId());

        // With the stored user's lives at 0, the same row is expected to open NoLifeDialogFragment
        // instead of the video.
        App.getPreferences().getUserInfo().setRemainingLife(0);
        ShadowLooper.idleMainLooper();
        games.getChildAt(1).performClick();
        assertNotNull(dialog(select, NoLifeDialogFragment.class));
    }

    /** Plays the video to its end and starts the quiz; returns the video screen once GameActivity is asked for. */
    private VideoActivity watchVideo() throws Exception {
        storeUser();
        DataCache.videoDTO = standinVideo();
        VideoActivity video = open(new Intent(App.getAppContext(), VideoActivity.class));
        VideoView view = (VideoView) video.findViewById(R.id.vVideo);
        // The shadow VideoView plays nothing, so the test calls the prepared and completion
        // listeners the activity registered, in that order, for the video loading and running to
        // its end; null is passed for the MediaPlayer.
        shadowOf(view).getOnPreparedListener().onPrepared(null);
        shadowOf(view).getOnCompletionListener().onCompletion(null);
        return video;
    }

    /** The video the server hands out, the way the game selection screen reads it. */
    private com.ixritix.surpleplay.dtos.VideoDTO standinVideo() throws Exception {
        // Parsed the way storeUser reads the player: Gson into a raw Map, from which JsonHelper
        // builds the DTO.
        java.util.Map answer = new com.google.gson.Gson().fromJson(server.data("game_video").toString(), java.util.Map.class);
        return com.ixritix.surpleplay.utils.JsonHelper.getVideoDTO(answer);
    }

    @Test
    public void videoEndStartsQuizWithMindEnhancer() throws Exception {
        VideoActivity video = watchVideo();
        MindEnhancerDialogFragment enhancer = dialog(video, MindEnhancerDialogFragment.class);
        // vg12ME is expected to be the 1.2x choice; the quiz answer then carries "1.2x", 60
        // seconds and three questions.
        enhancer.getView().findViewById(R.id.vg12ME).performClick();
        Intent game = nextStarted(video);
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("1.2x", DataCache.quizDTO.getMindEnhancers());
        assertEquals(60, DataCache.quizDTO.getTotalTime());
        assertEquals(3, DataCache.quizDTO.getQuestionList().size());
    }

    @Test
    public void videoRecreatedMidwayGoesOnFromItsPlace() throws Exception {
        storeUser();
        DataCache.videoDTO = standinVideo();
        // Built through a controller rather than open, so the same activity can be recreated,
        // saving and restoring its state as on a rotation.
        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class,
                new Intent(App.getAppContext(), VideoActivity.class)).setup();
        VideoView view = (VideoView) controller.get().findViewById(R.id.vVideo);
        shadowOf(view).getOnPreparedListener().onPrepared(null);
        // The position seeked here is the one the recreated screen must restore.
        view.seekTo(5000);
        controller.recreate();
        VideoActivity video = controller.get();
        assertFalse(video.isFinishing());
        // recreate builds a new activity with new views, so the VideoView is looked up again and
        // prepared again before its position is read.
        view = (VideoView) video.findViewById(R.id.vVideo);
        shadowOf(view).getOnPreparedListener().onPrepared(null);
        // 5000 is the position seeked before recreate, so the video goes on from there instead of
        // from 0.
        assertEquals(5000, view.getCurrentPosition());
        shadowOf(view).getOnCompletionListener().onCompletion(null);
        assertNotNull(dialog(video, MindEnhancerDialogFragment.class));
    }

    /** Taps the option marked correct. */
    private static void answerRight(final GameActivity game) throws Exception {
        final int[] options = {R.id.tvOptionIndicatorA, R.id.tvOptionIndicatorB, R.id.tvOptionIndicatorC, R.id.tvOptionIndicatorD};
        final int[] containers = {R.id.containerOptionA, R.id.containerOptionB, R.id.containerOptionC, R.id.containerOptionD};
        // The board must show before the tags are read, since casting a null tag to boolean
        // throws.
        waitFor(() -> game.findViewById(R.id.containerBoard).getVisibility() == View.VISIBLE);
        // Idled once more so the options of the current question are in place.
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < 4; i++) {
            // Each option indicator's tag is expected to hold a Boolean marking the right answer;
            // if none is true, nothing is tapped and the caller's next wait decides.
            if ((boolean) game.findViewById(options[i]).getTag()) {
                game.findViewById(containers[i]).performClick();
                return;
            }
        }
    }

    /** Plays the video, skips the Mind Enhancer; the quiz screen the video screen starts (DataCache.quizDTO set). */
    private Intent startQuiz() throws Exception {
        VideoActivity video = watchVideo();
        // tvSkip is tapped instead of one of the multiplier choices.
        dialog(video, MindEnhancerDialogFragment.class).getView().findViewById(R.id.tvSkip).performClick();
        return nextStarted(video);
    }

    @Test
    public void quizAnsweredThroughWithSwitchEndsInSummary() throws Exception {
        final GameActivity game = open(startQuiz());
        waitFor(() -> game.findViewById(R.id.containerBoard).getVisibility() == View.VISIBLE);
        assertEquals("Which planet is closest to the Sun?", text(game.getWindow().getDecorView(), R.id.tvQuestion));

        // Switch swaps the first question for another of its difficulty
        game.findViewById(R.id.optionPowerUp).performClick();
        ShadowLooper.idleMainLooper();
        // btnPowerUpOptSwap is the Switch button in the power-up popup that optionPowerUp opened.
        game.findViewById(R.id.btnPowerUpOptSwap).performClick();
        waitFor(() -> "Which planet is called the Red Planet?".equals(text(game.getWindow().getDecorView(), R.id.tvQuestion)));

        answerRight(game);
        answerRight(game);
        answerRight(game);
        Intent summary = nextStarted(game);
        assertEquals(GameSummaryActivity.class.getName(), summary.getComponent().getClassName());
        ScoreDTO score = (ScoreDTO) summary.getSerializableExtra("GAME_SCORE");
        // The expected scores grow by 500 per question, 500, 1000 and 1500, 3000 in all.
        assertEquals(500, score.score1);
        assertEquals(1000, score.score2);
        assertEquals(1500, score.score3);
        assertEquals(6, score.coinsEarned);
        assertEquals(1, score.session);
        assertEquals(1, score.game);
        // 6 coins earned take the server's total from its 500 to 506, and currentgame moves from 1
        // to 2; the Switch count is expected at 1 after its use.
        assertEquals(506, server.stage().get("totalsurplecoins").getAsInt());
        assertEquals(2, server.stage().get("currentgame").getAsInt());
        assertEquals(1, server.player.getAsJsonObject("boosters").get("Switch").getAsInt());
        // over 3000 XP passes level 1's 2000, short of level 2's 4000
        assertEquals(2, server.stage().get("currentlevel").getAsInt());
    }

    @Test
    public void jumpOnTheLastQuestionEndsTheGameOnce() throws Exception {
        final GameActivity game = open(startQuiz());
        answerRight(game);
        answerRight(game);
        waitFor(() -> game.findViewById(R.id.containerBoard).getVisibility() == View.VISIBLE);
        game.findViewById(R.id.optionPowerUp).performClick();
        ShadowLooper.idleMainLooper();
        // Skip on the third and last question must end the game at once.
        game.findViewById(R.id.btnPowerUpOptSkip).performClick();
        assertEquals(GameSummaryActivity.class.getName(), nextStarted(game).getComponent().getClassName());
        // 61 seconds is past the quiz's 60, so a timer left running would now start a second
        // summary or show the time-up guide; neither is expected.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        // nextStarted already took the summary's Intent off the queue, so any Intent still there
        // would be a second start.
        assertNull(shadowOf(game).getNextStartedActivity());
        List<Fragment> shown = game.getSupportFragmentManager().getFragments();
        assertTrue(shown == null || shown.stream().noneMatch(f -> f instanceof SimpleInstructionFragment || f instanceof TimeUpDialogFragment));
    }

    @Test
    public void boosterButtonsOpenTheirOwnPopUpsAndBackArrowClosesThem() throws Exception {
        final GameActivity game = open(startQuiz());
        waitFor(() -> game.findViewById(R.id.containerBoard).getVisibility() == View.VISIBLE);
        int[] buttons = {R.id.optionPowerUp, R.id.optionXpMultiplier, R.id.optionMultiplier, R.id.optionTimeBonus};
        int[] popUps = {R.id.parentContainerPopUp, R.id.containerMindEnhancer, R.id.containerGoldBoost, R.id.containerTimeBender};
        // Each button must show its own popup and hide the other three, even right after another
        // popup was open.
        for (int i = 0; i < 4; i++) {
            click(game, buttons[i]);
            for (int j = 0; j < 4; j++) {
                assertEquals(i == j, game.findViewById(popUps[j]).isShown());
            }
        }
        // btnAction closes the open popup, and the black overlay must go with it.
        click(game, R.id.btnAction);
        assertFalse(game.findViewById(R.id.containerTimeBender).isShown());
        assertEquals(View.GONE, game.findViewById(R.id.blackOverlay).getVisibility());
    }

    /** The last number of a "a X b =c X d=e" text, once each product in it holds. */
    private static int worked(String text) {
        // Matches decimals such as 1.2 as well as whole numbers; no sign is matched, and the X and
        // = between the numbers are skipped.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\d*\\.?\\d+").matcher(text);
        java.util.List<Double> n = new java.util.ArrayList<>();
        while (m.find()) {
            n.add(Double.parseDouble(m.group()));
        }
        // Numbers are taken in threes that overlap by one: for "500 X 2 =1000 X 1.2=1200", 500×2
        // must equal 1000 and 1000×1.2 must equal 1200, each product cut to int before the
        // comparison.
        for (int i = 0; i + 2 < n.size(); i += 2) {
            assertEquals(text, (int) (n.get(i) * n.get(i + 1)), n.get(i + 2).intValue());
        }
        // The text must hold at least one number, since the last one is returned.
        return n.get(n.size() - 1).intValue();
    }

    @Test
    public void infoDialogsAgreeWithBoardAndUsedBoostersAreGone() throws Exception {
        final GameActivity game = open(startQuiz());
        answerRight(game);
        // 2x on the second question, and a 5s Time Bender
        waitFor(() -> game.findViewById(R.id.containerBoard).getVisibility() == View.VISIBLE);
        click(game, R.id.optionMultiplier);
        click(game, R.id.btnMultiplier2X);
        click(game, R.id.optionTimeBonus);
        click(game, R.id.btnTimeBonus5s);
        answerRight(game);
        answerRight(game);
        GameSummaryActivity summary = open(nextStarted(game));
        // Idled six seconds before the board is read; 2000 is the 2x on the second question's
        // 1000.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals("2000", text(summary, R.id.tvQuestion2Score));

        // each answer's line and the time line of ScoreInfo add up to the board's total
        ScoreInfoDialogFragment score = dialog(click(summary, R.id.ivScoreInfo), ScoreInfoDialogFragment.class);
        // One line per answer, in question order; each line's final worked number must match that
        // question's score on the board.
        String[] lines = text(score.getView(), R.id.tvAnswerPoints).split("\n");
        int[] board = {R.id.tvQuestion1Score, R.id.tvQuestion2Score, R.id.tvQuestion3Score};
        int questions = 0;
        for (int i = 0; i < 3; i++) {
            int points = worked(lines[i]);
            assertEquals(text(summary, board[i]), String.valueOf(points));
            questions += points;
        }
        // Whatever the total holds beyond the three answers must be the result of the time line.
        assertEquals(Integer.parseInt(text(summary, R.id.tvTotalPoints)) - questions, worked(text(score.getView(), R.id.tvTimeSaved)));
        score.dismiss();

        // CoinInfo's rows as shown, its total and the board's coins
        View coins = dialog(click(summary, R.id.ivCoinsInfo), CoinInfoDialogFragment.class).getView();
        int[][] rows = {{R.id.tvCoinsQ1, R.id.tvEarnedCoinsQ1}, {R.id.tvCoinsQ2, R.id.tvEarnedCoinsQ2}, {R.id.tvCoinsQ3, R.id.tvEarnedCoinsQ3}};
        int sum = 0;
        for (int[] row : rows) {
            View earned = coins.findViewById(row[1]);
            // A row's earned part is added only when it shows with a width, so rows without one
            // are read from their first text alone; the joined text gives worked one chain of
            // products.
            sum += worked(text(coins, row[0]) + (earned.isShown() && earned.getWidth() > 0 ? text(coins, row[1]) : ""));
        }
        assertEquals(text(summary, R.id.tvCoins), String.valueOf(sum));
        assertEquals(sum, worked(text(coins, R.id.tvTotalCoins)));

        // the next game offers what is left of them
        GameActivity next = open(startQuiz());
        assertEquals("1", text(next, R.id.tvGoldBoostCount2x));
        assertEquals("0", text(next, R.id.tvTwoTimeBonusCount));
    }

    @Test
    public void summaryShowsScoresAndGuidesAfterGame() throws Exception {
        // Called for what it leaves: the stored user and a filled guide database, from which the
        // summary takes its after-game message.
        startToMenu();
        // Set directly because no map ran in this test.
        DataCache.currentStation = 2;
        ScoreDTO score = new ScoreDTO();
        score.session = 7;
        score.game = 3;
        score.score1 = 100;
        score.score2 = 0;
        score.score3 = 300;
        score.totalScore = 400;
        score.coinsEarned = 40;
        score.xpEarned = 480;
        // hasToSpinTheWheel is expected to make Next read Spin and lead to SpinWheelActivity, both
        // checked below.
        score.hasToSpinTheWheel = true;
        final GameSummaryActivity summary = open(new Intent(App.getAppContext(), GameSummaryActivity.class)
                .putExtra("GAME_SCORE", score));
        assertEquals("0", text(summary.getWindow().getDecorView(), R.id.tvQuestion2Score));
        assertEquals(summary.getString(R.string.spin), text(summary.getWindow().getDecorView(), R.id.btnNextGame));

        // the after-game guide message, whose action opens the store
        SlotOpeningDialogFragment guide = dialog(summary, SlotOpeningDialogFragment.class);
        assertEquals("400", text(summary.getWindow().getDecorView(), R.id.tvTotalPoints));
        assertEquals("40", text(summary.getWindow().getDecorView(), R.id.tvCoins));
        assertEquals("480", text(summary.getWindow().getDecorView(), R.id.tvMemory));
        guide.getView().findViewById(R.id.ivClose).performClick();
        assertEquals(SurpleStoreActivity.class.getName(), nextStarted(summary).getComponent().getClassName());

        Class<?>[] infos = {ScoreInfoDialogFragment.class, MemoryInfoDialogFragment.class, CoinInfoDialogFragment.class};
        int[] buttons = {R.id.ivScoreInfo, R.id.ivMemoryInfo, R.id.ivCoinsInfo};
        for (int i = 0; i < 3; i++) {
            // Idled before each tap so the debounce from the previous tap or dismiss has been
            // released.
            ShadowLooper.idleMainLooper();
            summary.findViewById(buttons[i]).performClick();
            @SuppressWarnings("unchecked")
            DialogFragment info = dialog(summary, (Class<DialogFragment>) infos[i]);
            info.dismiss();
        }
        ShadowLooper.idleMainLooper();
        summary.findViewById(R.id.btnNextGame).performClick();
        assertEquals(SpinWheelActivity.class.getName(), nextStarted(summary).getComponent().getClassName());
    }

    @Test
    public void quizBackOffersExitAndTimeUpEndsGame() throws Exception {
        GameActivity game = open(startQuiz());
        waitFor(() -> game.findViewById(R.id.containerBoard).getVisibility() == View.VISIBLE);
        // Back asks before leaving; btnExit ends the game with a total of 0, as nothing was
        // answered.
        game.onBackPressed();
        dialog(game, ExitGameDialogFragment.class).getView().findViewById(R.id.btnExit).performClick();
        ScoreDTO score = (ScoreDTO) nextStarted(game).getSerializableExtra("GAME_SCORE");
        assertEquals(0, score.totalScore);

        // the next game runs out of time: the first time, the guide text before TimeUpDialogFragment
        final GameActivity next = open(startQuiz());
        waitFor(() -> next.findViewById(R.id.containerBoard).getVisibility() == View.VISIBLE);
        // 61 seconds passes the quiz's time with no answer given.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        dialog(next, SimpleInstructionFragment.class).getView().findViewById(R.id.ivClose).performClick();
        dialog(next, TimeUpDialogFragment.class).getView().findViewById(R.id.btnOkay).performClick();
        Intent summary = nextStarted(next);
        assertEquals(GameSummaryActivity.class.getName(), summary.getComponent().getClassName());
        // Each game ended so far, the exited one and the timed-out one, moved currentgame on by
        // one from 1.
        assertEquals(3, server.stage().get("currentgame").getAsInt());

        // no lives left: Next goes back to the game selection
        server.user().addProperty("remainingLife", 0);
        storeUser();
        // The same summary Intent is opened again, now with that user stored.
        GameSummaryActivity end = open(summary);
        end.findViewById(R.id.btnNextGame).performClick();
        assertEquals(GameSelectionActivity.class.getName(), nextStarted(end).getComponent().getClassName());
    }

    /** Taps the one option the standalone quiz lets be tapped. */
    private static void tapOffered(final GameQuizActivity quiz) throws Exception {
        waitFor(() -> quiz.findViewById(R.id.vgQuizContainer).getVisibility() == View.VISIBLE);
        for (int id : new int[] {R.id.vgOptionA, R.id.vgOptionB, R.id.vgOptionC, R.id.vgOptionD}) {
            // Only one option is expected to carry a click listener; the first one found with a
            // listener is tapped.
            if (quiz.findViewById(id).hasOnClickListeners()) {
                quiz.findViewById(id).performClick();
                return;
            }
        }
    }

    @Test
    public void standaloneQuizEndsOnWrongAnswer() throws Exception {
        // Run for the state it leaves, the stored user and DataCache filled by the video and quiz
        // screens; its Intent is not opened.
        startQuiz();
        // at tutorial station 2 the second question offers a wrong answer
        App.getPreferences().setCompletedTutorialStation(2);
        GameQuizActivity quiz = open(new Intent(App.getAppContext(), GameQuizActivity.class));
        tapOffered(quiz);
        tapOffered(quiz);
        // The second tap is the wrong answer, so WrongAnswerDialogFragment must show, and its okay
        // button ends the quiz.
        dialog(quiz, WrongAnswerDialogFragment.class).getView().findViewById(R.id.btnOkay).performClick();
        Intent summary = nextStarted(quiz);
        ScoreDTO score = (ScoreDTO) summary.getSerializableExtra("GAME_SCORE");
        // Only the first question scored, 500, and the other two 0.
        assertEquals(500, score.score1);
        assertEquals(0, score.score2);
        assertEquals(0, score.score3);

        // lives remain: Next plays the next video
        GameSummaryActivity end = open(summary);
        end.findViewById(R.id.btnNextGame).performClick();
        assertEquals(VideoActivity.class.getName(), nextStarted(end).getComponent().getClassName());
    }
}
