/*
 * Protobuf-lite builder for SettingsMessage. It sets the settings object and the version through
 * static SettingsMessage setters, each after copyOnWrite.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class IntroProgressViewHolder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setSettings(MainViewModel mainViewModel) {
        // This must come before the write, so that a message already built keeps its old settings.
        copyOnWrite();
        SettingsMessage.setSettings((SettingsMessage) instance, mainViewModel);
    }

    public final void setVersion(int i) {
        copyOnWrite();
        SettingsMessage.setVersion((SettingsMessage) instance, i);
    }

    public IntroProgressViewHolder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
