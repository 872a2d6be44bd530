/*
 * Configures the tier-1 single-input transformer on TileBaseMT. initSlots(1) gives it 16 input
 * slots, 16 output slots and 5 upgrade slots, and each server tick may run up to 400 operations
 * while the buffer pays for them. Inputs are matched one stack at a time against the shared
 * single-input recipe list, the same path TileMolecularTransformer takes but with wider slots and
 * a higher per-tick limit.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.mts;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Collections;
import java.util.Set;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.client.gui.mts.GuiMTAdvanced;
import su.ixneren.kislorod4ik.advanced.client.locations.IAnimatedBlockModel;
import su.ixneren.kislorod4ik.advanced.common.containers.mts.ContainerMT;
import su.ixneren.kislorod4ik.advanced.common.invslot.mts.InvSlotProcessableMT;
import su.ixneren.kislorod4ik.advanced.common.misc.MetaUpgradableProperty;

public class TileAdvancedMolecularTransformer extends TileBaseMT<InvSlotProcessableMT> {
    /**
     * Cap on operations per tick for this machine.
     */
    private static final int MAX_OPERATIONS_PER_TICK = 400;

    public TileAdvancedMolecularTransformer() {
        super(1);

        // Must follow super(1), because the base constructor builds no slots; until this call
        // inputSlots and outputSlots are null.
        initSlots(1);
    }

    @Override
    public Set<MetaUpgradableProperty> getMetaUpgradableProperties() {
        return Collections.singleton(MetaUpgradableProperty.molecularTransformerMultiplier);
    }

    @Override
    protected int getMaxOperationsPerTick() {
        return MAX_OPERATIONS_PER_TICK;
    }

    @Override
    public String func_145825_b() {
        return "MetaAdvancedMolecularTransformer";
    }

    @Override
    protected InvSlotProcessableMT createInputSlot(int amountSlotsInput) {
        return new InvSlotProcessableMT(this, "input", amountSlotsInput);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer entityPlayer) {
        return new GuiMTAdvanced((ContainerMT<TileAdvancedMolecularTransformer>) getServerGuiElement(entityPlayer));
    }

    /**
     * Model tier 1 where TileBaseMT answers 0; getGeoModel still picks the plain transformer
     * model, since tier 1 matches none of its cases.
     */
    @Override
    public int getTier(IAnimatedBlockModel model) {
        return 1;
    }
}
