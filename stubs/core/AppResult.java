// Stand-in for the app-core plugin's initialize reply: replacement written from its callers.
package core;

public class AppResult {
}
