/*
 * Completes the init task that zzh wraps: only the InitResult callback reaches the task, and
 * execute results are dropped.
 */
package com.google.android.gms.internal.recaptchabase

import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.TaskUtil
import com.google.android.gms.recaptchabase.ExecuteResult
import com.google.android.gms.recaptchabase.InitResult
import com.google.android.gms.tasks.TaskCompletionSource

class zzk(@JvmField internal val zza: TaskCompletionSource<InitResult>) :
    zzd() {
    override fun zzc(status: Status, result: InitResult?): Unit {
        // On a success status this sets the result; otherwise it fails the task with an
        // ApiException built from the status.
        TaskUtil.setResultOrApiException(status, result, zza)
    }

    override fun zzb(status: Status?, result: ExecuteResult?): Unit {

    }
}
