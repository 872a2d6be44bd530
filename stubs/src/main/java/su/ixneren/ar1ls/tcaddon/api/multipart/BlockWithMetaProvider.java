// Stand-in for the maker's tcaddon BlockWithMetaProvider: a multiblock part that remembers the block it replaced.
package su.ixneren.ar1ls.tcaddon.api.multipart;

public interface BlockWithMetaProvider {
    BlockWithMetaAccessor getBlockWithMeta();

    void setBlockWithMeta(BlockWithMetaAccessor blockWithMeta);
}
