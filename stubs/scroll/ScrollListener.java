// Stand-in for the custom-tabs engagement-signals callback: replacement written from its callers.
package scroll;

import android.os.Bundle;

public interface ScrollListener
{
    void onGreatestScrollPercentageIncreased(int scrollPercentage, Bundle extras);
}
