// Stand-in for the camera library's exposure state (compensation index): replacement written from its callers.
package control;

public final class ExposureControl
{
    public int index;

    public void setIndex(int index)
    {
        this.index = index;
    }
}
