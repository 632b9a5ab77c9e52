// Stand-in for emoji2's EmojiCompatInitializer background loader: replacement written from its callers.
package emoji;

import android.content.Context;

public final class FontRequestLoader
{
    public final Context context;

    public FontRequestLoader(Context context)
    {
        this.context = context.getApplicationContext();
    }
}
