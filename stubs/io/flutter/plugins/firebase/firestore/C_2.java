// Stand-in for the document database Flutter plugin's write command message: replacement written from its callers.
package io.flutter.plugins.firebase.firestore;

import java.util.Map;

public final class C_2 {
    public E_2 a;
    public String b;
    public Map c;
    public v_2 d;
}
