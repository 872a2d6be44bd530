// Stand-in for IC2's IReactorComponent: marks items that work inside a reactor grid.
package ic2.api.reactor;

public interface IReactorComponent {
}
