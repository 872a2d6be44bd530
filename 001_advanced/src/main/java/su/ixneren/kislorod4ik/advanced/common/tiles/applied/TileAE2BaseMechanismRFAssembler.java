package su.ixneren.kislorod4ik.advanced.common.tiles.applied;

import su.ixneren.kislorod4ik.advanced.common.applied.base.FuckingRecipe;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IRecipeHelper;
import su.ixneren.kislorod4ik.advanced.common.blocks.applied.BlockAE2Assembler;
import su.ixneren.kislorod4ik.advanced.common.utils.EnergyUnit;

/**
 * Mechanism assembler variant whose recipes declare an RF energy cost.
 */
public abstract class TileAE2BaseMechanismRFAssembler<R, RH extends IRecipeHelper<R>> extends TileAE2BaseMechanismAssembler<R, RH> {

    /**
     * Extra percentage of the recipe's energy that a craft here costs.
     */
    public static final int CUSTOM_ADDITIONAL_PERCENT = 20;

    public TileAE2BaseMechanismRFAssembler(RH recipeHelper, BlockAE2Assembler assembler) {
        super(recipeHelper, assembler);
    }

    protected abstract int getRecipeRFEnergy(FuckingRecipe<R, RH> recipe);

    /**
     * The recipe's RF in EU, with the custom percent on top.
     */
    @Override
    protected double getRecipeEnergy(FuckingRecipe<R, RH> recipe) {
        return EnergyUnit.RF.toEU(getRecipeRFEnergy(recipe)) * (100 + CUSTOM_ADDITIONAL_PERCENT) / 100;
    }

}
