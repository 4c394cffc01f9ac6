package app.permission.ui

/** Marks the screen that hosts the permission request list and receives its switch changes. */
interface PermissionRequestListener
