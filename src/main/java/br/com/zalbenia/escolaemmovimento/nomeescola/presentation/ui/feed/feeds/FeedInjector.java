/*
 * Declares the two fragment types this feed injector can populate, one overload each.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.supports.RequisitionsFragment;

public interface FeedInjector {

  void inject(FeedFragment feedFragment);

  void inject(RequisitionsFragment supportFragment);
}
