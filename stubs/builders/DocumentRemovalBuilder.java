// Stand-in for the document database's generated builder of its document-removal watch message: replacement written from its callers.
package builders;

import app.watch.DocumentRemoval;
import com.google.protobuf.GeneratedMessageLite;

public final class DocumentRemovalBuilder extends GeneratedMessageLite.Builder<DocumentRemoval, DocumentRemovalBuilder> {
    public DocumentRemovalBuilder(DocumentRemoval defaultInstance) {
        super(defaultInstance);
    }
}
