/*
 * Wraps an ExecuteRequest as a RemoteCall. When run, it casts the client and task source, wraps
 * the source in a zzj callback and passes that callback and the stored request to the service's
 * zzc.
 */
package com.google.android.gms.internal.recaptchabase

import android.os.RemoteException
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.BaseGmsClient
import com.google.android.gms.recaptchabase.ExecuteRequest
import com.google.android.gms.recaptchabase.ExecuteResult
import com.google.android.gms.tasks.TaskCompletionSource

class zzg(@JvmField val zza: ExecuteRequest) : RemoteCall<Any, Any> {
    @Throws(RemoteException::class)
    override fun accept(o: Any, o2: Any) {
        // Both casts throw ClassCastException if the framework supplies any other client or source
        // type.
        val client: BaseGmsClient<*> = o as zzm
        val source = o2 as TaskCompletionSource<*>
        // The value of zzl.zza is read but not used.
        val marker = zzl.zza
        val request = this.zza
        val callback = zzj(source as TaskCompletionSource<ExecuteResult>)
        (client.service as zzf).zzc(callback, request);
    }
}
