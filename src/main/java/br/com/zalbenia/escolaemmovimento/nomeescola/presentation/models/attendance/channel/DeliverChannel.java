/*
 * Models a delivery channel that is received from the server through Gson, stored with Realm and
 * passed between components with Parceler. Persistent values go through realmGet$/realmSet$
 * accessors; here these read and write the plain fields, and a Realm proxy can override them when
 * the object is managed. The @Ignore fields (category, clients and child channels) live only in
 * memory. The channel type drives the client rules: shouldSelectClients and isInvalidChannel both
 * call getType, which first turns a null type into "", and compareTo sorts channels by their order
 * value.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.channel;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.support.ReqClient;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.SessionKeyHolder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.br_com_zalbenia_escolaemmovimento_nomeescola_presentation_models_attendance_channel_DeliverChannelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class DeliverChannel extends RealmObject
        implements SessionKeyHolder, br_com_zalbenia_escolaemmovimento_nomeescola_presentation_models_attendance_channel_DeliverChannelRealmProxyInterface, Comparable<DeliverChannel> {

    /**
     * These four channel type codes are compared against the "tipo" value; only the first two are
     * checked inside this class.
     */
    public static final String CHANNEL_ATTENDANCE = "ATENDIMENTO_SOBRE_ASSUNTO";
    public static final String CHANNEL_ATTENDANCE_CLIENT = "ATENDIMENTO_SOBRE_ASSUNTO_PARA_CLIENTE";
    public static final String CHANNEL_CHAT_BETWEEN_USERS = "PRIVATIVO_ENTRE_USUARIOS";
    public static final String CHANNEL_CHAT_ABOUT_CLIENT = "CONVERSA_SOBRE_CLIENTE";

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("nome")
    private String name;

    @Expose
    @SerializedName("instrucoes")
    private String instructions;

    @Expose
    @SerializedName("descricao")
    private String description;

    @Expose
    @SerializedName("ordem")
    private int order;

    @Expose
    @SerializedName("permiteEnviarAnexo")
    private Boolean allowSendAttachment;

    @Expose
    @SerializedName("tipo")
    private String type;

    @Expose
    @SerializedName("openImagemRepresentativa")
    private String urlImage;

    @Expose
    @SerializedName("permitirSolicitacaoParaAcessoAluno")
    private Boolean allowReqToAccessStudent;

    /**
     * The category is a parent channel of the same type; Realm ignores it, so it is kept only in
     * memory and in the parcel.
     */
    @Ignore
    @Expose
    @SerializedName("categoria")
    private DeliverChannel mCategory;

    @Ignore
    @Expose
    @SerializedName("clientes")
    private List<ReqClient> clients;

    /**
     * Not mapped from JSON; it is filled only through setChannelOrder, for example when a parcel
     * is read.
     */
    private int channelOrder;

    /**
     * Holds the child channels collected by addChannel; it stays null until the first add.
     */
    @Ignore
    private List<DeliverChannel> channels;

    public DeliverChannel() {
        // When Realm builds a proxy subclass, its object context is injected here before any
        // accessor runs.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int compareTo(DeliverChannel another) {

        // Sorts ascending by order; a channel whose order was set from a null Integer holds -1 and
        // sorts ahead of one with order 0.
        return Integer.compare(getOrder(), another.getOrder());
    }

    public Boolean getAllowReqToAccessStudent() {
        return realmGet$allowReqToAccessStudent();
    }

    public void setAllowReqToAccessStudent(Boolean allowReqToAccessStudent) {
        realmSet$allowReqToAccessStudent(allowReqToAccessStudent);
    }

    public String getInstructions() {
        return realmGet$instructions();
    }

    public void setInstructions(String instructions) {
        realmSet$instructions(instructions);
    }

    public List<ReqClient> getClients() {
        // The list is created lazily, so this getter never returns null and callers can clear or
        // size it directly; a null passed to setClients is replaced on the next call.
        if (clients == null) {
            clients = new ArrayList<ReqClient>();
        }
        return clients;
    }

    public void setClients(List<ReqClient> clients) {
        this.clients = clients;
    }

    public DeliverChannel getCategory() {
        return mCategory;
    }

    public void setCategory(DeliverChannel category) {
        this.mCategory = category;
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public String getType() {
        // A null type is replaced by "" and stored, so the string comparisons in this class never
        // receive null.
        if (realmGet$type() == null) {
            realmSet$type("");
        }

        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public int getChannelOrder() {
        return realmGet$channelOrder();
    }

    public void setChannelOrder(int channelOrder) {
        realmSet$channelOrder(channelOrder);
    }

    public Boolean allowSendAttachment() {
        return realmGet$allowSendAttachment();
    }

    public void setAllowSendAttachment(Boolean allowSendAttachment) {
        realmSet$allowSendAttachment(allowSendAttachment);
    }

    public boolean shouldSelectClients() {
        String channelType = getType();

        // On a case-insensitive match with the subject-attendance type, the client list is emptied
        // as a side effect and no selection is asked for.
        if (channelType.equalsIgnoreCase(CHANNEL_ATTENDANCE)) {
            getClients().clear();
            return false;
        }

        // Other types need a choice only when there is more than one client: one client gives
        // false, two give true.
        return getClients().size() > 1 ? true : false;
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setOrder(Integer order) {
        // A null order is stored as -1, since the persisted field is a primitive int.
        realmSet$order(order == null ? -1 : order);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getName() {
        return realmGet$name();
    }

    public int getOrder() {
        return realmGet$order();
    }

    public String getUrlImage() {
        return realmGet$urlImage();
    }

    public void setUrlImage(String urlImage) {
        realmSet$urlImage(urlImage);
    }

    public void addChannel(DeliverChannel category) {
        if (channels == null) {
            channels = new ArrayList<>();
        }
        channels.add(category);
    }

    public boolean isInvalidChannel() {
        // This is an exact, case-sensitive match on the client-attendance type; such a channel is
        // invalid when it has no clients, for example a new object whose lazily created list is
        // empty.
        if (getType().equals(DeliverChannel.CHANNEL_ATTENDANCE_CLIENT) && (getClients() == null || getClients().size() == 0)) {
            return true;
        }
        return false;
    }

    public String getUserSessionKey() {
        //not implemented
        return null;
    }

    @Override
    public void setUserSessionKey(String userSessionKey) {
        //not implemented
    }

    /**
     * The public getters and setters route through these accessors, so a Realm proxy can replace
     * plain field access with database access.
     */
    @Override
    public Boolean realmGet$allowReqToAccessStudent() {
        return allowReqToAccessStudent;
    }

    @Override
    public Boolean realmGet$allowSendAttachment() {
        return allowSendAttachment;
    }

    @Override
    public int realmGet$channelOrder() {
        return channelOrder;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$instructions() {
        return instructions;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$order() {
        return order;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$urlImage() {
        return urlImage;
    }

    @Override
    public void realmSet$allowReqToAccessStudent(Boolean newAllowReqToAccessStudent) {
        allowReqToAccessStudent = newAllowReqToAccessStudent;
    }

    @Override
    public void realmSet$allowSendAttachment(Boolean newAllowSendAttachment) {
        allowSendAttachment = newAllowSendAttachment;
    }

    @Override
    public void realmSet$channelOrder(int newChannelOrder) {
        channelOrder = newChannelOrder;
    }

    @Override
    public void realmSet$description(String newDescription) {
        description = newDescription;
    }

    @Override
    public void realmSet$id(int newId) {
        id = newId;
    }

    @Override
    public void realmSet$instructions(String newInstructions) {
        instructions = newInstructions;
    }

    @Override
    public void realmSet$name(String newName) {
        name = newName;
    }

    @Override
    public void realmSet$order(int newOrder) {
        order = newOrder;
    }

    @Override
    public void realmSet$type(String newType) {
        type = newType;
    }

    @Override
    public void realmSet$urlImage(String newUrlImage) {
        urlImage = newUrlImage;
    }

    /**
     * Returns null until addChannel has been called at least once.
     */
    public List<DeliverChannel> getChannels() {
        return channels;
    }
}
