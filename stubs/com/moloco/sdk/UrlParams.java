// Stand-in for the Moloco SDK's UrlParams protocol buffer message; the SDK never builds one here.
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/** The parameters of a reported URL. */
public abstract class UrlParams extends GeneratedMessageLite implements MessageLiteOrBuilder {
}
