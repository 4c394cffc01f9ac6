/*
 * Wraps another ValueCallback. Kind 0 passes the value to the delegate wrapped in
 * BindOnlySQLiteStatement and returns the delegate's result. Any other kind casts the value to
 * j_2, forwards it and returns Unit.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.room

import androidx.sqlite.SQLiteStatement

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.j_2

import kotlin.Unit as UnitValue

import functions.ValueCallback

class ForwardingCallback(@JvmField val delegate: ValueCallback, @JvmField val kind: Int) :
  ValueCallback {
  override fun invoke(value: Any?): Any? {
    when (this.kind) {
      0 -> return delegate.invoke(BindOnlySQLiteStatement(value as SQLiteStatement))
    }
    delegate.invoke(value as j_2)
    return UnitValue
  }
}
