/*
 * Completes the execute task that zzg wraps: only the ExecuteResult callback reaches the task, and
 * init results are dropped.
 */
package com.google.android.gms.internal.recaptchabase

import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.TaskUtil
import com.google.android.gms.recaptchabase.ExecuteResult
import com.google.android.gms.recaptchabase.InitResult
import com.google.android.gms.tasks.TaskCompletionSource

class zzj(@JvmField internal val zza: TaskCompletionSource<ExecuteResult>) :
    zzd() {
    override fun zzc(status: Status?, result: InitResult?): Unit {

    }

    override fun zzb(status: Status, result: ExecuteResult?): Unit {
        // On a success status this sets the result; otherwise it fails the task with an
        // ApiException built from the status.
        TaskUtil.setResultOrApiException(status, result, zza)
    }
}
