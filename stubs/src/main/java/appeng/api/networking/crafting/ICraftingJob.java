// Stand-in for AE2's ICraftingJob: a planned crafting job.
package appeng.api.networking.crafting;

public interface ICraftingJob {
}
