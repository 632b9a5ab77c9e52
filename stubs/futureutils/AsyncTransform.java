// Stand-in for the futures library's AsyncFunction, under the name TaskAdapter uses.
package futureutils;

import concurrent.FutureHandle;

public interface AsyncTransform {
    FutureHandle apply(Object input);
}
