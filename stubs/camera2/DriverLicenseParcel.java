// Stand-in for the barcode-scanning library's driver licence parcel (a plain field holder): replacement written from its callers.
package camera2;

public final class DriverLicenseParcel {
    public String documentType;
    public String firstName;
    public String middleName;
    public String lastName;
    public String gender;
    public String addressStreet;
    public String addressCity;
    public String addressState;
    public String addressZip;
    public String licenseNumber;
    public String issueDate;
    public String expiryDate;
    public String birthDate;
    public String issuingCountry;
}
