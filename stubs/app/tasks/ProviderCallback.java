// Stand-in for the document database client's call starter: replacement written from its callers.
package app.tasks;

import app.watch.RunAggregationQuery;

import com.google.android.gms.tasks.OnCompleteListener;

import concurrent.CompletionSource;

import config.ServiceProvider;

import scheduling.Scheduler;

/** Once the call is made, sends the request and completes the source with the response (kind 21, a unary call). */
public final class ProviderCallback implements OnCompleteListener {
    private final ServiceProvider provider;
    private final CompletionSource source;
    private final RunAggregationQuery request;

    public ProviderCallback(ServiceProvider provider, CompletionSource source, RunAggregationQuery request, int kind) {
        this.provider = provider;
        this.source = source;
        this.request = request;
    }

    @Override
    public void onComplete(com.google.android.gms.tasks.Task call) {
        if (!call.isSuccessful()) {
            source.setException(call.getException());
            return;
        }
        try {
            source.setResult(provider.holder.answer((Scheduler) call.getResult(), request));
        } catch (RuntimeException e) {
            source.setException(e);
        }
    }
}
