/*
 * Receives the selected page position and the scroll progress of a pager.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners;

public interface PagerListener {

    void onPageSelected(int position);

    void onPageScrolled(int position, int positionOffset);
}
