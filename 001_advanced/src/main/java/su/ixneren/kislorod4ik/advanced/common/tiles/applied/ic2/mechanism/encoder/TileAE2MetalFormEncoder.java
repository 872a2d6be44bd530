/*
 * Encoder tile for metal former patterns that adds a mode to the shared encoder behaviour. Recipe
 * lookup is filtered by the current MetaFormMode, network event 0 cycles the mode and refreshes
 * the current recipe, and the mode is saved to and loaded from NBT under "MetalFormerMode". The
 * mode field is synced to the client through Sync2Client, and the client tick notices changes by
 * comparing it with lastClientMode. The container is built the same way as in the other encoders,
 * with GuiAE2MetalFormEncoder as the screen.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.ic2.mechanism.encoder;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import lombok.Getter;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.ic2.GuiAE2MetalFormEncoder;
import su.ixneren.kislorod4ik.advanced.common.applied.ic2.RecipeHelperAE2MetalForm;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseEncoder;
import su.ixneren.kislorod4ik.advanced.common.utils.MetaFormMode;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.TypeSync;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipe;
import su.ixneren.kislorod4ik.advanced.tweaker.base.BaseRecipes;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

public class TileAE2MetalFormEncoder extends TileAE2BaseEncoder<IRecipe, RecipeHelperAE2MetalForm> {

    public BaseRecipes recipes;
    @Getter
    @Sync2Client(type = TypeSync.CONTAINER_AND_TILE)
    public MetaFormMode mode = MetaFormMode.EXTRUSION;
    /**
     * Starts null, so the first client tick treats a non-null mode as a change and passes it
     * through setMode once.
     */
    public MetaFormMode lastClientMode;

    public TileAE2MetalFormEncoder() {
        super(RecipeHelperAE2MetalForm.getInstance());
        setMode(0);
    }

    @Override
    public String func_145825_b() {
        return "ae2.encoder.compressor_encoder";
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerAE2One2OneEncoder<>(
                player,
                this
        ).setInputSlotPos(AppliedAddonConfig.BaseMechanism.Encoder.inputSlotPos)
                .buildContainer(player);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        return new GuiAE2MetalFormEncoder(
                MiscUtils.cast(getServerGuiElement(player)),
                AppliedAddonConfig.BaseMechanism.Encoder.amountPatternsInLine
        );
    }

    @Override
    protected void updateEntityClient() {
        super.updateEntityClient();
        // Comparing with the last seen value means setMode runs once per synced change rather than
        // on every tick.
        if (lastClientMode != mode) {
            lastClientMode = mode;
            setMode(mode);
        }
    }

    public void setMode(MetaFormMode mode) {
        this.mode = mode;
    }

    public void setMode(int mode) {
        setMode(MetaFormMode.getById(mode));
    }


    /**
     * Only recipes of the chosen mode are encoded.
     */
    @Override
    protected IRecipe findRecipeForEncoder(ItemStack[] inputs) {
        return helper.findRecipeForEncoder(inputs, mode);
    }

    /**
     * The mode button (event 0) moves to the next mode; the other buttons are the base's.
     */
    @Override
    public void onNetworkEvent(EntityPlayer player, int eventId) {
        if (eventId != 0) {
            super.onNetworkEvent(player, eventId);
            return;
        }
        // Refreshing right after the switch makes the current recipe follow the new mode, because
        // findRecipeForEncoder filters by mode.
        setMode(mode.nextCycle());
        updateCurrentRecipe();
    }

    @Override
    public void readFromNBTAdditional(NBTTagCompound data) {
        // The mode is restored before the base read, so any recipe lookup the base makes while
        // reading sees the saved mode instead of the default.
        setMode(data.func_74771_c("MetalFormerMode"));
        super.readFromNBTAdditional(data);
    }

    @Override
    public void writeToNBTAdditional(NBTTagCompound data) {
        super.writeToNBTAdditional(data);
        // The key must match the one read in readFromNBTAdditional, and the id written here is
        // turned back into a mode by setMode(int) through MetaFormMode.getById.
        data.func_74774_a("MetalFormerMode", mode.id);
    }

}
