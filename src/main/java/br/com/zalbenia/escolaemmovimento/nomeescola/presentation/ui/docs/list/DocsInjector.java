package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.docs.list;

public interface DocsInjector {
    void inject(DocFolderFragment docFolderFragment);
}
