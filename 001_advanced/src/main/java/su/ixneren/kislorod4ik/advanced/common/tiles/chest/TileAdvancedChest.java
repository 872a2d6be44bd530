/*
 * Tier-based chest tile: the tier picks the per-slot limit from AdvancedChestConfig when the tile
 * is built, and again after loading. The tier is saved next to the base chest data, and the GUI is
 * built on the server container.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.chest;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.kislorod4ik.advanced.client.gui.chest.GuiAdvancedChest;
import su.ixneren.kislorod4ik.advanced.common.containers.chest.ContainerAdvancedChest;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileHasGui;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AdvancedChestConfig;

/**
 * The chest has 162 slots, each holding up to its tier's stack size from AdvancedChestConfig, and
 * saves its tier along with the base chest data.
 */
public class TileAdvancedChest extends TileEntityBaseChest implements ITileHasGui {
    private int tier;

    public TileAdvancedChest() {
        // The no-argument constructor starts at tier 0, and a chest loaded from a save gets its
        // real tier and stack size in readCustomNBT.
        this(0);
    }

    public TileAdvancedChest(int tier) {
        super(AdvancedChestConfig.getInstance().getMaxStackSize(tier), 162);
        this.tier = tier;
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerAdvancedChest(player, this);
    }

    @Override
    @SideOnly(Side.CLIENT) public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The GUI wraps the same container the server side builds, cast to the type
        // GuiAdvancedChest takes.
        return new GuiAdvancedChest(MiscUtils.cast(getServerGuiElement(player)));
    }

    @Override
    public void writeCustomNBT(NBTTagCompound nbt) {
        super.writeCustomNBT(nbt);

        nbt.func_74768_a("tier", tier);
    }

    @Override
    public void readCustomNBT(NBTTagCompound nbt) {
        super.readCustomNBT(nbt);

        tier = nbt.func_74762_e("tier");
        // This must come after reading the tier. Until then the limit is the one the constructor
        // took from tier 0 or from the tier it was given.
        setMaxStackSize(AdvancedChestConfig.getInstance().getMaxStackSize(tier));
    }
}
