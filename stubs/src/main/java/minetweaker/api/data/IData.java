// Stand-in for MineTweaker's IData: script data converted from NBT; toString gives the script literal.
package minetweaker.api.data;

public interface IData {
}
