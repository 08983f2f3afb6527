/*
 * Adds no members; it has the same JSON shape and getters as DocumentList.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.d.a;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.d.DocumentList;

public class DocumentRecord extends DocumentList {
    
}
