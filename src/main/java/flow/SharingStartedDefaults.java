/*
 * Two shared policies: kind 0 prints as Eagerly and kind 1 as Lazily.
 */
package flow;

public final class SharingStartedDefaults {

    public static final SharingStartedPolicy eagerly = new SharingStartedPolicy(0);

    public static final SharingStartedPolicy lazily = new SharingStartedPolicy(1);
}
