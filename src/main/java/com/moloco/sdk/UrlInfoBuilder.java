/*
 * Protobuf-lite builder for UrlInfo messages; each setter copies the held message on write, then
 * delegates to UrlInfo's static setter.
 */
package com.moloco.sdk;

public final class UrlInfoBuilder extends com.google.protobuf.GeneratedMessageLite.Builder
    implements com.google.protobuf.MessageLiteOrBuilder {
  public UrlInfoBuilder(com.google.protobuf.GeneratedMessageLite instance) {
    super(instance);
  }

  public final void setUrl(java.lang.String value) {
    copyOnWrite();
    com.moloco.sdk.UrlInfo.setUrl((com.moloco.sdk.UrlInfo) instance, value);
  }

  public final void setParams(com.moloco.sdk.UrlParams value) {
    // Runs before the write so a message already returned by build stays unchanged.
    copyOnWrite();
    com.moloco.sdk.UrlInfo.setParams((com.moloco.sdk.UrlInfo) instance, value);
  }
}
