// Stand-in for the source handle ValueHolder kind 4 holds (marker type).
package app.source;

public interface SourceHandle {
}
