// Stand-in for MetaUI's AbstractContainerGui: a container screen drawn with MetaUI: layers, animations and one modal; drawScreen calls renderGui.
package su.ixneren.metaui.gui;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Container;
import su.ixneren.metaui.animation.AnimationManager;
import su.ixneren.metaui.factory.provider.NotifyRenderProvider;
import su.ixneren.metaui.layer.LayerStack;

public abstract class AbstractContainerGui<T extends Container> extends GuiContainer {
    protected final T container;
    protected final LayerStack layers = new LayerStack();
    protected final AnimationManager animations = new AnimationManager();
    private AbstractModal modal;

    protected AbstractContainerGui(T container) {
        super(container);
        this.container = container;
    }

    protected abstract void renderGui(int mouseX, int mouseY, float partialTicks);

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        renderGui(mouseX, mouseY, partialTicks);
        AbstractModal open = getModal();
        if (open != null) open.getContent().render(0, 0);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
    }

    protected boolean canRenderContent() {
        return getModal() == null;
    }

    public void setModal(AbstractModal modal) {
        this.modal = modal;
    }

    public AbstractModal getModal() {
        if (modal != null && modal.isClosed()) modal = null;
        return modal;
    }

    public NotifyRenderProvider<?> getNotifyRenderProvider() {
        return null;
    }

    protected void clearElementAnimations() {
        animations.clear();
    }

    @Override
    public void func_146281_b() {
        clearElementAnimations();
        super.func_146281_b();
    }
}
