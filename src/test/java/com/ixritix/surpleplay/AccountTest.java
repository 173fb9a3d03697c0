/*
 * Robolectric tests that drive the account screens from the user's side. They cover sign-in,
 * password reset, registration, Facebook and Google sign-in, referral, gender and avatar choice,
 * the intro, the menu, terms, FAQ and contact. Each test sets fields on server.user() or replaces
 * a route, and opens a screen through an intent. It then types and clicks, and checks the next
 * started activity, the message shown, what the server now holds and the user stored in App. The
 * private helpers chain the way the app does. The launcher screen leads to sign-in. Social buttons
 * pass through the terms-acceptance dialog first. leave moves focus so field checks run.
 */
package com.ixritix.surpleplay;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.gson.JsonObject;
import com.ixritix.surpleplay.activities.AvatarSelectionActivity;
import com.ixritix.surpleplay.activities.ChangeUsernameActivity;
import com.ixritix.surpleplay.activities.ContactUsActivity;
import com.ixritix.surpleplay.activities.DashboardActivity;
import com.ixritix.surpleplay.activities.FaqActivity;
import com.ixritix.surpleplay.activities.ForgotPasswordActivity;
import com.ixritix.surpleplay.activities.LeaderBoardActivity;
import com.ixritix.surpleplay.activities.MenuActivity;
import com.ixritix.surpleplay.activities.MissionRewardsActivity;
import com.ixritix.surpleplay.activities.ReferralVerificationActivity;
import com.ixritix.surpleplay.activities.RegisterActivity;
import com.ixritix.surpleplay.activities.SettingsActivity;
import com.ixritix.surpleplay.activities.SignInActivity;
import com.ixritix.surpleplay.activities.SuccessRegistrationActivity;
import com.ixritix.surpleplay.activities.SurpleStoreActivity;
import com.ixritix.surpleplay.activities.TermsPolicyActivity;
import com.ixritix.surpleplay.activities.VoyagerInfoActivity;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.dialogs.AcceptInstructionFragment;
import com.ixritix.surpleplay.dialogs.AlertMessageDialogFragment;
import com.ixritix.surpleplay.dialogs.AppIntroFragment;
import com.ixritix.surpleplay.dialogs.GenderSelectionFragment;
import com.ixritix.surpleplay.dialogs.SkipTutorialConfirmationDialogFragment;
import com.ixritix.surpleplay.tutorial.TutorialStageActivity;
import com.ixritix.surpleplay.utils.CommonUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.gameserver.GameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTest {

    @Test
    public void emptyUsernameShowsItsMessage() throws Exception {
        // A sign-in with nothing typed must fail on the client before any screen opens.
        SignInActivity signIn = signIn();
        click(signIn, R.id.btnSignIn);
        alert(signIn, signIn.getString(R.string.error_empty_username));
        assertEquals(null, shadowOf(signIn).getNextStartedActivity());
    }

    @Test
    public void signInStoresUserAndOpensScreenForItsState() throws Exception {
        // With an avatar and both tutorial flags set, this user is expected to land on the menu,
        // not on avatar choice or the tutorial.
        server.user().addProperty("avatar", "2");
        server.user().addProperty("hasTutorialCompleted", true);
        server.user().addProperty("hasShownTutorialCompleteMessage", true);
        SignInActivity signIn = signIn();
        type(signIn, R.id.etUsername, "voyager");
        type(signIn, R.id.etPassword, "secret1");
        click(signIn, R.id.btnSignIn);
        assertNext(MenuActivity.class, signIn);
        // The stored user comes from the sign-in reply; 101 and 500 coins are the values the
        // server user carries.
        assertEquals("101", App.getAppContext().getUserInfoDTO().getId());
        assertEquals(500, App.getAppContext().getUserInfoDTO().getStageInfo().getSurpleCoins());
    }

    @Test
    public void signInWithAWrongPasswordShowsTheServersRefusalAndStays() throws Exception {
        SignInActivity signIn = signIn();
        type(signIn, R.id.etUsername, "voyager");
        type(signIn, R.id.etPassword, "not-my-password");
        click(signIn, R.id.btnSignIn);
        // The message is the server's own text, so the screen shows what the server sends back.
        alert(signIn, "Wrong username or password");
        assertEquals(null, shadowOf(signIn).getNextStartedActivity());
        // A refused sign-in keeps the screen open for another try.
        assertFalse(signIn.isFinishing());
    }

    @Test
    public void forgotPasswordShowsServerMessageAndCloses() throws Exception {
        SignInActivity signIn = signIn();
        click(signIn, R.id.btnForgotPassword);
        // open starts the activity from the intent the sign-in screen started.
        ForgotPasswordActivity forgot = open(assertNext(ForgotPasswordActivity.class, signIn));
        type(forgot, R.id.etEmailAddress, "voyager@example.com");
        click(forgot, R.id.btnRegister);
        alert(forgot, "A reset link has been sent to voyager@example.com");
        // After the server's message the reset screen closes itself.
        assertTrue(forgot.isFinishing());
    }

    @Test
    public void registerChecksEmailAndUsernameThenRegisters() throws Exception {
        Activity launcher = launcher();
        // Email registration first shows the terms-acceptance dialog; accept ticks it and
        // confirms.
        click(launcher, R.id.btnRegisterViaEmail);
        accept((FragmentActivity) launcher);
        RegisterActivity register = open(assertNext(RegisterActivity.class, launcher));

        click(register, R.id.tvTermsOfUse);
        // Both links open the same screen; the TERMS_OF_USE extra picks which text it shows. The
        // defaults passed make a missing extra fail each check.
        assertTrue(assertNext(TermsPolicyActivity.class, register).getBooleanExtra("TERMS_OF_USE", false));
        click(register, R.id.tvPrivacyPolicy);
        assertFalse(assertNext(TermsPolicyActivity.class, register).getBooleanExtra("TERMS_OF_USE", true));

        // Leaving the field runs the check against the server. The answer comes back later, hence
        // waitFor.
        final EditText email = leave(register, R.id.etEmailAddress, "voyager@example.com", R.id.etFullName);
        waitFor(() -> email.getError() != null);
        assertEquals("This email is already registered", email.getError().toString());
        leave(register, R.id.etEmailAddress, "newbie@example.com", R.id.etFullName);
        // A free email shows the tick icon instead of an error.
        waitFor(() -> register.findViewById(R.id.ivEmailCorrect).getVisibility() == View.VISIBLE);

        final EditText username = leave(register, R.id.etUsername, "voyager", R.id.etPassword);
        waitFor(() -> username.getError() != null);
        assertEquals("This username is already taken", username.getError().toString());
        leave(register, R.id.etUsername, "newbie", R.id.etPassword);
        waitFor(() -> register.findViewById(R.id.ivUserName).getVisibility() == View.VISIBLE);

        type(register, R.id.etFullName, "New Bie");
        type(register, R.id.etPassword, "secret");
        click(register, R.id.btnRegister);
        // Without the terms box ticked, registering shows the error and sends nothing; the server
        // user is still voyager.
        alert(register, register.getString(R.string.error_accept_terms));
        assertEquals("voyager", server.user().get("userName").getAsString());
        // Tapping the terms row ticks the box, so the second press registers.
        click(register, R.id.vgTnCContainer);
        click(register, R.id.btnRegister);
        assertNext(ReferralVerificationActivity.class, register);
        // The server user now carries the new username and password, and the stored user the new
        // email.
        assertEquals("newbie", server.user().get("userName").getAsString());
        assertEquals("secret", server.user().get("password").getAsString());
        assertEquals("newbie@example.com", App.getAppContext().getUserInfoDTO().getEmail());
    }

    @Test
    public void facebookSignInGoesThroughSocialSignInOrShowsCancel() throws Exception {
        Activity launcher = launcher();
        Intent signIn = facebook(launcher);
        // A cancelled Facebook sign-in only shows the cancel message.
        shadowOf(launcher).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        alert((FragmentActivity) launcher, launcher.getString(R.string.facebook_login_cancelled));
        // The message must be dismissed before the next button press starts another flow.
        dismissMessage((FragmentActivity) launcher);

        signIn = facebook(launcher);
        // These extras are the profile the Facebook result carries; they go to the server's social
        // sign-in.
        shadowOf(launcher).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra(LoginManager.EXTRA_ID, "fb-7")
                .putExtra(LoginManager.EXTRA_NAME, "Fay Book").putExtra(LoginManager.EXTRA_EMAIL, "fay@example.com"));
        // A new social user goes on to the referral screen, as after email registration.
        assertNext(ReferralVerificationActivity.class, launcher);
        assertEquals("Fay Book", server.user().get("fullName").getAsString());
        assertEquals("fay@example.com", App.getAppContext().getUserInfoDTO().getEmail());
    }

    @Test
    public void googleSignInGoesThroughSocialSignInOrShowsError() throws Exception {
        server.user().addProperty("avatar", "2");
        server.user().addProperty("hasTutorialCompleted", true);
        server.user().addProperty("hasShownTutorialCompleteMessage", true);
        Activity launcher = launcher();
        Intent signIn = google(launcher);
        // An OK result with no account data is treated as a failed Google sign-in.
        shadowOf(launcher).receiveResult(signIn, Activity.RESULT_OK, new Intent());
        alert((FragmentActivity) launcher, launcher.getString(R.string.error_google_sign_in));
        dismissMessage((FragmentActivity) launcher);

        signIn = google(launcher);
        // This email belongs to the existing server user, so the sign-in finds user 101 and goes
        // to the menu.
        shadowOf(launcher).receiveResult(signIn, Activity.RESULT_OK, new Intent()
                .putExtra(GoogleSignInApi.EXTRA_EMAIL, "voyager@example.com").putExtra(GoogleSignInApi.EXTRA_DISPLAY_NAME, "Sam Voyager"));
        assertNext(MenuActivity.class, launcher);
        assertEquals("101", App.getAppContext().getUserInfoDTO().getId());
    }

    @Test
    public void referralIsAddedOrSkipped() throws Exception {
        // With a stored user, launching goes straight to the referral screen.
        storeUser();
        ReferralVerificationActivity referral = open(assertNext(ReferralVerificationActivity.class, launch()));
        final EditText name = (EditText) referral.findViewById(R.id.etReferral);
        type(referral, R.id.etReferral, "nobody");
        click(referral, R.id.btnSubmit);
        waitFor(() -> name.getError() != null);
        // An unknown referrer name shows the server's message on the field, and the screen stays.
        assertEquals("No player is called nobody", name.getError().toString());
        type(referral, R.id.etReferral, "pathfinder");
        click(referral, R.id.btnSubmit);
        assertNext(SuccessRegistrationActivity.class, referral);
        // A known name stores that player's id as the referrer on the user.
        assertEquals("102", App.getAppContext().getUserInfoDTO().getReferrerId());

        // A fresh server and stored user let the skip path run from a clean start.
        server.reset();
        storeUser();
        referral = open(new Intent(App.getAppContext(), ReferralVerificationActivity.class));
        click(referral, R.id.btnSkip);
        // Skipping is saved in the preferences before the next screen opens.
        assertTrue(App.getPreferences().isReferralSkipped());
        assertNext(SuccessRegistrationActivity.class, referral);
    }

    @Test
    public void registrationSuccessSavesGenderAndOpensAvatars() throws Exception {
        // An empty gender makes the success screen ask for one in a dialog.
        server.user().addProperty("gender", "");
        storeUser();
        SuccessRegistrationActivity success = open(new Intent(App.getAppContext(), SuccessRegistrationActivity.class));
        GenderSelectionFragment gender = dialog(success, GenderSelectionFragment.class);
        gender.getView().findViewById(R.id.ivFemale).performClick();
        alert(success, "Your details have been saved");
        // The female image saves "f", both on the server and in the stored user.
        assertEquals("f", server.user().get("gender").getAsString());
        assertEquals("f", App.getAppContext().getUserInfoDTO().getGender());
        click(success, R.id.btnAddAvatar);
        assertNext(AvatarSelectionActivity.class, success);
    }

    @Test
    public void registrationSuccessWithoutProfileClosesTheLoader() throws Exception {
        storeUser();
        // The profile route now answers with a null body, and the loader shown on opening must
        // still close.
        server.route("Settings/EditUserInfoDetails", body -> GameServer.Reply.ok(com.google.gson.JsonNull.INSTANCE));
        open(new Intent(App.getAppContext(), SuccessRegistrationActivity.class));
        final android.app.Dialog loader = ShadowDialog.getLatestDialog();
        waitFor(() -> !loader.isShowing());
    }

    @Test
    public void avatarIsSavedThenIntroStartOpensTutorial() throws Exception {
        server.user().addProperty("gender", "f");
        storeUser();
        AvatarSelectionActivity avatars = open(new Intent(App.getAppContext(), AvatarSelectionActivity.class));
        click(avatars, R.id.ivAvatarSecond);
        // The picture picked is the one the menu shows for the avatar saved.
        int picked = shadowOf(((ImageView) avatars.findViewById(R.id.ivAvatarSecond)).getDrawable()).getCreatedFromResId();
        // CommonUtils.getAvatar maps gender and avatar number to a picture resource.
        assertEquals(CommonUtils.getAvatar("f", 2), picked);
        click(avatars, R.id.btnSaveAvatar);
        // Start only appears on the last intro page; lastIntroPage pages there first.
        lastIntroPage(dialog(avatars, AppIntroFragment.class)).findViewById(R.id.btnStart).performClick();
        assertNext(TutorialStageActivity.class, avatars);
        // The avatar chosen on screen is what was posted and stored.
        assertEquals("2", server.user().get("avatar").getAsString());
        assertEquals("2", App.getAppContext().getUserInfoDTO().getAvatar());
    }

    @Test
    public void introSkipPostsSkipAndOpensMenu() throws Exception {
        // With an avatar already set, the avatar screen goes straight to the intro dialog.
        server.user().addProperty("avatar", "1");
        storeUser();
        AvatarSelectionActivity avatars = open(new Intent(App.getAppContext(), AvatarSelectionActivity.class));
        lastIntroPage(dialog(avatars, AppIntroFragment.class)).findViewById(R.id.btnSkip).performClick();
        // Skipping needs a yes in the confirmation dialog; it then marks the tutorial done on the
        // server.
        dialog(avatars, SkipTutorialConfirmationDialogFragment.class).getView().findViewById(R.id.btnYes).performClick();
        assertNext(MenuActivity.class, avatars);
        assertTrue(server.user().get("hasTutorialCompleted").getAsBoolean());
    }

    @Test
    public void menuSendsUserWithoutUsernameToChooseOne() throws Exception {
        // An empty username on the server user makes the menu send the user to choose one.
        server.user().addProperty("userName", "");
        storeUser();
        MenuActivity menu = open(new Intent(App.getAppContext(), MenuActivity.class));
        ChangeUsernameActivity change = open(assertNext(ChangeUsernameActivity.class, menu));
        leave(change, R.id.etUsername, "seafarer", R.id.etPassword);
        // The tick shows once the server has accepted the name as free.
        waitFor(() -> change.findViewById(R.id.ivUserName).getVisibility() == View.VISIBLE);
        type(change, R.id.etPassword, "secret");
        click(change, R.id.btnSubmit);
        assertNext(MenuActivity.class, change);
        assertEquals("seafarer", server.user().get("userName").getAsString());
        assertEquals("seafarer", App.getAppContext().getUserInfoDTO().getUserName());
    }

    @Test
    public void menuSyncsUserAndOpensEachScreen() throws Exception {
        storeUser();
        // Set after storeUser, so only a fresh fetch by the menu can bring the stored life count
        // to 3.
        server.user().addProperty("remainingLife", 3);
        MenuActivity menu = open(new Intent(App.getAppContext(), MenuActivity.class));
        waitFor(() -> App.getAppContext().getUserInfoDTO().getRemainingLife() == 3);
        // Opening the menu for a complete user starts no other screen by itself.
        assertEquals(null, shadowOf(menu).getNextStartedActivity());

        // Each pair is a menu button and the screen its click must start, checked in this order.
        Object[][] buttons = {{R.id.ivSettings, SettingsActivity.class}, {R.id.btnMissionLeaders, LeaderBoardActivity.class},
                {R.id.btnUserInfo, VoyagerInfoActivity.class}, {R.id.tvFaq, FaqActivity.class},
                {R.id.tvTermsOfUse, TermsPolicyActivity.class}, {R.id.tvPrivacyPolicy, TermsPolicyActivity.class},
                {R.id.tvContactUs, ContactUsActivity.class}, {R.id.btnPlay, DashboardActivity.class},
                {R.id.btnMissionRewards, MissionRewardsActivity.class}, {R.id.btnStore, SurpleStoreActivity.class}};
        for (Object[] button : buttons) {
            click(menu, (Integer) button[0]);
            Intent next = assertNext((Class<?>) button[1], menu);
            // The privacy link shares its screen with the terms link, so its extra is checked too.
            if (button[0].equals(R.id.tvPrivacyPolicy)) {
                assertFalse(next.getBooleanExtra("TERMS_OF_USE", true));
            }
        }
        // Share wraps the share intent in a chooser; the text must name the user in quotes.
        click(menu, R.id.ivShare);
        Intent chooser = nextStarted(menu);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("\"voyager\""));
    }

    @Test
    public void termsAndPrivacyShowHeaderAndPoints() throws Exception {
        storeUser();
        TermsPolicyActivity terms = open(new Intent(App.getAppContext(), TermsPolicyActivity.class).putExtra("TERMS_OF_USE", true));
        waitFor(() -> text(terms, R.id.tvTitle).equals("Terms of Use"));
        // The points are joined by whitespace, so the pattern allows any spaces or line breaks
        // between them.
        assertTrue(text(terms, R.id.tvTerms).matches("You must be 18 or older to win cash.\\s+One account per player."));
        TermsPolicyActivity policy = open(new Intent(App.getAppContext(), TermsPolicyActivity.class).putExtra("TERMS_OF_USE", false));
        waitFor(() -> text(policy, R.id.tvTitle).equals("Privacy Policy"));
        assertTrue(text(policy, R.id.tvTerms).startsWith("We keep your email to sign you in."));
    }

    @Test
    public void faqShowsAnswersOfTappedQuestion() throws Exception {
        storeUser();
        FaqActivity faq = open(new Intent(App.getAppContext(), FaqActivity.class));
        final RecyclerView list = (RecyclerView) faq.findViewById(R.id.rvFAQ);
        // The list is shown only after the two questions have loaded.
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() == 2);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("How do I refer a friend?", ((TextView) row.findViewById(R.id.tvQuestion)).getText().toString());
        // Tapping the question row opens its answer panel in place.
        row.findViewById(R.id.containerQuestion).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.containerAnswer).getVisibility());
        assertTrue(((TextView) row.findViewById(R.id.tvAnswer)).getText().toString()
                .matches("Share the app from the menu.\\s+Your friend enters your username as the referrer."));
    }

    @Test
    public void contactUsSendsCommentAndOpensFeedback() throws Exception {
        // A one-element array lets the route's lambda hand back the body it received.
        final JsonObject[] sent = new JsonObject[1];
        server.route("Help/SaveComment", body -> {
            sent[0] = body;
            return GameServer.Reply.ok(GameServer.message("Thank you for your comment"));
        });
        storeUser();
        ContactUsActivity contact = open(new Intent(App.getAppContext(), ContactUsActivity.class));
        final Spinner types = (Spinner) contact.findViewById(R.id.spContactUS);
        waitFor(() -> types.getAdapter() != null);
        // The spinner offers the four comment types the screen loads.
        assertEquals(4, types.getAdapter().getCount());
        click(contact, R.id.btnFeedback);
        assertEquals("http://127.0.0.1:18080/feedback", nextStarted(contact).getDataString());

        // The selected position is posted as CommentTypeId: position 2 is sent as 2.
        types.setSelection(2);
        type(contact, R.id.etQuery, "Where is my cash?");
        click(contact, R.id.btnSubmit);
        alert(contact, contact.getString(R.string.message_query_success));
        assertEquals(2, sent[0].get("CommentTypeId").getAsInt());
        assertEquals("Where is my cash?", sent[0].get("Comment").getAsString());
        // Dismissing the success message closes the contact screen.
        dismissMessage(contact);
        assertTrue(contact.isFinishing());
    }

    /** The sign-in screen, opened from the launcher the way the app gets there. */
    private SignInActivity signIn() throws Exception {
        // The sign-in screen is reached through the launcher's own button, not by an intent made
        // here.
        Activity launcher = launcher();
        click(launcher, R.id.btnSignIn);
        return open(assertNext(SignInActivity.class, launcher));
    }

    private static Activity launcher() throws Exception {
        // launch() starts the app, and the launcher is the screen it opens next.
        return open(nextStarted(launch()));
    }

    private static Intent facebook(Activity launcher) throws Exception {
        // Both social buttons first show the terms dialog; only after accepting is the sign-in
        // intent started.
        click(launcher, R.id.btnFacebook);
        accept((FragmentActivity) launcher);
        Intent signIn = nextStarted(launcher);
        assertEquals(LoginManager.ACTION_SIGN_IN, signIn.getAction());
        return signIn;
    }

    private static Intent google(Activity launcher) throws Exception {
        click(launcher, R.id.btnGooglePlus);
        accept((FragmentActivity) launcher);
        Intent signIn = nextStarted(launcher);
        // The returned intent is later fed back to receiveResult to stand for the sign-in answer.
        assertEquals(GoogleSignInApi.ACTION_SIGN_IN, signIn.getAction());
        return signIn;
    }

    /** Ticks the terms box of the acceptance dialog and presses Okay. */
    private static void accept(FragmentActivity activity) throws Exception {
        View view = dialog(activity, AcceptInstructionFragment.class).getView();
        // Running the queued work between the tick and Okay lets the tick take effect before Okay
        // is checked.
        view.findViewById(R.id.vgTnCContainer).performClick();
        ShadowLooper.idleMainLooper();
        view.findViewById(R.id.btnOkay).performClick();
    }

    /** The last page of the intro pager, once the pager has been moved there. */
    private static View lastIntroPage(AppIntroFragment intro) throws Exception {
        // Pages are created as the pager moves, so it is stepped one page at a time, running the
        // queue after each step.
        final ViewPager pager = (ViewPager) intro.getView().findViewById(R.id.vpAvatar);
        final View[] page = new View[1];
        for (int i = 1; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i, false);
            ShadowLooper.idleMainLooper();
        }
        // Scans the pages the pager holds; the last child showing Start is kept. The array lets
        // the lambda store it.
        waitFor(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (pager.getChildAt(i).findViewById(R.id.btnStart).getVisibility() == View.VISIBLE) {
                    page[0] = pager.getChildAt(i);
                }
            }
            return page[0] != null;
        });
        return page[0];
    }

    /** The text of the newest message the app shows. */
    private static void dismissMessage(FragmentActivity activity) throws Exception {
        // Presses Ok on the alert dialog, then waits until the fragment is detached, so later
        // alerts are not confused with it.
        DialogFragment alert = dialog(activity, AlertMessageDialogFragment.class);
        alert.getView().findViewById(R.id.btnOk).performClick();
        waitFor(() -> !alert.isAdded());
    }

    /** Asserts the next started activity is of that class, and returns its intent. */
    private static Intent assertNext(Class<?> type, Activity from) throws Exception {
        // Compares class names, so only the target screen is checked, not the intent's extras.
        Intent next = nextStarted(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Sets the text only; unlike leave, it moves no focus.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Types into the field, then moves the focus to the next one, as the user leaving the field does. */
    private static EditText leave(Activity activity, int id, String text, int nextId) {
        EditText field = (EditText) activity.findViewById(id);
        // Focus goes in first, so moving it away afterwards is a real focus loss for that field.
        field.requestFocus();
        field.setText(text);
        activity.findViewById(nextId).requestFocus();
        // Runs the work the focus change posted, such as starting the field's server check.
        ShadowLooper.idleMainLooper();
        return field;
    }

}
