/*
 * Holds one shared AdLoadCoordinator, created when the class loads.
 */
package ads.manager;

public abstract class ConsentDefaults {

    public static final AdLoadCoordinator repository = new AdLoadCoordinator();

}
