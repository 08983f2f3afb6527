package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.contract;

/**
 * Representa o contrato base para acessar a database
 */
public class BaseContract {
}
