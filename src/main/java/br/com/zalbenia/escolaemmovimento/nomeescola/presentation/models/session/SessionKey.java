/*
 * Holds one user's session record, stored by Realm under cacheKey, which buildCacheKey derives
 * from the user id, school id and session token. setUserSessionKey stores the token and rebuilds
 * that key at once, so both ids must be set first; copy sets them first and the token last.
 * Several accessors map onto fields under other names: the school id lives in idConversation, the
 * role in date, and both setSequence and setUnread write sequence. Instances sort by user id
 * through compareTo.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.session;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.SessionKeyHolder;

import io.realm.RealmObject;
import io.realm.br_com_zalbenia_escolaemmovimento_nomeescola_presentation_models_session_SessionKeyRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.Locale;

/**
 * Comparable is raw, so compareTo takes any Object and casts it to SessionKey; any other type
 * fails that cast with ClassCastException.
 */
public class SessionKey extends RealmObject implements SessionKeyHolder, br_com_zalbenia_escolaemmovimento_nomeescola_presentation_models_session_SessionKeyRealmProxyInterface, Comparable {
    private Integer userId;
    /**
     * Storage for the school id read and written by getSchoolId, setSchoolId and setSchoolIdValue.
     */
    private Integer idConversation;
    private Integer yearId;
    private String name;
    private Boolean active;
    /**
     * Storage for the role; getRole, setRole and setRoleValue all use it.
     */
    private String date;
    private String email;
    private String phone;
    private String address;
    private Boolean admin;
    /**
     * Nullable level; copy carries it via realmGet$level and setLevel.
     */
    private Integer level;
    private String token;
    private String userSessionToken;
    @PrimaryKey
    private String cacheKey;
    /**
     * Primitive, so it is 0 on a new instance; setSequence and setUnread both write it.
     */
    private int sequence;

