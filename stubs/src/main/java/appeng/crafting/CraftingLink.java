// Stand-in for AE2's CraftingLink: a crafting request's id and state, saved to NBT; its requester hears when it is done or cancelled.
package appeng.crafting;

import appeng.api.networking.crafting.ICraftingLink;
import appeng.api.networking.crafting.ICraftingRequester;

import net.minecraft.nbt.NBTTagCompound;

public class CraftingLink implements ICraftingLink {
    private final ICraftingRequester req;
    private final String craftID;
    private final boolean standalone;
    private boolean canceled;
    private boolean done;

    /**
     * The saved "req" flag is ignored when reading, unlike AE2, which throws an
     * IllegalStateException when that flag is missing or false.
     */
    public CraftingLink(NBTTagCompound data, ICraftingRequester req) {
        this.craftID = data.func_74779_i("CraftID");
        this.canceled = data.func_74767_n("canceled");
        this.done = data.func_74767_n("done");
        this.standalone = data.func_74767_n("standalone");
        this.req = req;
    }

    public CraftingLink(ICraftingRequester req, String craftID) {
        this.req = req;
        this.craftID = craftID;
        this.standalone = false;
    }

    /** The job is over: the requester is told. */
    public void markDone() {
        if (canceled) return;
        done = true;
        if (req != null) req.jobStateChange(this);
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public boolean isDone() {
        return done;
    }

    @Override
    public void cancel() {
        if (done) return;
        canceled = true;
        if (req != null) req.jobStateChange(this);
    }

    @Override
    public void writeToNBT(NBTTagCompound tag) {
        tag.func_74778_a("CraftID", craftID);
        tag.func_74757_a("canceled", canceled);
        tag.func_74757_a("done", done);
        tag.func_74757_a("standalone", standalone);
        tag.func_74757_a("req", req != null);
    }

    @Override
    public String getCraftingID() {
        return craftID;
    }
}
