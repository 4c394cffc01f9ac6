/*
 * Protobuf-lite builder whose one setter writes a long into a DataSize message through
 * DataSize.setDsizeBytes.
 */
package com.moloco.sdk;

public final class TimestampInfoBuilder extends com.google.protobuf.GeneratedMessageLite.Builder
    implements com.google.protobuf.MessageLiteOrBuilder {
  public TimestampInfoBuilder(com.google.protobuf.GeneratedMessageLite instance) {
    super(instance);
  }

  public final void setTimestamp(long value) {
    // Detaches the held message from any already built copy before it is mutated.
    copyOnWrite();
    com.moloco.sdk.DataSize.setDsizeBytes((com.moloco.sdk.DataSize) instance, value);
  }
}
