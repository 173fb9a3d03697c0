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
        server.stage().addProperty("currentsession", 10);
        storeUser();
        // The spin tile of game selection starts the wheel with a plain intent.
        SpinWheelActivity wheel = open(new Intent(App.getAppContext(), SpinWheelActivity.class));
        assertEquals(wheel.getString(R.string.galactic_mega_spin_title_text), text(wheel, R.id.tvWelcomeText));
        final ViewFlipper coupon = (ViewFlipper) wheel.findViewById(R.id.vfRTH3);
        waitFor(() -> coupon.getChildCount() == 10);

        wheel.findViewById(R.id.btnSpin).performClick();
        SpinInfoDialogFragment won = dialog(wheel, SpinInfoDialogFragment.class);
        // Each won reel stops on its own image; a reel without a pack is emptied.
        assertEquals(R.mipmap.sp_coins, shown(wheel, R.id.vfRT3));
        assertEquals(R.mipmap.sp_life, shown(wheel, R.id.vfRT1));
        assertEquals(R.mipmap.sp_star_rocks, shown(wheel, R.id.vfRTH2));
        assertEquals(R.mipmap.sp_cash, shown(wheel, R.id.vfRT2));
        assertEquals(R.mipmap.sp_golden_boost_8x, shown(wheel, R.id.vfRO1));
        assertEquals(R.mipmap.sp_time_bender_30s, shown(wheel, R.id.vfRO3));
        assertEquals(R.mipmap.sp_mind_enhancer_20x, shown(wheel, R.id.vfRO2));
        assertEquals(0, ((ViewFlipper) wheel.findViewById(R.id.vfRTH1)).getChildCount());
        assertEquals(0, coupon.getChildCount());
        // Lives from the won pack; coins, Star Rocks and cash into the balances.
        assertEquals(4, App.getAppContext().getUserInfoDTO().getRemainingLife());
        assertEquals(4, server.user().get("remainingLife").getAsInt());
        assertEquals(550, server.stage().get("totalsurplecoins").getAsLong());
        assertEquals(25, server.stage().get("totalsurpleruby").getAsLong());
        assertEquals(1010.0, server.stage().get("totalsurplemoney").getAsDouble(), 0.001);
        // The dialog lists the six won packs, and the cash as its amount.
        assertEquals("X 10", text(won.getView(), R.id.tvCash));
        RecyclerView rewards = won.getView().findViewById(R.id.rvRewards);
        assertEquals(View.VISIBLE, row(rewards, 1).findViewById(R.id.containerItem3).getVisibility());
        assertEquals(View.GONE, row(rewards, 2).findViewById(R.id.containerItem1).getVisibility());
        assertEquals(wheel.getString(R.string.won_item, "50"), text(row(rewards, 0), R.id.tvItem1));

        // A second spin saves nothing more.
        ShadowLooper.idleMainLooper();
        wheel.findViewById(R.id.btnSpin).performClick();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(550, server.stage().get("totalsurplecoins").getAsLong());

        won.getView().findViewById(R.id.ivClose).performClick();
        assertEquals(DashboardActivity.class.getName(), nextStarted(wheel).getComponent().getClassName());
    }

    @Test
    public void blocksFailureOffersGameSelection() throws Exception {
        storeUser();
        server.route("SpinWheel/GetBlocks", body -> GameServer.Reply.error(500, "down"));
        SpinWheelActivity wheel = open(new Intent(App.getAppContext(), SpinWheelActivity.class));
        NoServiceDialogFragment noService = dialog(wheel, NoServiceDialogFragment.class);
        wheel.findViewById(R.id.btnSpin).performClick();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(500, server.stage().get("totalsurplecoins").getAsLong());
        noService.getView().findViewById(R.id.btnClose).performClick();
        assertEquals(GameSelectionActivity.class.getName(), nextStarted(wheel).getComponent().getClassName());
    }

    @Test
    public void leaderboardListsTopTenWithThePlayerTogglesDaysAndShowsUserStats() throws Exception {
        forget("first_time_mission_leaders", "first_time_cash_win");
        storeUser();
        LeaderBoardActivity board = open(new Intent(App.getAppContext(), LeaderBoardActivity.class)
                .putExtra("FROM_MENU_SCREEN", true));
        final RecyclerView list = (RecyclerView) board.findViewById(R.id.rvWinners);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        Spinner stages = (Spinner) board.findViewById(R.id.spStages);
        assertEquals(2, stages.getCount());
        assertEquals("Stage 1", stages.getSelectedItem().toString());
        // The player's row, and the same record in its place among the top ten.
        assertEquals("3", text(row(list, 0), R.id.tvRank));
        assertEquals("voyager", text(row(list, 0), R.id.tvName));
        assertEquals("880", text(row(list, 3), R.id.tvPoints));
        assertEquals("voyager", text(row(list, 3), R.id.tvName));
        // A ranked player with cash sees the leaders' note, then the cash note.
        instruction(board, R.string.first_time_mission_leaders).getView().findViewById(R.id.ivClose).performClick();
        instruction(board, R.string.first_time_cash_win).getView().findViewById(R.id.ivClose).performClick();

        ShadowLooper.idleMainLooper();
        row(list, 11).findViewById(R.id.btnYesterdaysWinner).performClick();
        waitFor(() -> "lyra".equals(text(row(list, 1), R.id.tvName)));
        assertEquals("12", text(row(list, 0), R.id.tvRank));
        assertEquals(board.getString(R.string.todays_top_leaders), text(row(list, 11), R.id.btnYesterdaysWinner));

        row(list, 1).findViewById(R.id.containerPlayer).performClick();
        UserStatisticsDialogFragment stats = dialog(board, UserStatisticsDialogFragment.class);
        assertEquals("lyra", text(stats.getView(), R.id.tvUsername));
        assertEquals(board.getString(R.string.lb_stats_level, 7), text(stats.getView(), R.id.tvLevel));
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
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.containerRank).getVisibility());
        assertEquals(board.getString(R.string.empty_leader_board_text), text(row(list, 1), R.id.tvEmptyView));
    }

    @Test
    public void statisticsShowsTheGuideFirstThenBalancesAndLinks() throws Exception {
        forget("first_interaction_with_vorouna");
        server.stage().addProperty("currentlevel", 2);
        server.stage().addProperty("currentLevelXP", 40);
        storeUser();
        SpinWheelActivity wheel = open(new Intent(App.getAppContext(), SpinWheelActivity.class));
        wheel.findViewById(R.id.btnStatistics).performClick();
        instruction(wheel, R.string.first_interaction_with_vorouna).getView().findViewById(R.id.ivClose).performClick();
        View stats = dialog(wheel, StatisticsDialogFragment.class).getView();
        assertEquals(wheel.getString(R.string.level_number, 2), text(stats, R.id.tvMemoryCount));
        assertEquals("40 / 100", text(stats, R.id.tvMemoryDetails));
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
            do {
                next = nextStarted(wheel);
            } while (!links[i].getName().equals(next.getComponent().getClassName()));
            assertTrue(next.getBooleanExtra("REQUEST_ACTIVITY", false));
        }
    }

    /** Forgets that these first-use notes were shown (the app keeps that in a static map). */
    private static void forget(String... entryNames) throws Exception {
        Field field = MiscellaneousTextHelper.class.getDeclaredField("messageMap");
        field.setAccessible(true);
        for (String name : entryNames) {
            ((Map<?, ?>) field.get(null)).remove(name);
        }
    }

    /** The instruction showing that message, once it shows. */
    private static SimpleInstructionFragment instruction(final FragmentActivity activity, int message) throws Exception {
        final String wanted = activity.getString(message);
        final SimpleInstructionFragment[] found = new SimpleInstructionFragment[1];
        waitFor(() -> {
            java.util.List<Fragment> shown = activity.getSupportFragmentManager().getFragments();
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

    /** The resource of the image a reel shows. */
    private static int shown(SpinWheelActivity wheel, int reel) {
        ViewFlipper flipper = (ViewFlipper) wheel.findViewById(reel);
        return shadowOf(((ImageView) flipper.getCurrentView()).getDrawable()).getCreatedFromResId();
    }

}
