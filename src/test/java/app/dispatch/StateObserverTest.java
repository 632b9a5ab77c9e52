package app.dispatch;

import static org.junit.Assert.assertEquals;

import androidx.camera.core.impl.ObservableObserver;

import encoder.ObserverRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;

import state.StateSnapshot;

/** DispatchTask 24: an observer joining a state observable is kept with its executor and told the current state at once. */
public class StateObserverTest {
    @Test
    public void joiningObserverGetsTheCurrentValueOrError() {
        List<Object> told = new ArrayList<>();
        ObservableObserver observer = new ObservableObserver() {
            @Override
            public void onNewData(Object value) {
                told.add(value);
            }

            @Override
            public void onError(Throwable t) {
                told.add(t);
            }
        };
        // A direct executor, so each notification lands in told before run() returns.
        Executor executor = Runnable::run;
        // Starts with value "OPEN" and no error.
        ObserverRegistry registry = new ObserverRegistry(new StateSnapshot("OPEN", null));
        new DispatchTask(registry, observer, executor, 24).run();
        // The observer is stored as a key mapped to its executor.
        assertEquals(executor, registry.observers.get(observer));

        IllegalStateException failure = new IllegalStateException("closed");
        // A snapshot holding only an error: an observer joining now is told the error through
        // onError.
        registry.current = new StateSnapshot(null, failure);
        // Joining again with the same observer tells it the current state again.
        new DispatchTask(registry, observer, executor, 24).run();
        assertEquals(List.of("OPEN", failure), told);
    }
}
