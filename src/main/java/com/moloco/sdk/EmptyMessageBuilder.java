/*
 * Adds no setters, so it only passes the given default instance to the base protobuf-lite builder.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for {@link EmptyMessage2}.
 */
public  final class EmptyMessageBuilder
    extends
    GeneratedMessageLite.Builder implements
        MessageLiteOrBuilder {
  public EmptyMessageBuilder(GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }


}
