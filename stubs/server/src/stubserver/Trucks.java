// Part of the stand-in backend (see StubServer): trucks, drivers, my fleet, common addresses.
package stubserver;

class Trucks {
    static void register(final StubServer s) {
    }
}
