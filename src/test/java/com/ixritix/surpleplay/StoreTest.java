/*
 * Drives the store screens end to end under Robolectric against the test server, as a user marked
 * past the tutorial who holds three lives. Each test opens a store activity, clicks rows of its
 * RecyclerView through the row helper, and steps through the dialogs that follow. It then checks
 * the server's user and stage records together with the app's cached user info or redrawn views.
 * Tests that need other balances edit the server record and call storeUser again before opening a
 * screen. The confirm and dismissAll helpers handle the dialog steps.
 */
package com.ixritix.surpleplay;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixritix.surpleplay.activities.MenuActivity;
import com.ixritix.surpleplay.activities.PowerUpActivity;
import com.ixritix.surpleplay.activities.StoreBoosterActivity;
import com.ixritix.surpleplay.activities.StoreCoinActivity;
import com.ixritix.surpleplay.activities.StoreRubyActivity;
import com.ixritix.surpleplay.activities.SurpleStoreActivity;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.dialogs.AddLifeDialogFragment;
import com.ixritix.surpleplay.dialogs.InformationDialogFragment;
import com.ixritix.surpleplay.dialogs.PurchaseConfirmationDialogFragment;
import com.ixritix.surpleplay.dialogs.PurchaseFailDialogFragment;
import com.ixritix.surpleplay.dialogs.PurchaseSuccessDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

public class StoreTest extends AppTest {

    /**
     * Runs before each test: the user record gets an avatar, both tutorial flags set and three
     * lives, which leaves room for two more in the five-slot lives bar; storeUser is called after
     * the edits so they apply to the app.
     */
    @Before
    public void signedIn() {
        server.user().addProperty("avatar", "2");
        server.user().addProperty("hasTutorialCompleted", true);
        server.user().addProperty("hasShownTutorialCompleteMessage", true);
        server.user().addProperty("remainingLife", 3);
        storeUser();
    }

    @Test
    public void menuStoreOpensTheStores() throws Exception {
        Activity menu = open(new Intent(App.getAppContext(), MenuActivity.class));
        menu.findViewById(R.id.btnStore).performClick();
        // Opening the started intent gives the real store activity, so the option rows below come
        // from its own adapter.
        SurpleStoreActivity store = open(nextStarted(menu));
        RecyclerView options = (RecyclerView) store.findViewById(R.id.rvStoreOptions);
        // Rows: balances, title, then options 1..5 (boosters, power-ups, life, coins, Star Rocks).
        Class<?>[] opened = {StoreBoosterActivity.class, PowerUpActivity.class, null, StoreCoinActivity.class, StoreRubyActivity.class};
        // Index i maps to adapter position 2 + i, skipping the balances and title rows; the null
        // entry is the life option at position 4, which opens a dialog instead of an activity and
        // is tested separately.
        for (int i = 0; i < opened.length; i++) {
            if (opened[i] != null) {
                row(options, 2 + i).performClick();
                assertEquals(opened[i].getName(), nextStarted(store).getComponent().getClassName());
            }
        }
    }

    @Test
    public void storeLifeOptionBuysALife() throws Exception {
        SurpleStoreActivity store = open(new Intent(App.getAppContext(), SurpleStoreActivity.class));
        // Position 4 is the life option, 2 + 2 in the row order of the test above.
        row((RecyclerView) store.findViewById(R.id.rvStoreOptions), 4).performClick();
        AddLifeDialogFragment add = dialog(store, AddLifeDialogFragment.class);
        add.getView().findViewById(R.id.btnAdd).performClick();
        dialog(store, PurchaseSuccessDialogFragment.class);
        // Lives go from 3 to 4 and Star Rocks from 20 to 15, so one life costs 5; the server
        // records and the app's cached DTO must agree on both.
        assertEquals(4, server.user().get("remainingLife").getAsInt());
        assertEquals(15, server.stage().get("totalsurpleruby").getAsInt());
        assertEquals(4, App.getAppContext().getUserInfoDTO().getRemainingLife());
        assertEquals(15, App.getAppContext().getUserInfoDTO().getStageInfo().getSurpleRuby());
        // The lives bar redraws: the fourth of five slots is full now, and the "+" stays.
        LinearLayout lives = (LinearLayout) store.findViewById(R.id.containerLife);
        // Comparing constant states checks which image resource the slot shows, since each
        // ImageView holds its own Drawable object.
        assertEquals(6, lives.getChildCount());
        assertSame(store.getResources().getDrawable(R.mipmap.ic_life).getConstantState(),
                ((ImageView) lives.getChildAt(3)).getDrawable().getConstantState());
    }

