/*
 * Assembler tile for Avaritia extreme recipes, typed on vanilla IRecipe and
 * RecipeHelperAE2AvaritiaExtreme. It has the same structure as the compressor assembler: a block
 * stack, a constant identifier string, and a server container laid out from the
 * AvaritiaExtreme.Assembler config section. The client GUI reuses that container, so client and
 * server slot positions match.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.avaritia;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.avaritia.GuiAE2AvaritiaExtremeAssembler;
import su.ixneren.kislorod4ik.advanced.common.applied.avarita.RecipeHelperAE2AvaritiaExtreme;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

public class TileAE2AvaritiaExtremeAssembler extends TileAE2BaseAssembler<IRecipe, RecipeHelperAE2AvaritiaExtreme> {


    public TileAE2AvaritiaExtremeAssembler() {
        // Gets its recipe helper from RecipeHelperAE2AvaritiaExtreme.getInstance; that helper
        // works with IRecipe entries.
        super(RecipeHelperAE2AvaritiaExtreme.getInstance());
    }

    @Override
    protected ItemStack getStackForProxy() {
        // Creates a new stack of the extreme assembler block each time it is asked.
        return new ItemStack(ModuleApplied.avaritiaExtremeBlockAssembler);
    }

    @Override
    public String func_145825_b() {
        // Returns the constant string "ae2.avaritia.extreme.assembler".
        return "ae2.avaritia.extreme.assembler";
    }

    @Override
    public Container getServerGuiElement(EntityPlayer playerEntity) {
        // The pattern row width and the pattern, core, output and inventory positions are read
        // from AvaritiaExtreme.Assembler and applied before buildContainer.
        return new ContainerAE2BaseAssembler<>(playerEntity, this)
                .setAmountPatternsSlotsInLine(AppliedAddonConfig.AvaritiaExtreme.Assembler.amountPatternsInLine)
                .setPatternsSlotPos(AppliedAddonConfig.AvaritiaExtreme.Assembler.posPatterns)
                .setCoreSlotPos(AppliedAddonConfig.AvaritiaExtreme.Assembler.posCore)
                .setOutputSlotPos(AppliedAddonConfig.AvaritiaExtreme.Assembler.posOut)
                .setInvSlotPos(AppliedAddonConfig.AvaritiaExtreme.Assembler.posInv)
                .buildContainer(playerEntity);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer playerEntity) {
        // The GUI takes only the container; no separate row width is passed, unlike the encoder
        // GUIs.
        return new GuiAE2AvaritiaExtremeAssembler((ContainerAE2BaseAssembler)getServerGuiElement(playerEntity));
    }

}
