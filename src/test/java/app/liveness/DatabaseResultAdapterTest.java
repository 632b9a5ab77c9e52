package app.liveness;

import static org.junit.Assert.assertEquals;

import bridge.ResultListener;
import bridge.ResultWrapper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class DatabaseResultAdapterTest {
    @Test
    public void failedCallReachesTheListenerAsItsMessage() {
        List<String> seen = new ArrayList<>();
        ResultListener listener = new ResultListener() {
            @Override
            public void onSuccess(Object value) {
                seen.add("success " + value);
            }

            @Override
            public void onError(String message) {
                seen.add("error " + message);
            }
        };
        SectorCallback adapter = new ResultCallbackAdapter(listener, 4);
        ResultWrapper failed = new ResultWrapper();
        failed.message = "id does not exist";
        adapter.onResult(failed);
        ResultWrapper done = new ResultWrapper();
        done.success = true;
        done.data = "{}";
        adapter.onResult(done);
        assertEquals(List.of("error id does not exist", "success null"), seen);
    }
}
