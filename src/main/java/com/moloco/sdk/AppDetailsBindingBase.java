/*
 * Protobuf-lite builder that sets the name on the AppDetails message it is building.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class AppDetailsBindingBase extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setName(String str) {
        // Detaches the pending message from any already built one before changing it.
        copyOnWrite();
        AppDetails.setName((AppDetails) instance, str);
    }

    public AppDetailsBindingBase(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
