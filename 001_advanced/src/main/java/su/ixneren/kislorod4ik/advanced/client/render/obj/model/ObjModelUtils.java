/*
 * Client-side registration of tile and item renderers. For a tile class, it reuses the renderer
 * already bound in the dispatcher's map or creates one through the container's factory and binds
 * it. When the container also declares a model, it loads an OBJ model from an asset path built
 * from the container's values and attaches it to that renderer. It then registers the renderer as
 * the item renderer for the container's item. registerModel checks its inputs first and wraps any
 * loading failure in ObjRegistryException.
 */
package su.ixneren.kislorod4ik.advanced.client.render.obj.model;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Map;
import java.util.Optional;

import lombok.experimental.UtilityClass;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.client.model.AdvancedModelLoader;

import su.ixneren.kislorod4ik.advanced.MetaAdvanced;
import su.ixneren.kislorod4ik.advanced.client.render.obj.IRendererModel;
import su.ixneren.kislorod4ik.advanced.client.render.obj.tileentity.AbstractTileEntityModelRenderer;
import su.ixneren.kislorod4ik.advanced.client.render.obj.tileentity.AbstractTileEntityRenderer;
import su.ixneren.kislorod4ik.advanced.client.render.obj.tileentity.IHasTileRenderer;
import su.ixneren.kislorod4ik.advanced.client.render.obj.tileentity.IHasTileRendererModel;

@UtilityClass
@SideOnly(Side.CLIENT)
public class ObjModelUtils {

    public static void registerTileEntityRenderer(
            IHasTileRenderer<?> rendererContainer,
            Class<? extends TileEntity> tileClazz
    ) {
        // When a renderer is already bound for this class it is returned, so repeated calls do not
        // create duplicates.
        AbstractTileEntityRenderer<?> renderer = getOrCreateRenderer(rendererContainer, tileClazz);

        // A container implementing IHasTileRendererModel must yield an
        // AbstractTileEntityModelRenderer, or the cast throws a ClassCastException. A renderer
        // found from an earlier registration also gets a fresh model here.
        if (rendererContainer instanceof IHasTileRendererModel) {
            AbstractTileEntityModelRenderer<?> modelRenderer = (AbstractTileEntityModelRenderer<?>) renderer;

            registerModelRenderer((IHasTileRendererModel) rendererContainer, modelRenderer);
        }

    }

    private static AbstractTileEntityRenderer<?> getOrCreateRenderer(
            IHasTileRenderer<?> factory,
            Class<? extends TileEntity> tileClass
    ) {
        // With orElseGet, the factory, the binding and the log line run only when the lookup is
        // empty.
        return findRenderer(tileClass).orElseGet(() -> {
            AbstractTileEntityRenderer<?> renderer = factory.createSpecialRenderer();

            ClientRegistry.bindTileEntitySpecialRenderer(tileClass, renderer);

            MetaAdvanced.logger.info("[{}] Register TileEntityRenderer: {} for {}",
                    ObjModelUtils.class.getSimpleName(), renderer.getClass().getName(), tileClass.getName()
            );

            return renderer;
        });
    }

    private static Optional<AbstractTileEntityRenderer<?>> findRenderer(
            Class<? extends TileEntity> tileClass
    ) {
        // The Optional is empty when nothing is bound. A bound renderer of another type throws a
        // ClassCastException at this cast.
        return Optional.ofNullable((AbstractTileEntityRenderer<?>) getRenderersMap().get(tileClass));
    }

    private static Map<Class<? extends TileEntity>, TileEntitySpecialRenderer> getRenderersMap() {
        // The lookup goes straight to the dispatcher's class-keyed map, so it also sees renderers
        // bound outside this class.
        return TileEntityRendererDispatcher.field_147556_a.field_147559_m;
    }

