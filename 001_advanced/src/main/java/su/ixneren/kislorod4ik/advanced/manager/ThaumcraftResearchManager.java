/*
 * Maps crafted item stacks to the Thaumcraft research that unlocks them, and maps research to its
 * direct parents. Both maps are built from the Thaumcraft registries when the manager is
 * constructed or reload is called. getParents answers direct or transitive ancestry. sortedParents
 * moves research the client player has not completed to the front, using the client-side
 * completion table. reload only adds entries and never clears either map.
 */
package su.ixneren.kislorod4ik.advanced.manager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;

import thaumcraft.api.ThaumcraftApi;
import thaumcraft.api.crafting.CrucibleRecipe;
import thaumcraft.api.crafting.IArcaneRecipe;
import thaumcraft.api.crafting.InfusionRecipe;
import thaumcraft.api.research.ResearchCategories;
import thaumcraft.api.research.ResearchCategoryList;
import thaumcraft.api.research.ResearchItem;
import thaumcraft.client.gui.GuiResearchBrowser;

public class ThaumcraftResearchManager {
    private static ThaumcraftResearchManager instance;

    private final Map<ItemStack, ResearchItem> researchForItemStacks = new HashMap<>();
    private final Map<ResearchItem, List<ResearchItem>> researchDependencies = new HashMap<>();

    /**
     * Taken from the client singleton at construction, so the class depends on the client side.
     */
    private final Minecraft mc = Minecraft.func_71410_x();

    public static ThaumcraftResearchManager getInstance() {
        // Created lazily and unsynchronized; the first call scans every recipe and research entry,
        // and anything Thaumcraft registers later is absent until reload.
        if (instance == null) instance = new ThaumcraftResearchManager();

        return instance;
    }

    public ThaumcraftResearchManager() {
        reload();
    }

    public void reload() {
        reloadResearchForItemStacks();
        reloadResearchDependencies();
    }

    public void reloadResearchForItemStacks() {
        // Stacks are map keys by identity, so two equal outputs from different recipes become two
        // entries, and getResearch returns whichever one the HashMap yields first.
        for (Object recipeObj : ThaumcraftApi.getCraftingRecipes()) {
            if (recipeObj instanceof InfusionRecipe) {
                InfusionRecipe recipe = (InfusionRecipe) recipeObj;

                Object out = recipe.getRecipeOutput();
                // The infusion output is an Object; only ItemStack outputs are recorded.
                if (out instanceof ItemStack) {
                    addResearchForItemStack((ItemStack) out, recipe.getResearch());
                }
            }
            if (recipeObj instanceof IArcaneRecipe) {
                IArcaneRecipe recipe = (IArcaneRecipe) recipeObj;

                addResearchForItemStack(recipe.getRecipeOutput(), recipe.getResearch());
            }

            if (recipeObj instanceof CrucibleRecipe) {
                CrucibleRecipe recipe = (CrucibleRecipe) recipeObj;

                addResearchForItemStack(recipe.getRecipeOutput(), recipe.key);
            }
        }
    }

    public void reloadResearchDependencies() {
        for (ResearchCategoryList category : ResearchCategories.researchCategories.values()) {
            for (ResearchItem research : category.research.values()) {
                List<ResearchItem> dependencies = new ArrayList<>();

                // Visible and hidden parents are merged into one list, and a parent listed in both
                // appears once.
                if (research.parents != null) {
                    for (String parentId : research.parents) {
                        ResearchItem parent = ResearchCategories.getResearch(parentId);

                        if (!dependencies.contains(parent)) dependencies.add(parent);
                    }
                }
                if (research.parentsHidden != null) {
                    for (String parentId : research.parentsHidden) {
                        ResearchItem parent = ResearchCategories.getResearch(parentId);

                        if (!dependencies.contains(parent)) dependencies.add(parent);
                    }
                }

                // Research with no parents gets no entry, which is what makes hasParents false for
                // it.
                if (!dependencies.isEmpty()) {
                    researchDependencies.put(research, dependencies);
                }
            }
        }
    }

    public ResearchItem getResearch(ItemStack itemStack) {
        for (ItemStack stack : this.researchForItemStacks.keySet()) {
            // The comparison checks item and damage, so stack size and NBT do not affect the
            // match.
            if (stack != null && stack.func_77969_a(itemStack)) {
                return researchForItemStacks.get(stack);
            }
        }

        return null;
    }

    public String getResearchName(ResearchItem research, boolean addCategory) {
        if (research == null) return null;

        // The § codes are Minecraft colour codes: white for the separator, then yellow for the
        // category name.
        return research.getName() + ((addCategory) ? "§f - §e" + ResearchCategories.getCategoryName(research.category) : "");
    }

    public boolean isResearchCompleted(ResearchItem research) {
        if (mc.field_71439_g == null) return false;
        // Looks up the client's completed-research set by player name; with no player in the world
        // it returns false.
        return GuiResearchBrowser.completedResearch.get(mc.field_71439_g.func_70005_c_()).contains(research.key);
    }

    public boolean hasParents(ResearchItem research) {
        return this.researchDependencies.containsKey(research);
    }

    /**
     * An empty fresh list when there are no parents. The non-recursive call returns the stored
     * list itself, so changing it changes the map, while the recursive call returns a new list.
     */
    public List<ResearchItem> getParents(ResearchItem research, boolean recursively) {
        if (!hasParents(research)) return new ArrayList<>();

        if (!recursively) {
            return this.researchDependencies.get(research);
        }

        List<ResearchItem> parents = new ArrayList<>(this.researchDependencies.get(research));

        // Only the direct parents are expanded, but each expansion recurses, so the full ancestry
        // is reached: for A→B and B→C, parents starts as [B] with n=1, getParents(B) gives [C],
        // and the result is [B, C].
        int n = parents.size();
        for (int i = 0; i < n; i++) {
            for (ResearchItem parent : getParents(parents.get(i), true)) {
                if (!parents.contains(parent)) parents.add(parent);
            }
        }
        return parents;
    }

    public List<ResearchItem> sortedParents(List<ResearchItem> parents) {
        List<ResearchItem> back = new ArrayList<>();

        // Uncompleted entries are inserted at index 0, so they end up in reverse order: [X done, Y
        // not, Z not] becomes [Z, Y, X].
        for (ResearchItem research : parents) {
            if (!isResearchCompleted(research)) {
                back.add(0, research);
            } else back.add(research);
        }

        return back;
    }


    private void addResearchForItemStack(ItemStack out, String key) {
        // Recipes keyed "research" in any case are skipped, as are null outputs and keys with no
        // registered research.
        if (key.equalsIgnoreCase("research")) return;
        if (out == null) return;


        ResearchItem researchItem = ResearchCategories.getResearch(key);
        if (researchItem == null) return;

        this.researchForItemStacks.put(out, researchItem);
    }
}
