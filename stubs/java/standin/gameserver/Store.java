/*
 * Stand-in game server (see GameServer): the store and lives paths, paid with in-game balances.
 * Packs and prices come from stubs/gameserver/store_*.json. A transaction takes each item's
 * TransactionAmount from the balance its path pays with and adds its ItemCount to what was bought;
 * boosters bought are kept in player "boosters" as {GameBoosterType: count}. A purchase the balance
 * cannot pay answers 422.
 */
package standin.gameserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

import static standin.gameserver.GameServer.Reply.error;
import static standin.gameserver.GameServer.Reply.ok;

class Store {

    static final String COINS = "totalsurplecoins", RUBY = "totalsurpleruby", MONEY = "totalsurplemoney";

    static void register(final GameServer s) {
        s.route("store/GetStoreInfoForLife", body -> ok(life(s, true)));
        s.route("store/PostLifeTransaction", body -> {
            if (!pay(s, body, RUBY)) {
                return error(422, "You do not have enough Star Rocks for this life");
            }
            add(s.user(), "remainingLife", body);
            return ok(life(s, false));
        });
        s.route("store/GetStoreInfoForCoins", body -> ok(packs(s, "store_coins")));
        s.route("store/PostCoinsTransaction", body -> {
            // BoughtBy 5 pays with Star Rocks, 6 with cash.
            JsonElement by = item(body).get("BoughtBy");
            if (!pay(s, body, by != null && by.getAsInt() == 5 ? RUBY : MONEY)) {
                return error(422, "Your balance cannot pay for these SurpleCoins");
            }
            add(s.stage(), COINS, body);
            return ok(packs(s, "store_coins"));
        });
        s.route("store/GetStoreInfoForRuby", body -> ok(packs(s, "store_ruby")));
        s.route("store/PostRubyTransaction", body -> {
            if (!pay(s, body, MONEY)) {
                return error(422, "You do not have enough cash for these Star Rocks");
            }
            add(s.stage(), RUBY, body);
            return ok(packs(s, "store_ruby"));
        });
        s.route("store/GetStoreInfoByScoreBooster", body -> ok(boosters(s, "store_score_boosters")));
        s.route("store/PostScoreBoosterTransaction", body -> {
            if (!pay(s, body, COINS)) {
                return error(422, "You do not have enough SurpleCoins for this booster");
            }
            addBoosters(s, body);
            return ok(boosters(s, "store_score_boosters"));
        });
        s.route("store/GetStoreInfoByPowerUps", body -> ok(boosters(s, "store_power_ups")));
        s.route("store/PostPowerUpsTransaction", body -> {
            if (!pay(s, body, RUBY)) {
                return error(422, "You do not have enough Star Rocks for this power-up");
            }
            addBoosters(s, body);
            return ok(boosters(s, "store_power_ups"));
        });
    }

    private static JsonArray items(JsonObject body) {
        JsonElement e = body.get("transactionDetails");
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static JsonObject item(JsonObject body) {
        JsonArray items = items(body);
        return items.size() > 0 ? items.get(0).getAsJsonObject() : new JsonObject();
    }

    /** Takes the sum of the items' TransactionAmount from that balance; false, untouched, if it cannot pay. */
    private static boolean pay(GameServer s, JsonObject body, String balance) {
        double cost = 0;
        for (JsonElement e : items(body)) {
            cost += e.getAsJsonObject().get("TransactionAmount").getAsDouble();
        }
        double left = s.stage().get(balance).getAsDouble() - cost;
        if (left < 0) {
            return false;
        }
        if (MONEY.equals(balance)) {
            s.stage().addProperty(balance, left);
        } else {
            s.stage().addProperty(balance, (long) left);
        }
        return true;
    }

    /** Adds the items' ItemCount to that whole-number member. */
    private static void add(JsonObject to, String key, JsonObject body) {
        long n = to.get(key).getAsLong();
        for (JsonElement e : items(body)) {
            n += e.getAsJsonObject().get("ItemCount").getAsLong();
        }
        to.addProperty(key, n);
    }

    /** The player's booster counts by GameBoosterType: player.json's, with those bought, won and used. */
    static JsonObject owned(GameServer s) {
        if (!s.player.has("boosters")) {
            s.player.add("boosters", new JsonObject());
        }
        return s.player.getAsJsonObject("boosters");
    }

    private static void addBoosters(GameServer s, JsonObject body) {
        for (JsonElement e : items(body)) {
            JsonObject item = e.getAsJsonObject();
            addBooster(s, item.get("Type").getAsString(), item.get("ItemCount").getAsLong());
        }
    }

    /** Adds count boosters of that GameBoosterType to the player's. */
    static void addBooster(GameServer s, String type, long count) {
        JsonObject owned = owned(s);
        long n = owned.has(type) ? owned.get(type).getAsLong() : 0;
        owned.addProperty(type, n + count);
    }

    private static JsonObject life(GameServer s, boolean withPrice) throws IOException {
        JsonObject o = withPrice ? s.data("store_life").getAsJsonObject() : new JsonObject();
        o.add("remainingLife", s.user().get("remainingLife"));
        o.add("totalLifeContainer", s.user().get("totalLifeContainer"));
        o.add(RUBY, s.stage().get(RUBY));
        return o;
    }

    private static JsonObject balances(GameServer s) {
        JsonObject o = new JsonObject();
        o.add(COINS, s.stage().get(COINS));
        o.add(MONEY, s.stage().get(MONEY));
        o.add(RUBY, s.stage().get(RUBY));
        return o;
    }

    private static JsonObject packs(GameServer s, String file) throws IOException {
        JsonObject o = balances(s);
        o.add("storePackage", s.data(file));
        return o;
    }

    /** Sets each pack's Available to the player's count of its GameBoosterType, where the player has one. */
    static void showOwned(GameServer s, JsonArray packs) {
        JsonObject owned = owned(s);
        for (JsonElement p : packs) {
            JsonObject pack = p.getAsJsonObject();
            JsonElement count = owned.get(pack.get("GameBoosterType").getAsString());
            if (count != null) {
                pack.add("Available", count);
            }
        }
    }

    /** Each booster row with the balances, and each pack's Available from the boosters owned. */
    private static JsonObject boosters(GameServer s, String file) throws IOException {
        JsonArray data = s.data(file).getAsJsonArray();
        for (JsonElement e : data) {
            JsonObject row = e.getAsJsonObject();
            GameServer.merge(balances(s), row);
            JsonElement points = s.stage().get("totalsurplepoints");
            row.add("totalsurplepoints", points != null ? points : new com.google.gson.JsonPrimitive(0));
            row.add("userId", s.user().get("id"));
            showOwned(s, row.getAsJsonArray("boosterData"));
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }
}
