// Stand-in for AE2's IPriorityHost: something with a settable priority.
package appeng.helpers;

public interface IPriorityHost {
    int getPriority();

    void setPriority(int newValue);
}
