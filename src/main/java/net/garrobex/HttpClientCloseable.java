package net.garrobex;

import java.io.Closeable;

import app.continuation.CoroutineScope;

/**
 * A client that is both a coroutine scope and closeable.
 */
public interface HttpClientCloseable extends CoroutineScope, Closeable {
}
