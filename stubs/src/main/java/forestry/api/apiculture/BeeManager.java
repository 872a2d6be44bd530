// Stand-in for Forestry's BeeManager: holds the bee root and the bee species factory.
package forestry.api.apiculture;

import forestry.apiculture.genetics.AlleleBeeSpecies;
import forestry.apiculture.genetics.BeeRoot;

public class BeeManager {
    public static IBeeRoot beeRoot = BeeRoot.INSTANCE;
    public static IBeeFactory beeFactory = AlleleBeeSpecies::new;
}
