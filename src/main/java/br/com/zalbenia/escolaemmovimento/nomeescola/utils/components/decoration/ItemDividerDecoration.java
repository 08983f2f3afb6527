/*
 * Draws vertical-list dividers, and a null divider keeps the default drawable that
 * DividerItemDecoration takes from the theme's listDivider attribute.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.decoration;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.DividerItemDecoration;

public class ItemDividerDecoration extends DividerItemDecoration {

    public ItemDividerDecoration(Context context, Drawable divider) {
        super(context, VERTICAL);
        if (divider != null) {
            setDrawable(divider);
        }
    }
}
