// Stand-in for the measurement library's analytics component: replacement written from its callers.
package app.measurement;

public class Analytics {
}
