// Stand-in for AE2's AEBaseContainer: a container over an AE block or part.
package appeng.container;

import net.minecraft.inventory.Container;

public abstract class AEBaseContainer extends Container {
    private final Object target;

    protected AEBaseContainer(Object target) {
        this.target = target;
    }

    public Object getTarget() {
        return target;
    }
}
