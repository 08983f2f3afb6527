package br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners;

public interface DialogHost {
}
