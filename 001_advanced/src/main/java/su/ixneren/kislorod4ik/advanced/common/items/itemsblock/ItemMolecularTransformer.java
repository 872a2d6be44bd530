package su.ixneren.kislorod4ik.advanced.common.items.itemsblock;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.client.locations.IAnimatedItemModel;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;
import su.ixneren.lib.api.models.GeoModelResource;

/**
 * ItemBlock для молекулярного трансформатора.
 *
 * Выбирает модель по meta:
 * - meta 2 → {@link ClientProxy#MODEL_MT_COMPLEX}
 * - meta 3..6 → {@link ClientProxy#MODEL_MT_FARM}
 * - остальные → {@link ClientProxy#MODEL_MT}
 *
 * Tier по meta: meta 1 и 4 → tier 1, meta 5 → tier 2, meta 6 → tier 3, остальные → tier 0.
 */
public class ItemMolecularTransformer extends ItemBlockBaseMachineModel {

    public ItemMolecularTransformer(Block block) {
        super(block);
    }

    @Override
    public GeoModelResource getGeoModel(IAnimatedItemModel model, ItemStack stack) {
        switch (stack.func_77960_j()) {
            case 2:
                return ClientProxy.MODEL_MT_COMPLEX;
            // Meta 3 to 6 share the farm model but differ by tier below, e.g. meta 5 is the farm
            // model at tier 2.
            case 3: case 4: case 5: case 6:
                return ClientProxy.MODEL_MT_FARM;
            default:
                return ClientProxy.MODEL_MT;
        }
    }

    @Override
    public int getTier(IAnimatedItemModel model, ItemStack stack) {
        // Meta 1 and 4 give tier 1, 5 gives 2, 6 gives 3; meta 0, 2, 3 and any other value give
        // tier 0.
        switch (stack.func_77960_j()) {
            case 1:
            case 4:
                return 1;
            case 5:
                return 2;
            case 6:
                return 3;
            default:
                return 0;
        }
    }
}
