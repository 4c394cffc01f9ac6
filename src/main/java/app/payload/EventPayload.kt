package app.payload

/** An event handed to an [app.events.EventTarget]. */
interface EventPayload
