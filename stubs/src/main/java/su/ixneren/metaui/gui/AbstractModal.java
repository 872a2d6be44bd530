// Stand-in for MetaUI's AbstractModal: a modal window whose content is built once and which can close itself.
package su.ixneren.metaui.gui;

import su.ixneren.metaui.element.api.Element;

public abstract class AbstractModal {
    private Element<?> content;
    private boolean closed;

    protected abstract Element<?> createContent();

    public Element<?> getContent() {
        if (content == null) content = createContent();
        return content;
    }

    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }
}
