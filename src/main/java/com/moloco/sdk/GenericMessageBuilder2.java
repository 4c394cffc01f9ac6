/*
 * Bare protobuf-lite builder: it hands the given message instance to the base builder and adds
 * nothing.
 */
package com.moloco.sdk;

public final class GenericMessageBuilder2 extends com.google.protobuf.GeneratedMessageLite.Builder
    implements com.google.protobuf.MessageLiteOrBuilder {
  public GenericMessageBuilder2(com.google.protobuf.GeneratedMessageLite instance) {
    super(instance);
  }
}
