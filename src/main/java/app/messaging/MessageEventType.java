/*
 * Message event kinds, each with a fixed number returned by getNumber: unknown 0, delivered 1,
 * opened 2.
 */
package app.messaging;

import app.proto.NumberedEnum;

public enum MessageEventType implements NumberedEnum {
   UNKNOWN_EVENT(0),
   MESSAGE_DELIVERED(1),
   MESSAGE_OPEN(2);

   private final int number_;

   private MessageEventType(int number) {
      this.number_ = number;
   }

   @Override
   public final int getNumber() {
      return this.number_;
   }
}
