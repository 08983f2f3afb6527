/*
 * Declares the two injection targets, InteractionsIntentService and DetailActivity, that
 * FeedDetailsComponentImpl fills.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.details;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents.InteractionsIntentService;

public interface FeedDetailsInjector {
  void inject(InteractionsIntentService service);

  void inject(DetailActivity dependency);

}
