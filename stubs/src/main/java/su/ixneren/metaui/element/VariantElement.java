// Stand-in for MetaUI's VariantElement: shows the element built for the current key, rebuilt when the key changes.
package su.ixneren.metaui.element;

import java.util.Objects;
import java.util.function.Function;
import java.util.function.Supplier;
import su.ixneren.metaui.element.api.Element;
import su.ixneren.metaui.misc.PositionType;

public class VariantElement<K> extends Element<VariantElement<K>> {
    private final Supplier<K> key;
    private final Function<K, Element<?>> factory;
    private K currentKey;
    private Element<?> current;

    public VariantElement(Supplier<K> key, Function<K, Element<?>> factory) {
        this.key = key;
        this.factory = factory;
    }

    public Element<?> current() {
        K k = key.get();
        if (current == null || !Objects.equals(k, currentKey)) {
            currentKey = k;
            current = factory.apply(k);
            children.clear();
            if (current != null) children.add(current);
        }
        return current;
    }

    @Override
    public void render(float x, float y, PositionType... position) {
        current();
        super.render(x, y, position);
    }
}
