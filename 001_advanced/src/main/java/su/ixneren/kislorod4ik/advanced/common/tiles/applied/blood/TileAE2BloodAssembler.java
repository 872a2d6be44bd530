package su.ixneren.kislorod4ik.advanced.common.tiles.applied.blood;

import WayofTime.alchemicalWizardry.AlchemicalWizardry;

import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;

import su.ixneren.kislorod4ik.advanced.common.applied.base.FuckingRecipe;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IRecipeHelper;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileFieldTank;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBT;

/**
 * Blood Magic assembler: its crafts take life essence from its own tank, which pipes fill. The
 * named auction modules take their share off that cost and add their share of output.
 */
public abstract class TileAE2BloodAssembler<Recipe, RecipeHelper extends IRecipeHelper<Recipe>> extends TileAE2BaseAssembler<Recipe, RecipeHelper> implements ITileFieldTank {

    /**
     * The tank is saved under "blood" and sent to the client for display.
     */
    @NBT("blood")
    @Sync2Client
    public final FluidTank bloodTank;
    private final String discountModule;
    private final String fortuneModule;

    public TileAE2BloodAssembler(RecipeHelper helper, int tankCapacity, String discountModule, String fortuneModule) {
        super(helper);
        // The tank starts empty but is typed as life essence, and it never holds any other fluid.
        this.bloodTank = new FluidTank(new FluidStack(AlchemicalWizardry.lifeEssenceFluid, 0), tankCapacity);
        this.discountModule = discountModule;
        this.fortuneModule = fortuneModule;
    }

    /**
     * Life essence that one craft of the recipe asks for.
     */
    protected abstract int getRecipeEssence(FuckingRecipe<Recipe, RecipeHelper> recipe);

    /**
     * The part of the recipe's essence that a craft here takes.
     */
    protected double getCostFactor() {
        // The discount module's auction amount is taken off the full cost. For example, 0.25 gives
        // 0.75. The factor never drops below 0, so an amount of 1 or more makes crafts free.
        return Math.max(0, 1 - upgradeSlots.getAuctionAmount(discountModule));
    }

    /**
     * Either the whole cost is drained or nothing is: a craft the tank cannot pay takes no
     * essence.
     */
    @Override
    protected boolean payFor(FuckingRecipe<Recipe, RecipeHelper> recipe) {
        // The cost is rounded up. For example, 1000 essence at factor 0.3333 gives 333.3, which
        // becomes 334.
        int need = (int) Math.ceil(getRecipeEssence(recipe) * getCostFactor());
        if (bloodTank.getFluidAmount() < need) return false;
        bloodTank.drain(need, true);
        return true;
    }

    @Override
    protected long getOutputCrafts(long crafts) {
        // The fortune module's auction amount is the extra share added to the crafted count.
        return withExtraShare(crafts, upgradeSlots.getAuctionAmount(fortuneModule));
    }

    @Override
    public FluidTank getFluidTank() {
        return bloodTank;
    }

    @Override
    public boolean canFill(ForgeDirection from, Fluid fluid) {
        return fluid == AlchemicalWizardry.lifeEssenceFluid;
    }

    /**
     * Essence can come in from pipes but never goes out through them.
     */
    @Override
    public boolean canDrain(ForgeDirection from, Fluid fluid) {
        return false;
    }
}
