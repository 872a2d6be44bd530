package su.ixneren.kislorod4ik.advanced.common.items.itemsblock;

import net.minecraft.item.Item;
import net.minecraftforge.client.MinecraftForgeClient;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;

import su.ixneren.kislorod4ik.advanced.client.locations.IAnimatedItemModel;
import su.ixneren.kislorod4ik.advanced.client.render.itemblock.AnimatedItemBlockRenderer;
import su.ixneren.kislorod4ik.advanced.common.blocks.api.IMetaHasClientRegister;
import su.ixneren.kislorod4ik.advanced.common.items.IMetaBaseItem;

/**
 * Интерфейс для GeckoLib-предметов-блоков.
 *
 * Объединяет все нужные возможности:
 * - Анимация GeckoLib (IAnimatable)
 * - Доступ к локациям ресурсов (IAnimatedItemModel)
 * - Клиентская регистрация и базовые свойства предмета (IMetaHasClientRegister + IMetaBaseItem)
 *
 * Реализуется классами {@link AnimatedItemBlock} и {@link ItemBlockBaseMachineModel}.
 */
public interface IAnimatedItemBlock extends IAnimatable, IAnimatedItemModel, IMetaHasClientRegister, IMetaBaseItem {

    /**
     * Клиентская регистрация — назначаем кастомный рендерер GeckoLib.
     */
    @Override
    default void clientRegister() {
        // The cast assumes every implementor is an Item; a type that is not would throw
        // ClassCastException here.
        MinecraftForgeClient.registerItemRenderer((Item) this, new AnimatedItemBlockRenderer<>());
    }

    /**
     * Регистрация анимационных контроллеров GeckoLib.
     * Переопределяй в потомках, добавляя контроллеры через {@code data.addAnimationController(...)}.
     *
     * @param data данные анимации
     */
    default void registerControllers(AnimationData data) {}

    /**
     * Масштаб модели при рендере.
     *
     * @return масштаб (1.0 = стандартный)
     */
    float getScale();

    /**
     * Empty default: implementors need no game-side registration unless they override it.
     */
    @Override
    default void gameRegister() {

    }
}
