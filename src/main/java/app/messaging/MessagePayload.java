/*
 * A value object carrying one message's metadata, its delivery event and its display text, with
 * twelve final fields. The constructor assigns each field exactly once and does no validation or
 * defaulting, so null strings and enums are stored unchanged.
 */
package app.messaging;

public final class MessagePayload {
   public final long sentTime;
   public final String messageId;
   public final String from;
   public final MessageType messageType;
   public final PlatformOs platform;
   public final String packageName;
   public final String category;
   public final int priority;
   public final String topic;
   public final MessageEventType eventType;
   public final String title;
   public final String body;

   public MessagePayload(long sentTime, String messageId, String from, MessageType messageType, PlatformOs platform, String packageName, String category, int priority, String topic, MessageEventType eventType, String title, String body) {
      this.sentTime = sentTime;
      this.messageId = messageId;
      this.from = from;
      this.messageType = messageType;
      this.platform = platform;
      this.packageName = packageName;
      this.category = category;
      this.priority = priority;
      this.topic = topic;
      this.eventType = eventType;
      this.title = title;
      this.body = body;
   }
}
