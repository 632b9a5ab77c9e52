// Stand-in for the camera library's rounding helper: replacement written from its callers.
package numeric;

public final class MathUtils
{
    public static int round(float value)
    {
        return Math.round(value);
    }
}
