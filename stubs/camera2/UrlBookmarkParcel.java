// Stand-in for the barcode-scanning library's URL bookmark parcel (a plain field holder): replacement written from its callers.
package camera2;

public final class UrlBookmarkParcel {
    public String title;
    public String url;
}
