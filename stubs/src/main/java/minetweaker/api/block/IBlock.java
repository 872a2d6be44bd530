// Stand-in for MineTweaker's IBlock: a script-side block with its definition.
package minetweaker.api.block;

public interface IBlock {
    IBlockDefinition getDefinition();
}
