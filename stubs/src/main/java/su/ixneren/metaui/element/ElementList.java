// Stand-in for MetaUI's ElementList: a vertical or horizontal list of elements, fixed or built from keyed items.
package su.ixneren.metaui.element;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;
import su.ixneren.metaui.element.api.Element;
import su.ixneren.metaui.element.api.ItemState;
import su.ixneren.metaui.misc.PositionType;

public class ElementList extends Element<ElementList> {
    private final boolean vertical;
    private final PositionType align;
    private final int gap;
    private Runnable itemsRefresh;

    public ElementList(boolean vertical, PositionType align, int gap) {
        this.vertical = vertical;
        this.align = align;
        this.gap = gap;
    }

    public ElementList add(Element<?>... elements) {
        Collections.addAll(children, elements);
        return this;
    }

    public <I> ElementList items(Supplier<List<I>> items, Function<I, ?> key, Function<ItemState<I>, Element<?>> factory) {
        Map<Object, ItemState<I>> states = new LinkedHashMap<>();
        Map<Object, Element<?>> built = new LinkedHashMap<>();
        itemsRefresh = () -> {
            children.clear();
            for (I item : new ArrayList<>(items.get())) {
                Object k = key.apply(item);
                ItemState<I> state = states.computeIfAbsent(k, x -> new ItemState<>(item));
                state.set(item);
                children.add(built.computeIfAbsent(k, x -> factory.apply(state)));
            }
        };
        return this;
    }

    @Override
    public void render(float x, float y, PositionType... position) {
        if (itemsRefresh != null) itemsRefresh.run();
        super.render(x, y, position);
    }
}
