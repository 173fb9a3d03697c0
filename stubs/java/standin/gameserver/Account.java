/*
 * Stand-in game server (see GameServer): the player's account, sign-in and profile paths.
 */
package standin.gameserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static standin.gameserver.GameServer.Reply.ok;
import static standin.gameserver.GameServer.message;

class Account {

    static void register(final GameServer s) {
        s.route("user/login", body -> {
            String name = text(body, "username");
            s.user().addProperty(name.contains("@") ? "email" : "userName", name);
            return ok(s.player);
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
        s.route("Settings/EditUserInfoSave", body -> {
            JsonObject u = s.user();
            copy(body, "FirstName", u, "firstName");
            copy(body, "MobileNumber", u, "phoneNumber");
            copy(body, "Address", u, "address");
            copy(body, "BirthDate", u, "birthDate");
            copy(body, "Gender", u, "gender");
            copy(body, "City", u, "city");
            copy(body, "PostalCode", u, "pincode");
            JsonObject o = message("Your details have been saved");
            o.add("FirstName", u.get("firstName"));
            o.add("LastName", u.get("lastName"));
            return ok(o);
        });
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
