// Stand-in for the document database client's queue executor type: replacement written from its callers.
package results;

import java.util.concurrent.Executor;

public interface ConfigKey extends Executor {
}
