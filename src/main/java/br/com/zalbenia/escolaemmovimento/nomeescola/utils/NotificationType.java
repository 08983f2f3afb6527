/*
 * Lists the notification types with their numeric codes and maps between them: a code to a name, a
 * code to an icon, and the full set of names into a MessageFilter. The codes are neither
 * contiguous nor in declaration order, so the lookups match on code and never on ordinal(). Both
 * lookups build their table from scratch on each call and scan it to the end. A code not in a
 * table falls back to COMUNICADO. Each of the two nested classes holds one table row.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.utils;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.detail.MessageFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Each constant wraps one int code passed to the constructor; name() is the string that
 * fillTypeNames and getNameByCode hand out.
 */
public enum NotificationType {


    /**
     * The codes have gaps: 10, 26, 27 and 30 to 34 are unused, and MATERIA_LECIONADA (35) is
     * declared before ENQUETE (28).
     */
    ALIMENTACAO (1),
    BANHEIRO (2),
    FOTO (3),
    SONO(4),
    COMUNICADO(5),
    CHAT(6),
    MEDICACAO(7),
    EVENTO(8),
    BRINCADEIRAS(9),
    PRESENCA(11),
    AUSENCIA(12),
    LEMBRETE(13),
    EVENTO_ALTERADO(14),
    EVENTO_EXCLUIDO(15),
    REL_DIARIO(16),
    REL_DIARIO_MASC(17),
    NOTICIA(18),
    OCORRENCIA(19),
    PORTIFOLIO(20),
    ENTRADA(21),
    SAIDA(22),
    BANHO(23),
    BANHO_SOL(24),
    DEVER_CASA(25),
    MATERIA_LECIONADA(35),
    ENQUETE(28),
    VIDEO(29);

    /**
     * Read directly by callers as well as through getCode.
     */
    public int code;

    NotificationType(int code) {
        this.code = code;
    }


    /**
     * Replaces the filter's types with the name of every constant, in this list's order rather
     * than declaration order, and returns the same filter object, so the call changes its
     * argument.
     */
    public static MessageFilter fillTypeNames(MessageFilter messageFilter){
        List<String> types = new ArrayList<>();

        types.add(NotificationType.ALIMENTACAO.name());
        types.add(NotificationType.BANHEIRO.name());
        types.add(NotificationType.SONO.name());
        types.add(NotificationType.CHAT.name());
        types.add(NotificationType.MEDICACAO.name());
        types.add(NotificationType.EVENTO.name());
        types.add(NotificationType.BRINCADEIRAS.name());
        types.add(NotificationType.PRESENCA.name());
        types.add(NotificationType.AUSENCIA.name());
        types.add(NotificationType.LEMBRETE.name());
        types.add(NotificationType.EVENTO_ALTERADO.name());
        types.add(NotificationType.EVENTO_EXCLUIDO.name());
        types.add(NotificationType.REL_DIARIO.name());
        types.add(NotificationType.REL_DIARIO_MASC.name());
        types.add(NotificationType.BANHO.name());
        types.add(NotificationType.BANHO_SOL.name());
        types.add(NotificationType.ENTRADA.name());
        types.add(NotificationType.SAIDA.name());
        types.add(NotificationType.PORTIFOLIO.name());
        types.add(NotificationType.MATERIA_LECIONADA.name());
        types.add(NotificationType.DEVER_CASA.name());
        types.add(NotificationType.COMUNICADO.name());
        types.add(NotificationType.FOTO.name());
        types.add(NotificationType.NOTICIA.name());
        types.add(NotificationType.OCORRENCIA.name());
        types.add(NotificationType.PORTIFOLIO.name());
        types.add(NotificationType.VIDEO.name());
        types.add(NotificationType.ENQUETE.name());

        messageFilter.setTypes(types);
        return messageFilter;
    }

