package su.ixneren.kislorod4ik.advanced.common.items.itemsblock;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;

import software.bernie.geckolib3.core.manager.AnimationFactory;

import su.ixneren.kislorod4ik.advanced.client.locations.IAnimatedItemMachineModel;
import su.ixneren.kislorod4ik.advanced.client.locations.IAnimatedItemModel;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBaseBlockContainer;
import su.ixneren.kislorod4ik.advanced.common.blocks.api.IItemBlockScale;
import su.ixneren.lib.api.models.GeoModelResource;

/**
 * Базовый ItemBlock для машин с GeckoLib-моделью.
 *
 * Берёт модель из блока, если он расширяет {@link MetaBaseBlockContainer},
 * и реализует {@link IAnimatedItemMachineModel} для рендера предмета.
 *
 * Расширяет {@link ItemBlockBaseMachine} — здесь есть lore и имена по метаданным.
 *
 * Реализует {@link IAnimatedItemBlock} — добавляет {@code registerControllers}
 * и {@code getScale} для анимации и масштаба.
 *
 * Потомки: {@link ItemBlockAdvSpawner}, {@link ItemBlockBaseThaumArcaneAssembler} и др.
 */
public class ItemBlockBaseMachineModel extends ItemBlockBaseMachine implements IAnimatedItemMachineModel, IAnimatedItemBlock {

    /**
     * Фабрика анимаций GeckoLib.
     */
    private final AnimationFactory factory = new AnimationFactory(this, true);

    /**
     * @param block машина, на которую поставлен этот предмет
     */
    public ItemBlockBaseMachineModel(Block block) {
        // init() runs only after the parent constructor has set base, metadata handling and max
        // damage.
        super(block);
        init();
    }

    @Override
    public GeoModelResource getGeoModel(IAnimatedItemModel model, ItemStack stack) {
        // Blocks that are not MetaBaseBlockContainer give a null model, so the caller must handle
        // null.
        if (field_150939_a instanceof MetaBaseBlockContainer)
            return ((MetaBaseBlockContainer) field_150939_a).getModel();

        return null;
    }

    @Override
    public int getTier(IAnimatedItemModel model, ItemStack stack) {
        // The tier is the stack meta itself, e.g. meta 3 gives tier 3.
        return stack.func_77960_j();
    }

    /**
     * Масштаб берётся из блока если он реализует {@link IItemBlockScale},
     * иначе возвращается 1.0.
     *
     * @return масштаб модели
     */
    @Override
    public float getScale() {
        // Blocks without IItemBlockScale render at the standard scale 1.0.
        if (field_150939_a instanceof IItemBlockScale) {
            return ((IItemBlockScale) field_150939_a).getScale();
        }

        return 1f;
    }

    @Override
    public final AnimationFactory getFactory() {
        // Final so subclasses always share the one factory built in this class.
        return factory;
    }
}
