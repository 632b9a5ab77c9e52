// Stand-in for the event transport's backend that adds its metadata to events: replacement written from its callers.
package uploader;

import backends.TransportBackend;

import transport.TransportEvent;

public interface UploadBackend extends TransportBackend {
    TransportEvent decorate(TransportEvent event);
}
