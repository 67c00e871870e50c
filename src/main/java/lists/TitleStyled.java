/*
 * Supplies the TextStyle used for a title and the one used for its subtitle.
 */
package lists;

import com.allevan.lorroren.textstyle.subsystem.TextStyle;

public interface TitleStyled {

    TextStyle getSubtitleStyle();

    TextStyle getTitle();
}
