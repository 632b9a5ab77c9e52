// Stand-in for the document database client's call provider, answering in process from the store: replacement written from its callers.
package client;

import app.core.CoreQuery;
import app.watch.AggregationField;
import app.watch.RunAggregationQuery;

import scheduling.Scheduler;

import startup.AsyncInitializer;

import java.util.HashMap;
import java.util.Map;

/** task: the channel, ready; result: the queue calls run on. Calls are answered from the client's documents. */
public final class ClientHolder {
    public final Object task;
    public final Object result;
    private final AsyncInitializer client;

    public ClientHolder(Object task, Object result, AsyncInitializer client) {
        this.task = task;
        this.result = result;
        this.client = client;
    }

    /** The response of a RunAggregationQuery call: each alias with its value. */
    public Map<String, Object> answer(Scheduler call, RunAggregationQuery request) {
        // Only RunAggregationQuery is answered; other methods throw, while the library's provider
        // opens a call for any.
        if (!call.method.equals("RunAggregationQuery")) {
            throw new UnsupportedOperationException(call.method);
        }
        CoreQuery query = new CoreQuery(request.getStructuredAggregation().getBase().getCollection());
        Map<String, Object> out = new HashMap<>();
        for (AggregationField field : request.getStructuredAggregation().getAggregations()) {
            if (field.hasCount()) {
                out.put(field.getAlias(), AsyncInitializer.aggregate(client.query(query), "count", ""));
            } else if (field.getSum() != null) {
                out.put(field.getAlias(), AsyncInitializer.aggregate(client.query(query), "sum", field.getSum().getField().getFieldPath()));
            } else {
                out.put(field.getAlias(), AsyncInitializer.aggregate(client.query(query), "average", field.getAverage().getField().getFieldPath()));
            }
        }
        return out;
    }
}
