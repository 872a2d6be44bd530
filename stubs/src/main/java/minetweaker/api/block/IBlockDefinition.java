// Stand-in for MineTweaker's IBlockDefinition: a block type by registry id.
package minetweaker.api.block;

public interface IBlockDefinition {
    String getId();
}
