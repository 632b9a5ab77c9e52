// Stand-in for the camera library's capture node as its callback sees it (its camera control): replacement written from its callers.
package app.core;

public final class ContentValuesBuilder
{
    public Object control;
}