    public static String getNameByCode(int code){
        // Default returned for any code not in the table, such as 0 or 10.
        String name = NotificationType.COMUNICADO.name();

        // The table is built from explicit pairs rather than values(), so a new constant gets a
        // name here only when a row is added for it.
        List<NotificationTypeName> typesNames = new ArrayList<>();

        typesNames.add(new NotificationTypeName(NotificationType.ALIMENTACAO.getCode(),NotificationType.ALIMENTACAO.name()));
        typesNames.add(new NotificationTypeName(NotificationType.BANHEIRO.getCode(),NotificationType.BANHEIRO.name()));
        typesNames.add(new NotificationTypeName(NotificationType.SONO.getCode(),NotificationType.SONO.name()));
        typesNames.add(new NotificationTypeName(NotificationType.CHAT.getCode(),NotificationType.CHAT.name()));
        typesNames.add(new NotificationTypeName(NotificationType.MEDICACAO.getCode(),NotificationType.MEDICACAO.name()));
        typesNames.add(new NotificationTypeName(NotificationType.EVENTO.getCode(),NotificationType.EVENTO.name()));
        typesNames.add(new NotificationTypeName(NotificationType.BRINCADEIRAS.getCode(),NotificationType.BRINCADEIRAS.name()));
        typesNames.add(new NotificationTypeName(NotificationType.PRESENCA.getCode(),NotificationType.PRESENCA.name()));
        typesNames.add(new NotificationTypeName(NotificationType.AUSENCIA.getCode(),NotificationType.AUSENCIA.name()));
        typesNames.add(new NotificationTypeName(NotificationType.LEMBRETE.getCode(),NotificationType.LEMBRETE.name()));
        typesNames.add(new NotificationTypeName(NotificationType.EVENTO_ALTERADO.getCode(),NotificationType.EVENTO_ALTERADO.name()));
        typesNames.add(new NotificationTypeName(NotificationType.EVENTO_EXCLUIDO.getCode(),NotificationType.EVENTO_EXCLUIDO.name()));
        typesNames.add(new NotificationTypeName(NotificationType.REL_DIARIO.getCode(),NotificationType.REL_DIARIO.name()));
        typesNames.add(new NotificationTypeName(NotificationType.REL_DIARIO_MASC.getCode(),NotificationType.REL_DIARIO.name()));
        typesNames.add(new NotificationTypeName(NotificationType.BANHO.getCode(),NotificationType.BANHO.name()));
        typesNames.add(new NotificationTypeName(NotificationType.BANHO_SOL.getCode(),NotificationType.BANHO_SOL.name()));
        typesNames.add(new NotificationTypeName(NotificationType.ENTRADA.getCode(),NotificationType.ENTRADA.name()));
        typesNames.add(new NotificationTypeName(NotificationType.SAIDA.getCode(),NotificationType.SAIDA.name()));
        typesNames.add(new NotificationTypeName(NotificationType.PORTIFOLIO.getCode(),NotificationType.PORTIFOLIO.name()));
        typesNames.add(new NotificationTypeName(NotificationType.MATERIA_LECIONADA.getCode(),NotificationType.MATERIA_LECIONADA.name()));
        typesNames.add(new NotificationTypeName(NotificationType.DEVER_CASA.getCode(),NotificationType.DEVER_CASA.name()));
        typesNames.add(new NotificationTypeName(NotificationType.COMUNICADO.getCode(),NotificationType.COMUNICADO.name()));
        typesNames.add(new NotificationTypeName(NotificationType.FOTO.getCode(),NotificationType.FOTO.name()));
        typesNames.add(new NotificationTypeName(NotificationType.NOTICIA.getCode(),NotificationType.NOTICIA.name()));
        typesNames.add(new NotificationTypeName(NotificationType.OCORRENCIA.getCode(),NotificationType.OCORRENCIA.name()));
        typesNames.add(new NotificationTypeName(NotificationType.PORTIFOLIO.getCode(),NotificationType.PORTIFOLIO.name()));
        typesNames.add(new NotificationTypeName(NotificationType.VIDEO.getCode(),NotificationType.VIDEO.name()));
        typesNames.add(new NotificationTypeName(NotificationType.ENQUETE.getCode(),NotificationType.ENQUETE.name()));

        // There is no break: the whole list is scanned and a later match overwrites an earlier
        // one, e.g. getNameByCode(6) ends as "CHAT" and getNameByCode(10) stays "COMUNICADO".
        for(NotificationTypeName aType: typesNames){
            if(code == aType.getId()){
                name = aType.getName();
            }
        }

        return name;
    }

