// Stand-in for the app-core plugin's options message under the initializer's name.
package core;

public class AppOptions extends pigeon.AppOptions {
}
