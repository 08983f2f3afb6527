package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.permission;

import com.google.a.a.c_2;

public class UserPermissions {
    @com.google.a.a.a_2
    @c_2(a = "permitidoConversa")
    private Boolean allowConversation = false;

    @com.google.a.a.a_2
    @c_2(a = "permitidoCriarConversaAluno")
    private Boolean allowStudentConversationCreation = false;

    @com.google.a.a.a_2
    @c_2(a = "permitidoCriarConversaUsuario")
    private Boolean allowUserConversationCreation = false;

    @com.google.a.a.a_2
    @c_2(a = "podeTrocarSenha")
    private Boolean canChangePassword = false;

    @com.google.a.a.a_2
    @c_2(a = "podeEditarPerfil")
    private Boolean canEditProfile = false;

    @com.google.a.a.a_2
    @c_2(a = "podeEnviarMensagem")
    private Boolean canSendMessage = false;

    @com.google.a.a.a_2
    @c_2(a = "isEstouChegandoAtivo")
    private Boolean isOnMyWayActive = false;

    @com.google.a.a.a_2
    @c_2(a = "acessoExclusivoEstouChegando")
    private Boolean exclusiveOnMyWayAccess = false;

    @com.google.a.a.a_2
    @c_2(a = "permitirCadastroAutorizados")
    private Boolean allowAuthorizedSignup = false;

    public UserPermissions() {
    }

    public Boolean getCanSendMessage() {
        return canSendMessage;
    }

    public Boolean getAllowAuthorizedSignup() {
        if (allowAuthorizedSignup == null) {
            allowAuthorizedSignup = false;
        }

        return allowAuthorizedSignup;
    }

    public void setExclusiveOnMyWayAccess(final Boolean exclusiveOnMyWayAccess) {
        this.exclusiveOnMyWayAccess = exclusiveOnMyWayAccess;
    }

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
