// Stand-in for the measurement library's ad storage component: replacement written from its callers.
package app.measurement;

public class AdStorage {
}
