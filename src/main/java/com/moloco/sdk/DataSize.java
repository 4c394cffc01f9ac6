package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public  final class DataSize extends
    GeneratedMessageLite implements
    MessageLiteOrBuilder {
  public static final int DSIZE_BYTES_FIELD_NUMBER = 1;
  private int bitField0_;
  private long dsizeBytes_;

  public static void setDsizeBytes(DataSize message, long value) {
    message.bitField0_ |= 1;
    message.dsizeBytes_ = value;
  }

  public static DataSize getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static TimestampInfoBuilder newBuilder() {
    return (TimestampInfoBuilder) DEFAULT_INSTANCE.createBuilder();
  }


  @SuppressWarnings("unchecked")
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg1, Object arg2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new DataSize();
      }
      case NEW_BUILDER: {
        return new TimestampInfoBuilder(
            DEFAULT_INSTANCE);
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "dsizeBytes_",
          };
          String info =
              "\0\u0001\0\u0001\u0001\u0001\u0001\0\0\0\u0001\u1003\0";
          return newMessageInfo(
                DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser parser = PARSER;
        if (parser == null) {
          // happens-before provides safe partial lazy init here.
          synchronized (DataSize.class) {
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
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }

  private static final DataSize DEFAULT_INSTANCE = new DataSize();
  private static volatile Parser PARSER;

  static {
    GeneratedMessageLite.registerDefaultInstance(DataSize.class, DEFAULT_INSTANCE);
  }
}
