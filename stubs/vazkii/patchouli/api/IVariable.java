// Stand-in for Patchouli's IVariable: a page variable's value, here only as text.
package vazkii.patchouli.api;

public interface IVariable {
    String asString();

    // A null string reads back as empty text.
    static IVariable wrap(String value) {
        String text = value == null ? "" : value;
        return () -> text;
    }
}
