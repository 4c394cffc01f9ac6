package operations

/** Told when a file operation run through the root shell has ended. */
interface OperationListener
