/*
 * Abstract holder for a sensor row and its two bound variables. The row has an icon, name, status
 * and status title inside a ConstraintLayout, and the variables are a sensor name string and a
 * SensorModel. Subclasses implement the two setters, and the getters return whatever those setters
 * stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.utils.antivirustoolkit.data.models.SensorModel;

public abstract class BaseSensorItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final ImageView icon;

  public final ConstraintLayout rootLayout;

  public final TextView name;

  public String mSensorName;

  public SensorModel mSensorModel;

  public final TextView status;

  public final TextView statusTitle;

  static {
    DEFAULT_VALUE = 0;
  }

  public BaseSensorItemBinding(View _root, ImageView icon, TextView name, TextView status,
      TextView statusTitle, ConstraintLayout rootLayout, DataBindingComponent _bindingComponent) {
    // A local field count of zero means no nested binding or observable field is watched for
    // changes.
    super((Object) _bindingComponent, _root, 0);
    this.icon = icon;
    this.rootLayout = rootLayout;
    this.name = name;
    this.status = status;
    this.statusTitle = statusTitle;
  }

  public abstract void setSensorName(String sensorName);

  public abstract void setSensorModel(SensorModel sensorModel);

  public String getSensorName() {
      return mSensorName;
  }

  public SensorModel getSensorModel() {
      return mSensorModel;
  }
}
