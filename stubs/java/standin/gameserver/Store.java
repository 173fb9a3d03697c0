/*
 * Stand-in game server (see GameServer): the store and lives paths, paid with in-game balances.
 */
package standin.gameserver;

class Store {

    static void register(final GameServer s) {
    }
}
