/*
 * Wraps a server response whose "conteudo" list holds context profiles, and exposes them as users
 * plus two checks on the first profile. Both lists are created lazily, so no getter returns null.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.contextProfile;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.contextProfile.ContextProfile;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ContextProfileResponse extends BaseResponse {
    @com.google.gson.annotations.Expose
    @SerializedName("conteudo")
    private List<ContextProfile> profiles;
    private List<User> users;

    public List<ContextProfile> getProfiles() {
        if (null == profiles)
            this.profiles = new ArrayList<>();
        return profiles;
    }

    /**
     * Built once from the profiles on the first call and then cached, so profiles added later to
     * the list from getProfiles never appear here.
     */
    public List<User> getUsers() {
        if (null == users) {
            users = new ArrayList<>();
            for (ContextProfile profile : getProfiles()) {
                users.add(profile.asUser());
            }
        }
        return users;
    }

    /**
     * Returns null rather than throwing when the response holds no profiles.
     */
    public User getFirstUser() {
        if (getUsers().size() > 0)
            return getUsers().get(0);
        else
            return null;
    }

    /**
     * True only when at least one profile exists and the first profile's token is neither null nor
     * empty according to AppUtils.isNullOrEmpty.
     */
    public boolean hasUserToken() {
        return getProfiles().size() > 0 && !(AppUtils.isNullOrEmpty(getProfiles().get(0).getUserToken()));
    }

    public boolean isPasswordChangeForced() {
        return getProfiles().size() > 0 && getProfiles().get(0).getForceChangePassword();
    }
}
