package app.permission.ui

/** Marks the screen that hosts the permission intro list and receives its switch changes. */
interface PermissionListener
