// Stand-in for androidx core's TypefaceCompatUtil file mapping: replacement written from its callers.
package app.util;

import android.content.Context;
import android.net.Uri;

import androidx.core.graphics.TypefaceCompatUtil;

import java.nio.MappedByteBuffer;

public final class FileMapper
{
    private FileMapper()
    {
    }

    /** The content uri's file mapped read-only, or null when it can't be opened. */
    public static MappedByteBuffer map(Context context, Uri uri)
    {
        return (MappedByteBuffer) TypefaceCompatUtil.mmap(context, null, uri);
    }
}
