// Stand-in for IC2's Recipes: the machines' recipe maps.
package ic2.api.recipe;

public class Recipes {
    /**
     * Here the field is set when the class loads; in IC2 this field stays null until IC2 assigns
     * it during its own startup.
     */
    public static IMachineRecipeManager matterAmplifier = new BasicMachineRecipeManager();
}
