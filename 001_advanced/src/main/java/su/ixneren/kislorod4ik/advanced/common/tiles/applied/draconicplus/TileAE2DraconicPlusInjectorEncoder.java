/*
 * Encodes fusion recipes into patterns through the shared fusion recipe helper, using a one-to-one
 * encoder container. The server container places input, core, output and player inventory slots
 * from config, with drawing switched off for input and output slots. The client GUI is built on a
 * freshly made server container, so both sides share one slot layout.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.draconicplus;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

import su.ixneren.draconicplus.common.interfaces.IFusionRecipe;
import su.ixneren.kislorod4ik.advanced.client.gui.applied.draconicminus.GuiAE2DraconicPlusInjectorEncoder;
import su.ixneren.kislorod4ik.advanced.common.applied.draconicplus.RecipeHelperAE2DraconicPlusInjector;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseEncoder;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

public class TileAE2DraconicPlusInjectorEncoder  extends TileAE2BaseEncoder<IFusionRecipe, RecipeHelperAE2DraconicPlusInjector> {

    public TileAE2DraconicPlusInjectorEncoder() {
        super(RecipeHelperAE2DraconicPlusInjector.getInstance());
    }

    @Override
    public String func_145825_b() {
        return "ae2.encoder.draconic.plus.injector";
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerAE2One2OneEncoder<>(player, this)
                .setInputSlotsPos(AppliedAddonConfig.DraconicPlusInjector.Encoder.posIns)
                .setNeedRenderInputSlots(false)
                .setCoreSlotPos(AppliedAddonConfig.DraconicPlusInjector.Encoder.posCore)
                .setOutputSlotPos(AppliedAddonConfig.DraconicPlusInjector.Encoder.posOut)
                .setNeedRenderOutputSlots(false)
                .setInvSlotPos(AppliedAddonConfig.DraconicPlusInjector.Encoder.posInv)
                .buildContainer(player);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // Built on a newly made server container rather than a separate client layout, so slot
        // positions match the server's.
        return new GuiAE2DraconicPlusInjectorEncoder(
                MiscUtils.cast(getServerGuiElement(player))
        );
    }
}
