/*
 * Stand-in game server (see GameServer): the paths the app calls as it starts.
 */
package standin.gameserver;

import static standin.gameserver.GameServer.Reply.ok;

class Startup {

    static void register(final GameServer s) {
        s.route("Settings/AppVersion", body -> ok(s.data("app_version")));
        s.route("Tracking/TrackUserDetails", body -> ok(GameServer.message("Tracked")));
    }
}
