package app.about;

import android.view.View;

import app.functions.SwitchFunction;
import app.locale.ThirdPartyLicense;

import ee.g_2;

/**
 * Click listener for list items.
 * On click: invokes the action callback with the [ThirdPartyLicense] item and the enabled state.
 */
public final class ClickInvoker implements View.OnClickListener {
    public final g_2 action;
    public final ThirdPartyLicense item;
    public final boolean enabled;

    public ClickInvoker(SwitchFunction action, ThirdPartyLicense item, boolean enabled) {
        this.action = action;
        this.item = item;
        this.enabled = enabled;
    }

    @Override
    public void onClick(View view) {
        // The value was captured when the listener was created, so a later state change is not
        // seen unless a new listener is set.
        Boolean enabled = this.enabled;
        action.invoke(item, enabled);
    }
}
