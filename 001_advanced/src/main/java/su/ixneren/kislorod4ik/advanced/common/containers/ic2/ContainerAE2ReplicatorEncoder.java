/*
 * Lays out the replicator encoder screen. It places the core slots, the replicator input slots and
 * the pattern slots, with the player inventory at a fixed position. No output slot position is
 * given.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.ic2;

import java.util.Map;
import java.util.function.Function;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.applied.ic2.RecipeHelperAE2Replicator;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2BaseEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.ic2.TileAE2ReplicatorEncoder;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

public class ContainerAE2ReplicatorEncoder extends ContainerAE2BaseEncoder<Map.Entry<ItemStack, Double>, RecipeHelperAE2Replicator, TileAE2ReplicatorEncoder> {

    private final Cords.Cord coreSlotPos = Cords.AE2_ENCODER_ONE_2_ONE_SLOTS_CORE;
    private final Cords.Cord invSlotPos = Cords.AE2_ENCODER_ONE_2_ONE_INV;

    public ContainerAE2ReplicatorEncoder(EntityPlayer player, TileAE2ReplicatorEncoder base) {
        super(player, base);
        // The coreSlotPos and invSlotPos fields are assigned only after the super constructor
        // returns. Slot setup therefore runs here, where getCoreSlotPos and getCordInvSlots
        // already return non-null values.
        initSlots(player);
    }

    @Override
    protected void addAdditionalSlots(int tier) {
        placeSlots(getCoreSlotPos(), tile.coreSlots);

        // The cast selects the placeSlots overload that takes a position function for each index.
        placeSlots(tile.inputSlots, (Function<Integer, Cords.Cord>) this::getInputSlotPos);

        processPatternSlots();
    }


    //                         +---------------------------+
    //                         |      POSITION HELPERS     |
    //                         +---------------------------+

    @Override
    protected Cords.Cord getInputSlotPos(int index) {
        // The index is ignored. With more than one input slot, every slot would get the same
        // configured position.
        return AppliedAddonConfig.Replicator.Encoder.posInput;
    }

    @Override
    protected Cords.Cord getOutputSlotPos() {
        // This returns null, and addAdditionalSlots here places no output slot.
        return null;
    }

    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        return invSlotPos;
    }

    @Override
    protected Cords.Cord getCoreSlotPos() {
        return coreSlotPos;
    }

}
