/*
 * Runs a wither farm whose group operation takes wither skulls and soul sand from two separate
 * slot groups and yields the recipe manager's star stack. initSlots builds every slot itself: six
 * upgrade slots, three skull slots, four soul-sand slots, one output slot and a discharge slot. It
 * fixes operations and slots at 1. getGroupOperation starts from an operation holding only the
 * output, then adds a required stack for each input group, sized to match that group's slot count.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.machines;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.core.block.invslot.InvSlot;
import ic2.core.block.invslot.InvSlotDischarge;
import ic2.core.util.StackUtil;

import java.util.Collections;

import lombok.Getter;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

import su.ixneren.kislorod4ik.advanced.client.gui.machines.GuiWitherFarm;
import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BlockRecycler;
import su.ixneren.kislorod4ik.advanced.common.containers.machines.ContainerWitherFarm;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotProcessableMeta;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotUpgrade;
import su.ixneren.kislorod4ik.advanced.common.invslot.machines.InvSlotProcessableWitherFarm;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;

public class TileWitherFarm extends TileMachine<InvSlotProcessableWitherFarm> {

    /**
     * The second input group, holding soul sand; it is declared as the base type but built as
     * InvSlotProcessableWitherFarm in initSlots.
     */
    @Getter public InvSlotProcessableMeta inputSoulSandSlots;

    public TileWitherFarm() {
    }

    public TileWitherFarm(int tier) {
        // The highest tier comes from BlockRecycler's tier count, less one.
        super(100, 100, tier, BlockRecycler.AMOUNT_TIERS - 1);
    }

    @Override
    protected void initSlots(int tier) {
        // getAmountSlots always gives 1, so the slot count and both operation counts are 1 at
        // every tier.
        amountOperations = defaultAmountOperations = amountSlots = getAmountSlots(tier);

        upgradeSlots = new InvSlotUpgrade(this, "upgrade", 6);
        // Three skull slots, filtered by the recipe manager's skull stack; their size fixes how
        // many skulls an operation needs.
        inputSlots = new InvSlotProcessableWitherFarm(this, "input", 3, RecipesManager.getInstance().witherSkull);
        // Four soul-sand slots; as with the skulls, their size sets the soul sand needed per
        // operation.
        inputSoulSandSlots = new InvSlotProcessableWitherFarm(this, "inputSoulSand", 4, RecipesManager.getInstance().soulSand);
        outputSlots = createOutputSlots(1);

        // The slot is given index -1 and Access.NONE, so automation cannot reach it from any side.
        dischargeSlot = new InvSlotDischarge(this, -1, InvSlot.Access.NONE, 1, true, InvSlot.InvSide.ANY);
    }

    @Override
    public int getAmountSlots(int tier) {
        return 1;
    }

    @Override
    public InvSlotProcessableWitherFarm createInputSlots(int amountSlots) {
        return null;
    }

    @Override
    protected boolean runsOperations() {
        return true;
    }

    /**
     * A wither's worth of skulls and soul sand (one for each slot of its group: 3 and 4) gives
     * the wither's drop, a nether star.
     */
    @Override
    protected Operation getGroupOperation() {
        RecipesManager recipes = RecipesManager.getInstance();
        // Skulls are added first, then soul sand; with 3 and 4 slots, one operation needs 3 skulls
        // and 4 soul sand. Time and energy per tick are passed as 0.
        return withInputs(withInputs(new Operation(0, Collections.singletonList(recipes.star), 0, 0),
            inputSlots, StackUtil.copyWithSize(recipes.witherSkull, inputSlots.size())),
            inputSoulSandSlots, StackUtil.copyWithSize(recipes.soulSand, inputSoulSandSlots.size()));
    }

    @Override
    public String func_145825_b() {
        return "witherfarm";
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerWitherFarm(player, this);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The server container is cast to the wither farm container the GUI expects.
        return new GuiWitherFarm(MiscUtils.cast(getServerGuiElement(player)));
    }
}
