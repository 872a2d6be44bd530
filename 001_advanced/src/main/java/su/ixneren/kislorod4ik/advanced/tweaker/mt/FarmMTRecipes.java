package su.ixneren.kislorod4ik.advanced.tweaker.mt;

/**
 * Recipes of the molecular farm: the same shape as the transformer's (input, output, energy) but
 * a separate list, filled by scripts through mods.metaadvanced.MolecularFarm.
 */
public class FarmMTRecipes extends MTRecipes {

    public FarmMTRecipes() {
        // Uses MTRecipes' rules for adding, but registers the farm's own script class.
        super(ZenMolecularFarm.class);
    }

    @Override
    public String getName() {
        return "FarmMTRecipes";
    }
}