    public SessionKey() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setSequence(0);
    }

    /**
     * Default-locale format, e.g. user 7, school 3 and token "tok" give "7_3_tok"; a null part
     * prints as "null".
     */
    public void buildCacheKey() {
        this.realmSet$cacheKey(String.format(Locale.getDefault(), "%d_%d_%s", this.getUserId(), this.getSchoolId(), this.getUserSessionKey()));
    }

    /**
     * Builds an unmanaged copy; cacheKey is not copied but rebuilt by the last call from the
     * copied ids and token.
     */
    public SessionKey copy() {
        SessionKey copy = new SessionKey();
        copy.setUserId(getUserId());
        copy.setSchoolId(getSchoolId());
        // yearId, email, address, level and token have no public getter in this class, so copy
        // reads them through realmGet$.
        copy.setYearId(realmGet$yearId());
        copy.setName(getName());
        copy.setActive(getActive());
        copy.setRole(getRole());
        copy.setEmail(realmGet$email());
        copy.setPhone(getPhone());
        copy.setAddress(realmGet$address());
        copy.setAdmin(getAdmin());
        copy.setLevel(realmGet$level());
        copy.setToken(realmGet$token());
        copy.setSequence(getSequence());
        // Must stay last, since setUserSessionKey rebuilds cacheKey from the ids already set
        // above.
        copy.setUserSessionKey(getUserSessionKey());
        return copy;
    }

    @Override
    public int compareTo(Object o) {
        return compareUserId((SessionKey) o);
    }

    /**
     * Ascending by userId through Integer.compareTo, e.g. 3 against 7 gives a negative result;
     * both ids must be non-null, since a null one throws NullPointerException.
     */
    public int compareUserId(SessionKey session) {
        return getUserId().compareTo(session.getUserId());
    }

    public Integer getUserId() {
        return realmGet$userId();
    }

    public void setUserId(Integer userId) {
        realmSet$userId(userId);
    }

    public Integer getSchoolId() {
        return realmGet$idConversation();
    }

    public void setSchoolId(Integer schoolId) {
        realmSet$idConversation(schoolId);
    }

    public void setYearId(Integer yearId) {
        realmSet$yearId(yearId);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public Boolean getActive() {
        return realmGet$active();
    }

    public void setActive(Boolean active) {
        realmSet$active(active);
    }

    public String getRole() {
        return realmGet$date();
    }

    public void setRole(String role) {
        realmSet$date(role);
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public void setPhone(String phone) {
        realmSet$phone(phone);
    }

    public void setAddress(String address) {
        realmSet$address(address);
    }

    public Boolean getAdmin() {
        return realmGet$admin();
    }

    public void setAdmin(Boolean admin) {
        realmSet$admin(admin);
    }

    public void setLevel(Integer level) {
        realmSet$level(level);
    }

    public void setToken(String token) {
        realmSet$token(token);
    }

    public int getSequence() {
        return realmGet$sequence();
    }

    public void setSequence(int sequence) {
        realmSet$sequence(sequence);
    }

    public String getUserSessionKey() {
        return realmGet$userSessionToken();
    }

    @Override
    public void setUserSessionKey(String userSessionKey) {
        // Rebuilds cacheKey right away; setting userId or the school id afterwards leaves cacheKey
        // unchanged until buildCacheKey runs again.
        realmSet$userSessionToken(userSessionKey);
        buildCacheKey();
    }

    /**
     * Like setName, none of the setters ending in Value rebuild cacheKey, including setUserIdValue
     * and setSchoolIdValue.
     */
    public void setNameValue(String value) {
        realmSet$name(value);
    }

    public void setRoleValue(String value) {
        realmSet$date(value);
    }

    public void setAdminValue(Boolean value) {
        realmSet$admin(value);
    }

    public void setSchoolIdValue(Integer value) {
        realmSet$idConversation(value);
    }

    public void setUserIdValue(Integer value) {
        realmSet$userId(value);
    }

    public void setYearIdValue(Integer value) {
        realmSet$yearId(value);
    }

    public void setPhoneValue(String value) {
        realmSet$phone(value);
    }

    public void setAddressValue(String value) {
        realmSet$address(value);
    }

    public void setLevelValue(Integer value) {
        realmSet$level(value);
    }

    public void setTokenValue(String value) {
        realmSet$token(value);
    }

    public void setActiveValue(Boolean value) {
        realmSet$active(value);
    }

    public void setEmailValue(String value) {
        realmSet$email(value);
    }

    /**
     * Writes sequence, the same field setSequence writes.
     */
    public void setUnread(int value) {
        realmSet$sequence(value);
    }

    // Realm field accessors

    @Override
    public Integer realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$userId(Integer userId) {
        this.userId = userId;
    }

    @Override
    public Integer realmGet$idConversation() {
        return idConversation;
    }

    /**
     * The parameter is the school id; idConversation is only its storage name.
     */
    @Override
    public void realmSet$idConversation(Integer schoolId) {
        this.idConversation = schoolId;
    }

    @Override
    public Integer realmGet$yearId() {
        return yearId;
    }

    @Override
    public void realmSet$yearId(Integer yearId) {
        this.yearId = yearId;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public Boolean realmGet$active() {
        return active;
    }

    @Override
    public void realmSet$active(Boolean active) {
        this.active = active;
    }

    @Override
    public String realmGet$date() {
        return date;
    }

    /**
     * The parameter is the role; date is only its storage name.
     */
    @Override
    public void realmSet$date(String role) {
        this.date = role;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public Boolean realmGet$admin() {
        return admin;
    }

    @Override
    public void realmSet$admin(Boolean admin) {
        this.admin = admin;
    }

    @Override
    public Integer realmGet$level() {
        return level;
    }

    @Override
    public void realmSet$level(Integer level) {
        this.level = level;
    }

    @Override
    public String realmGet$token() {
        return token;
    }

    @Override
    public void realmSet$token(String token) {
        this.token = token;
    }

    /**
     * Primitive int, never null, unlike the boxed fields.
     */
    @Override
    public int realmGet$sequence() {
        return sequence;
    }

    @Override
    public void realmSet$sequence(int sequence) {
        this.sequence = sequence;
    }

    @Override
    public String realmGet$userSessionToken() {
        return this.userSessionToken;
    }

    @Override
    public void realmSet$userSessionToken(String userSessionKey) {
        this.userSessionToken = userSessionKey;
    }

    /**
     * Realm requires this primary key to be unique among stored SessionKey rows.
     */
    @Override
    public String realmGet$cacheKey() {
        return cacheKey;
    }

    @Override
    public void realmSet$cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }
}
