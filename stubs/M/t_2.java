// Stand-in for the lifecycle library's MediatorLiveData (setValue named l), under the optimiser's name.
package M;

import androidx.lifecycle.MediatorLiveData;

public final class t_2 extends MediatorLiveData<Object> {
    public void l(Object value) {
        setValue(value);
    }
}
