/*
 * Hides the tooltip of items that the open Draconic Plus injector assembler cannot craft yet. The
 * handler continues only when the player's field_71070_bA is an assembler container whose tile is
 * that injector assembler. Each stack in its pattern slots is then looked up as a fusion recipe.
 * When the recipe's tier exceeds the assembler's current tier, or its ingredient count exceeds
 * currentAmountInjectors, and the hovered stack matches that recipe's output, the whole tooltip is
 * cleared.
 */
package su.ixneren.kislorod4ik.advanced.client.events;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import lombok.NoArgsConstructor;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

import su.ixneren.draconicplus.common.interfaces.IFusionRecipe;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.draconicplus.TileAE2DraconicPlusInjectorAssembler;
import su.ixneren.kislorod4ik.advanced.common.utils.draconicplus.DraconicPlusRecipeUtils;

@NoArgsConstructor
public class DraconicAssemblerTooltipEvent {


    @SubscribeEvent
    public void onTooltip(ItemTooltipEvent event) {
        EntityPlayer entityPlayer = event.entityPlayer;
        if (entityPlayer == null) return;

        Container container = entityPlayer.field_71070_bA;
        if (!(container instanceof ContainerAE2BaseAssembler<?, ?, ?>)) return;
        ContainerAE2BaseAssembler<?, ?, ?> assemblerContainer = (ContainerAE2BaseAssembler<?, ?, ?>) container;

        if (!(assemblerContainer.tile instanceof TileAE2DraconicPlusInjectorAssembler)) return;

        TileAE2DraconicPlusInjectorAssembler assembler = (TileAE2DraconicPlusInjectorAssembler) assemblerContainer.tile;
        ItemStack[] dpSlots = assembler.patternSlots.metaMods$getContents();
        for (ItemStack stack : dpSlots) {
            IFusionRecipe recipe = DraconicPlusRecipeUtils.findRecipeWithOutput(stack);
            if (recipe == null) continue;
            // Example: a tier 3 recipe with the assembler at tier 2 sets the first flag, and six
            // ingredients with four injectors set the second; either flag alone is enough.
            boolean isSmallLevelTier = recipe.getRecipeTier() > assembler.currentTier;
            boolean isSmallInjectors = recipe.getRecipeIngredients().size() > assembler.currentAmountInjectors;
            if (isSmallLevelTier || isSmallInjectors) {
                if (recipe.getRecipeOutput(recipe.getRecipeCatalyst()).func_77969_a(event.itemStack)) {
                    // The loop keeps going after clearing, so later matching slots only clear an
                    // already empty list again.
                    event.toolTip.clear();
                }
            }
        }
    }

}
