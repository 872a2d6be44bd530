// Stand-in for MetaUI's LayerInputPolicy: whether a layer entry takes or passes input.
package su.ixneren.metaui.layer;

public enum LayerInputPolicy {
    BLOCK, PASS_THROUGH
}
