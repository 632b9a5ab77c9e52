// Stand-in for the document database Flutter plugin's document request message: replacement written from its callers.
package io.flutter.plugins.firebase.firestore;

import java.util.Map;

public final class DocumentReferenceRequest {
    /** Document path, data, set options, source ("serverAndCache", "server", "cache") and server timestamp behavior ("none", "estimate", "previous"). */
    public String path;
    public Map data;
    public PigeonDocumentOption option;
    public String source;
    public String serverTimestampBehavior;
}
