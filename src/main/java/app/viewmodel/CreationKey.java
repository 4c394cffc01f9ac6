/*
 * Marker key type; DelegatingViewModelFactory's single static instance indexes the creation
 * callback in CreationExtras.
 */
package app.viewmodel;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationKey implements CreationExtras.Key {
}
