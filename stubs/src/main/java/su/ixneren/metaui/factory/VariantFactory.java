// Stand-in for MetaUI's VariantFactory: builds key-switched elements.
package su.ixneren.metaui.factory;

import java.util.function.Function;
import java.util.function.Supplier;
import su.ixneren.metaui.element.VariantElement;
import su.ixneren.metaui.element.api.Element;

public class VariantFactory {
    public static <K> VariantElement<K> variant(Supplier<K> key, Function<K, Element<?>> factory) {
        return new VariantElement<>(key, factory);
    }
}
