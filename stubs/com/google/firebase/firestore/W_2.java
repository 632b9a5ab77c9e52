// Stand-in for the Flutter engine's navigation channel default handler (kind 16), under the optimiser's name: every call succeeds with null.
package com.google.firebase.firestore;

import plugin.CallHandler;
import plugin.CallResult;
import plugin.MethodCallData;

public final class W_2 implements CallHandler {
    public W_2(int kind) {
    }

    @Override
    public void onMethodCall(MethodCallData call, CallResult result) {
        result.success(null);
    }
}
