// Stand-in for the camera library's SessionConfig.Builder: replacement written from its callers.
package androidx.camera.core.impl;

public final class SessionConfigBuilder extends SessionConfigBaseBuilder
{
}
