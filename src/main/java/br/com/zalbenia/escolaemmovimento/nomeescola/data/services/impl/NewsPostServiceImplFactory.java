/*
 * Dagger factory for NewsPostServiceImpl: each get builds a fresh instance from the Retrofit and
 * SessionManager its providers return at that moment, then passes it through the members injector
 * before returning it.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;

public final class NewsPostServiceImplFactory implements dagger.internal.Factory<NewsPostServiceImpl>{
		private final dagger.MembersInjector<NewsPostServiceImpl> membersInjector;
		private final javax.inject.Provider<retrofit2.Retrofit> apiProvider;
		private final javax.inject.Provider<SessionManager> sessionProvider;

		public NewsPostServiceImplFactory(dagger.MembersInjector<NewsPostServiceImpl> membersInjector, javax.inject.Provider<retrofit2.Retrofit> apiProvider,
								javax.inject.Provider<SessionManager> sessionProvider) {
				// These asserts take effect only when assertions are enabled at runtime; with them
				// off, null providers are kept and the problem shows only when createInstance uses
				// them.
				assert membersInjector != null;
				this.membersInjector = membersInjector;
				assert apiProvider != null;
				this.apiProvider = apiProvider;
				assert sessionProvider != null;
				this.sessionProvider = sessionProvider;
		}

		public static dagger.internal.Factory<NewsPostServiceImpl> create(dagger.MembersInjector<NewsPostServiceImpl> membersInjector,
														  javax.inject.Provider<retrofit2.Retrofit> apiProvider,
														  javax.inject.Provider<SessionManager> sessionProvider){
				return new NewsPostServiceImplFactory(membersInjector, apiProvider, sessionProvider);
		}

		/**
		 * Constructor arguments are resolved first, so the injector receives an object whose
		 * constructor has already run.
		 */
		public NewsPostServiceImpl createInstance() {
				return dagger.internal.MembersInjectors.injectMembers(membersInjector, new NewsPostServiceImpl(apiProvider.get(), sessionProvider.get()));
		}

		@Override
		public NewsPostServiceImpl get() {
				return createInstance();
		}
}
