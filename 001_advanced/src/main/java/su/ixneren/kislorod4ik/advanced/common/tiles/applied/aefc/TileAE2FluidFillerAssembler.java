/*
 * Assembler tile for fluid-filler recipes, typed on Forge's FluidContainerData and given its
 * recipe helper from RecipeHelperFluidFiller.getInstance. The server container takes its layout
 * from the BaseMechanism.Assembler section of AppliedAddonConfig. The client GUI wraps a freshly
 * built server container, so both sides use the same slot positions.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.aefc;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidContainerRegistry;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.ic2.GuiAE2BaseMechanismAssembler;
import su.ixneren.kislorod4ik.advanced.common.applied.aefc.RecipeHelperFluidFiller;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

public class TileAE2FluidFillerAssembler extends TileAE2BaseAssembler<FluidContainerRegistry.FluidContainerData, RecipeHelperFluidFiller> {


    /**
     * The helper returned by getInstance is passed to the base class as the recipe source for this
     * assembler.
     */
    public TileAE2FluidFillerAssembler() {
        super(RecipeHelperFluidFiller.getInstance());
    }

    @Override
    protected ItemStack getStackForProxy() {
        // Returns a new stack of the fluid-filler assembler block on every call; nothing is
        // cached.
        return new ItemStack(ModuleApplied.fluidFillerBlockAssembler);
    }

    @Override
    public Container getServerGuiElement(EntityPlayer playerEntity) {
        // Pattern row width and the pattern, core, output and player-inventory positions all come
        // from BaseMechanism.Assembler. They are set on the builder before buildContainer is
        // called with the player.
        return new ContainerAE2BaseAssembler<>(playerEntity, this)
                .setAmountPatternsSlotsInLine(AppliedAddonConfig.BaseMechanism.Assembler.amountPatternsInLine)
                .setPatternsSlotPos(AppliedAddonConfig.BaseMechanism.Assembler.posPatterns)
                .setCoreSlotPos(AppliedAddonConfig.BaseMechanism.Assembler.posCore)
                .setOutputSlotPos(AppliedAddonConfig.BaseMechanism.Assembler.posOut)
                .setInvSlotPos(AppliedAddonConfig.BaseMechanism.Assembler.posInv)
                .buildContainer(playerEntity);

    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer playerEntity) {
        // Calls getServerGuiElement so the client GUI gets exactly the server layout;
        // MiscUtils.cast adapts the returned Container to the GUI constructor's parameter type.
        return new GuiAE2BaseMechanismAssembler<>(MiscUtils.cast(getServerGuiElement(playerEntity)));
    }

}