    private static void registerModelRenderer(
            IRendererModel rendererContainer,
            IModelRenderer renderer
    ) {
        // Both stay null when the container is neither an Item nor a Block. In that case
        // registerModel rejects the null category with IllegalStateException, so the item renderer
        // is never registered.
        Item item = null;
        String category = null;

        if (rendererContainer instanceof Item) {
            item = (Item) rendererContainer;
            category = "items";
        }
        else if (rendererContainer instanceof Block) {
            // Blocks go under the "blocks" asset category, using the Item that Item.func_150898_a
            // returns for the block.
            item = Item.func_150898_a((Block) rendererContainer);
            category = "blocks";
        }

        // The model is loaded and attached before item registration, so a load failure throws and
        // leaves the renderer unregistered as an item renderer.
        renderer.setModel(registerModel(
                rendererContainer.getModId(),
                rendererContainer.getPath(),
                rendererContainer.getModelName(),
                rendererContainer.getModelTextureName(),
                category
        ));

        // Item registration is skipped when no item was obtained.
        if (item != null) {
            MinecraftForgeClient.registerItemRenderer(item, renderer);
        }

        MetaAdvanced.logger.info("[{}] Register ModelRenderer: {} for {}",
                ObjModelUtils.class.getSimpleName(), renderer.getClass().getName(), rendererContainer.getClass().getName()
        );
    }

    /**
     * Создать ObjModel
     *
     * @param modId       Mod Id
     * @param path        Путь
     * @param modelName   Название файла obj модели
     * @param textureName Название файла текстуры для модели
     * @param category    Категория локации asset
     * @return ObjModel
     * @throws IllegalStateException Если один из параметров для заполнения пути не будет задан
     * @throws ObjRegistryException  Если при регистрации объекта возникнет какая-либо ошибка
     */
    public static Model registerModel(
            String modId,
            String path,
            String modelName,
            String textureName,
            String category
    ) {
        // The checks run in this order, so the first bad argument sets the message. For example,
        // an empty modId and an empty path report only the modId.
        throwIfNullOrEmpty(modId, "Unable to register Model without modId");
        throwIfNullOrEmpty(path, "Unable to register Model without path");
        throwIfNullOrEmpty(modelName, "Unable to register Model without modelName");
        throwIfNullOrEmpty(textureName, "Unable to register Model without textureName");
        throwIfNullOrEmpty(category, "Unable to register Model without category");

        // Only the category is lowercased. For example, "metaadvanced", "Blocks", "furnace" and
        // "model" give metaadvanced:models/obj/blocks/furnace/model.obj, and the texture is the
        // same path ending in .png.
        ResourceLocation modelResource = new ResourceLocation(modId, "models/obj/" + category.toLowerCase() + "/" + path + "/" + modelName + ".obj");
        ResourceLocation modelTexture = new ResourceLocation(modId, "models/obj/" + category.toLowerCase() + "/" + path + "/" + textureName + ".png");


        // The name and texture are set before loading, so only the geometry load can fail.
        Model model = new Model();
        model.setModelName(modelName);
        model.setModelTexture(modelTexture);
        // Catching Throwable turns errors as well as exceptions into a logged
        // ObjRegistryException, and the caller never receives a partly built model.
        try {
            model.setModelCustom(AdvancedModelLoader.loadModel(modelResource));
            return model;
        } catch (Throwable e) {
            MetaAdvanced.logger.error("[{}] Unable to register model {}!",
                    ObjModelUtils.class.getSimpleName(), modelResource, e
            );
            throw new ObjRegistryException("Unable to register model " + modelResource, e);
        }
    }

    /**
     * Проверка строки
     *
     * @param string  Строка
     * @param message Сообщение, если строка null или пустая
     * @throws IllegalStateException если строка будет null или пустой
     */
    public static void throwIfNullOrEmpty(String string, String message) {
        // Only null and "" fail. A whitespace-only string such as " " passes.
        if (!(string != null && !string.isEmpty()))
            throw new IllegalStateException(message);
    }
}
