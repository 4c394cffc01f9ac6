package app.approval

/** Answers the delete-protection dialog: runs [operation] ([kind] 0) once the user has passed the check. */
class ApprovalCallback(val operation: () -> Any?, val kind: Int) : (String, Int, Boolean) -> Unit {

    override fun invoke(hash: String, type: Int, success: Boolean) {
        if (success) operation.invoke()
    }
}
