/*
 * Delayed assembler that runs on IC2 energy. It fills an EU buffer through the energy-sink methods
 * and resizes that buffer each server tick from the dearest recipe in its cores. Each accepted
 * pattern is paid for out of the buffer before the craft is queued, and a pattern the buffer
 * cannot cover is refused in pushPattern. It also names its inventory after its class and builds
 * its GUI container from configured slot positions.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied;

import ic2.api.energy.tile.IEnergySink;
import ic2.api.energy.tile.IEnergyTile;

import lombok.Getter;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

import su.ixneren.kislorod4ik.advanced.common.applied.base.FuckingRecipe;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IRecipeHelper;
import su.ixneren.kislorod4ik.advanced.common.blocks.applied.BlockAE2Assembler;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileEnergyInfo;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBT;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

public abstract class TileAE2BaseMechanismAssembler<R, RH extends IRecipeHelper<R>> extends TileAE2BaseDelayedAssembler<R, RH> implements IEnergyTile, IEnergySink, ITileEnergyInfo {

    @Getter
    private final BlockAE2Assembler assembler;

    @Getter
    @Sync2Client
    @NBT("energy")
    public double energy;
    @Getter
    @Sync2Client
    public double maxEnergy;

    public TileAE2BaseMechanismAssembler(RH recipeHelper, BlockAE2Assembler assembler) {
        super(recipeHelper);
        this.assembler = assembler;
    }

    @Override
    protected ItemStack getStackForProxy() {
        // The network proxy is represented by one item of this assembler's block.
        return new ItemStack(assembler, 1);
    }

    // ========== IInventory Impl ============

    @Override
    public String func_145825_b() {
        // Example: a class named TileAE2BaseMechanismFooAssembler loses every occurrence of each
        // listed part, leaving Foo, and gets the name ae2.assembler.foo.
        final String name = this.getClass()
                .getSimpleName()
                .replace("Tile", "")
                .replace("AE2Base", "")
                .replace("Mechanism", "")
                .replace("Assembler", "");

        return "ae2.assembler." + name.toLowerCase();
    }

    // ================= GUI Builder ==================

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerAE2BaseAssembler<>(player, this)
                .setAmountPatternsSlotsInLine(AppliedAddonConfig.BaseMechanism.Assembler.amountPatternsInLine)
                .setPatternsSlotPos(AppliedAddonConfig.BaseMechanism.Assembler.posPatterns)
                .setCoreSlotPos(AppliedAddonConfig.BaseMechanism.Assembler.posCore)
                .setOutputSlotPos(AppliedAddonConfig.BaseMechanism.Assembler.posOut)
                .setInvSlotPos(AppliedAddonConfig.BaseMechanism.Assembler.posInv)
                .buildContainer(player);
    }

    // ================= IEnergySink =====================

    @Override
    public double getDemandedEnergy() {
        // Kept at zero or above, because energy can pass maxEnergy after a whole packet is taken
        // or when the buffer shrinks.
        return Math.max(maxEnergy - energy, 0.0D);
    }

    @Override
    public int getSinkTier() {
        // The largest tier means no voltage is too high for this sink.
        return Integer.MAX_VALUE;
    }

    @Override
    public double injectEnergy(ForgeDirection directionFrom, double amount, double voltage) {
        if (amount == 0.0) return 0.0D;
        // A full buffer refuses the whole packet. Below full, the whole packet is taken even if it
        // goes past maxEnergy.
        if (energy >= maxEnergy) return amount;

        energy += amount;

        return 0.0D;
    }

    // =========== My Own Energy System ===========

    /**
     * EU that one craft of the recipe costs; recipes that name no energy are free.
     */
    protected double getRecipeEnergy(FuckingRecipe<R, RH> recipe) {
        return 0;
    }

    /**
     * The buffer holds the dearest pattern's energy once for every craft held at once.
     */
    @Override
    protected void updateEntityServer() {
        super.updateEntityServer();
        double dearest = 0;
        for (FuckingRecipe<R, RH> recipe : coreSlots.getCurrentRecipes()) dearest = Math.max(dearest, getRecipeEnergy(recipe));
        // Computed after super has refreshed the core recipes. Example: a dearest recipe of 500 EU
        // with two speed units gives 500 × 3 = 1500 EU. If no recipe costs energy, the buffer is
        // zero and none is demanded.
        maxEnergy = dearest * getParallelCrafts();
    }

    @Override
    protected boolean payFor(FuckingRecipe<R, RH> recipe) {
        return useEnergy(getRecipeEnergy(recipe));
    }

    @Override
    public boolean useEnergy(double amount) {
        // Nothing is taken when the buffer falls short, so a refused pattern costs no energy.
        if (energy < amount) return false;

        energy -= amount;

        return true;
    }


    // ============ IEnergyAcceptor ============

    @Override
    public boolean acceptsEnergyFrom(TileEntity tileEntity, ForgeDirection forgeDirection) {
        // Energy is accepted from every side and every neighbour.
        return true;
    }

}
