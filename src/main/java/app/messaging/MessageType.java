/*
 * Message kinds, each with a fixed number from getNumber: unknown 0, data message 1, topic 2,
 * display notification 3.
 */
package app.messaging;

import app.proto.NumberedEnum;

public enum MessageType implements NumberedEnum {
   UNKNOWN(0),
   DATA_MESSAGE(1),
   TOPIC(2),
   DISPLAY_NOTIFICATION(3);

   private final int number_;

   private MessageType(int number) {
      this.number_ = number;
   }

   @Override
   public final int getNumber() {
      return this.number_;
   }
}
