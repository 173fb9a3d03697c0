/*
 * Checks the app's core pieces directly against the game server of AppTest, which each test finds
 * reset: JsonHelper turning the user answer into UserInfoDTO and its stage info, the user coming
 * back in a fresh App instance, the guide messages kept in DBHelper, and the CommonUtils and
 * WalkThroughViewGroup helpers. Each test calls the code it checks itself, with no activity opened
 * and no waitFor, so each result is ready as soon as the call returns.
 */
package com.ixritix.surpleplay;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.gson.Gson;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.db.DBHelper;
import com.ixritix.surpleplay.dtos.UserInfoDTO;
import com.ixritix.surpleplay.models.Message;
import com.ixritix.surpleplay.utils.CommonUtils;
import com.ixritix.surpleplay.utils.JsonHelper;
import com.ixritix.surpleplay.views.WalkThroughViewGroup;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's core: the user answer read into the DTOs, the user kept across a restart, the guide
 * messages kept in the database, and the shared icon, keyboard and walkthrough helpers.
 */
public class CoreTest extends AppTest {

    @Test
    public void userAnswerBecomesUserInfoWithStageInfo() {
        // Sets remainingLife on the server's user before the answer is read, so the 3 read back
        // below is a value this test chose rather than one the reset left.
        server.user().addProperty("remainingLife", 3);
        // Gson parses the answer into a raw Map because that is the shape JsonHelper.getUserInfo
        // takes, the same route storeUser in AppTest uses.
        Map answer = new Gson().fromJson(server.player.toString(), Map.class);
        UserInfoDTO user = JsonHelper.getUserInfo(answer);
        // The other expectations are the server's reset values for the user and its stage, among
        // them 500 coins and 1000 money.
        assertEquals("101", user.getId());
        assertEquals("voyager", user.getUserName());
        assertEquals(3, user.getRemainingLife());
        assertEquals(5, user.getLifeContainerSize());
        assertTrue(user.isHasPassword());
        assertFalse(user.hasTutorialCompleted());
        assertEquals(1, user.getStageInfo().getCurrentStage());
        assertEquals(500, user.getStageInfo().getSurpleCoins());
        assertEquals(1000, user.getStageInfo().getSurpleMoney());
        assertEquals("Stage 1", user.getStageInfo().getWorldName());
    }

    @Test
    public void newAppInstanceGetsBackStoredUser() {
        // The user goes in through App.setUserInfoDTO on the running application, and a second App
        // instance built below must return it from its own onCreate.
        storeUser();
        Context base = App.getAppContext().getBaseContext();
        App restarted = new App();
        // attachBaseContext is protected in ContextWrapper, so ReflectionHelpers calls it to give
        // the new App the running application's base context before onCreate, in the order the
        // platform uses at process start.
        ReflectionHelpers.callInstanceMethod(android.content.ContextWrapper.class, restarted, "attachBaseContext",
                ReflectionHelpers.ClassParameter.from(Context.class, base));
        restarted.onCreate();
        UserInfoDTO user = restarted.getUserInfoDTO();
        // Token, email and the level's total memory are checked beside the id to show that the
        // whole DTO came back, stage info included.
        assertEquals("101", user.getId());
        assertEquals("token-101", user.getAuthToken());
        assertEquals("voyager@example.com", user.getEmail());
        assertEquals(2000, user.getStageInfo().getCurrentLevelTotalMemory());
    }

    @Test
    public void guideMessagesAreStoredReadByStationAndAppearanceAndMarkedRead() {
        DBHelper db = App.getDbHelper();
        // Emptied first, so the counts below see only the four messages inserted here.
        db.clearDB();
        // Three of these are expected to belong to station 2 and one not, and "second" is inserted
        // ahead of "first" so the order of the read-back can be checked.
        db.insertAllMessage(new ArrayList<>(Arrays.asList(
                new Message(0, 7, 2, "", "ag", "simple", "Vorouna", "", "second", false),
                new Message(0, 7, 1, "Open_Store", "ag", "character", "Vorouna", "", "first", false),
                new Message(0, 7, 3, "", "bg", "simple", "Vorouna", "", "before", false),
                new Message(0, 8, 1, "", "ag", "simple", "Vorouna", "", "other station", false))));

        assertEquals(3, db.getAllMessagesByStation(2).size());
        // Only the two "ag" messages of station 2 come back, with "first" ahead of "second"
        // whatever the insertion order, and the first keeps its redirect.
        List<Message> shown = db.getAllMessagesByAppearance(2, "ag");
        assertEquals(2, shown.size());
        assertEquals("first", shown.get(0).getMessageText());
        assertEquals("Open_Store", shown.get(0).getRedirect());
        assertEquals("second", shown.get(1).getMessageText());
        assertFalse(shown.get(0).isMessageStatus());

        // Marking one message read must change only that row; the other message of the same
        // appearance stays unread.
        db.updateMessageStatus(shown.get(0).getId(), true);
        shown = db.getAllMessagesByAppearance(2, "ag");
        assertTrue(shown.get(0).isMessageStatus());
        assertFalse(shown.get(1).isMessageStatus());
    }

    @Test
    public void smallRewardIconsShowTheSamePowerUpsAsTheLargeOnes() {
        // Swap is expected to share the jump power-up's icon, and DoublePlay to get the
        // double-play one.
        assertEquals(R.mipmap.gs_powerup_jump, CommonUtils.getRewardsIconSmall("Swap"));
        assertEquals(R.mipmap.gs_powerup_double_play, CommonUtils.getRewardsIconSmall("DoublePlay"));
    }

    @Test
    public void showKeyboardShowsItForTheField() {
        // A bare EditText with no window; the shadow InputMethodManager records whether
        // showKeyboard asked for the soft input.
        EditText field = new EditText(App.getAppContext());
        CommonUtils.showKeyboard(field);
        assertTrue(shadowOf((InputMethodManager) App.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
    }

    @Test
    public void walkThroughWithARocketButNoPictureLaysOutWithoutIt() {
        // With the rocket on and resource 0, measure and layout must both complete without an
        // exception, and the view must take the full 360 width it was given.
        WalkThroughViewGroup walkThrough = new WalkThroughViewGroup(App.getAppContext());
        walkThrough.setFocusRectF(new RectF(100, 300, 300, 400));
        walkThrough.setRocketEnabled(true);
        walkThrough.setRocketResId(0);
        walkThrough.setWalkThroughCount(1);
        walkThrough.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        walkThrough.layout(0, 0, 360, 640);
        assertEquals(360, walkThrough.getWidth());
    }
}
