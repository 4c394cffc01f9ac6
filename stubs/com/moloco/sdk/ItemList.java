// Stand-in for the Moloco SDK's ItemList protocol buffer message; the SDK never builds one here.
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/** A list of items with up to four highlighted entries. */
public abstract class ItemList extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private java.util.ArrayList items_;
    private ItemEntry primary_;
    private ItemDetail secondary_;
    private ItemEntry tertiary_;
    private ItemDetail quaternary_;

    public static void setItems(ItemList message, java.util.ArrayList value) {
        message.items_ = value;
    }

    public static void setPrimary(ItemList message, ItemEntry value) {
        message.primary_ = value;
    }

    public static void setSecondary(ItemList message, ItemDetail value) {
        message.secondary_ = value;
    }

    public static void setTertiary(ItemList message, ItemEntry value) {
        message.tertiary_ = value;
    }

    public static void setQuaternary(ItemList message, ItemDetail value) {
        message.quaternary_ = value;
    }
}
