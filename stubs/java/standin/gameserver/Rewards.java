/*
 * Stand-in game server (see GameServer): the mission rewards, wallet, withdrawal, bank, PAN, OTP and recharge paths.
 * The player's bank, PAN and address records and the cash transactions of this run are kept in the
 * player under "rewards" (started from rewards_bank_pan.json), so a reset clears them. The recharge
 * vendor sits behind the game server, so its answers (eprs/...) come from here too.
 */
package standin.gameserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import static standin.gameserver.Account.copy;
import static standin.gameserver.Account.text;
import static standin.gameserver.GameServer.Reply.ok;
import static standin.gameserver.GameServer.message;

class Rewards {

    static void register(final GameServer s) {
        s.route("user/GetBankPANInfo", body -> {
            JsonObject r = state(s), o = new JsonObject();
            o.add("bankAccountData", r.get("bankAccountData"));
            o.add("panCardData", r.get("panCardData"));
            o.add("BankInfo", r.get("BankInfo"));
            return ok(o);
        });
        s.route("user/VerifyPassword", body -> {
            JsonObject o = new JsonObject();
            o.addProperty("status", text(body, "password").equals(Account.text(s.user(), "password")));
            return ok(o);
        });
        s.route("user/UpdateBankAccountByUser", body -> {
            JsonObject bank = state(s).getAsJsonObject("bankAccountData");
            copy(body, "AccountFullName", bank, "AccountFullName");
            copy(body, "AccountNumber", bank, "AccountNumber");
            copy(body, "IFSCCode", bank, "IFSCCode");
            s.user().addProperty("bankVerificationStatus", 1);
            return ok(message("Bank details saved"));
        });
        s.route("Settings/EditUserBankInfoSave", body -> {
            JsonObject info = state(s).getAsJsonObject("BankInfo");
            copy(body, "Address", info, "BankAccountHolderAddress");
            copy(body, "PostalCode", info, "BankAccountHolderPostalCode");
            copy(body, "City", info, "BankAccountHolderCity");
            copy(body, "IsBankAccountHolderAddressSame", info, "IsBankAccountHolderAddressSame");
            return ok(message("Address saved"));
        });
        s.route("upload/UploadPAN", body -> {
            JsonObject r = state(s), pan = r.getAsJsonObject("panCardData");
            copy(body, "CardHolderName", pan, "CardHolderName");
            copy(body, "cardnumber", pan, "CardNumber");
            pan.addProperty("CardImageUrl", "http://127.0.0.1:" + GameServer.PORT + "/upload/pan/" + text(s.user(), "id") + ".jpg");
            copy(body, "cardimage", r, "panImage");
            s.route("upload/pan/" + text(s.user(), "id") + ".jpg",
                    b -> GameServer.Reply.png(Base64.getMimeDecoder().decode(text(state(s), "panImage"))));
            s.user().addProperty("panVerificationStatus", 1);
            return ok(message("PAN card uploaded"));
        });
        s.route("Account/WithdrawCash", body -> {
            double amount = Double.parseDouble(text(body, "Amount"));
            JsonObject data = new JsonObject(), o;
            if (amount > money(s)) {
                data.addProperty("Message", "Insufficient balance");
                o = message("Your balance is less than the amount asked");
            } else {
                spend(s, amount, "Withdrawal");
                data.addProperty("Message", "OK");
                o = message("Your withdrawal request has been received");
            }
            o.add("data", data);
            return ok(o);
        });
        s.route("StoreHistory/CashTransactionHistory", body -> {
            String month = String.format(Locale.ENGLISH, "%04d-%02d", body.get("Year").getAsInt(), body.get("Month").getAsInt());
            JsonArray list = new JsonArray();
            for (JsonElement e : state(s).getAsJsonArray("transactions")) {
                if (text(e.getAsJsonObject(), "Date").startsWith(month)) {
                    list.add(e);
                }
            }
            for (JsonElement e : s.data("rewards_transactions").getAsJsonObject().getAsJsonArray("data")) {
                JsonObject d = e.getAsJsonObject(), t = new JsonObject();
                Calendar c = Calendar.getInstance();
                c.add(Calendar.MONTH, -d.get("monthsAgo").getAsInt());
                String date = String.format(Locale.ENGLISH, "%04d-%02d-%02dT%s", c.get(Calendar.YEAR),
                        c.get(Calendar.MONTH) + 1, d.get("day").getAsInt(), text(d, "time"));
                if (date.startsWith(month)) {
                    t.add("Amount", d.get("Amount"));
                    t.add("ItemType", d.get("ItemType"));
                    t.addProperty("Date", date);
                    list.add(t);
                }
            }
            JsonObject o = new JsonObject();
            o.add("data", list);
            return ok(o);
        });
        s.route("otp/GeneratePhoneVerificationOtp", body -> {
            JsonObject otp = services(s).getAsJsonObject("otp");
            s.user().add("otpCode", otp.get("code"));
            return ok(message(text(otp, "message")));
        });
        s.route("otp/VerifyPhoneVerificationOtp", body -> {
            boolean verified = text(body, "OTPCode").equals(text(s.user(), "otpCode"));
            if (verified) {
                s.user().addProperty("isOtpVerified", true);
            }
            JsonObject o = message(verified ? "Your phone number is verified" : "The OTP does not match");
            o.addProperty("isOtpVerified", verified);
            return ok(o);
        });
        s.route("user/SavePhoneNumberByUser", body -> {
            s.user().add("phoneNumber", body.get("PhoneNumber"));
            s.user().addProperty("isOtpVerified", false);
            JsonObject o = message("Your phone number is saved");
            o.addProperty("status", true);
            return ok(o);
        });
        s.route("service/ActiveProducts", body -> {
            JsonObject o = new JsonObject();
            JsonElement list = services(s).getAsJsonObject("productTypes").get(text(body, "ProductTypeId"));
            o.add("listProducts", list == null ? new JsonArray() : list);
            return ok(o);
        });
        s.route("eprs/MobileRecharge", body -> recharge(s, body, "MobileNumber", "Mobile recharge"));
        s.route("eprs/DTHRecharge", body -> recharge(s, body, "CustomerNumber", "DTH recharge"));
    }

