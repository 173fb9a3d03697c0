/*
 * Stand-in game server (see GameServer): the spin wheel, leaderboard and statistics paths.
 */
package standin.gameserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;

import static standin.gameserver.Account.text;
import static standin.gameserver.GameServer.Reply.ok;

class Spin {

    /** The id the leaderboard gives a player who has no record for that board. */
    static final String NO_USER = "00000000-0000-0000-0000-000000000000";

    private static final Random RANDOM = new Random();

    /** Public so that a test that replaced one of these paths can put them back. */
    static void register(final GameServer s) {
        s.route("SpinWheel/GetBlocks", body -> {
            // Each unlocked pack stops on one of its own values, dealt at random.
            JsonObject o = s.data("spin_blocks").getAsJsonObject();
            for (JsonElement e : o.getAsJsonArray("spinPack")) {
                JsonObject pack = e.getAsJsonObject();
                if (pack.get("packData").isJsonArray() && !"true".equals(text(pack, "IsLocked"))) {
                    JsonArray data = pack.getAsJsonArray("packData");
                    pack.add("stopper", data.get(RANDOM.nextInt(data.size())).getAsJsonObject().get("SpinValue"));
                }
            }
            return ok(o);
        });
        s.route("SpinWheel/SaveBlocks", body -> {
            JsonObject u = s.user(), st = s.stage();
            for (JsonElement e : body.getAsJsonArray("spinPack")) {
                String won = text(e.getAsJsonObject(), "stopper");
                if (won.isEmpty()) {
                    continue;
                }
                switch (text(e.getAsJsonObject(), "packName")) {
                    case "Life":
                        u.addProperty("remainingLife", Math.min(u.get("totalLifeContainer").getAsInt(),
                                u.get("remainingLife").getAsInt() + Integer.parseInt(won)));
                        break;
                    case "SurpleCoin":
                        st.addProperty("totalsurplecoins", st.get("totalsurplecoins").getAsLong() + Long.parseLong(won));
                        break;
                    case "Star Rock":
                        st.addProperty("totalsurpleruby", st.get("totalsurpleruby").getAsLong() + Long.parseLong(won));
                        break;
                    case "Cash":
                        st.addProperty("totalsurplemoney", st.get("totalsurplemoney").getAsDouble() + Double.parseDouble(won));
                        break;
                    case "Mind Enhancer":
                        // the collection spells the 2x Mind Enhancer "2.0x"
                        Store.addBooster(s, "2x".equals(won) ? "2.0x" : won, 1);
                        break;
                    case "Golden Boost":
                    case "Time Bender":
                        Store.addBooster(s, won, 1);
                        break;
                }
            }
            JsonObject o = new JsonObject();
            o.add("totalLifeContainer", u.get("totalLifeContainer"));
            o.add("totalLifeRemaining", u.get("remainingLife"));
            return ok(o);
        });
        s.route("gamestage/LeaderBoardGameStages", body -> ok(s.data("leaderboard_stages")));
        s.route("Leaderboard/LeaderboardInfo", body -> {
            // One file a day (Day 2 = yesterday), one board a stage; the player's row takes the
            // player's own name, avatar and id, and joins the top ten when its rank is 1 to 10.
            JsonObject board = s.data(body.has("Day") ? "leaderboard_yesterday" : "leaderboard_today")
                    .getAsJsonObject().getAsJsonObject(text(body, "Stages"));
            JsonObject me = board.has("player") ? board.getAsJsonObject("player") : new JsonObject();
            JsonObject u = s.user();
            me.addProperty("UserId", me.has("Rank") ? u.get("id").getAsString() : NO_USER);
            me.add("FullName", u.get("fullName"));
            me.add("UserName", u.get("userName"));
            me.add("Gender", u.get("gender"));
            String avatar = text(u, "avatar");
            me.addProperty("Avatar", avatar.isEmpty() ? 1 : Integer.parseInt(avatar));
            me.addProperty("Type", 1);
            JsonArray top = board.getAsJsonArray("top");
            int rank = me.has("Rank") ? me.get("Rank").getAsInt() : 0;
            if (rank >= 1 && rank <= 10) {
                JsonArray withMe = new JsonArray();
                for (JsonElement row : top) {
                    if (withMe.size() == rank - 1) {
                        withMe.add(me);
                    }
                    withMe.add(row);
                }
                if (withMe.size() < rank) {
                    withMe.add(me);
                }
                top = withMe;
            }
            JsonObject o = new JsonObject();
            o.add("leaderBoardCurrentUser", me);
            o.add("leaderBoardTop10User", top);
            o.add("EnoughUsers", board.get("EnoughUsers"));
            o.add("LeaderboardMessage", board.get("LeaderboardMessage"));
            return ok(o);
        });
        s.route("User/UserStat", body -> {
            // Another user's statistics come from the file; the player's own take its record.
            String id = text(body, "userid");
            JsonObject stats = s.data("leaderboard_stats").getAsJsonObject().getAsJsonObject(id);
            if (stats == null) {
                return GameServer.Reply.error(422, "No such user");
            }
            if (id.equals(s.user().get("id").getAsString())) {
                stats.add("Username", s.user().get("userName"));
                stats.add("Avatar", s.user().get("avatar"));
                stats.add("Gender", s.user().get("gender"));
                stats.addProperty("Level", s.stage().get("currentlevel").getAsString());
            }
            JsonObject o = new JsonObject();
            o.add("data", stats);
            return ok(o);
        });
    }
}
