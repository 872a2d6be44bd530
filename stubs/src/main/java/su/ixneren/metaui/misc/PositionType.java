// Stand-in for MetaUI's PositionType: alignment along an axis.
package su.ixneren.metaui.misc;

public enum PositionType {
    START, CENTER, END
}
