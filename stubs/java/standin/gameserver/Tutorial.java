/*
 * Stand-in game server (see GameServer): the tutorial's paths.
 */
package standin.gameserver;

class Tutorial {

    static void register(final GameServer s) {
    }
}
