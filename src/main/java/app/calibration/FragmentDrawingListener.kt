package app.calibration

import androidx.fragment.app.Fragment
import app.drawing.DrawingListener

/** Drawing listener owned by the calibration fragment that shows the drawing view's progress. */
class FragmentDrawingListener(val owner: Fragment, val mode: Int) : DrawingListener
