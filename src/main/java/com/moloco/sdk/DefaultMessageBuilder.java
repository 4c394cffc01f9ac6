/*
 * Protobuf-lite builder that wraps the given message instance and adds no setters of its own.
 */
package com.moloco.sdk;

public final class DefaultMessageBuilder extends com.google.protobuf.GeneratedMessageLite.Builder
    implements com.google.protobuf.MessageLiteOrBuilder {
  public DefaultMessageBuilder(com.google.protobuf.GeneratedMessageLite instance) {
    super(instance);
  }
}
