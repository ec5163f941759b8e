// Stand-in for Patchouli's IComponentProcessor: fills a book page's variables from the page's own variables.
package vazkii.patchouli.api;

import net.minecraft.class_1937;

public interface IComponentProcessor {
    void setup(class_1937 level, IVariableProvider variables);

    IVariable process(class_1937 level, String key);
}
