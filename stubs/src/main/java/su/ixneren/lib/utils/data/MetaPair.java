// Stand-in for the maker's lib MetaPair: a pair of values.
package su.ixneren.lib.utils.data;

public class MetaPair<A, B> {
    public A first;
    public B second;

    public MetaPair(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
