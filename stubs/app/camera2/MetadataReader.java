// Stand-in for emoji2's metadata list reader: replacement written from its callers.
package app.camera2;

import java.nio.ByteBuffer;

public final class MetadataReader
{
    private MetadataReader()
    {
    }

    /** The font file from its start, for emoji2's MetadataRepo to read the emoji metadata from. */
    public static ByteBuffer read(ByteBuffer font)
    {
        ByteBuffer view = font.duplicate();
        view.rewind();
        return view;
    }
}
