/*
 * Stand-in game server (see GameServer): the player's account, sign-in and profile paths, and the
 * help pages. Registering, or a social sign-in with another email than the player's, starts a fresh
 * account from player.json (a social one without a username or password).
 */
package standin.gameserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

import static standin.gameserver.GameServer.Reply.error;
import static standin.gameserver.GameServer.Reply.ok;
import static standin.gameserver.GameServer.message;

class Account {

    static void register(final GameServer s) {
        s.route("user/login", body -> {
            String name = text(body, "username");
            JsonObject u = s.user();
            boolean known = name.equalsIgnoreCase(text(u, "userName")) || name.equalsIgnoreCase(text(u, "email"));
            return known && u.get("hasPassword").getAsBoolean() && text(body, "password").equals(text(u, "password"))
                    ? ok(s.player) : error(422, "Wrong username or password");
        });
        s.route("user/GetUserInfoById", body -> ok(s.player));
        s.route("user/setAvatar", body -> {
            s.user().addProperty("avatar", text(body, "avatar"));
            return ok(message("Avatar saved"));
        });
        s.route("user/ForgotPassword", body -> ok(message("A reset link has been sent to " + text(body, "Email"))));
        s.route("Settings/EditUserInfoDetails", body -> {
            JsonObject u = s.user(), o = new JsonObject();
            o.add("Username", u.get("userName"));
            o.add("FirstName", u.get("firstName"));
            o.add("LastName", u.get("lastName"));
            o.add("MobileNumber", u.get("phoneNumber"));
            o.add("Address", u.get("address"));
            o.add("BirthDate", u.get("birthDate"));
            o.add("Email", u.get("email"));
            o.add("PostalCode", u.get("pincode"));
            o.add("City", u.get("city"));
            o.add("Gender", u.get("gender"));
            return ok(o);
        });
        s.route("user/register", body -> {
            newAccount(s, body);
            s.user().addProperty("userName", text(body, "userName"));
            s.user().addProperty("password", text(body, "password"));
            s.user().addProperty("phoneNumber", text(body, "phoneNumber"));
            return ok(s.player);
        });
        s.route("user/SocialSignIn", body -> {
            if (!text(body, "email").equalsIgnoreCase(text(s.user(), "email"))) {
                newAccount(s, body);
                s.user().addProperty("userName", "");
                s.user().addProperty("hasPassword", false);
            }
            return ok(s.player);
        });
        s.route("user/IsUserEmailAvailable", body -> text(body, "Email").equalsIgnoreCase(text(s.user(), "email"))
                ? error(422, "This email is already registered") : ok(message("Email is available")));
        s.route("user/IsUserNameAvailable", body -> text(body, "userName").equalsIgnoreCase(text(s.user(), "userName"))
                ? error(422, "This username is already taken") : ok(message("Username is available")));
        s.route("user/SetUserNamePassword", body -> {
            s.user().addProperty("userName", text(body, "userName"));
            s.user().addProperty("password", text(body, "password"));
            s.user().addProperty("hasPassword", true);
            return ok(s.player);
        });
        s.route("user/AddReferrer", body -> {
            String name = text(body, "ReferralUserName");
            JsonObject o = new JsonObject();
            for (JsonElement e : s.data("account_referrers").getAsJsonArray()) {
                if (name.equalsIgnoreCase(text(e.getAsJsonObject(), "userName"))) {
                    s.user().add("referrerId", e.getAsJsonObject().get("id"));
                    o.addProperty("IsSuccessfull", true);
                    o.add("ReferrerId", e.getAsJsonObject().get("id"));
                    o.addProperty("message", name + " is now your referrer");
                    return ok(o);
                }
            }
            o.addProperty("IsSuccessfull", false);
            o.addProperty("message", "No player is called " + name);
            return ok(o);
        });
        s.route("Tutorial/Skip", body -> {
            s.user().addProperty("hasTutorialCompleted", true);
            s.user().addProperty("hasShownTutorialCompleteMessage", true);
            return ok(message("Tutorial skipped"));
        });
        s.route("help/GetReferralFAQ", body -> ok(s.data("help_faq")));
        s.route("help/GetDisclaimer", body -> ok(s.data("help_disclaimer")));
        s.route("help/GetPrivacyPolicy", body -> ok(s.data("help_privacy_policy")));
        s.route("Help/LoadCommentTypes", body -> ok(s.data("help_comment_types")));
        s.route("Help/SaveComment", body -> ok(message("Thank you for your comment")));
        s.route("Settings/EditUserInfoSave", body -> {
            JsonObject u = s.user();
            if (body.has("FirstName") && !body.get("FirstName").isJsonNull()) {
                name(u, text(body, "FirstName"));
            }
            copy(body, "MobileNumber", u, "phoneNumber");
            copy(body, "Address", u, "address");
            copy(body, "BirthDate", u, "birthDate");
            // the app sends a picked date as MM-dd-yyyy and reads it back as the server's own date
            String[] mdy = text(u, "birthDate").split("-");
            if (mdy.length == 3 && mdy[2].length() == 4) {
                u.addProperty("birthDate", mdy[2] + "-" + mdy[0] + "-" + mdy[1] + "T00:00:00");
            }
            copy(body, "Gender", u, "gender");
            copy(body, "City", u, "city");
            copy(body, "PostalCode", u, "pincode");
            JsonObject o = message("Your details have been saved");
            o.add("FirstName", u.get("firstName"));
            o.add("LastName", u.get("lastName"));
            return ok(o);
        });
    }

    /** A fresh account of player.json, with the email, name and gender the request sent. */
    static void newAccount(GameServer s, JsonObject body) throws IOException {
        s.reset();
        JsonObject u = s.user();
        u.addProperty("email", text(body, "email"));
        name(u, text(body, "fullName"));
        u.addProperty("gender", text(body, "gender"));
    }

    /** The whole name, and its first word and the rest as first and last name. */
    static void name(JsonObject u, String name) {
        u.addProperty("fullName", name);
        u.addProperty("firstName", name.contains(" ") ? name.substring(0, name.indexOf(' ')) : name);
        u.addProperty("lastName", name.contains(" ") ? name.substring(name.indexOf(' ') + 1) : "");
    }

    /** A string member of the request, "" when it is missing or null. */
    static String text(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Copies a member the request sent into the player's record under its own key. */
    static void copy(JsonObject body, String key, JsonObject to, String toKey) {
        JsonElement e = body.get(key);
        if (e != null && !e.isJsonNull()) {
            to.add(toKey, e);
        }
    }
}
