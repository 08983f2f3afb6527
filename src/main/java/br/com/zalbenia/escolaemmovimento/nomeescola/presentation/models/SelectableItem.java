/*
 * Contract for items that expose a title, description, id and image URL as strings and carry a
 * selected flag.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models;

public interface SelectableItem {

    String getTitle_SelItem();

    String getDescription_SelItem();

    String getId_SelItem();

    String getImageUrl_SelItem();

    void setSelected_SelItem(boolean selected);

    boolean isSelected_SelItem();

}
