package su.ixneren.kislorod4ik.advanced.common.tiles.mts;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.client.gui.mts.GuiMTComplex;
import su.ixneren.kislorod4ik.advanced.common.containers.mts.ContainerMT;
import su.ixneren.kislorod4ik.advanced.common.invslot.mts.InvSlotProcessableComplexMT;

public class TileComplexMolecularTransformer extends TileBaseMT<InvSlotProcessableComplexMT> {
    /**
     * Tier 2 gives 4 input slots, 1 output slot and 2 upgrade slots.
     */
    public TileComplexMolecularTransformer() {
        super(2);

        initSlots(2);
    }

    @Override
    protected InvSlotProcessableComplexMT createInputSlot(int amountSlotsInput) {
        // The complex machine uses its own input slot type, which is why the base class is generic
        // over it.
        return new InvSlotProcessableComplexMT(this, "input", amountSlotsInput);
    }

    @Override
    public String func_145825_b() {
        return "complexMolecularTransformer";
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer entityPlayer) {
        // The cast works because getServerGuiElement in the base class returns a ContainerMT.
        return new GuiMTComplex((ContainerMT<TileComplexMolecularTransformer>) getServerGuiElement(entityPlayer));
    }
}
