/*
 * Protobuf-lite builder for TypeMessage, created from its default instance in the NEW_BUILDER
 * case. It declares no setters of its own.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class TypeMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public TypeMessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
