/*
 * Maps numeric event-type ids to a drawable icon, an alternate icon and a color, all held as
 * Android resource ids, so code that knows only an event's type number can pick its visuals. The
 * table is built by buildAll on the first getAll call and cached in a static list. findById scans
 * that list and falls back to the entry with id 5 for any id the table doesn't hold.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models;

import br.com.eem.colegiovip.R;

import java.util.ArrayList;
import java.util.List;

public class EventType2 {

    /**
     * Cache of the full table. It is null until the first getAll call, after which the same list
     * instance is handed to every caller.
     */
    private static List<EventType2> TYPES;

    private int id;
    /**
     * Drawable resource ids. In every entry built below, icon and iconAlternate are the same
     * drawable.
     */
    private int icon;
    private int iconAlternate;
    /**
     * Color resource id for the type.
     */
    private int color;

    private EventType2(int id, int icon, int iconAlternate, int color) {
        this.id = id;
        this.icon = icon;
        this.iconAlternate = iconAlternate;
        this.color = color;
    }

    /**
     * Linear scan that returns the first entry whose id matches. Id 5 is in the table, so the
     * fallback call ends after one more scan. For example, findById(9) finds nothing (ids 9, 10,
     * 26 and 27 are absent) and returns the entry with id 5.
     */
    public static EventType2 findById(int id) {
        for (EventType2 t : getAll()) {
            if (t.getId() == id) {
                return t;
            }
        }
        // unknown ids fall back to type 5
        return findById(5);
    }

    public static List<EventType2> getAll() {
        // The table is built only when the cache is still null, so every call after the first
        // returns the list built then.
        if (TYPES == null) {
            TYPES = buildAll();
        }
        return TYPES;
    }

    /**
     * Entries are not in id order (21 and 22 come before 19 and 20). Ids are unique and findById
     * stops at the first match, so this order only affects the order getAll iterates in. Several
     * ids share a look: 8, 13, 14 and 15 all use the event icon and color, and 16 and 17 reuse the
     * communication color.
     */
    private static List<EventType2> buildAll() {
        List<EventType2> eventTypes = new ArrayList<>();

        eventTypes.add(new EventType2(1, R.drawable.ic_alimentacao, R.drawable.ic_alimentacao, R.color.color_alimentation));
        eventTypes.add(new EventType2(2, R.drawable.ic_banheiro, R.drawable.ic_banheiro, R.color.color_physiology));
        eventTypes.add(new EventType2(3, R.drawable.ic_foto, R.drawable.ic_foto, R.color.color_photo));
        eventTypes.add(new EventType2(4, R.drawable.ic_sono, R.drawable.ic_sono, R.color.color_sleeping));
        eventTypes.add(new EventType2(5, R.drawable.ic_comunicado, R.drawable.ic_comunicado, R.color.color_comunication));
        eventTypes.add(new EventType2(6, R.drawable.ic_comunicado, R.drawable.ic_comunicado, R.color.color_chat_log)); // chat log
        eventTypes.add(new EventType2(7, R.drawable.ic_medicacao, R.drawable.ic_medicacao, R.color.color_medication));
        eventTypes.add(new EventType2(8, R.drawable.ic_evento, R.drawable.ic_evento, R.color.color_evento));
        eventTypes.add(new EventType2(11, R.drawable.ic_presenca, R.drawable.ic_presenca, R.color.color_presenca));
        eventTypes.add(new EventType2(12, R.drawable.ic_presenca, R.drawable.ic_presenca, R.color.color_ausencia));
        eventTypes.add(new EventType2(13, R.drawable.ic_evento, R.drawable.ic_evento, R.color.color_evento));
        eventTypes.add(new EventType2(14, R.drawable.ic_evento, R.drawable.ic_evento, R.color.color_evento));
        eventTypes.add(new EventType2(15, R.drawable.ic_evento, R.drawable.ic_evento, R.color.color_evento));
        eventTypes.add(new EventType2(16, R.drawable.ic_relatorio, R.drawable.ic_relatorio, R.color.color_comunication));
        eventTypes.add(new EventType2(17, R.drawable.ic_relatorio, R.drawable.ic_relatorio, R.color.color_comunication));
        eventTypes.add(new EventType2(18, R.drawable.ic_noticias, R.drawable.ic_noticias, R.color.color_noticias)); // Noticias
        eventTypes.add(new EventType2(23, R.drawable.ic_banho, R.drawable.ic_banho, R.color.color_banho)); // evento de banho
        eventTypes.add(new EventType2(24, R.drawable.ic_banho_sol, R.drawable.ic_banho_sol, R.color.color_banho_sol)); // evento de banho de sol
        eventTypes.add(new EventType2(21, R.drawable.ic_entrada, R.drawable.ic_entrada, R.color.color_chegada)); // Chegada
        eventTypes.add(new EventType2(22, R.drawable.ic_saida, R.drawable.ic_saida, R.color.color_saida)); // Saida
        eventTypes.add(new EventType2(19, R.drawable.ic_ocorrencia, R.drawable.ic_ocorrencia, R.color.color_ocorrencia)); // Ocorrencia
        eventTypes.add(new EventType2(20, R.drawable.ic_portifolio, R.drawable.ic_portifolio, R.color.color_portfolio)); // Portifólio
        eventTypes.add(new EventType2(25, R.drawable.ic_atividade, R.drawable.ic_atividade, R.color.color_portfolio)); // Atividade
        eventTypes.add(new EventType2(28, R.drawable.ic_enquete, R.drawable.ic_enquete, R.color.color_portfolio)); // Enquete
        eventTypes.add(new EventType2(29, R.drawable.ic_act_video_white_24dp, R.drawable.ic_act_video_white_24dp, R.color.color_portfolio));

        return eventTypes;
    }

    public int getIconAlternate() {
        return iconAlternate;
    }

    public int getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

}
