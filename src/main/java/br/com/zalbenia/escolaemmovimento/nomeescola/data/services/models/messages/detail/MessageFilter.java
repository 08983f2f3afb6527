/*
 * Search filter for messages that is both a Gson request body and an Android Parcelable, so it can
 * be sent to the service and passed between components. Setters fill text, tags, types and the
 * period bounds. writeToParcel and the Parcel constructor copy the same six fields in one fixed
 * order, and CREATOR rebuilds instances from that stream.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.detail;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageFilter extends BaseRequest implements Parcelable {

    @SerializedName("texto")
    @Expose
    private String text;

    @SerializedName("tags")
    @Expose
    private List<String> tags;

    @SerializedName("tipos")
    @Expose
    private List<String> types;

    @SerializedName("tipo")
    @Expose
    private int type;

    @SerializedName("periodoDe")
    @Expose
    private String periodStart;

    @SerializedName("periodoAte")
    @Expose
    private String periodEnd;

    public MessageFilter(){
        super(null);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setPeriodStart(String periodStart) {
        this.periodStart = periodStart;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }

    public List<String> getTypes() {
        return types;
    }

    public void setPeriodEnd(String periodEnd) {
        this.periodEnd = periodEnd;
    }

    public String getPeriodStart() {
        return periodStart;
    }

    public String getPeriodEnd() {
        return periodEnd;
    }

    protected MessageFilter(Parcel in) {
        // Chains to the no-arg constructor so the base request is built with a null session key;
        // only the six fields below are restored from the parcel.
        this();
        text = in.readString();
        // Reads must match the write order in writeToParcel field for field; swapping any two
        // shifts every later value.
        tags = in.createStringArrayList();
        types = in.createStringArrayList();
        // Apart from Gson, the parcel round trip is the only path in this class that sets type.
        type = in.readInt();
        periodStart = in.readString();
        periodEnd = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeStringList(tags);
        dest.writeStringList(types);
        dest.writeInt(type);
        dest.writeString(periodStart);
        dest.writeString(periodEnd);
    }

    public static final Parcelable.Creator<MessageFilter> CREATOR = new Parcelable.Creator<MessageFilter>() {
        @Override
        public MessageFilter createFromParcel(Parcel in) {
            return new MessageFilter(in);
        }

        @Override
        public MessageFilter[] newArray(int size) {
            return new MessageFilter[size];
        }
    };
}
