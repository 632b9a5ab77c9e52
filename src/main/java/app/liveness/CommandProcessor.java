/*
 * Turns a request wrapper into a response wrapper.
 */
package app.liveness;

import model.ResponseWrapper;

public interface CommandProcessor {
    ResponseWrapper process(ResponseWrapper request);
}