    @Test
    public void lifeDialogRecreatedWithoutItsInfoCloses() throws Exception {
        // setup runs create, start and resume, and keeping the controller lets recreate mimic a
        // configuration change while the dialog is up.
        ActivityController<SurpleStoreActivity> controller = Robolectric.buildActivity(SurpleStoreActivity.class,
                new Intent(App.getAppContext(), SurpleStoreActivity.class)).setup();
        row((RecyclerView) controller.get().findViewById(R.id.rvStoreOptions), 4).performClick();
        dialog(controller.get(), AddLifeDialogFragment.class);
        controller.recreate();
        // Idling the main looper lets any dismissal posted by the recreated dialog run before the
        // fragments are inspected.
        ShadowLooper.idleMainLooper();
        for (android.support.v4.app.Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            // Passes when no life dialog is still added; a recreated one that closed itself no
            // longer counts.
            assertFalse(f instanceof AddLifeDialogFragment && f.isAdded());
        }
    }

    @Test
    public void lifeRefusedWhenContainerFullOrServerSaysNo() throws Exception {
        // With five lives the container is full, so pressing Add shows the container-full alert
        // and the 20 Star Rocks stay untouched.
        server.user().addProperty("remainingLife", 5);
        storeUser();
        SurpleStoreActivity store = open(new Intent(App.getAppContext(), SurpleStoreActivity.class));
        RecyclerView options = (RecyclerView) store.findViewById(R.id.rvStoreOptions);
        row(options, 4).performClick();
        dialog(store, AddLifeDialogFragment.class).getView().findViewById(R.id.btnAdd).performClick();
        alert(store, store.getString(R.string.error_life_container_full));
        assertEquals(20, server.stage().get("totalsurpleruby").getAsInt());

        // Room again, and the life dialog offers what the server's balance then paid; spent
        // meanwhile, the server refuses and the app shows its message.
        server.user().addProperty("remainingLife", 3);
        storeUser();
        // Clears the container-full alert before the life row is tapped again.
        dismissAll(store);
        row(options, 4).performClick();
        AddLifeDialogFragment add = dialog(store, AddLifeDialogFragment.class);
        // Changed only after the dialog is showing, so the dialog was built from the balance of
        // 20; the alert carries the server's text, and lives and Star Rocks stay at 3 and 2.
        server.stage().addProperty("totalsurpleruby", 2);
        add.getView().findViewById(R.id.btnAdd).performClick();
        alert(store, "You do not have enough Star Rocks for this life");
        assertEquals(3, server.user().get("remainingLife").getAsInt());
        assertEquals(2, server.stage().get("totalsurpleruby").getAsInt());
    }

    @Test
    public void livesBarPlusWithTooFewStarRocksShowsPurchaseFail() throws Exception {
        // Two Star Rocks, fewer than the 5 a life costs in the tests above.
        server.stage().addProperty("totalsurpleruby", 2);
        storeUser();
        StoreCoinActivity coins = open(new Intent(App.getAppContext(), StoreCoinActivity.class));
        final LinearLayout lives = (LinearLayout) coins.findViewById(R.id.containerLife);
        // The last child of the lives bar is the + button, which opens the same life dialog from
        // the coin store.
        lives.getChildAt(lives.getChildCount() - 1).performClick();
        dialog(coins, AddLifeDialogFragment.class).getView().findViewById(R.id.btnAdd).performClick();
        PurchaseFailDialogFragment fail = dialog(coins, PurchaseFailDialogFragment.class);
        // The failure dialog shows the app's own string, and neither server value moves.
        assertEquals(coins.getString(R.string.error_purchase_life_purchase),
                ((TextView) fail.getView().findViewById(R.id.tvMessage)).getText().toString());
        assertEquals(3, server.user().get("remainingLife").getAsInt());
        assertEquals(2, server.stage().get("totalsurpleruby").getAsInt());
    }

    @Test
    public void coinPackBoughtWithStarRocks() throws Exception {
        StoreCoinActivity store = open(new Intent(App.getAppContext(), StoreCoinActivity.class));
        // Position 2 is the first pack row; btnPack1Ruby pays with Star Rocks and needs the
        // confirmation step.
        View packs = row((RecyclerView) store.findViewById(R.id.rvCoin), 2);
        packs.findViewById(R.id.btnPack1Ruby).performClick();
        confirm(store);
        dialog(store, PurchaseSuccessDialogFragment.class);
        // 20 Star Rocks become 15 for 600 coins, and the header at position 0 must show both new
        // balances.
        assertEquals(600, server.stage().get("totalsurplecoins").getAsInt());
        assertEquals(15, server.stage().get("totalsurpleruby").getAsInt());
        View header = row((RecyclerView) store.findViewById(R.id.rvCoin), 0);
        assertEquals("600", ((TextView) header.findViewById(R.id.tvCoins)).getText().toString());
        assertEquals("15", ((TextView) header.findViewById(R.id.tvRubies)).getText().toString());
    }

