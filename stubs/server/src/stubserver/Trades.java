// Part of the stand-in backend (see StubServer): transport trades, waybills and agent orders.
package stubserver;

class Trades {
    static void register(final StubServer s) {
    }
}
