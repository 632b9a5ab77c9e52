// Stand-in for emoji2's metadata loader callback, on the real EmojiCompat.MetadataRepoLoaderCallback.
package common;

import androidx.emoji2.text.EmojiCompat;

public abstract class FontLoadCallback extends EmojiCompat.MetadataRepoLoaderCallback
{
}
