package su.ixneren.kislorod4ik.advanced.common.tiles.lazyae2;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import lombok.Getter;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.kislorod4ik.advanced.client.gui.lazyae2.GuiEtcher;
import su.ixneren.kislorod4ik.advanced.common.containers.lazyae2.ContainerEtcher;
import su.ixneren.kislorod4ik.advanced.common.invslot.lazyae2.InvSlotProcessableEtcher;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileEntityLockedSlots;
import su.ixneren.kislorod4ik.advanced.common.utils.LockedSlotsHelper;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;

/**
 * LazyAE2 etcher: the items of one RecipesManager.etcher recipe, in any input slots, become its output.
 * Its input slots can be locked to the items they hold; there is a row of three more per tier.
 */
public class TileEtcher extends TileBaseLazyae2Machine<InvSlotProcessableEtcher> implements ITileEntityLockedSlots {

    @Sync2Client
    @Getter
    private final LockedSlotsHelper helper = new LockedSlotsHelper();

    public TileEtcher() {
    }

    public TileEtcher(int tier) {
        super(tier);
    }

    @Override
    public int getAmountSlots(int tier) {
        return (tier + 1) * 3;
    }

    @Override
    public InvSlotProcessableEtcher createInputSlots(int amountSlots) {
        return new InvSlotProcessableEtcher(this, "input", amountSlots);
    }

    @Override
    protected Operation getGroupOperation() {
        return findManyInputOperation(InvSlotProcessableEtcher.recipes);
    }

    @Override
    public int getMaxLockedSlots() {
        return inputSlots == null ? getAmountSlots(tier) : inputSlots.size();
    }

    @Override
    public boolean func_94041_b(int index, ItemStack itemStack) {
        return itemStack != null && itemStack.field_77994_a > 0
            && super.func_94041_b(index, itemStack) && helper.canPlace(this, index, itemStack);
    }

    @Override
    public boolean func_102007_a(int index, ItemStack itemStack, int side) {
        return super.func_102007_a(index, itemStack, side) && helper.canPlace(this, index, itemStack);
    }

    @Override
    protected void writeToNBTAdditional(NBTTagCompound nbt) {
        super.writeToNBTAdditional(nbt);
        helper.writeToNBT(nbt);
    }

    @Override
    protected void readFromNBTAdditional(NBTTagCompound nbt) {
        super.readFromNBTAdditional(nbt);
        helper.readFromNBT(nbt);
    }

    @Override
    public String func_145825_b() {
        return "etcher.tier" + this.tier;
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerEtcher(player, this);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        return new GuiEtcher((ContainerEtcher) getServerGuiElement(player));
    }
}