    @Test
    public void starRockPackBoughtWithCash() throws Exception {
        StoreRubyActivity store = open(new Intent(App.getAppContext(), StoreRubyActivity.class));
        // Pack 1 is bought with cash: Star Rocks go from 20 to 30 and the money balance ends at
        // 950.
        row((RecyclerView) store.findViewById(R.id.rvStoreRuby), 2).findViewById(R.id.btnBuyPack1).performClick();
        confirm(store);
        dialog(store, PurchaseSuccessDialogFragment.class);
        assertEquals(30, server.stage().get("totalsurpleruby").getAsInt());
        assertEquals(950.0, server.stage().get("totalsurplemoney").getAsDouble(), 0.001);
        View header = row((RecyclerView) store.findViewById(R.id.rvStoreRuby), 0);
        assertEquals("30", ((TextView) header.findViewById(R.id.tvRubies)).getText().toString());
    }

    @Test
    public void scoreBoosterBoughtWithCoinsAndInfoShown() throws Exception {
        StoreBoosterActivity store = open(new Intent(App.getAppContext(), StoreBoosterActivity.class));
        RecyclerView list = (RecyclerView) store.findViewById(R.id.rvScoreBooster);
        // This buy goes straight to the success dialog, with no confirmation step.
        row(list, 2).findViewById(R.id.btnPurchasePack1).performClick();
        dialog(store, PurchaseSuccessDialogFragment.class);
        assertEquals(480, server.stage().get("totalsurplecoins").getAsInt());
        assertEquals(3, server.player.getAsJsonObject("boosters").get("2x").getAsInt());
        // The pack counter reads held over limit, 3 of 5, once the purchase is done.
        assertEquals("3/5", ((TextView) row(list, 2).findViewById(R.id.tvAvailablePack1)).getText().toString());
        // Closes the success dialog so the info click reaches the list.
        dismissAll(store);
        row(list, 2).findViewById(R.id.btnInfo).performClick();
        InformationDialogFragment info = dialog(store, InformationDialogFragment.class);
        assertEquals("Golden Boost", ((TextView) info.getView().findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void anEmptyScoreBoosterStoreShowsItsBalancesAndTitle() throws Exception {
        // Replaces the booster list reply with an empty data array for this test.
        server.route("store/GetStoreInfoByScoreBooster", body -> standin.gameserver.GameServer.Reply.ok(
                new com.google.gson.JsonParser().parse("{\"data\": []}")));
        StoreBoosterActivity store = open(new Intent(App.getAppContext(), StoreBoosterActivity.class));
        RecyclerView list = (RecyclerView) store.findViewById(R.id.rvScoreBooster);
        row(list, 1);
        // With no boosters only the balances row and the title row remain, so the count is 2 and
        // row 1 is the title.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void powerUpBoughtWithStarRocksAndInfoShown() throws Exception {
        PowerUpActivity store = open(new Intent(App.getAppContext(), PowerUpActivity.class));
        RecyclerView list = (RecyclerView) store.findViewById(R.id.rvPowerUps);
        // Position 3 holds the pack bought here, while the info check below uses position 2.
        row(list, 3).findViewById(R.id.btnPurchasePack1).performClick();
        confirm(store);
        dialog(store, PurchaseSuccessDialogFragment.class);
        // Star Rocks go from 20 to 18 and the Switch count reaches 3, which the row shows as 3/3.
        assertEquals(18, server.stage().get("totalsurpleruby").getAsInt());
        assertEquals(3, server.player.getAsJsonObject("boosters").get("Switch").getAsInt());
        assertEquals("3/3", ((TextView) row(list, 3).findViewById(R.id.pack1Available)).getText().toString());
        dismissAll(store);
        row(list, 2).findViewById(R.id.btnInfo).performClick();
        InformationDialogFragment info = dialog(store, InformationDialogFragment.class);
        assertEquals("PowerUp", ((TextView) info.getView().findViewById(R.id.tvTitle)).getText().toString());
    }

    /**
     * Taps Confirm in the confirmation dialog, the step between a pack button and the success
     * dialog for Star Rock and cash purchases.
     */
    private static void confirm(android.support.v4.app.FragmentActivity activity) throws Exception {
        dialog(activity, PurchaseConfirmationDialogFragment.class).getView().findViewById(R.id.btnConfirm).performClick();
    }

    /**
     * Dismisses every DialogFragment the activity holds, then idles the main looper so the
     * dismissals take effect before the next click.
     */
    private static void dismissAll(android.support.v4.app.FragmentActivity activity) {
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                ((DialogFragment) f).dismiss();
            }
        }
        ShadowLooper.idleMainLooper();
    }
}
