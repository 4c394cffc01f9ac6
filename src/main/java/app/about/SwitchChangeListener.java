/*
 * Reacts to a toggled switch by asking the owning fragment to save its consent settings.
 */
package app.about;

import android.widget.CompoundButton;

import com.utils.antivirustoolkit.ui.about.AboutDataSettingsFragment;

/**
 * Listener for the settings switches.
 * On change: saves the settings via [AboutDataSettingsFragment.saveConsentSettings].
 */
public final class SwitchChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final AboutDataSettingsFragment fragment;

    public SwitchChangeListener(AboutDataSettingsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Every mode, including any unlisted value, ends in the same saveConsentSettings call, so
        // the mode changes nothing here. Neither the button nor isChecked is passed on, so the
        // fragment receives no state from this event.
        switch (mode) {
            case 0: {
                fragment.saveConsentSettings();
                break;
            }
            case 1: {
                fragment.saveConsentSettings();
                break;
            }
            case 2: {
                fragment.saveConsentSettings();
                break;
            }
            case 3: {
                fragment.saveConsentSettings();
                break;
            }
            default: {
                fragment.saveConsentSettings();
                break;
            }
        }
    }
}
