/*
 * Stand-in game server (see GameServer): the settings, password, referral and booster collection paths.
 */
package standin.gameserver;

class Settings {

    static void register(final GameServer s) {
    }
}
