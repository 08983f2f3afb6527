/*
 * Holds one session entry that Realm stores under the primary key key, which buildCacheKey derives
 * from the numeric id and the session token. setUserSessionKey stores the token and rebuilds that
 * key at once, so the id must be set before the token; copy follows that order. Several public
 * setters write fields under other names, such as setPositionValue into totalMessagesUnread and
 * setLabel into title. members and client live only in plain fields, while getSessionKeyCopy reads
 * tags back from the stored Realm row.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.session;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Client;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.SessionKeyHolder;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.br_com_zalbenia_escolaemmovimento_nomeescola_presentation_models_session_SessionDetailsRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.List;
import java.util.Locale;

public class SessionDetails extends RealmObject implements SessionKeyHolder, br_com_zalbenia_escolaemmovimento_nomeescola_presentation_models_session_SessionDetailsRealmProxyInterface {
    private Integer id;
    private String label;
    private String title;
    private String iconUrl;
    private String shortName;
    private Integer count;
    private Integer totalMessagesUnread;
    private Integer total;
    private String dateLastActivity;
    private String note;
    private Boolean active;
    private Boolean flagB;
    private Boolean flagC;
    private String userSessionToken;
    /**
     * Built by buildCacheKey as "<id>_<token>"; copy never copies it directly but rebuilds it.
     */
    @PrimaryKey
    private String key;
    private String name;
    private String cacheKey;
    /**
     * Primitive, set to 1 in the constructor; setDepthForType keeps it at 1 or 6.
     */
    private int depth;
    private Integer level;
    private Boolean enabled;
    /**
     * Realm list of strings; copy hands over the same list reference.
     */
    private RealmList<String> tags;
    /**
     * members and client have no realm accessors here; only their setters write them, and copy
     * passes the same references on.
     */
    private List<User> members;
    private Client client;

    /**
     * Booleans start false, depth 1 and both counters 0; every other field, including key, starts
     * null.
     */
    public SessionDetails() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$active(false);
        realmSet$flagB(false);
        realmSet$flagC(false);
        realmSet$depth(1);
        realmSet$totalMessagesUnread(0);
        realmSet$total(0);
        realmSet$enabled(false);
    }

    // Only type 6 keeps its own depth; everything else falls back to 1
    public void setDepthForType(int type) {
        // Only 6 passes this test, so e.g. 6 gives depth 6 while 1, 3 or 0 give depth 1.
        if (type != 1 && type == 6) {
            realmSet$depth(6);
        } else {
            realmSet$depth(1);
        }
    }

    /**
     * Builds an unmanaged copy whose position comes from the argument; the copy's key is not taken
     * from this object but rebuilt from the copied id and token at the end.
     */
    public SessionDetails copy(int position) {
        SessionDetails copy = new SessionDetails();
        // The id goes first so the key rebuilt at the end includes it.
        copy.setGroupIdValue(realmGet$id());
        copy.setSessionKeyValue(realmGet$name());
        copy.setLabelValue(realmGet$label());
        // setLabel writes title, so this line copies title while setLabelValue above copies label.
        copy.setLabel(realmGet$title());
        copy.setCountValue(realmGet$count());
        copy.setFlagAValue(realmGet$active());
        copy.setFlagBValue(realmGet$flagB());
        copy.setFlagCValue(realmGet$flagC());
        copy.setCacheKeyValue(realmGet$cacheKey());
        copy.setLevelValue(realmGet$level());
        // Passes the current depth as the type, so depth 6 stays 6 and any other depth, e.g. 3,
        // becomes 1.
        copy.setDepthForType(realmGet$depth());
        // The argument replaces totalMessagesUnread, so the source's own value there is not
        // carried over.
        copy.setPositionValue(position);
        copy.setTotalValue(realmGet$total());
        // setDescriptionValue writes dateLastActivity, so the last-activity text is copied here.
        copy.setDescriptionValue(realmGet$dateLastActivity());
        copy.setNoteValue(realmGet$note());
        copy.setEnabledValue(realmGet$enabled());
        copy.setMembers(this.members);
        copy.setClient(this.client);
        copy.setTagsValue(realmGet$tags());
        copy.setIconUrlValue(realmGet$iconUrl());
        copy.setShortNameValue(realmGet$shortName());
        // Must stay after setGroupIdValue: it rebuilds key from the id already set, and before
        // that the id is null, which would give e.g. "null_abc".
        copy.setUserSessionKey(getUserSessionKeyValue());
        return copy;
    }

    /**
     * Formats with the default locale, e.g. id 42 and token "abc" give "42_abc"; a null id or
     * token prints as "null".
     */
    public void buildCacheKey() {
        this.setKeyValueValue(String.format(Locale.getDefault(), "%d_%s", this.getGroupIdCopy(), this.getUserSessionKeyValue()));
    }

    /**
     * Reads tags not from this object but from the stored row whose primary key equals this key,
     * through the default Realm instance; it expects such a row to exist, as it takes the first
     * result.
     */
    public RealmList<String> getSessionKeyCopy() {
        return Realm.getDefaultInstance()
                .where(SessionDetails.class)
                .equalTo("key", this.realmGet$key())
                .findAll()
                .get(0)
                .realmGet$tags();
    }

    public String getUserSessionKeyValue() {
        return this.realmGet$userSessionToken();
    }

    @Override
    public void setUserSessionKey(String userSessionKey) {
        // Stores the token, then rebuilds key from it and the current id.
        this.realmSet$userSessionToken(userSessionKey);
        this.buildCacheKey();
    }

    public String getSessionKeyValue() {
        return this.realmGet$name();
    }

    /**
     * Position is kept in totalMessagesUnread; setPositionValue writes the same field.
     */
    public Integer getPositionCopy() {
        return this.realmGet$totalMessagesUnread();
    }

    /**
     * The description lives in dateLastActivity; setDescriptionValue writes it.
     */
    public String getDescriptionCopy() {
        return this.realmGet$dateLastActivity();
    }

    public String getIconUrlValue() {
        return this.realmGet$iconUrl();
    }

    public Integer getGroupIdCopy() {
        return this.realmGet$id();
    }

    public String getShortNameValue() {
        return this.realmGet$shortName();
    }

    public String getCacheKeyValue() {
        return this.realmGet$cacheKey();
    }

    public Boolean getEnabledCopy() {
        return this.realmGet$enabled();
    }

    public void setSessionKeyValue(String value) {
        this.realmSet$name(value);
    }

    public void setDescriptionValue(String value) {
        this.realmSet$dateLastActivity(value);
    }

    public void setCacheKeyValue(String value) {
        this.realmSet$cacheKey(value);
    }

    public void setLabelValue(String value) {
        this.realmSet$label(value);
    }

    public void setClient(Client client) {
        this.client = client;
    }

    public void setEnabledValue(Boolean value) {
        this.realmSet$enabled(value);
    }

    public void setPositionValue(Integer value) {
        this.realmSet$totalMessagesUnread(value);
    }

    public void setShortNameValue(String value) {
        this.realmSet$shortName(value);
    }

    public void setIconUrlValue(String value) {
        this.realmSet$iconUrl(value);
    }

    public void setMembers(List<User> value) {
        this.members = value;
    }

    /**
     * Writes the primary key directly; a later setUserSessionKey or buildCacheKey overwrites it.
     */
    public void setKeyValueValue(String value) {
        this.realmSet$key(value);
    }

    public void setNoteValue(String value) {
        this.realmSet$note(value);
    }

    public void setLevelValue(Integer value) {
        this.realmSet$level(value);
    }

    /**
     * Writes title; label is written by setLabelValue.
     */
    public void setLabel(String value) {
        this.realmSet$title(value);
    }

    public void setTotalValue(Integer value) {
        this.realmSet$total(value);
    }

    public void setGroupIdValue(Integer value) {
        this.realmSet$id(value);
    }

    public void setTagsValue(RealmList<String> value) {
        this.realmSet$tags(value);
    }

    public void setCountValue(Integer value) {
        this.realmSet$count(value);
    }

    /**
     * Writes active; flag A maps onto that field.
     */
    public void setFlagAValue(Boolean value) {
        this.realmSet$active(value);
    }

    public void setFlagBValue(Boolean value) {
        this.realmSet$flagB(value);
    }

    public void setFlagCValue(Boolean value) {
        this.realmSet$flagC(value);
    }

    // Realm field accessors

    @Override
    public Integer realmGet$id() {
        return this.id;
    }

    @Override
    public void realmSet$id(Integer groupId) {
        this.id = groupId;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public void realmSet$name(String sessionKey) {
        this.name = sessionKey;
    }

    @Override
    public String realmGet$label() {
        return this.label;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public Integer realmGet$count() {
        return this.count;
    }

    @Override
    public void realmSet$count(Integer count) {
        this.count = count;
    }

    @Override
    public Boolean realmGet$active() {
        return this.active;
    }

    @Override
    public void realmSet$active(Boolean flagA) {
        this.active = flagA;
    }

    @Override
    public Boolean realmGet$flagB() {
        return this.flagB;
    }

    @Override
    public void realmSet$flagB(Boolean flagB) {
        this.flagB = flagB;
    }

    @Override
    public Boolean realmGet$flagC() {
        return this.flagC;
    }

    @Override
    public void realmSet$flagC(Boolean flagC) {
        this.flagC = flagC;
    }

    @Override
    public String realmGet$cacheKey() {
        return this.cacheKey;
    }

    @Override
    public void realmSet$cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    @Override
    public Integer realmGet$level() {
        return this.level;
    }

    @Override
    public void realmSet$level(Integer level) {
        this.level = level;
    }

    /**
     * Primitive int, so depth is never null, unlike the boxed fields.
     */
    @Override
    public int realmGet$depth() {
        return this.depth;
    }

    @Override
    public void realmSet$depth(int depth) {
        this.depth = depth;
    }

    @Override
    public Integer realmGet$totalMessagesUnread() {
        return this.totalMessagesUnread;
    }

    /**
     * Also the storage for position, via setPositionValue and getPositionCopy.
     */
    @Override
    public void realmSet$totalMessagesUnread(Integer position) {
        this.totalMessagesUnread = position;
    }

    @Override
    public Integer realmGet$total() {
        return this.total;
    }

    @Override
    public void realmSet$total(Integer total) {
        this.total = total;
    }

    @Override
    public String realmGet$dateLastActivity() {
        return this.dateLastActivity;
    }

    @Override
    public void realmSet$dateLastActivity(String description) {
        this.dateLastActivity = description;
    }

    @Override
    public String realmGet$note() {
        return this.note;
    }

    @Override
    public void realmSet$note(String note) {
        this.note = note;
    }

    @Override
    public Boolean realmGet$enabled() {
        return this.enabled;
    }

    /**
     * Set false by the constructor; copy carries it through setEnabledValue.
     */
    @Override
    public void realmSet$enabled(Boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String realmGet$iconUrl() {
        return this.iconUrl;
    }

    @Override
    public void realmSet$iconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @Override
    public String realmGet$shortName() {
        return this.shortName;
    }

    @Override
    public void realmSet$shortName(String shortName) {
        this.shortName = shortName;
    }

    @Override
    public String realmGet$userSessionToken() {
        return this.userSessionToken;
    }

    @Override
    public void realmSet$userSessionToken(String userSessionKeyRaw) {
        this.userSessionToken = userSessionKeyRaw;
    }

    /**
     * Primary key value; Realm requires it unique among stored SessionDetails.
     */
    @Override
    public String realmGet$key() {
        return this.key;
    }

    @Override
    public void realmSet$key(String keyValue) {
        this.key = keyValue;
    }

    /**
     * This instance's own tags; getSessionKeyCopy reads the stored row's tags instead.
     */
    @Override
    public RealmList realmGet$tags() {
        return this.tags;
    }

    @Override
    public void realmSet$tags(RealmList tags) {
        this.tags = tags;
    }
}
