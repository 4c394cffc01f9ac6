/*
 * Wraps the host context so that layout inflation goes through an inflater bound to this wrapper,
 * while every other system service comes from the base context. The inflater is built on first
 * request from the given base inflater, or else from the base context's.
 */
package fragmentcomponent;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/**
 * The context a component fragment hands out: it stands for the host context and inflates views
 * with an inflater bound to itself.
 */
public final class ContextWrapper extends android.content.ContextWrapper {
    public final Fragment fragment;
    public LayoutInflater baseInflater;
    public LayoutInflater inflater;

    public ContextWrapper(Context base, Fragment fragment) {
        super(base);
        this.fragment = fragment;
    }

    public ContextWrapper(LayoutInflater baseInflater, Fragment fragment) {
        super(baseInflater.getContext());
        this.baseInflater = baseInflater;
        this.fragment = fragment;
    }

    @Override
    public Object getSystemService(String name) {
        if (!LAYOUT_INFLATER_SERVICE.equals(name)) {
            return getBaseContext().getSystemService(name);
        }
        if (inflater == null) {
            if (baseInflater == null) {
                baseInflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
            }
            // The clone inflates views with this wrapper as their context; it is built once and
            // then reused.
            inflater = baseInflater.cloneInContext(this);
        }
        return inflater;
    }
}
