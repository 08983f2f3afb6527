/*
 * Feed response whose entries Gson reads from the "feed" key or, as an alternate, "mensagens"; the
 * second constructor builds one directly from an error and a list.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.detail;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FeedResponse extends BaseResponse {

    @SerializedName(value = "feed", alternate = {"mensagens"})
    @Expose
    private List<FeedEntry> entries;

    public FeedResponse(){

    }

    public FeedResponse(String error, List<FeedEntry> nofificationResponses){
        super(error, null);
        entries = nofificationResponses;
    }

    public List<FeedEntry> getEntries() {
        // Replaces a missing list with an empty one and keeps it, so callers never get null.
        if (entries == null) {
           entries = new ArrayList<FeedEntry>();
        }
        return entries;
    }
}
