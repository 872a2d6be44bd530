package su.ixneren.kislorod4ik.advanced.common.items.itemsblock;

import lombok.Getter;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;

import software.bernie.geckolib3.core.manager.AnimationFactory;

import su.ixneren.kislorod4ik.advanced.common.items.IMetaBaseItem;

/**
 * Базовый класс для GeckoLib-предметов-блоков.
 *
 * Метод {@link #gameRegister()} пустой.
 */
@Getter
public abstract class AnimatedItemBlock extends ItemBlock
        implements IAnimatedItemBlock, IMetaBaseItem {

    /**
     * Фабрика анимаций GeckoLib.
     */
    private final AnimationFactory factory = new AnimationFactory(this);

    /**
     * @param block блок, с которым связан этот предмет
     */
    public AnimatedItemBlock(Block block) {
        super(block);
        // init() runs after super(block) so the item is fully built before it is used; the factory
        // field is already set at this point because field initializers run right after super
        // returns.
        init();
    }

    /**
     * Empty on purpose: this item needs no game-side registration beyond what the block does.
     */
    @Override
    public void gameRegister() {
    }

    // clientRegister() берётся из IAnimatedItemBlock (MinecraftForgeClient.registerItemRenderer)
}
