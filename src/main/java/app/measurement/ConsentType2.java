/*
 * Groups consent kinds: STORAGE covers ad storage and analytics storage, and DMA covers ad user
 * data. Both accessors return the enum's own array, not a copy, so callers must not modify it.
 */
package app.measurement;

public enum ConsentType2 {
   STORAGE(ConsentKind.AD_STORAGE, ConsentKind.ANALYTICS_STORAGE),
   DMA(ConsentKind.AD_USER_DATA);

   private final ConsentKind[] types;

   private ConsentType2(ConsentKind... types) {
      this.types = types;
   }

   public static ConsentKind[] typesOf(ConsentType2 consentType) {
      return consentType.types;
   }

   public final ConsentKind[] getTypes() {
      return this.types;
   }
}
