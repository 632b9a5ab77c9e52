// Stand-in for the barcode-scanning library's calendar event parcel (a plain field holder): replacement written from its callers.
package camera2;

public final class CalendarEventParcel {
    public String summary;
    public String description;
    public String location;
    public String organizer;
    public String status;
    public DateTimeParcel start;
    public DateTimeParcel end;
}
