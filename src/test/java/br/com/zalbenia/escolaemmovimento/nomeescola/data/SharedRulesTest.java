/*
 * Checks two rules with no server running: the response envelope is an error unless its status
 * string is "0", and form dates are dd/MM/yyyy. Text that is not a date comes back unchanged from
 * the ISO conversion, and isNotAfter holds for equal dates but not when the first is later.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.GsonProvider;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.DateUtils;

/** Rules the jobs rest on: the server's envelope and the date rules of the forms. */
@RunWith(RobolectricTestRunner.class)
public class SharedRulesTest {

    @Test
    public void envelopeIsAnErrorUnlessStatusIsZero() {
        Gson gson = GsonProvider.getGson();

        BaseResponse ok = gson.fromJson("{\"status\":\"0\",\"mensagemRetorno\":\"\"}", BaseResponse.class);
        // Status arrives as a string; any other value, such as "999", is an error that carries
        // mensagemRetorno as its message.
        BaseResponse expired = gson.fromJson("{\"status\":\"999\",\"mensagemRetorno\":\"Sua sessão expirou.\"}", BaseResponse.class);

        assertFalse(ok.hasErrors());
        assertTrue(expired.hasErrors());
        assertEquals("Sua sessão expirou.", expired.getMessage());
    }

    @Test
    public void formDatesAreReadDayFirstAndOrdered() throws Exception {
        assertEquals("2026-12-01", DateUtils.convertDayFirstToIso("01/12/2026"));
        assertEquals("not a date", DateUtils.convertDayFirstToIso("not a date"));
        assertTrue(DateUtils.isNotAfter("01/12/2026", "01/12/2026"));
        assertFalse(DateUtils.isNotAfter("02/12/2026", "01/12/2026"));
    }
}
