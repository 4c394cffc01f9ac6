package app.drawing

/** Listener that a drawing view reports its drawn coverage to. */
interface DrawingListener
