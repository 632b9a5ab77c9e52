// Stand-in for androidx ContentInfoCompat.Builder's implementation interface, under the name the
// files use.
package app.content;

import android.net.Uri;
import android.os.Bundle;

public interface PayloadBuilder {
    ContentPayload build();

    void setExtras(Bundle extras);

    void setLinkUri(Uri uri);

    void setFlags(int flags);
}
