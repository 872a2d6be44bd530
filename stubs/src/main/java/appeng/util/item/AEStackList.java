// Stand-in for AE2's item list: AE stacks kept by type; adding a stack of a type already held adds to its size.
package appeng.util.item;

import appeng.api.storage.data.IAEStack;
import appeng.api.storage.data.IItemList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class AEStackList<T extends IAEStack> implements IItemList<T> {
    private final List<T> stacks = new ArrayList<>();

    @Override
    public void add(T option) {
        if (option == null) return;
        T here = findPrecise(option);
        if (here != null) {
            here.add(option);
        } else {
            stacks.add((T) option.copy());
        }
    }

    @Override
    public T findPrecise(T i) {
        for (T s : stacks) {
            if (s.isSameType(i)) return s;
        }
        return null;
    }

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public int size() {
        int n = 0;
        for (T s : stacks) {
            if (s.getStackSize() > 0) n++;
        }
        return n;
    }

    @Override
    public Iterator<T> iterator() {
        stacks.removeIf(s -> s.getStackSize() <= 0);
        return stacks.iterator();
    }

    @Override
    public T[] toArray(T[] zeroSized) {
        stacks.removeIf(s -> s.getStackSize() <= 0);
        return stacks.toArray(zeroSized);
    }
}
