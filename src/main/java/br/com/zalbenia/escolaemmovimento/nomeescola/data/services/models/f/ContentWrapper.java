/*
 * Response model whose conteudo object is read into a public GpsLoggedUser field, with no getter
 * or default.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsLoggedUser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContentWrapper extends BaseResponse {
    @SerializedName("conteudo")
    @Expose
    public GpsLoggedUser conteudo;
}