    /** The vendor's answer: eprsUniqueID "1" when the amount and its charge were taken from the balance. */
    private static GameServer.Reply recharge(GameServer s, JsonObject body, String number, String item) throws IOException {
        double cost = body.get("Amount").getAsDouble() + services(s).get("transactionCharge").getAsDouble();
        JsonObject o = new JsonObject(), response = new JsonObject();
        int count = state(s).getAsJsonArray("transactions").size();
        o.addProperty("merchantUniqueID", "M" + text(s.user(), "id") + "-" + (count + 1));
        if (cost > money(s)) {
            o.addProperty("eprsUniqueID", "0");
            response.addProperty("description", "Insufficient balance for " + text(body, number));
        } else {
            spend(s, cost, item);
            o.addProperty("eprsUniqueID", "1");
            response.addProperty("description", "Recharge of " + text(body, number) + " done");
        }
        o.addProperty("balance", (int) money(s));
        o.add("response", response);
        return ok(o);
    }

    private static double money(GameServer s) {
        return s.stage().get("totalsurplemoney").getAsDouble();
    }

    /** Takes the amount from the cash balance and records it as a debit of now. */
    private static void spend(GameServer s, double amount, String item) throws IOException {
        s.stage().addProperty("totalsurplemoney", money(s) - amount);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject t = new JsonObject();
        t.addProperty("Amount", String.format(Locale.ENGLISH, "-%.2f", amount));
        t.addProperty("ItemType", item);
        t.addProperty("Date", f.format(new Date()));
        state(s).getAsJsonArray("transactions").add(t);
    }

    /** The player's rewards record, started from rewards_bank_pan.json on first use. */
    static JsonObject state(GameServer s) throws IOException {
        JsonObject r = s.player.getAsJsonObject("rewards");
        if (r == null) {
            r = s.data("rewards_bank_pan").getAsJsonObject();
            r.add("transactions", new JsonArray());
            s.player.add("rewards", r);
        }
        return r;
    }

    private static JsonObject services(GameServer s) throws IOException {
        return s.data("rewards_services").getAsJsonObject();
    }
}
