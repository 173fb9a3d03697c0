/*
 * Stand-in game server (see GameServer): the settings, password, referral and booster collection paths.
 * The player's password is kept in userInfo "password".
 */
package standin.gameserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


import static standin.gameserver.Account.text;
import static standin.gameserver.GameServer.Reply.ok;
import static standin.gameserver.GameServer.message;

class Settings {

    /** Referrals answered per page of user/ReferralInfo. */
    static final int PAGE = 10;

    static void register(final GameServer s) {
        s.route("User/ChangePassword", body -> {
            JsonObject u = s.user();
            String old = u.get("hasPassword").getAsBoolean() ? text(u, "password") : "NA";
            if (!old.equals(text(body, "OldPassword"))) {
                return ok(status(false, "Your current password is not correct"));
            }
            u.addProperty("password", text(body, "NewPassword"));
            u.addProperty("hasPassword", true);
            return ok(status(true, "Your password has been saved"));
        });
        s.route("user/ReferralInfo", body -> {
            JsonArray all = s.data("settings_referrals").getAsJsonArray(), page = new JsonArray();
            int first = (body.has("Page") ? body.get("Page").getAsInt() - 1 : 0) * PAGE;
            for (int i = Math.max(first, 0); i < all.size() && i < first + PAGE; i++) {
                page.add(all.get(i));
            }
            JsonObject o = new JsonObject();
            o.add("referrals", page);
            return ok(o);
        });
        s.route("user/GetUserBoosterInfo", body -> {
            JsonObject o = s.data("settings_boosters").getAsJsonObject();
            for (JsonElement group : o.getAsJsonArray("data")) {
                Store.showOwned(s, group.getAsJsonObject().getAsJsonArray("boosterData"));
            }
            return ok(o);
        });
    }

    private static JsonObject status(boolean status, String text) {
        JsonObject o = message(text);
        o.addProperty("status", status);
        return o;
    }
}
