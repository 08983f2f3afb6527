package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;

public final class NewsPostServiceImplFactory implements a.a.b_2<NewsPostServiceImpl>{
		private final a.a_2<NewsPostServiceImpl> membersInjector;
		private final javax.a.a_2<f.n> apiProvider;
		private final javax.a.a_2<SessionManager> sessionProvider;

		public NewsPostServiceImplFactory(a.a_2<NewsPostServiceImpl> membersInjector, javax.a.a_2<f.n> apiProvider,
								javax.a.a_2<SessionManager> sessionProvider) {
				assert membersInjector != null;
				this.membersInjector = membersInjector;
				assert apiProvider != null;
				this.apiProvider = apiProvider;
				assert sessionProvider != null;
				this.sessionProvider = sessionProvider;
		}

		public static a.a.b_2<NewsPostServiceImpl> create(a.a_2<NewsPostServiceImpl> membersInjector,
														  javax.a.a_2<f.n> apiProvider,
														  javax.a.a_2<SessionManager> sessionProvider){
				return new NewsPostServiceImplFactory(membersInjector, apiProvider, sessionProvider);
		}

		public NewsPostServiceImpl createInstance() {
				return a.a.c_2.a(membersInjector, new NewsPostServiceImpl(apiProvider.b(), sessionProvider.b()));
		}

		@Override
		public NewsPostServiceImpl b() {
				return createInstance();
		}
}
