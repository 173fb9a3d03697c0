/*
 * Stand-in game server (see GameServer): the spin wheel, leaderboard and statistics paths.
 */
package standin.gameserver;

class Spin {

    static void register(final GameServer s) {
    }
}
