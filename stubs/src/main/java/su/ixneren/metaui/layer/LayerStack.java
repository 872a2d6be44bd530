// Stand-in for MetaUI's LayerStack: the open entries of each layer of a screen.
package su.ixneren.metaui.layer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import su.ixneren.metaui.element.api.Element;

public class LayerStack {
    private final Map<UiLayer, List<Entry>> open = new EnumMap<>(UiLayer.class);

    public class Target {
        private final UiLayer layer;

        Target(UiLayer layer) {
            this.layer = layer;
        }

        public Entry getEntry() {
            return new Entry(layer);
        }
    }

    public class Entry {
        private final UiLayer layer;
        private Element<?> content;
        private LayerPlacement placement;
        private LayerInputPolicy inputPolicy;
        private boolean closeWhenAnchorMissing = true;
        private float[] anchor = new float[4];

        Entry(UiLayer layer) {
            this.layer = layer;
        }

        public Entry content(Element<?> value) { content = value; return this; }
        public Element<?> getContent() { return content; }
        public Entry placement(LayerPlacement value) { placement = value; return this; }
        public Entry inputPolicy(LayerInputPolicy value) { inputPolicy = value; return this; }
        public Entry closeWhenAnchorMissing(boolean value) { closeWhenAnchorMissing = value; return this; }
        public Entry anchor(float x, float y, float width, float height) { anchor = new float[]{x, y, width, height}; return this; }

        public Entry open() {
            open.computeIfAbsent(layer, k -> new ArrayList<>()).add(this);
            return this;
        }
    }

    public Target target(UiLayer layer) {
        return new Target(layer);
    }

    public List<Entry> entries(UiLayer layer) {
        return open.getOrDefault(layer, new ArrayList<>());
    }

    public void clear(UiLayer layer) {
        open.remove(layer);
    }
}
