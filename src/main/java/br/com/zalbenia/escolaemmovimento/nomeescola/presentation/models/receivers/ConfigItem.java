/*
 * Immutable value holding a type code, an optional day count, display text, two selection flags
 * and an optional date. The shorter constructors chain into the six-argument one: the
 * five-argument form sets date to null, and the three-argument form also sets both flags to false.
 * isCheckable and isChecked return the same fields as isSelectable and isSelected.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.receivers;

import java.util.Date;

public final class ConfigItem {

    private final int type;
    private final Integer days;
    private final String valueText;
    private final boolean selectable;
    private final boolean selected;
    private final Date date;

    public ConfigItem(int type, Integer days, String valueText, boolean selectable, boolean selected, Date date) {
        this.type = type;
        this.days = days;
        this.valueText = valueText;
        this.selectable = selectable;
        this.selected = selected;
        this.date = date;
    }

    public ConfigItem(int type, Integer days, String valueText, boolean selectable, boolean selected) {
        this(type, days, valueText, selectable, selected, null);
    }

    public ConfigItem(int type, Integer days, String valueText) {
        this(type, days, valueText, false, false);
    }

    public final int getType() {
        return this.type;
    }

    /**
     * May be null, since the boxed Integer from the constructor is passed through unchanged.
     */
    public final Integer getDays() {
        return this.days;
    }

    public final String getValueText() {
        return this.valueText;
    }

    public final boolean isSelectable() {
        return this.selectable;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final boolean isCheckable() {
        return this.selectable;
    }

    public final boolean isChecked() {
        return this.selected;
    }

    /**
     * Null unless the six-argument constructor was given a date.
     */
    public final Date getDate() {
        return this.date;
    }
}
