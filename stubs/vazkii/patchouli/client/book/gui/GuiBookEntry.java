// Stand-in for Patchouli's GuiBookEntry: the screen showing a book entry.
package vazkii.patchouli.client.book.gui;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class GuiBookEntry extends class_437 {
    public GuiBookEntry(class_2561 title) {
        super(title);
    }
}
