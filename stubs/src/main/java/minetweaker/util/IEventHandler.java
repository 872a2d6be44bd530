// Stand-in for MineTweaker's IEventHandler: receives events of one type.
package minetweaker.util;

public interface IEventHandler<T> {
    void handle(T event);
}
