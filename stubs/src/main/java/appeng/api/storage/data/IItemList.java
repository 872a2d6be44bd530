// Stand-in for AE2's IItemList: a list of AE stacks that merges equal types by adding their sizes.
package appeng.api.storage.data;

import java.util.Iterator;

public interface IItemList<StackType extends IAEStack> extends Iterable<StackType> {
    void add(StackType option);

    StackType findPrecise(StackType i);

    boolean isEmpty();

    int size();

    @Override
    Iterator<StackType> iterator();

    StackType[] toArray(StackType[] zeroSized);
}
