/*
 * Adds to living entities a loot hook whose default does nothing, a flag for whether the entity is
 * in a spawner, and a getter and setter for a custom texture location.
 */
package su.ixneren.kislorod4ik.advanced.common.utils;

import net.minecraft.util.ResourceLocation;

public interface IEntityLivingBasePath {

    default void generateLoot(int i) {}

    boolean entityInSpawner();

    void meta$setCustomEntityTexture(ResourceLocation resourceLocation);

    ResourceLocation meta$getCustomEntityTexture();

}
