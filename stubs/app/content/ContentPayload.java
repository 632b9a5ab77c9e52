// Stand-in for androidx ContentInfoCompat: wraps the built content (held by its holder).
package app.content;

import app.notification.ServiceHolder;

public final class ContentPayload {
    public final ServiceHolder content;

    public ContentPayload(ServiceHolder content) {
        this.content = content;
    }
}
