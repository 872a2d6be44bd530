// Stand-in for MetaUI's Easing: easing curves.
package su.ixneren.metaui.animation;

public enum Easing {
    LINEAR, EASE_IN_OUT
}
