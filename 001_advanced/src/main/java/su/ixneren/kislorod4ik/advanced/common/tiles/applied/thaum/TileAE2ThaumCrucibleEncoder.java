/*
 * Encodes crucible recipes where one input may match several recipes. findRecipeForEncoder
 * collects all matches on each call and stores their count. It picks the one at
 * currentRecipeIndex, resetting the index when it falls out of range, and publishes that recipe's
 * research key. The LEFT and RIGHT network buttons move the index around the last count and then
 * call updateCurrentRecipe; any other button goes to the base class. The index and the key are
 * synced to the client, but the count is not.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.thaum;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.thaum.GuiAE2ThaumCrucibleEncoder;
import su.ixneren.kislorod4ik.advanced.common.applied.thaum.RecipeHelperAE2ThaumCrucible;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseEncoder;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.NetworkButton;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

import thaumcraft.api.crafting.CrucibleRecipe;

public class TileAE2ThaumCrucibleEncoder extends TileAE2BaseEncoder<CrucibleRecipe, RecipeHelperAE2ThaumCrucible> {

    /**
     * Key of the selected recipe; null after a search finds nothing.
     */
    @Sync2Client
    public String currentRecipeResearchKey;
    /**
     * Selected position among the matches; -1 after an empty search.
     */
    @Sync2Client
    public int currentRecipeIndex;
    /**
     * Size of the last search result, used as the modulus when the buttons step the index.
     */
    private int amountFoundRecipes;

    public TileAE2ThaumCrucibleEncoder() {
        super(RecipeHelperAE2ThaumCrucible.getInstance());
    }

    @Override
    public String func_145825_b() {
        return "ae2.thuam.crucible.encoder";
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        // Only the input slot position is set here; everything else keeps the container defaults.
        return new ContainerAE2One2OneEncoder<>(player, this)
                .setInputSlotPos(AppliedAddonConfig.ThaumCrucible.Encoder.posIn)
                .buildContainer(player);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        return new GuiAE2ThaumCrucibleEncoder(MiscUtils.cast(getServerGuiElement(player)));
    }

    /**
     * One catalyst may start several recipes: the one at currentRecipeIndex is encoded (the first
     * when the index is out of range), and its research key is kept for the screen.
     */
    @Override
    protected CrucibleRecipe findRecipeForEncoder(ItemStack[] inputs) {
        List<CrucibleRecipe> recipes = new ArrayList<>();
        // The iterator is drained into a list so the count and indexed access are available.
        helper.findRecipesForEncoder(inputs).forEachRemaining(recipes::add);
        amountFoundRecipes = recipes.size();
        if (recipes.isEmpty()) {
            // -1 and null together mark the state where no recipe matches.
            currentRecipeIndex = -1;
            currentRecipeResearchKey = null;
            return null;
        }
        // An index of 5 with 3 matches, or -1 left by an empty search, becomes 0.
        if (currentRecipeIndex < 0 || currentRecipeIndex >= amountFoundRecipes) currentRecipeIndex = 0;
        CrucibleRecipe recipe = recipes.get(currentRecipeIndex);
        currentRecipeResearchKey = recipe.key;
        return recipe;
    }

    /**
     * RIGHT and LEFT step through the recipes of the catalyst, round; the other buttons are the
     * base's.
     */
    @Override
    public void onNetworkEvent(EntityPlayer player, int event) {
        NetworkButton button = NetworkButton.of(event);
        if (button != NetworkButton.RIGHT && button != NetworkButton.LEFT) {
            super.onNetworkEvent(player, event);
            return;
        }
        // floorMod keeps the index in range: index 0 with LEFT and 3 recipes gives 2, and index 2
        // with RIGHT gives 0. Math.max(1, ...) avoids a modulus of zero after an empty search, so
        // the result is then 0.
        currentRecipeIndex = Math.floorMod(currentRecipeIndex + (button == NetworkButton.RIGHT ? 1 : -1), Math.max(1, amountFoundRecipes));
        // Asks the base class to refresh with the new index.
        updateCurrentRecipe();
    }
}
