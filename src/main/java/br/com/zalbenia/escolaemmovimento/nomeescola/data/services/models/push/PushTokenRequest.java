/*
 * Adds no fields of its own to the base response type.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.push;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseResponse;

public class PushTokenRequest extends BaseResponse {
}
