package codes;

/**
 * The group of a quality check, as the service numbers it.
 */
public final class QualityGroup {
    public final int id;

    private QualityGroup(int id) {
        this.id = id;
    }

    public static QualityGroup fromId(int id) {
        // Makes a new instance on each call. equals is identity, so compare id.
        return new QualityGroup(id);
    }
}
