// Part of the stand-in backend (see StubServer): certification, role change, staff and the company account.
package stubserver;

class Certify {
    static void register(final StubServer s) {
    }
}
