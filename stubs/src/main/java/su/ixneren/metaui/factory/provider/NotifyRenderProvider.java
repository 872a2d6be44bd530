// Stand-in for MetaUI's NotifyRenderProvider: draws a screen's notifications.
package su.ixneren.metaui.factory.provider;

public interface NotifyRenderProvider<T> {
    void render(T notification, float x, float y);
}
