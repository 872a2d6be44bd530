package su.ixneren.kislorod4ik.advanced.common.items.itemsblock;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.client.locations.IAnimatedItemModel;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;
import su.ixneren.lib.api.models.GeoModelResource;

/**
 * Блок-предмет спавнера.
 *
 * При meta 4 показывает {@link ClientProxy#MODEL_SPAWNER_TOP} с tier 0,
 * иначе {@link ClientProxy#MODEL_SPAWNER} с tier, равным meta.
 */
public class ItemBlockAdvSpawner extends ItemBlockBaseMachineModel {

    /**
     * @param block блок спавнера
     */
    public ItemBlockAdvSpawner(Block block) {
        super(block);
    }

    @Override
    public GeoModelResource getGeoModel(IAnimatedItemModel model, ItemStack stack) {
        // Meta 4 is the top part and uses its own model; every other meta uses the base spawner
        // model.
        return stack.func_77960_j() == 4 ? ClientProxy.MODEL_SPAWNER_TOP : ClientProxy.MODEL_SPAWNER;
    }

    @Override
    public int getTier(IAnimatedItemModel model, ItemStack stack) {
        int meta = stack.func_77960_j();

        // Meta 4 gets tier 0; other meta values are passed through as the tier, e.g. meta 2 gives
        // tier 2.
        return meta == 4 ? 0 : meta;
    }
}
