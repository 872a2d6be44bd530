// Stand-in for AE2's ICraftingJob: a planned crafting job: what it makes and whether it can only be simulated.
package appeng.api.networking.crafting;

import appeng.api.storage.data.IAEStack;

public interface ICraftingJob {
    /** True when the job can't run: no pattern makes the stack or the grid lacks its inputs. */
    boolean isSimulation();

    IAEStack<?> getOutput();
}
