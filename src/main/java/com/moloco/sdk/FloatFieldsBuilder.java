/*
 * Sets the two floats of the pending PointMessage through that class's static setters. setFloatA
 * writes x and setFloatB writes y.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for {@link PointMessage}, holding two float values.
 */
public  final class FloatFieldsBuilder
    extends
    GeneratedMessageLite.Builder implements
        MessageLiteOrBuilder {
  public FloatFieldsBuilder(GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }



  public final void setFloatB(float value) {
    // copyOnWrite must come first, so that a message already built from this builder keeps its old
    // values.
    copyOnWrite();
    PointMessage.setY((PointMessage) instance, value);
  }

  public final void setFloatA(float value) {
    copyOnWrite();
    PointMessage.setX((PointMessage) instance, value);
  }

}
