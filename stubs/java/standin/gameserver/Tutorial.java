/*
 * Stand-in game server (see GameServer): the tutorial's paths. The player's tutorial stage lives in
 * userInfo "currentTutorialStage" and "hasTutorialCompleted"; the end of the tutorial adds its
 * rewards (tutorial_end.json) to the player's balances.
 */
package standin.gameserver;

import com.google.gson.JsonObject;

import static standin.gameserver.GameServer.Reply.ok;
import static standin.gameserver.GameServer.message;

class Tutorial {

    static void register(final GameServer s) {
        s.route("video/TutorialVideo", body -> ok(s.data("tutorial_video")));
        s.route("question/TutorialQuestions", body -> ok(s.data("tutorial_questions")));
        s.route("question/SetTutorialNextStep", body -> {
            s.user().addProperty("currentTutorialStage", s.user().get("currentTutorialStage").getAsInt() + 1);
            return ok(message("Next step"));
        });
        s.route("question/EndTutorial", body -> {
            JsonObject end = s.data("tutorial_end").getAsJsonObject();
            JsonObject u = s.user(), st = s.stage();
            st.addProperty("totalsurplecoins", st.get("totalsurplecoins").getAsLong() + end.get("coins").getAsLong());
            st.addProperty("totalsurplemoney", st.get("totalsurplemoney").getAsDouble() + end.get("cash").getAsDouble());
            u.addProperty("remainingLife", u.get("remainingLife").getAsInt() + end.get("lives").getAsInt());
            u.addProperty("hasTutorialCompleted", true);
            end.addProperty("status", true);
            return ok(end);
        });
        s.route("user/UpdateTutorialCompletionStatus", body -> {
            s.user().addProperty("hasShownTutorialCompleteMessage", true);
            JsonObject o = new JsonObject();
            o.addProperty("status", true);
            return ok(o);
        });
    }
}
