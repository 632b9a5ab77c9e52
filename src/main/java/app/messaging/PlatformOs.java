/*
 * Operating system kinds, each with a fixed number from getNumber: unknown 0, Android 1, iOS 2,
 * web 3.
 */
package app.messaging;

import app.proto.NumberedEnum;

public enum PlatformOs implements NumberedEnum {
   UNKNOWN_OS(0),
   ANDROID(1),
   IOS(2),
   WEB(3);

   private final int number_;

   private PlatformOs(int number) {
      this.number_ = number;
   }

   @Override
   public final int getNumber() {
      return this.number_;
   }
}
