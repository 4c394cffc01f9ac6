package permissions

/** Base of the modes that the storage write permission dialog is shown in. */
abstract class HeaderUtils
