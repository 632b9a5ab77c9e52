// Stand-in for the document database Flutter plugin's document request message: replacement written from its callers.
package io.flutter.plugins.firebase.firestore;

import java.util.Map;

public final class o_2 {
    /** Document path, data, set options, source ("serverAndCache", "server", "cache") and server timestamp behavior ("none", "estimate", "previous"). */
    public String a;
    public Map b;
    public v_2 c;
    public String d;
    public String e;
}
