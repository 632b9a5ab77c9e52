// Stand-in for the downloadable-fonts request (provider authority and package, query, the
// provider's accepted signing certificates), under the name the files use.
package app.colors;

import java.util.List;

public final class ColorPair {
    public final String providerAuthority;
    public final String providerPackage;
    public final String query;
    public final List<List<byte[]>> certificates;

    public ColorPair(String providerAuthority, String providerPackage, String query, List<List<byte[]>> certificates) {
        this.providerAuthority = providerAuthority;
        this.providerPackage = providerPackage;
        this.query = query;
        this.certificates = certificates;
    }
}