    /**
     * Returns the matching row, so getIconRes gives the drawable and getTypeId gives that row's
     * code.
     */
    public static NotificationIcon getIconByCode(int code){
        List<NotificationIcon> notificationIcons = new ArrayList<>();
        // Fallback row; for a code with no row, such as 9, the result still reports typeId 5
        // rather than the requested code.
        NotificationIcon aIcon = new NotificationIcon(NotificationType.COMUNICADO.getCode(),R.drawable.ic_comunicado);
        notificationIcons.add(new NotificationIcon(NotificationType.ALIMENTACAO.getCode(),R.drawable.ic_alimentacao));
        notificationIcons.add(new NotificationIcon(NotificationType.BANHEIRO.getCode(),R.drawable.ic_banheiro));
        notificationIcons.add(new NotificationIcon(NotificationType.SONO.getCode(),R.drawable.ic_sono));
        // CHAT shares ic_comunicado with COMUNICADO, and several codes share ic_evento,
        // ic_presenca or ic_relatorio, so the drawable alone does not identify a type.
        notificationIcons.add(new NotificationIcon(NotificationType.CHAT.getCode(),R.drawable.ic_comunicado));
        notificationIcons.add(new NotificationIcon(NotificationType.MEDICACAO.getCode(),R.drawable.ic_medicacao));
        notificationIcons.add(new NotificationIcon(NotificationType.EVENTO.getCode(),R.drawable.ic_evento));
        notificationIcons.add(new NotificationIcon(NotificationType.PRESENCA.getCode(),R.drawable.ic_presenca));
        notificationIcons.add(new NotificationIcon(NotificationType.AUSENCIA.getCode(),R.drawable.ic_presenca));
        notificationIcons.add(new NotificationIcon(NotificationType.LEMBRETE.getCode(),R.drawable.ic_evento));
        notificationIcons.add(new NotificationIcon(NotificationType.EVENTO_ALTERADO.getCode(),R.drawable.ic_evento));
        notificationIcons.add(new NotificationIcon(NotificationType.EVENTO_EXCLUIDO.getCode(),R.drawable.ic_evento));
        notificationIcons.add(new NotificationIcon(NotificationType.REL_DIARIO.getCode(), R.drawable.ic_relatorio));
        notificationIcons.add(new NotificationIcon(NotificationType.REL_DIARIO_MASC.getCode(), R.drawable.ic_relatorio));
        notificationIcons.add(new NotificationIcon(NotificationType.BANHO.getCode(), R.drawable.ic_banho));
        notificationIcons.add(new NotificationIcon(NotificationType.BANHO_SOL.getCode(), R.drawable.ic_banho_sol));
        notificationIcons.add(new NotificationIcon(NotificationType.ENTRADA.getCode(), R.drawable.ic_entrada));
        notificationIcons.add(new NotificationIcon(NotificationType.SAIDA.getCode(), R.drawable.ic_saida));
        notificationIcons.add(new NotificationIcon(NotificationType.PORTIFOLIO.getCode(), R.drawable.ic_portfolio_12));
        notificationIcons.add(new NotificationIcon(NotificationType.DEVER_CASA.getCode(), R.drawable.ic_atividade));
        // COMUNICADO also has its own row, so code 5 returns this row rather than the fallback
        // object; both carry the same code and drawable.
        notificationIcons.add(new NotificationIcon(NotificationType.COMUNICADO.getCode(),R.drawable.ic_comunicado));
        notificationIcons.add(new NotificationIcon(NotificationType.FOTO.getCode(),R.drawable.ic_foto));
        notificationIcons.add(new NotificationIcon(NotificationType.NOTICIA.getCode(),R.drawable.ic_noticias));
        notificationIcons.add(new NotificationIcon(NotificationType.OCORRENCIA.getCode(),R.drawable.ic_ocorrencia));
        notificationIcons.add(new NotificationIcon(NotificationType.PORTIFOLIO.getCode(),R.drawable.ic_portfolio_12));
        notificationIcons.add(new NotificationIcon(NotificationType.VIDEO.getCode(),R.drawable.ic_act_video_white_24dp));
        notificationIcons.add(new NotificationIcon(NotificationType.ENQUETE.getCode(),R.drawable.ic_enquete));

        // Full scan that keeps the last match, e.g. code 29 ends on the ic_act_video_white_24dp
        // row.
        for(NotificationIcon aNotificationIcon : notificationIcons){
            if(aNotificationIcon.getTypeId() == code){
                aIcon = aNotificationIcon;
            }
        }

        return aIcon;
    }

    public int getCode() {
        return code;
    }

    /**
     * One code-to-name row of the getNameByCode table; the no-argument constructor leaves id at 0
     * and name null.
     */
    public static class NotificationTypeName{
        int id;
        String name;

        public NotificationTypeName(int anId, String aName){
            this.id = anId;
            this.name = aName;
        }

        public NotificationTypeName(){

        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * One code-to-drawable row of the getIconByCode table; the no-argument constructor leaves both
     * ints at 0.
     */
    public static class NotificationIcon{
        private int typeId;
        private int iconRes;

        public NotificationIcon(int typeId, int iconRes) {
            this.typeId = typeId;
            this.iconRes = iconRes;
        }

        public NotificationIcon(){

        }

        public int getTypeId() {
            return typeId;
        }

        public int getIconRes() {
            return iconRes;
        }
    }
}
