/*
 * Configures a machine tile that works in batches. Each batch takes the recipeCoolantFactory input
 * from a three-slot input group and the recipeCoolantFactoryLapis input from a six-slot lapis
 * group, and yields copies of the cell recipe's output. initSlots builds the slot groups directly.
 * getGroupOperation picks the largest batch size the slots can supply, and the two GUI methods
 * pair a server container with a client screen built on it.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.machines;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.core.block.invslot.InvSlot;
import ic2.core.block.invslot.InvSlotDischarge;
import ic2.core.util.StackUtil;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

import lombok.Getter;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.client.gui.machines.GuiCoolantFactory;
import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BlockRecycler;
import su.ixneren.kislorod4ik.advanced.common.containers.machines.ContainerCoolantFactory;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotUpgrade;
import su.ixneren.kislorod4ik.advanced.common.invslot.machines.InvSlotProcessableCoolantFactoryCapsules;
import su.ixneren.kislorod4ik.advanced.common.invslot.machines.InvSlotProcessableCoolantFactoryLapis;
import su.ixneren.kislorod4ik.advanced.common.misc.MetaUpgradableProperty;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipe;

@Getter
public class TileCoolantFactory extends TileMachine<InvSlotProcessableCoolantFactoryCapsules> {
    public InvSlotProcessableCoolantFactoryLapis inputLapis;

    public TileCoolantFactory() {}

    public TileCoolantFactory(int typeMeta) {
        super(3, 100, typeMeta, BlockRecycler.AMOUNT_TIERS - 1);
    }

    @Override
    protected void initSlots(int typeMeta) {
        // getAmountSlots ignores typeMeta and returns 3, so every tier starts with amountSlots,
        // defaultAmountOperations and amountOperations all equal to 3.
        amountOperations = defaultAmountOperations = amountSlots = this.getAmountSlots(typeMeta);
        upgradeSlots = new InvSlotUpgrade(this, "upgrade", 6);
        inputSlots = new InvSlotProcessableCoolantFactoryCapsules(this, "input", 3);
        inputLapis = new InvSlotProcessableCoolantFactoryLapis(this, "inputLapis", 6);
        outputSlots = createOutputSlots(3);
        dischargeSlot = new InvSlotDischarge(this, -1, InvSlot.Access.NONE, 1, true, InvSlot.InvSide.ANY);
    }

    @Override
    public int getAmountSlots(int typeMeta) {
        return 3;
    }

    @Override
    public Set<MetaUpgradableProperty> getMetaUpgradableProperties() {
        return EnumSet.of(
            MetaUpgradableProperty.operationsBoost,
            MetaUpgradableProperty.distiller
        );
    }

    @Override
    public InvSlotProcessableCoolantFactoryCapsules createInputSlots(int amountSlots) {
        return null;
    }

    @Override
    protected boolean runsOperations() {
        return true;
    }

    /**
     * As many empty cells as amountOperations allows at once, each with its lapis dust
     * (recipeCoolantFactoryLapis) from the lapis slots, become coolant cells (recipeCoolantFactory).
     */
    @Override
    protected Operation getGroupOperation() {
        IRecipe cell = RecipesManager.getInstance().recipeCoolantFactory, lapis = RecipesManager.getInstance().recipeCoolantFactoryLapis;
        // Tries batch sizes from amountOperations down to 1 and returns the first non-null
        // operation, so the largest batch that works wins. Math.max keeps one attempt even when
        // amountOperations is 0 or negative. Example: with amountOperations 3, amount 3 is tried
        // first; if withInputs yields null for it, amount 2 is tried next.
        for (int amount = Math.max(1, amountOperations); amount > 0; amount--) {
            // Scales the recipe input to the batch: if its field_77994_a is 1 and amount is 3, the
            // required copy has size 3. The dust line below does the same for lapis.
            ItemStack cells = StackUtil.copyWithSize(cell.getInputStack(), cell.getInputStack().field_77994_a * amount);
            ItemStack dust = StackUtil.copyWithSize(lapis.getInputStack(), lapis.getInputStack().field_77994_a * amount);
            // The inner withInputs claims the cells from inputSlots and the outer one claims the
            // dust from inputLapis. The zeros sit where the fluid converter passes a recipe's
            // operationTime and energyPerTick.
            Operation operation = withInputs(withInputs(new Operation(0, Collections.nCopies(amount, cell.getOutputStack()), 0, 0),
                inputSlots, cells), inputLapis, dust);
            if (operation != null) return operation;
        }
        return null;
    }

    @Override
    public String func_145825_b() {
        return "coolantfactory";
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerCoolantFactory(player, this);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The cast holds because getServerGuiElement returns a ContainerCoolantFactory.
        return new GuiCoolantFactory((ContainerCoolantFactory) this.getServerGuiElement(player));
    }
}
