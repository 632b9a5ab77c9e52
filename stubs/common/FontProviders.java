// Stand-in for emoji2's DefaultEmojiCompatConfig: replacement written from its callers.
package common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;

import androidx.core.provider.FontRequest;

import app.emoji.FontLoader;
import app.fonts.FontCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FontProviders
{
    private FontProviders()
    {
    }

    /** The system app's emoji font provider as a loader, or null when the device has none. */
    public static FontCompat create(Context context)
    {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> found = pm.queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
        for (ResolveInfo info : found) {
            ProviderInfo provider = info.providerInfo;
            if (provider == null || provider.applicationInfo == null
                    || (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                continue;
            }
            try {
                Signature[] signatures = pm.getPackageInfo(provider.packageName, PackageManager.GET_SIGNATURES).signatures;
                List<byte[]> certs = new ArrayList<>();
                for (Signature signature : signatures) {
                    certs.add(signature.toByteArray());
                }
                FontRequest request = new FontRequest(provider.authority, provider.packageName, "emojicompat-emoji-font",
                        Collections.singletonList(certs));
                return new FontCompat(new FontLoader(context, request));
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }
        return null;
    }
}
