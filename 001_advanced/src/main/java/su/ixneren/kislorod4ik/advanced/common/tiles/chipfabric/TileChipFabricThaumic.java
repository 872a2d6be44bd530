/*
 * Builds the Thaumcraft chip fabric, whose recipes use up stored aspects as well as items. It
 * keeps two client-synced aspect lists, the stored aspects and a cache list, and withCost passes
 * both to withAspects together with the recipe's required aspects. The aspect capacity is read
 * once from the "thaumic" config settings in the constructor. Saving and loading here add only the
 * stored list, under the "aspects" key, after the base class's state.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.chipfabric;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import lombok.Getter;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.kislorod4ik.advanced.client.gui.chipfabric.GuiChipFabricBase;
import su.ixneren.kislorod4ik.advanced.common.containers.chipfabric.ContainerChipFabricThaumic;
import su.ixneren.kislorod4ik.advanced.common.invslot.chipfabric.InvSlotChipFabricLens;
import su.ixneren.kislorod4ik.advanced.common.invslot.chipfabric.InvSlotProcessableChipFabric;
import su.ixneren.kislorod4ik.advanced.common.thaum.AspectListFast;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileAspectHelper;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.modules.ModuleThaumcraft;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.chipfabric.recipe.ChipFabricThaumicRecipe;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.chipfabric.ChipFabricConfig;

public class TileChipFabricThaumic extends TileBaseChipFabric<ChipFabricThaumicRecipe> implements ITileAspectHelper {

    @Getter
    @Sync2Client
    private final AspectListFast aspects = new AspectListFast();

    /**
     * Passed to withAspects together with the stored list; it has no NBT annotation and is not
     * written by writeToNBTAdditional here.
     */
    @Getter
    @Sync2Client
    private final AspectListFast cacheAspects = new AspectListFast();
    /**
     * Read from the "thaumic" settings entry and assigned after super(...) returns, so it is still
     * 0 while the base constructor runs.
     */
    @Getter
    private final int aspectCapacity;

    public TileChipFabricThaumic() {
        super("thaumic", 3);
        this.aspectCapacity = ChipFabricConfig.Fabric.Settings.getSettingsByName("thaumic").aspectCapacity;
    }



    @Override
    public InvSlotProcessableChipFabric createInputSlots(int amountSlots) {
        return new InvSlotProcessableChipFabric(this, RecipesManager.getInstance().chipFabricThaumcraftRecipes);
    }

    @Override
    protected InvSlotChipFabricLens createLensSlots() {
        return new InvSlotChipFabricLens(this, RecipesManager.getInstance().chipFabricThaumcraftRecipes);
    }

    @Override
    protected ItemStack getProxyStack() {
        return new ItemStack(ModuleThaumcraft.blockChipFabricThaumic);
    }

    /**
     * A recipe also takes its aspects from the stored ones, which the essentia intake fills.
     */
    @Override
    protected Operation withCost(ChipFabricThaumicRecipe recipe, Operation operation) {
        return withAspects(operation, aspects, cacheAspects, recipe.getAspects());
    }

    @Override
    public void writeToNBTAdditional(NBTTagCompound nbt) {
        // The stored aspects are written after the base class's state.
        super.writeToNBTAdditional(nbt);
        aspects.writeToNBT(nbt, "aspects");
    }

    @Override
    protected void readFromNBTAdditional(NBTTagCompound nbt) {
        super.readFromNBTAdditional(nbt);
        // Reads the same "aspects" key that writeToNBTAdditional writes and does so after the base
        // state, so the two methods must be changed together.
        aspects.readFromNBT(nbt, "aspects");
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerChipFabricThaumic(player, this);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The same screen as the industrial fabric, with the Thaumcraft display flag set.
        return new GuiChipFabricBase(
                MiscUtils.cast(this.getServerGuiElement(player))
        ).setThaumcraft(true);
    }

}
