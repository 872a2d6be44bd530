// Stand-in for Forestry's IBeeFactory: creates and registers new bee species.
package forestry.api.apiculture;

import forestry.api.genetics.IClassification;

public interface IBeeFactory {
    IAlleleBeeSpeciesCustom createSpecies(String uid, boolean dominant, String authority, String unlocalizedName,
        String unlocalizedDescription, IClassification branch, String binomial, int primaryColor, int secondaryColor);
}
