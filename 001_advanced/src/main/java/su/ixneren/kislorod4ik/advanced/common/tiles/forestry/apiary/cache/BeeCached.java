/*
 * Reads a bee stack once through Forestry's bee root and keeps its primary and secondary species
 * and whether it is a queen. If the stack is not a bee, both species stay null.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.forestry.apiary.cache;

import forestry.api.apiculture.BeeManager;
import forestry.api.apiculture.EnumBeeType;
import forestry.api.apiculture.IAlleleBeeSpecies;
import forestry.api.apiculture.IBee;

import lombok.AccessLevel;
import lombok.Getter;

import net.minecraft.item.ItemStack;

@Getter
public class BeeCached {

    public BeeCached(ItemStack stack) {
        IBee bee = BeeManager.beeRoot.getMember(stack);
        valid = bee != null;
        if (valid) {
            primaryChromosome = bee.getGenome().getPrimary();
            secondChromosome = bee.getGenome().getSecondary();
        }
        // Computed even for non-bee stacks, and apart from valid.
        queen = BeeManager.beeRoot.isMember(stack, EnumBeeType.QUEEN.ordinal());
    }

    private IAlleleBeeSpecies primaryChromosome, secondChromosome;
    private final boolean queen;
    /**
     * Kept without a getter.
     */
    @Getter(AccessLevel.NONE)
    private final boolean valid;
}
