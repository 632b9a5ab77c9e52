// Stand-in for the measurement library's session component: replacement written from its callers.
package app.measurement;

public class SessionController {
}
