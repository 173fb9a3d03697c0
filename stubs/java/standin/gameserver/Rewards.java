/*
 * Stand-in game server (see GameServer): the mission rewards, wallet, withdrawal, bank, PAN, OTP and recharge paths.
 */
package standin.gameserver;

class Rewards {

    static void register(final GameServer s) {
    }
}
