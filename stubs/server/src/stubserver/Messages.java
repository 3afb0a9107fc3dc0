// Part of the stand-in backend (see StubServer): messages and pushes.
package stubserver;

class Messages {
    static void register(final StubServer s) {
    }
}
