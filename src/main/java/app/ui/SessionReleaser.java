/*
 * Keeps an initially empty list of sessions. releaseLast acts only when the list has at least one
 * element, and then passes the last element to a helper.
 */
package app.ui;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

final class SessionReleaser {
    private final ArrayList sessions;

    public SessionReleaser() {
        sessions = new ArrayList();
    }

    public final void releaseLast() {
        // getLastIndex returns -1 for an empty list, so the check below skips an empty list.
        int lastIndex = CollectionsKt.getLastIndex(sessions);
        if (lastIndex > -1) {
            android.support.v4.media.session.b_2.a(sessions.get(lastIndex));
            throw null;
        }
    }
}
