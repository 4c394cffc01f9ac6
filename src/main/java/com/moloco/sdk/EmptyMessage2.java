/*
 * Defines a protobuf-lite message with no fields. The runtime drives it through dynamicMethod,
 * which returns new instances, builders, the shared default instance and a lazily created parser.
 * The static block registers the default instance so that class-based lookups can find it.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Message without fields.
 */
public  final class EmptyMessage2 extends
    GeneratedMessageLite implements
    MessageLiteOrBuilder {

  public static EmptyMessage2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static EmptyMessageBuilder newBuilder() {
    return (EmptyMessageBuilder) DEFAULT_INSTANCE.createBuilder();
  }


  @SuppressWarnings("unchecked")
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg1, Object arg2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new EmptyMessage2();
      }
      case NEW_BUILDER: {
        return new EmptyMessageBuilder(
            DEFAULT_INSTANCE);
      }
      case BUILD_MESSAGE_INFO: {
          // There are no fields, so no field-name array is needed and null is passed along with
          // the info string.
          String info =
              "\0\000";
          return newMessageInfo(
                DEFAULT_INSTANCE, info, null);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser parser = PARSER;
        // The volatile read skips locking once a parser exists, and the second read inside the
        // lock stops two threads from each creating one.
        if (parser == null) {
          // happens-before provides safe partial lazy init here.
          synchronized (EmptyMessage2.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser(
                  DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        // Returns 1 every time, because a message without fields has no required fields to check.
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }

  private static final EmptyMessage2 DEFAULT_INSTANCE = new EmptyMessage2();
  private static volatile Parser PARSER;

  static {
    GeneratedMessageLite.registerDefaultInstance(EmptyMessage2.class, DEFAULT_INSTANCE);
  }
}
