/*
 * A protobuf-lite builder with no setters of its own, seeded with the default instance given to
 * its constructor.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public  final class UnknownMessageBuilder
    extends
    GeneratedMessageLite.Builder implements
        MessageLiteOrBuilder {
  public UnknownMessageBuilder(GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }


}
