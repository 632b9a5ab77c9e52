// Stand-in for the camera library's LiveDataObservable (its LiveData of results): replacement written from its callers.
package app.observe;

import androidx.camera.core.impl.p0_2;
import androidx.lifecycle.MutableLiveData;

public final class LiveDataOwner
{
    public final MutableLiveData<p0_2> liveData = new MutableLiveData<>();
}
