package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.session;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Client;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.SessionKeyHolder;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.br_com_zalbenia_escolaemmovimento_nomeescola_presentation_models_session_SessionDetailsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.List;
import java.util.Locale;

public class SessionDetails extends RealmObject implements SessionKeyHolder, br_com_zalbenia_escolaemmovimento_nomeescola_presentation_models_session_SessionDetailsRealmProxyInterface {
    private Integer groupId;
    private String label;
    private String title;
    private String iconUrl;
    private String shortName;
    private Integer count;
    private Integer position;
    private Integer total;
    private String description;
    private String note;
    private Boolean flagA;
    private Boolean flagB;
    private Boolean flagC;
    private String userSessionKeyRaw;
    private String keyValue;
    private String sessionKey;
    private String cacheKey;
    private int depth;
    private Integer level;
    private Boolean enabled;
    private RealmList<String> tags;
    private List<User> members;
    private Client client;

    public SessionDetails() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        e(false);
        f(false);
        g(false);
        c(1);
        i(0);
        j(0);
        h(false);
    }

    // Only type 6 keeps its own depth; everything else falls back to 1
    public void setDepthForType(int type) {
        if (type != 1 && type == 6) {
            c(6);
        } else {
            c(1);
        }
    }

    public SessionDetails copy(int position) {
        SessionDetails copy = new SessionDetails();
        copy.setGroupIdValue(l());
        copy.setSessionKeyValue(m());
        copy.setLabelValue(n());
        copy.setLabel(o());
        copy.setCountValue(p());
        copy.setFlagAValue(q());
        copy.setFlagBValue(r());
        copy.setFlagCValue(s());
        copy.setCacheKeyValue(t());
        copy.setLevelValue(u());
        copy.setDepthForType(v());
        copy.setPositionValue(position);
        copy.setTotalValue(x());
        copy.setDescriptionValue(y());
        copy.setNoteValue(z());
        copy.setEnabledValue(A());
        copy.setMembers(this.members);
        copy.setClient(this.client);
        copy.setTagsValue(F());
        copy.setIconUrlValue(B());
        copy.setShortNameValue(C());
        copy.setUserSessionKey(getUserSessionKeyValue());
        return copy;
    }

    public void buildCacheKey() {
        this.setKeyValueValue(String.format(Locale.getDefault(), "%d_%s", this.getGroupIdCopy(), this.getUserSessionKeyValue()));
    }

    public RealmList<String> getSessionKeyCopy() {
        return Realm.getDefaultInstance()
                .where(SessionDetails.class)
                .equalTo("key", this.E())
                .findAll()
                .get(0)
                .F();
    }

    public String getUserSessionKeyValue() {
        return this.D();
    }

    @Override
    public void setUserSessionKey(String userSessionKey) {
        this.r(userSessionKey);
        this.buildCacheKey();
    }

    public String getSessionKeyValue() {
        return this.m();
    }

    public Integer getPositionCopy() {
        return this.w();
    }

    public String getDescriptionCopy() {
        return this.y();
    }

    public String getIconUrlValue() {
        return this.B();
    }

    public Integer getGroupIdCopy() {
        return this.l();
    }

    public String getShortNameValue() {
        return this.C();
    }

    public String getCacheKeyValue() {
        return this.t();
    }

    public Boolean getEnabledCopy() {
        return this.A();
    }

    public void setSessionKeyValue(String value) {
        this.j(value);
    }

    public void setDescriptionValue(String value) {
        this.n(value);
    }

    public void setCacheKeyValue(String value) {
        this.m(value);
    }

    public void setLabelValue(String value) {
        this.k(value);
    }

    public void setClient(Client client) {
        this.client = client;
    }

    public void setEnabledValue(Boolean value) {
        this.h(value);
    }

    public void setPositionValue(Integer value) {
        this.i(value);
    }

    public void setShortNameValue(String value) {
        this.q(value);
    }

    public void setIconUrlValue(String value) {
        this.p(value);
    }

    public void setMembers(List<User> value) {
        this.members = value;
    }

    public void setKeyValueValue(String value) {
        this.s(value);
    }

    public void setNoteValue(String value) {
        this.o(value);
    }

    public void setLevelValue(Integer value) {
        this.h(value);
    }

    public void setLabel(String value) {
        this.l(value);
    }

    public void setTotalValue(Integer value) {
        this.j(value);
    }

    public void setGroupIdValue(Integer value) {
        this.f(value);
    }

    public void setTagsValue(RealmList<String> value) {
        this.b(value);
    }

    public void setCountValue(Integer value) {
        this.g(value);
    }

    public void setFlagAValue(Boolean value) {
        this.e(value);
    }

    public void setFlagBValue(Boolean value) {
        this.f(value);
    }

    public void setFlagCValue(Boolean value) {
        this.g(value);
    }

    // Realm field accessors

    @Override
    public Integer l() {
        return this.groupId;
    }

    @Override
    public void f(Integer groupId) {
        this.groupId = groupId;
    }

    @Override
    public String m() {
        return this.sessionKey;
    }

    @Override
    public void j(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    @Override
    public String n() {
        return this.label;
    }

    @Override
    public void k(String label) {
        this.label = label;
    }

    @Override
    public String o() {
        return this.title;
    }

    @Override
    public void l(String title) {
        this.title = title;
    }

    @Override
    public Integer p() {
        return this.count;
    }

    @Override
    public void g(Integer count) {
        this.count = count;
    }

    @Override
    public Boolean q() {
        return this.flagA;
    }

    @Override
    public void e(Boolean flagA) {
        this.flagA = flagA;
    }

    @Override
    public Boolean r() {
        return this.flagB;
    }

    @Override
    public void f(Boolean flagB) {
        this.flagB = flagB;
    }

    @Override
    public Boolean s() {
        return this.flagC;
    }

    @Override
    public void g(Boolean flagC) {
        this.flagC = flagC;
    }

    @Override
    public String t() {
        return this.cacheKey;
    }

    @Override
    public void m(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    @Override
    public Integer u() {
        return this.level;
    }

    @Override
    public void h(Integer level) {
        this.level = level;
    }

    @Override
    public int v() {
        return this.depth;
    }

    @Override
    public void c(int depth) {
        this.depth = depth;
    }

    @Override
    public Integer w() {
        return this.position;
    }

    @Override
    public void i(Integer position) {
        this.position = position;
    }

    @Override
    public Integer x() {
        return this.total;
    }

    @Override
    public void j(Integer total) {
        this.total = total;
    }

    @Override
    public String y() {
        return this.description;
    }

    @Override
    public void n(String description) {
        this.description = description;
    }

    @Override
    public String z() {
        return this.note;
    }

    @Override
    public void o(String note) {
        this.note = note;
    }

    @Override
    public Boolean A() {
        return this.enabled;
    }

    @Override
    public void h(Boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String B() {
        return this.iconUrl;
    }

    @Override
    public void p(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @Override
    public String C() {
        return this.shortName;
    }

    @Override
    public void q(String shortName) {
        this.shortName = shortName;
    }

    @Override
    public String D() {
        return this.userSessionKeyRaw;
    }

    @Override
    public void r(String userSessionKeyRaw) {
        this.userSessionKeyRaw = userSessionKeyRaw;
    }

    @Override
    public String E() {
        return this.keyValue;
    }

    @Override
    public void s(String keyValue) {
        this.keyValue = keyValue;
    }

    @Override
    public RealmList F() {
        return this.tags;
    }

    @Override
    public void b(RealmList tags) {
        this.tags = tags;
    }
}
