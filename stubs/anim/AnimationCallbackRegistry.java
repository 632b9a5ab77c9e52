// Stand-in for AnimatedVectorDrawableCompat's animation-callback list, under the name the files use.
package anim;

import java.util.ArrayList;

public final class AnimationCallbackRegistry {
    public final ArrayList<Object> callbacks = new ArrayList<>();
}
