// Part of the stand-in backend (see StubServer): cargo sources, frequent cargo, remarks, push.
package stubserver;

class Cargo {
    static void register(final StubServer s) {
    }
}
