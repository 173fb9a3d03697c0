/*
 * Stand-in game server (see GameServer): the stage map, game selection, video, quiz and summary paths.
 * A stage holds ten sessions, numbered on from stage to stage (stage 2 holds sessions 11-20); a session
 * holds the games of game_session.json. The player's place is userStageInfo's currentstage and
 * currentsession, and "currentgame" (1 = the first game); the scores played are kept per session in
 * the player's record under "scores". The quiz offers the player's boosters (Store's "boosters"), and a
 * game's end takes those used off them.
 */
package standin.gameserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import static standin.gameserver.GameServer.Reply.ok;

class Game {

    static final String IMAGES = "http://127.0.0.1:" + GameServer.PORT + "/images/";

    /** The points a SurpleCoin is worth (CorrectAnswerPoint): ScoreInfo's texts count coins X 500. */
    static final int COIN_POINTS = 500;

    /** The XP each level asks for, times its number: level 1 asks for 2000 (player.json), level 2 for 4000. */
    static final int LEVEL_XP = 2000;

    static void register(final GameServer s) throws IOException {
        JsonObject map = s.data("game_map").getAsJsonObject();
        final int size = map.get("iconSize").getAsInt();
        final int w = map.get("worldWidth").getAsInt(), h = map.get("worldHeight").getAsInt();
        JsonArray colours = map.getAsJsonArray("colours");
        for (int i = 0; i < colours.size(); i++) {
            final String colour = colours.get(i).getAsString();
            s.route("images/world" + (i + 1) + ".png", body -> GameServer.Reply.png(png(w, h, colour)));
        }
        final String icon = map.get("iconColour").getAsString();
        s.route("images/session.png", body -> GameServer.Reply.png(png(size, size, icon)));

        s.route("GameStage/DashboardInfo", body -> ok(stageMap(s, body.get("session").getAsInt())));
        s.route("GameStage/SessionInfoByUser", body -> ok(games(s, body.get("session").getAsInt())));
        s.route("GameStage/SessionScoresByUser", body -> ok(games(s, body.get("session").getAsInt())));
        s.route("video/GetVideo", body -> ok(s.data("game_video")));
        s.route("question/gamestart", body -> {
            JsonObject quiz = s.data("game_quiz").getAsJsonObject(), start = new JsonObject(), o = new JsonObject();
            JsonArray first = new JsonArray();
            for (int level = 1; level <= 3; level++) {
                first.add(question(quiz, String.valueOf(level), null));
            }
            start.addProperty("GameId", "g" + running(s) + "-" + game(s));
            start.add("Questions", first);
            o.add("quizStart", start);
            o.add("totalTimeInSeconds", quiz.get("totalTimeInSeconds"));
            for (JsonElement group : quiz.getAsJsonArray("boosters")) {
                Store.showOwned(s, group.getAsJsonObject().getAsJsonArray("boosters"));
            }
            o.add("boosters", quiz.get("boosters"));
            return ok(o);
        });
        s.route("Question/QuestionSwap", body -> {
            JsonObject o = new JsonObject();
            o.add("question", question(s.data("game_quiz").getAsJsonObject(),
                    Account.text(body, "DifficultyLevel"), Account.text(body, "QuestionId")));
            return ok(o);
        });
        s.route("Question/GameEnd", body -> ok(gameEnd(s, body)));
    }

