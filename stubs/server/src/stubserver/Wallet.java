// Part of the stand-in backend (see StubServer): wallet, bank cards, pay password and payment orders.
package stubserver;

class Wallet {
    static void register(final StubServer s) {
    }
}
