/*
 * Supplies a version name string from an Android Context.
 */
package app.session;

import android.content.Context;

public interface VersionNameProvider {
    String getVersionName(Context context);
}