    /** A plain one-colour PNG. */
    static byte[] png(int w, int h, String colour) throws IOException {
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode(colour).getRGB();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The player's running session number: stage 2, session 3 is 13. */
    static int running(GameServer s) {
        return (s.stage().get("currentstage").getAsInt() - 1) * 10 + s.stage().get("currentsession").getAsInt();
    }

    static int game(GameServer s) {
        JsonElement g = s.stage().get("currentgame");
        return g == null ? 1 : g.getAsInt();
    }

    /** The stage holding that session, with its ten sessions; the last stage locks the scroll. */
    static JsonObject stageMap(GameServer s, int session) throws IOException {
        JsonObject map = s.data("game_map").getAsJsonObject(), o = new JsonObject();
        JsonArray stages = map.getAsJsonArray("stages"), points = map.getAsJsonArray("sessions");
        int stage = Math.min(Math.max(session - 1, 0) / 10, stages.size() - 1);
        o.addProperty("imageUrl", IMAGES + "world" + (stage + 1) + ".png");
        o.add("stageName", stages.get(stage));
        o.addProperty("scroll_lock", stage == stages.size() - 1);
        o.addProperty("hasMessageForUser", false);
        o.addProperty("LeaderboardMessage", "");
        JsonArray sessions = new JsonArray();
        for (int i = 0; i < points.size(); i++) {
            JsonObject one = new JsonObject();
            int number = stage * 10 + i + 1;
            one.addProperty("session", number);
            one.add("x_axis", points.get(i).getAsJsonArray().get(0));
            one.add("y_axis", points.get(i).getAsJsonArray().get(1));
            one.addProperty("iconImage", IMAGES + "session.png");
            one.add("iconWidth", map.get("iconSize"));
            one.add("iconHeight", map.get("iconSize"));
            one.addProperty("isActive", number == running(s));
            sessions.add(one);
        }
        o.add("sessionData", sessions);
        return o;
    }

    /** The session's games (0 = the player's session): played ones disabled, later ones locked. */
    static JsonObject games(GameServer s, int session) throws IOException {
        int current = running(s);
        if (session == 0) {
            session = current;
        }
        JsonArray names = s.data("game_session").getAsJsonObject().getAsJsonArray("games"), data = new JsonArray();
        JsonArray scores = scores(s, session);
        for (int i = 1; i <= names.size(); i++) {
            JsonObject one = new JsonObject();
            int place = Integer.compare(session * 100 + i, current * 100 + game(s));
            one.addProperty("isLocked", place > 0);
            one.addProperty("isDisabled", place < 0);
            one.addProperty("points", i <= scores.size() ? scores.get(i - 1).getAsInt() : 0);
            one.add("gameText", names.get(i - 1));
            data.add(one);
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    static JsonArray scores(GameServer s, int session) {
        if (!s.player.has("scores")) {
            s.player.add("scores", new JsonObject());
        }
        JsonObject all = s.player.getAsJsonObject("scores");
        if (!all.has(String.valueOf(session))) {
            all.add(String.valueOf(session), new JsonArray());
        }
        return all.getAsJsonArray(String.valueOf(session));
    }

    /** The first question of that difficulty other than the one named. */
    static JsonObject question(JsonObject quiz, String level, String not) {
        for (JsonElement q : quiz.getAsJsonArray("questions")) {
            JsonObject one = q.getAsJsonObject();
            if (one.get("DifficultyLevel").getAsString().equals(level) && !one.get("QuestionId").getAsString().equals(not)) {
                return one;
            }
        }
        return null;
    }

    /** The question holding that answer, or null. */
    static JsonObject questionOf(JsonObject quiz, String answerId) {
        for (JsonElement q : quiz.getAsJsonArray("questions")) {
            for (JsonElement a : q.getAsJsonObject().getAsJsonArray("Answers")) {
                if (a.getAsJsonObject().get("AnswerId").getAsString().equals(answerId)) {
                    return q.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** Takes one of each booster the comma-separated text names ("2x", "5s,10s") off the player's. */
    static void use(GameServer s, String used) {
        for (String type : used.split(",")) {
            if (!type.trim().isEmpty()) {
                Store.addBooster(s, type.trim(), -1);
            }
        }
    }

    /** "2x" -> 2, "1.2x" -> 1.2; 1 when none. */
    static double factor(JsonObject o, String key) {
        String text = Account.text(o, key).replace("x", "").trim();
        return text.isEmpty() ? 1 : Double.parseDouble(text);
    }

    /**
     * Scores the three answers sent: a correct one (by the question's own answers) earns its
     * question's points in coins, COIN_POINTS a coin, times its Golden Boost multiplier (0 in
     * ScoreNMultiplier when none); a wrong one 0. With all three right each second saved adds a
     * point (timeSaveScore). XP is the total times the Mind Enhancer; each level reached asks for
     * LEVEL_XP more than the last. The player's balances grow by them, the boosters and power-ups
     * used are taken off, and the game moves on to the next one of the session.
     */
    static JsonObject gameEnd(GameServer s, JsonObject body) throws IOException {
        JsonObject quiz = s.data("game_quiz").getAsJsonObject(), score = new JsonObject();
        JsonArray answers = body.getAsJsonArray("Answer");
        int total = 0, coins = 0, correct = 0;
        for (int i = 0; i < 3; i++) {
            JsonObject a = answers.get(i).getAsJsonObject();
            JsonObject q = questionOf(quiz, Account.text(a, "AnswerId"));
            boolean right = q != null && a.has("IsCorrect") && a.get("IsCorrect").getAsBoolean();
            int mult = (int) factor(a, "Multiplier");
            int base = right ? q.get("Points").getAsInt() / COIN_POINTS : 0;
            int points = base * mult * COIN_POINTS;
            score.addProperty("Score" + (i + 1), points);
            score.addProperty("Score" + (i + 1) + "Multiplier", Account.text(a, "Multiplier").isEmpty() ? 0 : mult);
            score.addProperty("Score" + (i + 1) + "MultiplierText", Account.text(a, "Multiplier"));
            score.addProperty("Answer" + (i + 1) + "Coins", base);
            total += points;
            coins += base * mult;
            correct += right ? 1 : 0;
            use(s, Account.text(a, "Multiplier"));
            use(s, Account.text(a, "powerUp"));
        }
        use(s, Account.text(body, "TimeBonus"));
        use(s, Account.text(body, "XpMultiplier"));
        int saved = body.has("TimeSavedMs") ? body.get("TimeSavedMs").getAsInt() : 0;
        int perSecond = correct == 3 ? 1 : 0;
        // as ScoreInfo works out its time line: the seconds saved times timeSaveScore, cut to an int
        int timeScore = (int) ((saved / 1000f) * perSecond);
        int xp = (int) ((total + timeScore) * factor(body, "XpMultiplier"));
        score.addProperty("CorrectAnswerPoint", COIN_POINTS);
        score.addProperty("timeSaveScore", perSecond);
        score.addProperty("XPMultiplierText", Account.text(body, "XpMultiplier"));
        score.addProperty("QuestionTotal", total);
        score.addProperty("TotalScore", total + timeScore);
        score.addProperty("TimeSavedMs", saved);
        score.addProperty("CoinsEarned", coins);
        score.addProperty("XpEarned", xp);

        JsonObject st = s.stage();
        int running = running(s), game = game(s);
        scores(s, running).add(new com.google.gson.JsonPrimitive(total + timeScore));
        st.addProperty("totalsurplecoins", st.get("totalsurplecoins").getAsLong() + coins);
        int levelXp = st.get("currentLevelXP").getAsInt() + xp;
        while (levelXp >= st.get("currentLevelTotalXP").getAsInt()) {
            levelXp -= st.get("currentLevelTotalXP").getAsInt();
            st.addProperty("currentlevel", st.get("currentlevel").getAsInt() + 1);
            st.addProperty("currentLevelTotalXP", st.get("currentlevel").getAsInt() * LEVEL_XP);
        }
        st.addProperty("currentLevelXP", levelXp);

        JsonArray names = s.data("game_session").getAsJsonObject().getAsJsonArray("games");
        JsonObject o = new JsonObject();
        o.addProperty("stage", st.get("currentstage").getAsInt());
        o.addProperty("session", st.get("currentsession").getAsInt());
        o.addProperty("game", game);
        o.addProperty("level", st.get("currentlevel").getAsInt());
        game++;
        if (game > names.size()) {
            game = 1;
            running++;
            st.addProperty("currentstage", (running - 1) / 10 + 1);
            st.addProperty("currentsession", (running - 1) % 10 + 1);
        }
        st.addProperty("currentgame", game);
        boolean spin = game <= names.size() && names.get(game - 1).getAsString().contains("Spin");
        o.addProperty("hasToSpinTheWheel", spin);
        o.addProperty("isGameCompleted", spin || game == 1);
        o.add("gameScore", score);
        return o;
    }
}
