/*
 * A second protobuf-lite builder with no setters of its own. It only hands the given default
 * instance to its base.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public  final class UnknownMessageBuilderTwo
    extends
    GeneratedMessageLite.Builder implements
        MessageLiteOrBuilder {
  public UnknownMessageBuilderTwo(GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }


}
