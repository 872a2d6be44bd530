/*
 * Registers a custom soul in two shared maps keyed by mob name: one marks it for NEI display at
 * the given scale, the other holds its base name, texture and tier. Undo removes the name from
 * both maps.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.draconic;

import lombok.AllArgsConstructor;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.tweaker.base.ActionBase;

/**
 * Регистрирует пользовательскую душу и её текстуру.
 */
public class ActionCreateSoul extends ActionBase {

    private final String mobName, baseName;
    private final float scale;
    private final int tier;
    private final String texturePath;

    public ActionCreateSoul(String mobName, String baseName, String texturePath, float scale, int tier) {
        super("Souls", mobName);

        this.mobName = mobName;
        this.baseName = baseName;
        this.texturePath = texturePath;
        this.scale = scale;
        this.tier = tier;

        this.setDescribeText("Добавлена душа для отображения");
        this.setDescribeUndoText("Удалена душа для отображения");
    }

    public void apply() {

        ZenDraconic.MOB_NAMES_TO_SHOW.put(mobName, scale);
        // The texture location is built from the path at apply time, and the put replaces any
        // earlier soul with the same mob name.
        ZenDraconic.CUSTOM_SOULS.put(mobName, new CustomSoul(mobName, baseName, new ResourceLocation(texturePath), tier));
    }

    @Override
    public void undo() {
        ZenDraconic.MOB_NAMES_TO_SHOW.remove(mobName);
        ZenDraconic.CUSTOM_SOULS.remove(mobName);
    }

    /**
     * Plain immutable record of one custom soul, stored as a value in ZenDraconic.CUSTOM_SOULS.
     */
    @AllArgsConstructor
    public static class CustomSoul {

        public final String mobName, baseName;
        public final ResourceLocation textureLocation;
        public final int tier;
    }
}
