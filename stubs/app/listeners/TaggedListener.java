// Stand-in for the camera library's capture node image listener: replacement written from its callers.
package app.listeners;

import android.media.Image;

import androidx.camera.core.impl.OnImageAvailableListener;
import androidx.camera.core.impl.ImageReaderProxy;

import androidx.camera.camera2.internal.compat.CameraCompatBaseImpl;

import app.camera.IsolatedReader;
import app.camera.MetadataReader;
import app.tasks.ContentValuesBuilder;

/** Kind 28: hands the reader's newest image to the capture node, closing the one it replaces; a request in flight gets it. */
public final class TaggedListener implements OnImageAvailableListener
{
    public final int kind;
    public final Object owner;

    public TaggedListener(int kind, Object owner)
    {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onImageAvailable(ImageReaderProxy reader)
    {
        Image image = reader instanceof MetadataReader ? ((MetadataReader) reader).acquireLatestImage()
                : ((IsolatedReader) ((CameraCompatBaseImpl) reader).target).reader.acquireLatestImage();
        if (image == null) {
            return;
        }
        ContentValuesBuilder node = (ContentValuesBuilder) owner;
        if (node.image != null) {
            node.image.close();
        }
        node.image = image;
        node.match();
    }
}
