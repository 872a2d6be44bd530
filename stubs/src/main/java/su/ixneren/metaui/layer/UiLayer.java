// Stand-in for MetaUI's UiLayer: the layers a screen draws in.
package su.ixneren.metaui.layer;

public enum UiLayer {
    CONTENT, FLOATING, MODAL, TOOLTIP
}
