package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.session;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.SessionKeyHolder;

import io.realm.RealmObject;
import io.realm.br_com_zalbenia_escolaemmovimento_nomeescola_presentation_models_session_SessionKeyRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Locale;

public class SessionKey extends RealmObject implements SessionKeyHolder, br_com_zalbenia_escolaemmovimento_nomeescola_presentation_models_session_SessionKeyRealmProxyInterface, Comparable {
    private Integer userId;
    private Integer schoolId;
    private Integer yearId;
    private String name;
    private Boolean active;
    private String role;
    private String email;
    private String phone;
    private String address;
    private Boolean admin;
    private Integer level;
    private String token;
    private String userSessionKey;
    private String cacheKey;
    private int sequence;

    public SessionKey() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setSequence(0);
    }

    public void buildCacheKey() {
        this.n(String.format(Locale.getDefault(), "%d_%d_%s", this.getUserId(), this.getSchoolId(), this.getUserSessionKey()));
    }

    public SessionKey copy() {
        SessionKey copy = new SessionKey();
        copy.setUserId(getUserId());
        copy.setSchoolId(getSchoolId());
        copy.setYearId(n());
        copy.setName(getName());
        copy.setActive(getActive());
        copy.setRole(getRole());
        copy.setEmail(r());
        copy.setPhone(getPhone());
        copy.setAddress(t());
        copy.setAdmin(getAdmin());
        copy.setLevel(v());
        copy.setToken(w());
        copy.setSequence(getSequence());
        copy.setUserSessionKey(getUserSessionKey());
        return copy;
    }

    @Override
    public int compareTo(Object o) {
        return compareUserId((SessionKey) o);
    }

    public int compareUserId(SessionKey session) {
        return getUserId().compareTo(session.getUserId());
    }

    public Integer getUserId() {
        return l();
    }

    public void setUserId(Integer userId) {
        e(userId);
    }

    public Integer getSchoolId() {
        return m();
    }

    public void setSchoolId(Integer schoolId) {
        f(schoolId);
    }

    public void setYearId(Integer yearId) {
        g(yearId);
    }

    public String getName() {
        return o();
    }

    public void setName(String name) {
        g(name);
    }

    public Boolean getActive() {
        return p();
    }

    public void setActive(Boolean active) {
        c(active);
    }

    public String getRole() {
        return q();
    }

    public void setRole(String role) {
        h(role);
    }

    public void setEmail(String email) {
        i(email);
    }

    public String getPhone() {
        return s();
    }

    public void setPhone(String phone) {
        j(phone);
    }

    public void setAddress(String address) {
        k(address);
    }

    public Boolean getAdmin() {
        return u();
    }

    public void setAdmin(Boolean admin) {
        d(admin);
    }

    public void setLevel(Integer level) {
        h(level);
    }

    public void setToken(String token) {
        l(token);
    }

    public int getSequence() {
        return x();
    }

    public void setSequence(int sequence) {
        b(sequence);
    }

    public String getUserSessionKey() {
        return y();
    }

    @Override
    public void setUserSessionKey(String userSessionKey) {
        m(userSessionKey);
        buildCacheKey();
    }

    // Realm field accessors

    @Override
    public Integer l() {
        return userId;
    }

    @Override
    public void e(Integer userId) {
        this.userId = userId;
    }

    @Override
    public Integer m() {
        return schoolId;
    }

    @Override
    public void f(Integer schoolId) {
        this.schoolId = schoolId;
    }

    @Override
    public Integer n() {
        return yearId;
    }

    @Override
    public void g(Integer yearId) {
        this.yearId = yearId;
    }

    @Override
    public String o() {
        return name;
    }

    @Override
    public void g(String name) {
        this.name = name;
    }

    @Override
    public Boolean p() {
        return active;
    }

    @Override
    public void c(Boolean active) {
        this.active = active;
    }

    @Override
    public String q() {
        return role;
    }

    @Override
    public void h(String role) {
        this.role = role;
    }

    @Override
    public String r() {
        return email;
    }

    @Override
    public void i(String email) {
        this.email = email;
    }

    @Override
    public String s() {
        return phone;
    }

    @Override
    public void j(String phone) {
        this.phone = phone;
    }

    @Override
    public String t() {
        return address;
    }

    @Override
    public void k(String address) {
        this.address = address;
    }

    @Override
    public Boolean u() {
        return admin;
    }

    @Override
    public void d(Boolean admin) {
        this.admin = admin;
    }

    @Override
    public Integer v() {
        return level;
    }

    @Override
    public void h(Integer level) {
        this.level = level;
    }

    @Override
    public String w() {
        return token;
    }

    @Override
    public void l(String token) {
        this.token = token;
    }

    @Override
    public int x() {
        return sequence;
    }

    @Override
    public void b(int sequence) {
        this.sequence = sequence;
    }

    @Override
    public String y() {
        return this.userSessionKey;
    }

    @Override
    public void m(String userSessionKey) {
        this.userSessionKey = userSessionKey;
    }

    @Override
    public String z() {
        return cacheKey;
    }

    @Override
    public void n(String cacheKey) {
        this.cacheKey = cacheKey;
    }
}
