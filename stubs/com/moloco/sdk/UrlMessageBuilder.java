// Stand-in for the Moloco SDK's builder of the UrlMessage protocol buffer message.
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/** Builds a UrlMessage. */
public final class UrlMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public UrlMessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
