// Stand-in for ZenScript's IZenCompileEnvironment: the compile environment a tokener reads in (no members are called).
package stanhebben.zenscript.compiler;

public interface IZenCompileEnvironment {
}
