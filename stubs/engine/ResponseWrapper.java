// Stand-in for the fragment library's FragmentStore (active fragments by their who key), under the name the files use.
package engine;

import androidx.fragment.app.v_2;

import java.util.HashMap;

public final class ResponseWrapper {
    public final HashMap<String, v_2> active = new HashMap<>();

    public v_2 findByWho(String who) {
        return active.get(who);
    }
}
