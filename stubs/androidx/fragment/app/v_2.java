// Stand-in for the fragment library's Fragment under the optimiser's name: o hands a result to the served Fragment's onActivityResult.
package androidx.fragment.app;

import android.content.Intent;

public class v_2 extends Fragment {
    @SuppressWarnings("deprecation")
    public void o(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }
}
