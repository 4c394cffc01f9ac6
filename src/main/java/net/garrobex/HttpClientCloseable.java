/*
 * Marks an object as both a CoroutineScope and a Closeable, adding no methods.
 */
package net.garrobex;

import java.io.Closeable;

import kotlinx.coroutines.CoroutineScope;

public interface HttpClientCloseable extends CoroutineScope, Closeable {
}
