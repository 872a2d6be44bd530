package su.ixneren.kislorod4ik.advanced.common.items.itemsblock;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import lombok.Getter;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.MinecraftForgeClient;

import org.lwjgl.opengl.GL11;

import software.bernie.geckolib3.core.AnimationState;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

import su.ixneren.kislorod4ik.advanced.client.render.itemblock.AnimatedItemSpecialBlockRenderer;
import su.ixneren.kislorod4ik.advanced.common.blocks.api.IMetaHasClientRegister;
import su.ixneren.kislorod4ik.advanced.common.items.IMetaBaseItem;
import su.ixneren.lib.api.models.GeoLocation;
import su.ixneren.lib.api.models.IGeoLocation;

/**
 * Базовый класс для анимированных блоков GeckoLib с ручным указанием моделей.
 *
 * Хранит четыре IGeoLocation (model, animation, texture, settings).
 *
 * Потомки устанавливают локации через {@link #setFromDir(String)} или напрямую.
 */
public abstract class AnimatedItemSpecialBlock extends ItemBlock implements IAnimatable, IMetaBaseItem, IMetaHasClientRegister {

    /**
     * Фабрика анимаций GeckoLib.
     */
    @Getter
    private final AnimationFactory factory = new AnimationFactory(this);

    /**
     * Имя папки моделей (используется в {@link #setFromDir()}).
     */
    private final String itemName;

    /**
     * Имя анимации по умолчанию.
     */
    private final String animationName;

    /**
     * Локация модели.
     */
    public IGeoLocation model;

    /**
     * Локация анимации.
     */
    public IGeoLocation animation;

    /**
     * Локация текстуры.
     */
    public IGeoLocation texture;

    /**
     * Локация файла настроек рендерера.
     */
    public IGeoLocation settings;

    /**
     * @param block         блок-обёртка
     * @param itemName      имя папки с ресурсами (относительно assets/metaadvanced/models/)
     * @param animationName имя анимации (или null)
     */
    public AnimatedItemSpecialBlock(Block block, String itemName, String animationName) {
        // The four locations below depend on itemName, so it must be assigned before they are
        // built.
        super(block);

        this.itemName = itemName;
        this.animationName = animationName;

        // All four locations start in the "metaadvanced" domain under "models" with folder
        // itemName; subclasses may re-point them afterwards with setFromDir.
        model = new GeoLocation(GeoLocation.TypeGeoLocation.MODEL).set("metaadvanced", "models", this.itemName);
        animation = new GeoLocation(GeoLocation.TypeGeoLocation.ANIMATION).set("metaadvanced", "models", this.itemName);
        texture = new GeoLocation(GeoLocation.TypeGeoLocation.TEXTURE).set("metaadvanced", "models", this.itemName);
        settings = new GeoLocation(GeoLocation.TypeGeoLocation.SETTINGS).set("metaadvanced", "models", this.itemName);

        // init() is called last so it sees the item name, animation name and all four locations
        // already set.
        init();
    }

    @Override
    public void gameRegister() {}

    @Override
    public void clientRegister() {
        // Runs only on the client side; every instance uses its own new renderer object.
        MinecraftForgeClient.registerItemRenderer(this, new AnimatedItemSpecialBlockRenderer());
    }

    /**
     * Перенастраивает все локации на папку из {@link #itemName}.
     */
    public void setFromDir() {
        // Resets all four locations back to the folder given in the constructor.
        setFromDir(itemName);
    }

    /**
     * Перенастраивает все локации на указанную папку.
     *
     * @param dir имя папки с ресурсами
     */
    public void setFromDir(String dir) {
        // Each location keeps its own type; only the folder and the file name ("model",
        // "animation", "texture", "settings") are replaced.
        model.setDir(dir).setName("model");
        animation.setDir(dir).setName("animation");
        texture.setDir(dir).setName("texture");
        settings.setDir(dir).setName("settings");
    }

    /**
     * Возвращает текстуру предмета.
     *
     * @param stack стек предмета
     * @return ResourceLocation текстуры
     */
    public ResourceLocation getTextureLocation(ItemStack stack) {
        // The stack is ignored, so every meta value of this item shares one texture.
        return texture.get();
    }

    /**
     * Регистрирует анимационные контроллеры GeckoLib.
     *
     * @param data данные анимации
     */
    public final void registerControllers(AnimationData data) {
        // With a null animationName no controller is added, so the model stays static and
        // predicate() is never called.
        if (animationName != null) {
            data.addAnimationController(new AnimationController(this, "controller", 0, this::predicate));
        }
    }

    /**
     * Предикат анимации — управляет тем, какую анимацию запускать каждый тик.
     *
     * @param event событие анимации
     * @return {@link PlayState#CONTINUE}
     */
    protected final <E extends Item & IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // A stopped controller is reloaded so the looping animation starts again instead of
        // staying frozen.
        if (event.getController().getAnimationState() == AnimationState.Stopped) {
            event.getController().markNeedsReload();
        }

        // The same looping animation is requested every tick; predicate only runs when
        // animationName is not null.
        event.getController().setAnimation(
                new AnimationBuilder().addAnimation(animationName, true)
        );

        return PlayState.CONTINUE;
    }

    /**
     * Настройка GL для рендера в 1-м лице.
     *
     * @param stack предмет
     */
    public void renderFirstPerson(ItemStack stack) {
        // Lifts the model half a block and turns it 90 degrees left about the vertical axis for
        // the hand view.
        GL11.glTranslatef(0.0F, 0.5F, 0.0F);
        GL11.glRotatef(-90.0F, 0.0F, 1.0F, 0.0F);
    }

    /**
     * Настройка GL для рендера в 3-м лице.
     *
     * @param stack предмет
     */
    public void renderThirdPerson(ItemStack stack) {}

    /**
     * Настройка GL для рендера в мире (EntityItem).
     *
     * @param stack предмет
     */
    public void renderEntity(ItemStack stack) {
        // Moves the model half a block on X and Z so it sits centred on the dropped item.
        GL11.glTranslatef(0.5F, 0.0F, 0.5F);
    }

    /**
     * Настройка GL для рендера в рамке предметов.
     *
     * @param stack предмет
     */
    public void renderInFrame(ItemStack stack) {
        // Lowers the model half a block and turns it 90 degrees about the vertical axis to face
        // out of the frame.
        GL11.glTranslated(0.0, -0.5, 0.0);
        GL11.glRotatef(90.0F, 0.0F, 1.0F, 0.0F);
    }

    /**
     * Настройка GL для рендера в инвентаре (GUI).
     *
     * @param stack предмет
     */
    public void renderInventory(ItemStack stack) {}

    /**
     * Иконки не регистрируются.
     *
     * @param register регистр иконок
     */
    @SideOnly(Side.CLIENT)
    @Override
    public void func_94581_a(IIconRegister register) {}
}
