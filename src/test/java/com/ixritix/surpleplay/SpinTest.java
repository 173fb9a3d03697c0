/*
 * Robolectric tests of the spin wheel, the leaderboard and the statistics dialog, run against the
 * test game server. The spin test reads the Voyager Collection before and after a spin. It checks
 * that each booster a reel stopped on adds one to its count, and that coins, lives, Star Rocks and
 * cash reach both the server and the app. The leaderboard tests switch days and stages and open a
 * player's statistics. Helpers clear the static record of shown first-use notes, wait for a given
 * instruction, and read reel images and won amounts from the views.
 */
package com.ixritix.surpleplay;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.ViewFlipper;

import com.ixritix.surpleplay.activities.DashboardActivity;
import com.ixritix.surpleplay.activities.GameSelectionActivity;
import com.ixritix.surpleplay.activities.LeaderBoardActivity;
import com.ixritix.surpleplay.activities.MissionRewardsActivity;
import com.ixritix.surpleplay.activities.SpinWheelActivity;
import com.ixritix.surpleplay.activities.StoreCoinActivity;
import com.ixritix.surpleplay.activities.StoreRubyActivity;
import com.ixritix.surpleplay.activities.VoyagerInfoActivity;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.dialogs.AlertMessageDialogFragment;
import com.ixritix.surpleplay.dialogs.NoServiceDialogFragment;
import com.ixritix.surpleplay.dialogs.SimpleInstructionFragment;
import com.ixritix.surpleplay.dialogs.SpinInfoDialogFragment;
import com.ixritix.surpleplay.dialogs.StatisticsDialogFragment;
import com.ixritix.surpleplay.dialogs.UserStatisticsDialogFragment;
import com.ixritix.surpleplay.utils.MiscellaneousTextHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import standin.gameserver.GameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SpinTest extends AppTest {

    @Test
    public void spinSavesTheWonPacksShowsThemAndClosesToTheMap() throws Exception {
        server.user().addProperty("remainingLife", 3);
        // These values shape the stored user and stage before the wheel opens.
        server.stage().addProperty("currentsession", 10);
        storeUser();
        // Collection counts before the spin, compared with those read after it.
        VoyagerInfoActivity before = collection();
        // The spin tile of game selection starts the wheel with a plain intent.
        SpinWheelActivity wheel = open(new Intent(App.getAppContext(), SpinWheelActivity.class));
        assertEquals(wheel.getString(R.string.galactic_mega_spin_title_text), text(wheel, R.id.tvWelcomeText));
        final ViewFlipper coupon = (ViewFlipper) wheel.findViewById(R.id.vfRTH3);
        // The coupon reel gets its 10 images only once the blocks have loaded, so the test waits
        // before spinning.
        waitFor(() -> coupon.getChildCount() == 10);

        wheel.findViewById(R.id.btnSpin).performClick();
        // The spin ends with the won-packs dialog, which the assertions below read.
        SpinInfoDialogFragment won = dialog(wheel, SpinInfoDialogFragment.class);
        // Each won reel stops on its own image; a reel without a pack is emptied.
        assertEquals(R.mipmap.sp_coins, shown(wheel, R.id.vfRT3));
        assertEquals(R.mipmap.sp_life, shown(wheel, R.id.vfRT1));
        assertEquals(R.mipmap.sp_star_rocks, shown(wheel, R.id.vfRTH2));
        assertEquals(R.mipmap.sp_cash, shown(wheel, R.id.vfRT2));
        assertEquals(0, ((ViewFlipper) wheel.findViewById(R.id.vfRTH1)).getChildCount());
        assertEquals(0, coupon.getChildCount());
        // The dialog lists the six won packs (coins, life, Star Rocks first), and the cash as its amount;
        // lives from the won pack, coins, Star Rocks and cash go into the balances.
        RecyclerView rewards = won.getView().findViewById(R.id.rvRewards);
        assertEquals(View.VISIBLE, row(rewards, 1).findViewById(R.id.containerItem3).getVisibility());
        assertEquals(View.GONE, row(rewards, 2).findViewById(R.id.containerItem1).getVisibility());
        // Coins start at 500, so the expected total adds the coins pack's amount from row 0, item
        // 1.
        long coins = 500 + amount(row(rewards, 0), R.id.tvItem1);
        assertEquals(3 + amount(row(rewards, 0), R.id.tvItem2), App.getAppContext().getUserInfoDTO().getRemainingLife());
        // The app's life count and the server's must agree after the save.
        assertEquals(App.getAppContext().getUserInfoDTO().getRemainingLife(), server.user().get("remainingLife").getAsInt());
        assertEquals(coins, server.stage().get("totalsurplecoins").getAsLong());
        assertEquals(20 + amount(row(rewards, 0), R.id.tvItem3), server.stage().get("totalsurpleruby").getAsLong());
        // Cash starts at 1000.0 and grows by the amount shown in tvCash.
        assertEquals(1000.0 + amount(won.getView(), R.id.tvCash), server.stage().get("totalsurplemoney").getAsDouble(), 0.001);
        // Each booster a reel stopped on is one more in the Voyager Collection: sp_golden_boost_8x counts
        // in tv8xGBCount, sp_mind_enhancer_20x in tv20MECount, sp_time_bender_30s in tv30sTBCount.
        VoyagerInfoActivity after = collection();
        String[] kinds = {"xGB", "ME", "sTB"};
        int[] reels = {R.id.vfRO1, R.id.vfRO2, R.id.vfRO3};
        for (int i = 0; i < reels.length; i++) {
            // E.g. "sp_golden_boost_8x": the text after the last '_' is "8x", dropping its last
            // character gives "8", and adding "xGB" and "Count" gives tv8xGBCount;
            // "sp_time_bender_30s" likewise gives tv30sTBCount.
            String image = wheel.getResources().getResourceEntryName(shown(wheel, reels[i]));
            int count = wheel.getResources().getIdentifier("tv" + image.substring(image.lastIndexOf('_') + 1,
                    image.length() - 1) + kinds[i] + "Count", "id", wheel.getPackageName());
            assertEquals(image, Integer.parseInt(text(before, count)) + 1, Integer.parseInt(text(after, count)));
        }

        // A second spin saves nothing more.
        ShadowLooper.idleMainLooper();
        wheel.findViewById(R.id.btnSpin).performClick();
        // Four seconds of looper time let any second spin finish; coins stay at the first spin's
        // total.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(coins, server.stage().get("totalsurplecoins").getAsLong());

        won.getView().findViewById(R.id.ivClose).performClick();
        // Closing the won-packs dialog leads to the dashboard.
        assertEquals(DashboardActivity.class.getName(), nextStarted(wheel).getComponent().getClassName());
    }

    @Test
    public void blocksFailureOffersGameSelection() throws Exception {
        storeUser();
        // Failing the blocks request makes the wheel show the no-service dialog instead of
        // loading.
        server.route("SpinWheel/GetBlocks", body -> GameServer.Reply.error(500, "down"));
        SpinWheelActivity wheel = open(new Intent(App.getAppContext(), SpinWheelActivity.class));
        NoServiceDialogFragment noService = dialog(wheel, NoServiceDialogFragment.class);
        wheel.findViewById(R.id.btnSpin).performClick();
        // A spin with no blocks changes nothing: coins stay at the starting 500.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(500, server.stage().get("totalsurplecoins").getAsLong());
        noService.getView().findViewById(R.id.btnClose).performClick();
        assertEquals(GameSelectionActivity.class.getName(), nextStarted(wheel).getComponent().getClassName());
    }

    @Test
    public void leaderboardListsTopTenWithThePlayerTogglesDaysAndShowsUserStats() throws Exception {
        // Both notes are forgotten so they show again on this screen.
        forget("first_time_mission_leaders", "first_time_cash_win");
        storeUser();
        LeaderBoardActivity board = open(new Intent(App.getAppContext(), LeaderBoardActivity.class)
                .putExtra("FROM_MENU_SCREEN", true));
        final RecyclerView list = (RecyclerView) board.findViewById(R.id.rvWinners);
        // 12 items: the player's own row first, the top ten in rows 1 to 10, and the day toggle in
        // row 11.
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        Spinner stages = (Spinner) board.findViewById(R.id.spStages);
        assertEquals(2, stages.getCount());
        assertEquals("Stage 1", stages.getSelectedItem().toString());
        // The player's row, and the same record in its place among the top ten.
        assertEquals("3", text(row(list, 0), R.id.tvRank));
        assertEquals("voyager", text(row(list, 0), R.id.tvName));
        // Rank 3 sits in row 3, because row 0 holds the player and the top ten start at row 1.
        assertEquals("880", text(row(list, 3), R.id.tvPoints));
        assertEquals("voyager", text(row(list, 3), R.id.tvName));
        // A ranked player with cash sees the leaders' note, then the cash note.
        instruction(board, R.string.first_time_mission_leaders).getView().findViewById(R.id.ivClose).performClick();
        instruction(board, R.string.first_time_cash_win).getView().findViewById(R.id.ivClose).performClick();

        ShadowLooper.idleMainLooper();
        // The toggle in the last row switches to yesterday's leaders, where the player ranks 12
        // and the button offers today's leaders.
        row(list, 11).findViewById(R.id.btnYesterdaysWinner).performClick();
        waitFor(() -> "lyra".equals(text(row(list, 1), R.id.tvName)));
        assertEquals("12", text(row(list, 0), R.id.tvRank));
        assertEquals(board.getString(R.string.todays_top_leaders), text(row(list, 11), R.id.btnYesterdaysWinner));

        row(list, 1).findViewById(R.id.containerPlayer).performClick();
        UserStatisticsDialogFragment stats = dialog(board, UserStatisticsDialogFragment.class);
        assertEquals("lyra", text(stats.getView(), R.id.tvUsername));
        assertEquals(board.getString(R.string.lb_stats_level, 7), text(stats.getView(), R.id.tvLevel));
        // The cash won is shown with two decimals, "100.50".
        assertEquals(board.getString(R.string.lb_stats_cash_won, "100.50"), text(stats.getView(), R.id.tvCashWon));
    }

    @Test
    public void stageWithTooFewUsersShowsTheMessageAndNoTopTen() throws Exception {
        storeUser();
        LeaderBoardActivity board = open(new Intent(App.getAppContext(), LeaderBoardActivity.class)
                .putExtra("FROM_MENU_SCREEN", true));
        final RecyclerView list = (RecyclerView) board.findViewById(R.id.rvWinners);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        ((Spinner) board.findViewById(R.id.spStages)).setSelection(1);
        AlertMessageDialogFragment alert = dialog(board, AlertMessageDialogFragment.class);
        assertTrue(text(alert.getView(), R.id.tvMessage).startsWith("Not enough voyagers"));
        assertEquals(3, list.getAdapter().getItemCount());
        // In that list row 0 hides its rank, and row 1 holds the empty-board text.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.containerRank).getVisibility());
        assertEquals(board.getString(R.string.empty_leader_board_text), text(row(list, 1), R.id.tvEmptyView));
    }

    @Test
    public void statisticsShowsTheGuideFirstThenBalancesAndLinks() throws Exception {
        forget("first_interaction_with_vorouna");
        // Level 2 with 40 of 4000 XP is expected as the level text and as "40 / 4000".
        server.stage().addProperty("currentlevel", 2);
        server.stage().addProperty("currentLevelXP", 40);
        server.stage().addProperty("currentLevelTotalXP", 4000);
        storeUser();
        SpinWheelActivity wheel = open(new Intent(App.getAppContext(), SpinWheelActivity.class));
        wheel.findViewById(R.id.btnStatistics).performClick();
        // On first use the statistics button shows the guide's note, and only closing it shows the
        // dialog.
        instruction(wheel, R.string.first_interaction_with_vorouna).getView().findViewById(R.id.ivClose).performClick();
        View stats = dialog(wheel, StatisticsDialogFragment.class).getView();
        assertEquals(wheel.getString(R.string.level_number, 2), text(stats, R.id.tvMemoryCount));
        assertEquals("40 / 4000", text(stats, R.id.tvMemoryDetails));
        assertEquals("500", text(stats, R.id.tvCoinsCount));
        assertEquals("20", text(stats, R.id.tvStarRocksCount));
        assertEquals("1000", text(stats, R.id.tvCashCount));
        assertEquals("Stage 1", text(stats, R.id.tvWorldName));

        Class<?>[] links = {StoreCoinActivity.class, StoreRubyActivity.class, MissionRewardsActivity.class};
        int[] ids = {R.id.tvBuyCoins, R.id.tvBuyStarRocks, R.id.tvMissionRewards};
        for (int i = 0; i < ids.length; i++) {
            ShadowLooper.idleMainLooper();
            stats.findViewById(ids[i]).performClick();
            Intent next;
            // Other started activities are skipped until the one for link i appears; each link's
            // intent carries REQUEST_ACTIVITY.
            do {
                next = nextStarted(wheel);
            } while (!links[i].getName().equals(next.getComponent().getClassName()));
            assertTrue(next.getBooleanExtra("REQUEST_ACTIVITY", false));
        }
    }

    /** Forgets that these first-use notes were shown (the app keeps that in a static map). */
    private static void forget(String... entryNames) throws Exception {
        // The static map is read with get(null); removing a name that is absent leaves the map
        // unchanged.
        Field field = MiscellaneousTextHelper.class.getDeclaredField("messageMap");
        field.setAccessible(true);
        for (String name : entryNames) {
            ((Map<?, ?>) field.get(null)).remove(name);
        }
    }

    /** The instruction showing that message, once it shows. */
    private static SimpleInstructionFragment instruction(final FragmentActivity activity, int message) throws Exception {
        final String wanted = activity.getString(message);
        // A one-element array lets the lambda hand back the match; if several fragments match, the
        // last one found is kept.
        final SimpleInstructionFragment[] found = new SimpleInstructionFragment[1];
        waitFor(() -> {
            java.util.List<Fragment> shown = activity.getSupportFragmentManager().getFragments();
            // A null fragment list is treated as empty.
            for (Fragment f : shown == null ? new java.util.ArrayList<Fragment>() : shown) {
                if (f instanceof SimpleInstructionFragment && f.isAdded() && f.getView() != null
                        && wanted.equals(text(f.getView(), R.id.tvMessage))) {
                    found[0] = (SimpleInstructionFragment) f;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The Voyager Collection tab, once it shows the player's boosters. */
    private static VoyagerInfoActivity collection() throws Exception {
        final VoyagerInfoActivity voyager = open(new Intent(App.getAppContext(), VoyagerInfoActivity.class));
        ShadowLooper.idleMainLooper();
        voyager.findViewById(R.id.tabCollection).performClick();
        // Waits for a Switch count of "2", the player's default, so this must not be used after
        // the test changes that count.
        waitFor(() -> voyager.findViewById(R.id.tvSwitchCount) != null && "2".equals(text(voyager, R.id.tvSwitchCount)));
        return voyager;
    }

    /** The number at the end of a won amount's text, e.g. 50 of "You won 50" or 10 of "X 10". */
    private static long amount(Object root, int id) {
        String text = text(root, id);
        // With no space, lastIndexOf gives -1, so the whole text is parsed; text that does not end
        // in a number throws NumberFormatException.
        return Long.parseLong(text.substring(text.lastIndexOf(' ') + 1));
    }

    /** The resource of the image a reel shows. */
    private static int shown(SpinWheelActivity wheel, int reel) {
        ViewFlipper flipper = (ViewFlipper) wheel.findViewById(reel);
        // The current child of the flipper must be an ImageView; its drawable's shadow gives the
        // resource it was created from.
        return shadowOf(((ImageView) flipper.getCurrentView()).getDrawable()).getCreatedFromResId();
    }

}
