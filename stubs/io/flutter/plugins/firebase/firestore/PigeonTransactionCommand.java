// Stand-in for the document database Flutter plugin's write command message: replacement written from its callers.
package io.flutter.plugins.firebase.firestore;

import java.util.Map;

public final class PigeonTransactionCommand {
    public PigeonTransactionType type;
    public String path;
    public Map data;
    public PigeonDocumentOption option;
}
