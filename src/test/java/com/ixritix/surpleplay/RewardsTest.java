/*
 * Drives the mission rewards screens against the base class's test server: balances and routing,
 * the wallet and its history, withdrawal, bank and PAN details, OTP verification and recharges.
 * Each test seeds the server's user or stage state, opens MissionRewardsActivity through
 * rewards(), clicks through to the screen under test and waits for asynchronous answers with
 * waitFor. Saves made by the app land in the server's rewards object, which rewardsState reads
 * back for the asserts. Password prompts are answered by password, which must run after the click
 * that raises them.
 */
package com.ixritix.surpleplay;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixritix.surpleplay.activities.BankAccountDetailsActivity;
import com.ixritix.surpleplay.activities.ChangePasswordActivity;
import com.ixritix.surpleplay.activities.DTHRechargeActivity;
import com.ixritix.surpleplay.activities.MissionRewardsActivity;
import com.ixritix.surpleplay.activities.MobileRechargeActivity;
import com.ixritix.surpleplay.activities.OTPVerificationActivity;
import com.ixritix.surpleplay.activities.PANDetailsActivity;
import com.ixritix.surpleplay.activities.SettingsUserInfoActivity;
import com.ixritix.surpleplay.activities.WalletActivity;
import com.ixritix.surpleplay.activities.WalletHistoryActivity;
import com.ixritix.surpleplay.activities.WithdrawActivity;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.dialogs.AddressConfirmationFragment;
import com.ixritix.surpleplay.dialogs.AlertMessageDialogFragment;
import com.ixritix.surpleplay.dialogs.InformationDialogFragment;
import com.ixritix.surpleplay.dialogs.MediaDialogFragment;
import com.ixritix.surpleplay.dialogs.UploadStatusDialogFragment;
import com.ixritix.surpleplay.dialogs.VerifyMobileDialogFragment;
import com.ixritix.surpleplay.dialogs.VerifyPasswordDialogFragment;
import com.ixritix.surpleplay.dialogs.WithdrawConfirmationDialogFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RewardsTest extends AppTest {

    @Test
    public void missionRewardsShowsBalancesAndLeadsWhereTheConditionsSay() throws Exception {
        MissionRewardsActivity rewards = rewards();
        assertEquals("1000", text(rewards, R.id.tvCash));
        assertEquals("500", text(rewards, R.id.tvCoins));
        assertEquals("20", text(rewards, R.id.tvRubies));
        assertEquals(rewards.getString(R.string.mis_verify), text(rewards, R.id.tvPanStatus));
        // With the PAN status still unset, the label reads mis_verify and the PAN row opens the
        // details screen.
        assertEquals(PANDetailsActivity.class, started(rewards, R.id.pan_details));
        assertEquals(WalletHistoryActivity.class, started(rewards, R.id.mis_transaction_summary));

        // bank_details goes to the screen for the first unmet condition, checked here in order: no
        // password, then an empty pincode, then no OTP verification. Each step keeps the
        // properties set before it, and the screen is reopened each time so it sees the new state.
        server.user().addProperty("hasPassword", false);
        assertEquals(ChangePasswordActivity.class, started(rewards(), R.id.bank_details));
        server.user().addProperty("hasPassword", true);
        server.user().addProperty("pincode", "");
        assertEquals(SettingsUserInfoActivity.class, started(rewards(), R.id.bank_details));
        server.user().addProperty("pincode", "411001");
        assertEquals(OTPVerificationActivity.class, started(rewards(), R.id.bank_details));
        server.user().addProperty("isOtpVerified", true);
        assertEquals(BankAccountDetailsActivity.class, started(rewards(), R.id.bank_details));

        // Status 2 shows as mis_verified and lets the mobile and DTH rows open their screens. The
        // withdraw row is checked only once bankVerificationStatus is 2 as well.
        server.user().addProperty("panVerificationStatus", 2);
        rewards = rewards();
        assertEquals(rewards.getString(R.string.mis_verified), text(rewards, R.id.tvPanStatus));
        assertEquals(MobileRechargeActivity.class, started(rewards, R.id.mis_mobile));
        assertEquals(DTHRechargeActivity.class, started(rewards, R.id.mis_dth));
        server.user().addProperty("bankVerificationStatus", 2);
        assertEquals(WithdrawActivity.class, started(rewards(), R.id.mis_withdraw));
    }

    @Test
    public void walletHistoryListsTheMonthsTransactions() throws Exception {
        final WalletHistoryActivity history = open(nextStarted(click(rewards(), R.id.mis_transaction_summary)));
        final RecyclerView list = (RecyclerView) history.findViewById(R.id.rvReferrals);
        String now = text(history, R.id.tvMonth);
        // The current month has no transactions, so the list holds a single row whose empty view
        // is visible.
        waitFor(() -> list.getChildCount() == 1);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.emptyView).getVisibility());

        // One month back brings two rows, and the second row's amount is shown with a spaced minus
        // sign and two decimals.
        click(history, R.id.btnPrevious);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("Mission reward", ((TextView) list.getChildAt(0).findViewById(R.id.tvTransactionItem)).getText().toString());
        assertEquals("- 110.00", ((TextView) list.getChildAt(1).findViewById(R.id.tvAmount)).getText().toString());
        assertFalse(now.equals(text(history, R.id.tvMonth)));

        // After one step back, two clicks on next still end on the starting month, so next stops
        // at the current month.
        click(history, R.id.btnNext);
        click(history, R.id.btnNext);
        assertEquals(now, text(history, R.id.tvMonth));
        waitFor(() -> list.getChildCount() == 1);
    }

    @Test
    public void walletListsBalancesAndOpensHistoryAndInfo() throws Exception {
        storeUser();
        WalletActivity wallet = open(new Intent(App.getAppContext(), WalletActivity.class));
        final RecyclerView list = (RecyclerView) wallet.findViewById(R.id.rvWalletOptions);
        // The adapter is set asynchronously, and six rows are expected once it is.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);
        assertEquals("Mission Rewards", text(row(list, 0), R.id.tvTitle));
        // Row 3's description matches the 1000 that the rewards screen shows as cash.
        assertEquals("1000", ((TextView) row(list, 3).findViewById(R.id.tvOptionDescription)).getText().toString());
        // The button in row 5 opens the wallet history, while row 1's info button opens an
        // information dialog titled after that row.
        row(list, 5).findViewById(R.id.btnAddBankDetails).performClick();
        assertEquals(WalletHistoryActivity.class.getName(), nextStarted(wallet).getComponent().getClassName());
        row(list, 1).findViewById(R.id.btnInfo).performClick();
        InformationDialogFragment info = dialog(wallet, InformationDialogFragment.class);
        assertEquals("Mission Rewards", ((TextView) info.getView().findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void withdrawChecksTheAmountConfirmsAndTakesTheCash() throws Exception {
        // Both statuses are set so the withdraw row opens WithdrawActivity, and bankAndPan stores
        // the account and PAN that the confirmation quotes.
        server.user().addProperty("panVerificationStatus", 2);
        server.user().addProperty("bankVerificationStatus", 2);
        bankAndPan();
        WithdrawActivity withdraw = open(nextStarted(click(rewards(), R.id.mis_withdraw)));
        EditText amount = (EditText) withdraw.findViewById(R.id.etAmount);
        // 400 draws the minimum-amount error, while 750 goes on to the confirmation.
        amount.setText("400");
        click(withdraw, R.id.btnSubmit);
        assertEquals(withdraw.getString(R.string.error_min_amount), String.valueOf(amount.getError()));

        amount.setText("750");
        click(withdraw, R.id.btnSubmit);
        WithdrawConfirmationDialogFragment confirm = dialog(withdraw, WithdrawConfirmationDialogFragment.class);
        String details = ((TextView) confirm.getView().findViewById(R.id.tvAccountDetails)).getText().toString();
        assertTrue(details, details.contains("123456789012") && details.contains("ABCDE1234F") && details.contains("Rs.750"));
        click(confirm.getView(), R.id.btnConfirm);
        // Confirming asks for the password in the activity's own fragment manager before the
        // request is sent.
        password(withdraw.getSupportFragmentManager(), "secret1");
        alert(withdraw, withdraw.getString(R.string.success_withdraw_request));
        // Taking 750 from the 1000 shown on the rewards screen leaves 250 on the server's stage.
        assertEquals(250.0, server.stage().get("totalsurplemoney").getAsDouble(), 0.001);
        dialog(withdraw, AlertMessageDialogFragment.class).getView().findViewById(R.id.btnOk).performClick();
        // Dismissing the success alert with OK returns to mission rewards.
        assertEquals(MissionRewardsActivity.class.getName(), nextStarted(withdraw).getComponent().getClassName());
    }

    @Test
    public void bankDetailsAreCheckedSavedWithTheAddress() throws Exception {
        server.user().addProperty("isOtpVerified", true);
        // Only isOtpVerified needs setting here for the bank row to reach the bank details screen.
        BankAccountDetailsActivity bank = open(nextStarted(click(rewards(), R.id.bank_details)));
        ((EditText) bank.findViewById(R.id.etName)).setText("Sam");
        // A single-word name is refused with error_full_name, and the alert is dismissed before
        // the form is corrected.
        click(bank, R.id.btnSave);
        alert(bank, bank.getString(R.string.error_full_name));
        dialog(bank, AlertMessageDialogFragment.class).dismiss();

        ((EditText) bank.findViewById(R.id.etName)).setText("Sam Voyager");
        ((EditText) bank.findViewById(R.id.etIfscCode)).setText("SBIN0001234");
        ((EditText) bank.findViewById(R.id.etAccountNumber)).setText("123456789012");
        click(bank, R.id.btnSave);
        // Saving first asks for the password and then shows the address dialog. Confirming the
        // address asks again from that dialog's child fragment manager, which is why password
        // takes the manager as an argument.
        password(bank.getSupportFragmentManager(), "secret1");
        AddressConfirmationFragment address = dialog(bank, AddressConfirmationFragment.class);
        ((EditText) address.getView().findViewById(R.id.etAddress)).setText("2 Hill Street");
        ((EditText) address.getView().findViewById(R.id.etCity)).setText("Mumbai");
        ((EditText) address.getView().findViewById(R.id.etPinCode)).setText("400001");
        click(address.getView(), R.id.btnConfirm);
        password(address.getChildFragmentManager(), "secret1");
        // Waiting for the upload status dialog means the save has reached the server before the
        // IFSC code and city are read back.
        UploadStatusDialogFragment status = dialog(bank, UploadStatusDialogFragment.class);
        JsonObject saved = rewardsState();
        assertEquals("SBIN0001234", saved.getAsJsonObject("bankAccountData").get("IFSCCode").getAsString());
        assertEquals("Mumbai", saved.getAsJsonObject("BankInfo").get("BankAccountHolderCity").getAsString());
        status.getView().findViewById(R.id.btnOkay).performClick();
        assertEquals(MissionRewardsActivity.class.getName(), nextStarted(bank).getComponent().getClassName());
    }

    @Test
    public void panDetailsTakeACompressedPictureAndUpload() throws Exception {
        // Storage permission is granted up front so the picture step is not stopped by a
        // permission request.
        shadowOf(App.getAppContext()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PANDetailsActivity pan = open(nextStarted(click(rewards(), R.id.pan_details)));
        ((EditText) pan.findViewById(R.id.etName)).setText("Sam Voyager");
        ((EditText) pan.findViewById(R.id.etPAN)).setText("ABCDE1234");
        click(pan, R.id.btnSave);
        // The nine-character ABCDE1234 is refused as an invalid PAN, while the ten-character
        // ABCDE1234F is accepted.
        alert(pan, pan.getString(R.string.error_invalid_pan));
        dialog(pan, AlertMessageDialogFragment.class).dismiss();

        ((EditText) pan.findViewById(R.id.etPAN)).setText("ABCDE1234F");
        click(pan, R.id.tvUploadPAN);
        click(dialog(pan, MediaDialogFragment.class).getView(), R.id.tvGallery);
        // The gallery pick is answered by hand: a 64 by 48 JPEG is written to the cache and
        // returned as the result's data URI.
        ShadowActivity.IntentForResult gallery = shadowOf(pan).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        File photo = new File(pan.getCacheDir(), "photo.jpg");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        shadowOf(pan).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        final View picture = pan.findViewById(R.id.ivUploadPAN);
        // The preview becomes visible only once the picked picture has been loaded.
        waitFor(() -> picture.getVisibility() == View.VISIBLE);

        click(pan, R.id.btnSave);
        password(pan.getSupportFragmentManager(), "secret1");
        dialog(pan, UploadStatusDialogFragment.class);
        JsonObject card = rewardsState().getAsJsonObject("panCardData");
        assertEquals("ABCDE1234F", card.get("CardNumber").getAsString());
        // The uploaded image arrives Base64 encoded, and its first two bytes must be 0xFF 0xD8,
        // the JPEG start marker.
        byte[] jpeg = android.util.Base64.decode(rewardsState().get("panImage").getAsString(), android.util.Base64.DEFAULT);
        assertTrue(jpeg.length > 2 && (jpeg[0] & 0xff) == 0xff && (jpeg[1] & 0xff) == 0xd8);
    }

    @Test
    public void otpFromTheSmsVerifiesThePhone() throws Exception {
        // READ_SMS is granted so the screen can take the code from an incoming message.
        shadowOf(App.getAppContext()).grantPermissions(Manifest.permission.READ_SMS);
        final OTPVerificationActivity otp = open(nextStarted(click(rewards(), R.id.bank_details)));
        final TextView resend = (TextView) otp.findViewById(R.id.btnResendOTP);
        // Opening the screen requests an OTP. Once the server holds the code, the resend button is
        // still disabled.
        waitFor(() -> server.user().has("otpCode"));
        assertFalse(resend.isEnabled());
        ((EditText) otp.findViewById(R.id.etOTP)).setText("000000");
        click(otp, R.id.btnVerify);
        // A wrong code shows the mismatch alert and starts no other activity.
        alert(otp, "The OTP does not match");
        assertNull(shadowOf(otp).getNextStartedActivity());

        // The SMS_RECEIVED broadcast carries one PDU in 3gpp format. The screen is expected to
        // fill the code field from the message text and verify it without a click.
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
        sms.putExtra("pdus", new Object[]{deliverPdu("Your otp is 482913")});
        sms.putExtra("format", "3gpp");
        App.getAppContext().sendBroadcast(sms);
        waitFor(() -> "482913".equals(((EditText) otp.findViewById(R.id.etOTP)).getText().toString()));
        assertEquals(MissionRewardsActivity.class.getName(), nextStarted(otp).getComponent().getClassName());
        // The verification is also written to the stored user info.
        assertTrue(App.getPreferences().getUserInfo().isOtpVerified());

        // Running the main looper 31 seconds ahead re-enables resend, so its countdown ends within
        // that time.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertTrue(resend.isEnabled());
    }

    @Test
    public void wrongNumberSavesTheNewPhone() throws Exception {
        shadowOf(App.getAppContext()).grantPermissions(Manifest.permission.READ_SMS);
        OTPVerificationActivity otp = open(nextStarted(click(rewards(), R.id.bank_details)));
        click(otp, R.id.btnWrongNumber);
        VerifyMobileDialogFragment mobile = dialog(otp, VerifyMobileDialogFragment.class);
        // The wrong-number dialog uses its etPassword field for the phone number, and five digits
        // draw error_phone_number_length.
        EditText phone = (EditText) mobile.getView().findViewById(R.id.etPassword);
        phone.setText("98765");
        click(mobile.getView(), R.id.btnVerify);
        assertEquals(otp.getString(R.string.error_phone_number_length), String.valueOf(phone.getError()));
        phone.setText("9123456789");
        click(mobile.getView(), R.id.btnVerify);
        // A ten-digit number is saved locally, on the server and in the instruction text.
        waitFor(() -> "9123456789".equals(App.getAppContext().getUserInfoDTO().getPhoneNumber()));
        assertEquals("9123456789", server.user().get("phoneNumber").getAsString());
        assertTrue(((TextView) otp.findViewById(R.id.tvInstruction)).getText().toString().contains("9123456789"));
    }

    @Test
    public void mobileRechargeChecksAndAnswersWithTheVendorText() throws Exception {
        server.user().addProperty("panVerificationStatus", 2);
        // Only panVerificationStatus is needed for the mobile row to open its screen.
        MobileRechargeActivity mobile = open(nextStarted(click(rewards(), R.id.mis_mobile)));
        EditText amount = (EditText) mobile.findViewById(R.id.etAmount);
        choose((Spinner) mobile.findViewById(R.id.spinnerCustom), 1);
        ((EditText) mobile.findViewById(R.id.etMobileno)).setText("9876543210");
        amount.setText("250");
        click(mobile, R.id.btnProceed);
        // 250 draws minimum_amount, while 150 goes through.
        assertEquals(mobile.getString(R.string.minimum_amount), String.valueOf(amount.getError()));

        amount.setText("150");
        click(mobile, R.id.btnProceed);
        // The success alert ends with the vendor reference M101-1. The balance of 840 is 1000 less
        // 150 less a further 10.
        alert(mobile, mobile.getString(R.string.mobile_recharge_success) + "M101-1");
        assertEquals(840.0, server.stage().get("totalsurplemoney").getAsDouble(), 0.001);
        dialog(mobile, AlertMessageDialogFragment.class).dismiss();

        // With the balance cut to 100, the same request is turned down, and the alert joins the
        // vendor's text with the transaction-id label.
        server.stage().addProperty("totalsurplemoney", 100.0);
        ((EditText) mobile.findViewById(R.id.etMobileno)).setText("9876543210");
        amount.setText("150");
        click(mobile, R.id.btnProceed);
        alert(mobile, "Insufficient balance for 9876543210" + mobile.getString(R.string.transaction_id_txt));
    }

    @Test
    public void dthRechargeChecksAndRecharges() throws Exception {
        server.user().addProperty("panVerificationStatus", 2);
        // The balance is raised to 2000 so that a 1500 recharge fits.
        server.stage().addProperty("totalsurplemoney", 2000.0);
        DTHRechargeActivity dth = open(nextStarted(click(rewards(), R.id.mis_dth)));
        EditText amount = (EditText) dth.findViewById(R.id.etDTHAmount);
        choose((Spinner) dth.findViewById(R.id.spinnerCustomDTH), 0);
        ((EditText) dth.findViewById(R.id.etRegMobileno)).setText("1234567890");
        amount.setText("2500");
        click(dth, R.id.btnProceed);
        // 2500 draws minimum_amount_dth, while 1500 goes through.
        assertEquals(dth.getString(R.string.minimum_amount_dth), String.valueOf(amount.getError()));

        amount.setText("1500");
        click(dth, R.id.btnProceed);
        alert(dth, dth.getString(R.string.dth_recharge_success));
        // 2000 less 1510 leaves 490. The newest transaction records -1510.00, which is the 1500
        // plus the same extra 10 the mobile recharge took.
        assertEquals(490.0, server.stage().get("totalsurplemoney").getAsDouble(), 0.001);
        assertEquals("-1510.00", rewardsState().getAsJsonArray("transactions").get(0).getAsJsonObject().get("Amount").getAsString());
    }

    /** Mission rewards as the menu opens it, for the stored player, once its balances show. */
    private MissionRewardsActivity rewards() throws Exception {
        // Copies the server's verification statuses into preferences before opening the screen.
        // Tests that change a status call rewards() again so the new value is picked up.
        storeUser();
        App.getPreferences().setPanVerificationStatus(server.user().get("panVerificationStatus").getAsInt());
        App.getPreferences().setBankVerificationStatus(server.user().get("bankVerificationStatus").getAsInt());
        final MissionRewardsActivity rewards = open(new Intent(App.getAppContext(), MissionRewardsActivity.class));
        // The layout's "0" stands until the player's sync has answered.
        final String cash = String.valueOf(server.stage().get("totalsurplemoney").getAsLong());
        waitFor(() -> text(rewards, R.id.tvCash).equals(cash));
        return rewards;
    }


    /**
     * Clicks the view and returns the class of the activity that the click started.
     */
    private static Class<?> started(Activity activity, int id) throws Exception {
        return Class.forName(nextStarted(click(activity, id)).getComponent().getClassName());
    }

    /** The text of the app's message dialog, once it shows. */
    /** Types the password into the password dialog shown in that manager and verifies it. */
    private static void password(final FragmentManager manager, String password) throws Exception {
        // A one-slot array lets the waiting lambda hand the found dialog back out.
        final Fragment[] found = new Fragment[1];
        waitFor(() -> {
            for (Fragment f : manager.getFragments()) {
                // Each poll scans every fragment in the manager and keeps only an added
                // VerifyPasswordDialogFragment.
                if (f instanceof VerifyPasswordDialogFragment && f.isAdded()) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        ((EditText) found[0].getView().findViewById(R.id.etPassword)).setText(password);
        click(found[0].getView(), R.id.btnVerify);
        // Waiting for the dialog to leave makes sure verification has finished before the caller
        // goes on.
        waitFor(() -> !found[0].isAdded());
    }

    /** The operator the player picks, once the products have filled the spinner. */
    private static void choose(final Spinner spinner, int position) throws Exception {
        // The spinner has no adapter until the operator products arrive.
        waitFor(() -> spinner.getAdapter() != null);
        spinner.setSelection(position);
        // Idling the main looper delivers the selection callback before the caller fills in the
        // form.
        ShadowLooper.idleMainLooper();
    }

    /** Bank and PAN details already on the account. */
    private void bankAndPan() {
        // Replaces the player's rewards with confirmed bank and PAN records and an empty
        // transaction list. The withdraw confirmation quotes these numbers.
        server.player.add("rewards", new JsonParser().parse("{\"bankAccountData\": {\"AccountFullName\": \"Sam Voyager\","
                + " \"AccountNumber\": \"123456789012\", \"IFSCCode\": \"SBIN0001234\", \"IsConfirmed\": true},"
                + " \"panCardData\": {\"CardHolderName\": \"Sam Voyager\", \"CardNumber\": \"ABCDE1234F\","
                + " \"CardImageUrl\": \"\", \"IsConfirmed\": true}, \"BankInfo\": {\"IsBankAccountHolderAddressSame\": true},"
                + " \"transactions\": []}"));
    }

    private JsonObject rewardsState() {
        // Returns the rewards object the server keeps for the player, where the app's saves land.
        return server.player.getAsJsonObject("rewards");
    }

    /** A GSM SMS-DELIVER PDU (no SMSC, 7-bit text) from +919800000000 carrying the text. */
    private static byte[] deliverPdu(String text) {
        java.io.ByteArrayOutputStream pdu = new java.io.ByteArrayOutputStream();
        // The last header entry is the text length in characters, which for 7-bit text is also the
        // septet count.
        int[] head = {0x00, 0x04, 0x0c, 0x91, 0x19, 0x89, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                0x52, 0x10, 0x10, 0x21, 0x43, 0x65, 0x00, text.length()};
        for (int b : head) {
            pdu.write(b);
        }
        // Packs each 7-bit character low bits first and writes a byte whenever eight bits are
        // queued. For example, "Your otp is 482913" has 18 characters, 126 bits, which gives 15
        // full bytes.
        int bits = 0, value = 0;
        for (char c : text.toCharArray()) {
            value |= (c & 0x7f) << bits;
            bits += 7;
            while (bits >= 8) {
                pdu.write(value & 0xff);
                value >>= 8;
                bits -= 8;
            }
        }
        // The leftover bits, six in that example, fill a 16th byte.
        if (bits > 0) {
            pdu.write(value & 0xff);
        }
        return pdu.toByteArray();
    }
}
