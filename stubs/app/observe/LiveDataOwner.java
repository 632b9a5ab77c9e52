// Stand-in for the camera library's LiveDataObservable (its LiveData of results): replacement written from its callers.
package app.observe;

import androidx.camera.core.impl.LiveDataResult;
import androidx.lifecycle.MutableLiveData;

public final class LiveDataOwner
{
    public final MutableLiveData<LiveDataResult> liveData = new MutableLiveData<>();
}
