// Stand-in for MetaUI's LayerPlacement: where a layer entry is placed against its anchor.
package su.ixneren.metaui.layer;

public enum LayerPlacement {
    BELOW_START, BELOW_END, ABOVE_START, ABOVE_END, CENTER
}
