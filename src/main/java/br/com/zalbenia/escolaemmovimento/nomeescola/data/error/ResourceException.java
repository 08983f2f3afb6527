package br.com.zalbenia.escolaemmovimento.nomeescola.data.error;

import android.content.Context;

import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

/**
 * Exceção base para erros de recursos.
 */
public class ResourceException extends Exception {

    private final String code;
    private final Integer messageResId;

    public ResourceException( String code, String message, Integer messageResId ) {
        super(message);
        this.code = code;
        this.messageResId = messageResId;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns null without a context. When the message is null or empty per AppUtils.isNullOrEmpty
     * and a resource id is set, returns that resource string. Otherwise returns the message as
     * stored.
     */
    public String resolveMessage( Context context ) {

        if( context == null )
            return null;

        if( AppUtils.isNullOrEmpty(getMessage()) ) {
            // Caso não exista uma mensagem mas sim um resource id, buscar a mensagem internamente
            if( getMessageResId() != null ) {
                return context.getResources().getString( getMessageResId() );
            }
        }

        return getMessage();
    }

    public Integer getMessageResId() {
        return messageResId;
    }
}
