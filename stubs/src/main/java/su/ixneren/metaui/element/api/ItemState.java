// Stand-in for MetaUI's ItemState: one item of a keyed element list, read through get().
package su.ixneren.metaui.element.api;

public class ItemState<T> {
    private T value;

    public ItemState(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }
}
