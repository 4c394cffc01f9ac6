// Stand-in for the Moloco SDK's UrlInfo protocol buffer message; the SDK never builds one here.
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/** A URL and its parameters, as the SDK reports them. */
public abstract class UrlInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private String url_ = "";
    private UrlParams params_;

    public static void setUrl(UrlInfo message, String value) {
        message.url_ = value;
    }

    public static void setParams(UrlInfo message, UrlParams value) {
        message.params_ = value;
    }
}
