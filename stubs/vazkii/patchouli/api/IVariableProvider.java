// Stand-in for Patchouli's IVariableProvider: the variables a book page declares, by key.
package vazkii.patchouli.api;

public interface IVariableProvider {
    IVariable get(String key);

    boolean has(String key);
}
