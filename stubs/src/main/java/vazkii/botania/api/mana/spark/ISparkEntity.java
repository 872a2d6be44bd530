// Stand-in for Botania's ISparkEntity: a spark and the tile it is attached to.
package vazkii.botania.api.mana.spark;

public interface ISparkEntity {
    ISparkAttachable getAttachedTile();
}
