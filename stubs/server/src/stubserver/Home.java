// Part of the stand-in backend (see StubServer): the home screen's data (trucks, constants, my cargo lists, payment counts).
package stubserver;

class Home {
    static void register(final StubServer s) {
    }
}
