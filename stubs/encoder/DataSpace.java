// Stand-in for the camera video library's VideoEncoderDataSpace: replacement written from its callers.
package encoder;

public final class DataSpace
{
    /** Leaves the data space to the codec. */
    public static final DataSpace unspecified = new DataSpace(0, 0, 0);

    /** BT.709 standard, SDR video transfer, limited range: for codecs that need one set. */
    public static final DataSpace fallback = new DataSpace(1, 3, 2);

    public final int standard;
    public final int transfer;
    public final int range;

    public DataSpace(int standard, int transfer, int range)
    {
        this.standard = standard;
        this.transfer = transfer;
        this.range = range;
    }
}
