/*
 * Abstract binding for one sensor list item. It holds the item's container and label views and a
 * SensorModel variable whose setter subclasses provide, and it observes no local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.utils.antivirustoolkit.data.models.SensorModel;

public abstract class SensorItemBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final LinearLayout contentLayout;

  public final TextView label;

  /**
   * Current sensor, returned by getSensor; writes go through setSensor.
   */
  public SensorModel mSensor;

  static {
    DEFAULT_VALUE = 0;
  }

  public SensorItemBaseBinding(DataBindingComponent component, View view,
      LinearLayout contentLayout, TextView label) {
    super((Object) component, view, 0);
    this.contentLayout = contentLayout;
    this.label = label;
  }

  public abstract void setSensor(SensorModel sensor);

  public SensorModel getSensor() {
    return mSensor;
  }
}
