/*
 * Orders menu items by their write-menu flag.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.comparators;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.MenuItem;

import java.util.Comparator;

public class MenuItemWriteComparator implements Comparator<MenuItem> {

    public int compare(MenuItem lhs, MenuItem rhs) {
        // get write menu flags
        Boolean menuLhs = lhs.isShowInWriteMenu();
        // Boolean.compareTo ranks false before true, so items not shown in the write menu come
        // first; a null flag throws NullPointerException.
        Boolean menuRhs = rhs.isShowInWriteMenu();

        // compare flags
        return menuLhs.compareTo(menuRhs);
    }
}
