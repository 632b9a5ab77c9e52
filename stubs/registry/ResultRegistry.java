// Stand-in for the activity's ActivityResultRegistry subclass: the served androidx class does the dispatching.
package registry;

import androidx.activity.result.ActivityResultRegistry;

public abstract class ResultRegistry extends ActivityResultRegistry
{
}
