/*
 * Stand-in game server (see GameServer): the stage map, game selection, video, quiz and summary paths.
 */
package standin.gameserver;

class Game {

    static void register(final GameServer s) {
    }
}
