/*
 * Carries per-user permission flags that Gson parses under the keys in the SerializedName
 * annotations. Every field starts as false, and several getters reset a field that has become null
 * to false before returning it, so the value persists across calls.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.permission;

import com.google.gson.annotations.SerializedName;

public class UserPermissions {
    @com.google.gson.annotations.Expose
    @SerializedName(value = "permitidoConversa")
    private Boolean allowConversation = false;

    @com.google.gson.annotations.Expose
    @SerializedName(value = "permitidoCriarConversaAluno")
    private Boolean allowStudentConversationCreation = false;

    @com.google.gson.annotations.Expose
    @SerializedName(value = "permitidoCriarConversaUsuario")
    private Boolean allowUserConversationCreation = false;

    @com.google.gson.annotations.Expose
    @SerializedName(value = "podeTrocarSenha")
    private Boolean canChangePassword = false;

    @com.google.gson.annotations.Expose
    @SerializedName(value = "podeEditarPerfil")
    private Boolean canEditProfile = false;

    @com.google.gson.annotations.Expose
    @SerializedName(value = "podeEnviarMensagem")
    private Boolean canSendMessage = false;

    @com.google.gson.annotations.Expose
    @SerializedName(value = "isEstouChegandoAtivo")
    private Boolean isOnMyWayActive = false;

    @com.google.gson.annotations.Expose
    @SerializedName(value = "acessoExclusivoEstouChegando")
    private Boolean exclusiveOnMyWayAccess = false;

    @com.google.gson.annotations.Expose
    @SerializedName(value = "permitirCadastroAutorizados")
    private Boolean allowAuthorizedSignup = false;

    public UserPermissions() {
    }

    /**
     * There is no null check here, so this returns null if the field was set to null, unlike the
     * other getters.
     */
    public Boolean getCanSendMessage() {
        return canSendMessage;
    }

    public Boolean getAllowAuthorizedSignup() {
        if (allowAuthorizedSignup == null) {
            allowAuthorizedSignup = false;
        }

        return allowAuthorizedSignup;
    }

    /**
     * Stores the value as given, including null, which getExclusiveOnMyWayAccess later turns into
     * false.
     */
    public void setExclusiveOnMyWayAccess(final Boolean exclusiveOnMyWayAccess) {
        this.exclusiveOnMyWayAccess = exclusiveOnMyWayAccess;
    }

    /**
     * getOnMyWayActive and getOnMyWayStatus read and reset the same field and always return the
     * same value.
     */
    public Boolean getOnMyWayActive() {
        if (isOnMyWayActive == null) {
            isOnMyWayActive = false;
        }

        return isOnMyWayActive;
    }

    public Boolean getOnMyWayStatus() {
        if (isOnMyWayActive == null) {
            isOnMyWayActive = false;
        }

        return isOnMyWayActive;
    }

    public Boolean getExclusiveOnMyWayAccess() {
        if (exclusiveOnMyWayAccess == null) {
            exclusiveOnMyWayAccess = false;
        }

        return exclusiveOnMyWayAccess;
    }
}
