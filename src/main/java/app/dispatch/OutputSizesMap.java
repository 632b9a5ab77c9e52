/*
 * Reads output sizes for an image format from the StreamConfigurationMap passed in; any other
 * object makes getOutputSizes throw ClassCastException.
 */
package app.dispatch;

import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

public final class OutputSizesMap extends OutputSizesSource
{

    public OutputSizesMap(int type, Object configurationMap)
    {
        super(type, configurationMap);
    }

    @Override
    public final Size[] getOutputSizes(int format)
    {
        return ((StreamConfigurationMap) map).getOutputSizes(format);
    }
}
