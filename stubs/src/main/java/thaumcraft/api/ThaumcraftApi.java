// Stand-in for Thaumcraft's ThaumcraftApi: the list of arcane, crucible and infusion recipes and the aspects of objects.
package thaumcraft.api;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import thaumcraft.api.aspects.AspectList;

public class ThaumcraftApi {
    private static final ArrayList<Object> craftingRecipes = new ArrayList<>();
    /** Aspects of objects, keyed by List.of(item, damage as an Integer; 32767 for any damage). */
    public static ConcurrentHashMap<List<Object>, AspectList> objectTags = new ConcurrentHashMap<>();

    public static List getCraftingRecipes() {
        return craftingRecipes;
    }
}
