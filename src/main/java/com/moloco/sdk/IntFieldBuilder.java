/*
 * Its one setter copies the pending message if needed, then stores the int through
 * IntFieldMessage's static setter, so messages built earlier keep their value.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for {@link IntFieldMessage}, holding an integer value.
 */
public  final class IntFieldBuilder
    extends
    GeneratedMessageLite.Builder implements
        MessageLiteOrBuilder {
  public IntFieldBuilder(GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }

  public final void setIntValue(int value) {
    copyOnWrite();
    IntFieldMessage.setIntValue((IntFieldMessage) instance, value);
  }

}
