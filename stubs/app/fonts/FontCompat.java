// Stand-in for emoji2's FontRequestEmojiCompatConfig: replacement written from its callers.
package app.fonts;

import app.emoji.FontLoader;

public final class FontCompat
{
    public final FontLoader loader;

    public FontCompat(FontLoader loader)
    {
        this.loader = loader;
    }
}
