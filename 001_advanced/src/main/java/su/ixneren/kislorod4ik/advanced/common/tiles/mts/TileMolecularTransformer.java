/*
 * Base tier-0 transformer: initSlots(0) gives it 1 input slot, 1 output slot and 5 upgrade slots,
 * with one operation per tick and the plain model. It also holds SPECIAL_MULTIPLIER, the factor
 * TileBaseMT.getOutputMultiplier applies to every transformer's output while the molecular
 * transformer multiplier module is installed.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.mts;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Collections;
import java.util.Set;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.client.gui.mts.GuiMTCommon;
import su.ixneren.kislorod4ik.advanced.common.containers.mts.ContainerMT;
import su.ixneren.kislorod4ik.advanced.common.invslot.mts.InvSlotProcessableMT;
import su.ixneren.kislorod4ik.advanced.common.misc.MetaUpgradableProperty;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.UpgradeConfig;

public class TileMolecularTransformer extends TileBaseMT<InvSlotProcessableMT> {
    /**
     * Read once from the upgrade config when the class loads, so later config changes are not
     * seen. The cast drops any fraction, so a percent of 2.9 would act as 2.
     */
    public static final int SPECIAL_MULTIPLIER = (int) UpgradeConfig.getInstance().getPercent("molecularTransformerMultiplier");

    public TileMolecularTransformer() {
        super(0);

        initSlots(0);
    }

    @Override
    public Set<MetaUpgradableProperty> getMetaUpgradableProperties() {
        return Collections.singleton(MetaUpgradableProperty.molecularTransformerMultiplier);
    }

    @Override
    public String func_145825_b() {
        return "MetaMolecularTransformer";
    }

    @Override
    protected InvSlotProcessableMT createInputSlot(int amountSlotsInput) {
        return new InvSlotProcessableMT(this, "input", amountSlotsInput);
    }


    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer entityPlayer) {
        return new GuiMTCommon((ContainerMT<TileMolecularTransformer>) getServerGuiElement(entityPlayer));
    }
}
