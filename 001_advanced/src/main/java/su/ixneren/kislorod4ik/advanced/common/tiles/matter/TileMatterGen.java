/*
 * Runs a machine that turns items matching its type's recipe into that recipe's output, paying a
 * fixed energy cost for each item processed. The type and tier are set at construction or read
 * from NBT. They decide how many input and output slots exist and the base cost of an operation.
 * Upgrades in the upgrade slots lower that cost, and the cost is recomputed on every server tick.
 * The machine takes energy from outside only while its type has a recipe, and it asks for just
 * enough energy to cover one operation.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.matter;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.core.upgrade.UpgradableProperty;

import java.util.EnumSet;
import java.util.Set;

import lombok.Getter;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;

import su.ixneren.kislorod4ik.advanced.client.gui.matter.GuiMatterGen;
import su.ixneren.kislorod4ik.advanced.common.blocks.matter.EnumBlockMatterGen;
import su.ixneren.kislorod4ik.advanced.common.containers.matter.ContainerMatterGen;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMetaOutput;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotProcessableMatter;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotUpgrade;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseEnergy;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileHasBuffer;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.tweaker.matter.MatterRecipe;

public class TileMatterGen extends TileBaseEnergy implements ITileBaseMachine, ITileHasBuffer {

    /**
     * The auction module whose amount is the share of energy that matter generators save.
     */
    public static final String AUCTION_MODULE = "solid_matter_discount";

    /**
     * Synced to the client because the GUI progress gauge divides the stored energy by this value.
     */
    @Sync2Client
    public double energyPerOperation;
    @Getter
    public int tier;
    @Getter
    public InvSlotProcessableMatter inputSlots;
    @Getter
    public InvSlotMetaOutput outputSlots;
    @Getter
    public InvSlotUpgrade upgradeSlots;
    /**
     * Size of the input slot group and also of the output slot group: 1 at tier 0, otherwise three
     * per tier.
     */
    public int amountSlots;
    /**
     * Selects the recipe and the base energy. It stays null after the no-argument constructor
     * until NBT is read.
     */
    public EnumBlockMatterGen typeMatterGen;

    public TileMatterGen(EnumBlockMatterGen type, int tier) {
        super(0.0);

        this.typeMatterGen = type;
        this.tier = tier;
        // Slots are built before init() because init() reads the auction amount from the upgrade
        // slots.
        initSlots(tier);
        init();
    }

    /**
     * Used when the tile is loaded from a save; tier, type and slots get their values in
     * readFromNBTAdditional.
     */
    public TileMatterGen() {}

    /**
     * The cost of an operation: the type's energy less the tier's discount, less the solid matter
     * module's share; 0 (no energy taken) while the type has no recipe.
     */
    private void init() {
        energyPerOperation = typeMatterGen.getRecipe() == null ? 0
            : EnumBlockMatterGen.getEnergyAfterDiscount(typeMatterGen.getEnergy(), tier) * (1 - upgradeSlots.getAuctionAmount(AUCTION_MODULE));
    }

    /**
     * Each input slot holding the recipe's input runs one operation a tick while the stored energy
     * pays for it and the output slots take the recipe's output.
     */
    @Override
    protected void updateEntityServer() {
        super.updateEntityServer();
        // Recomputing the cost every tick makes an added or removed discount module take effect at
        // once.
        init();
        MatterRecipe recipe = typeMatterGen.getRecipe();
        // One tick can run at most one operation per slot. For example, with a cost of 100 and 250
        // energy stored, two operations run and 50 energy is left.
        for (int i = 0; i < inputSlots.size() && energyPerOperation > 0 && energy >= energyPerOperation; i++) {
            ItemStack stack = inputSlots.get(i);
            // A slot is skipped when its stack has no recipe for this type, or when the output
            // slots cannot take one more output stack.
            if (typeMatterGen.getRecipe(stack) == null || !outputSlots.canAdd(recipe.outputStack)) continue;
            stack.field_77994_a -= recipe.inputStack.field_77994_a;
            // A stack with nothing left after the recipe's input count is removed is cleared from
            // its slot.
            if (stack.field_77994_a <= 0) inputSlots.put(i, null);
            // A copy is added so the output slot never holds the recipe's own stack.
            outputSlots.add(recipe.outputStack.func_77946_l());
            energy -= energyPerOperation;
        }
    }

    public int getAmountSlots(int tier) {
        // For example, tier 0 gives 1 slot and tier 2 gives 6.
        return tier == 0 ? 1 : tier * 3;
    }

    private void initSlots(int tier) {
        this.amountSlots = getAmountSlots(tier);
        this.inputSlots = new InvSlotProcessableMatter(this, "input", amountSlots);
        this.outputSlots = new InvSlotMetaOutput(this, "output", amountSlots);
        this.upgradeSlots = new InvSlotUpgrade(this, "upgrade", 2);
    }

    @Override
    public double injectEnergy(ForgeDirection directionFrom, double amount, double voltage) {
        // Returns the part of the amount it did not accept and records what it did accept in
        // inputEnergy. An offer of 0 only resets that record.
        if (amount == 0) {
            this.inputEnergy = 0;
            return 0;
        }

        // With no recipe the cost is 0, so all energy is turned away.
        if (this.energyPerOperation == 0) {
            this.inputEnergy = 0;
            return amount;
        }

        // Otherwise the whole offer is kept, even if that pushes the stored energy past one
        // operation's cost.
        this.energy += amount;
        this.inputEnergy = amount;
        return 0;
    }

    @Override
    public double getDemandedEnergy() {
        // Demand is the shortfall up to one operation. With a cost of 100 and 30 stored it is 70,
        // and at or above 100 it is 0.
        return Math.max(0.0, energyPerOperation - energy);
    }

    @Override
    public String func_145825_b() {
        return "tileMatterGen" + this.typeMatterGen.getID();
    }

    @Override
    public Set<UpgradableProperty> getUpgradableProperties() {
        return EnumSet.of(UpgradableProperty.ItemConsuming, UpgradableProperty.ItemProducing);
    }

    @Override
    public boolean needRenderEnergyBar() {
        return false;
    }

    @Override
    public boolean needRenderProgressBar() {
        // This check keeps the bar hidden when the cost is 0, which is the divisor in
        // gaugeProgressScaled.
        return this.energyPerOperation != 0 && this.energy > 0;
    }

    @Override
    public int gaugeProgressScaled(int maxValue) {
        // Stored energy as a share of one operation, capped at maxValue. A cost of 200, 50 stored
        // and maxValue 24 give 6.
        return (int) Math.min(maxValue, this.energy * maxValue / this.energyPerOperation);
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerMatterGen(player, this);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        return new GuiMatterGen((ContainerMatterGen) getServerGuiElement(player));
    }

    @Override
    public void readFromNBTAdditional(NBTTagCompound compound) {
        this.tier = compound.func_74762_e("Tier");
        // The type is written with toString() and looked up again here by that same string.
        this.typeMatterGen = EnumBlockMatterGen.find(compound.func_74779_i("TypeMatterGen"));
        // slots must exist before the base class reads their contents
        initSlots(this.tier);
        init();

        super.readFromNBTAdditional(compound);
    }

    @Override
    public void writeToNBTAdditional(NBTTagCompound compound) {
        super.writeToNBTAdditional(compound);

        compound.func_74768_a("Tier", this.tier);
        compound.func_74778_a("TypeMatterGen", this.typeMatterGen.toString());
    }

}
