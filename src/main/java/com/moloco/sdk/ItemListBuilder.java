/*
 * Protobuf-lite builder for ItemList. One setter replaces the item list, and four setters fill
 * single slots: two take an ItemEntry and two take an ItemDetail. Every setter calls copyOnWrite
 * before delegating to the matching static ItemList setter.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.ArrayList;

public final class ItemListBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setItems(ArrayList arrayList) {
        // Without this step, a message previously built from this builder would see the new items.
        copyOnWrite();
        ItemList.setItems((ItemList) instance, arrayList);
    }

    public final void setPrimary(ItemEntry entry) {
        copyOnWrite();
        ItemList.setPrimary((ItemList) instance, entry);
    }

    public final void setSecondary(ItemDetail detail) {
        copyOnWrite();
        ItemList.setSecondary((ItemList) instance, detail);
    }

    public final void setTertiary(ItemEntry entry) {
        copyOnWrite();
        ItemList.setTertiary((ItemList) instance, entry);
    }

    public final void setQuaternary(ItemDetail detail) {
        copyOnWrite();
        ItemList.setQuaternary((ItemList) instance, detail);
    }

    public ItemListBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
