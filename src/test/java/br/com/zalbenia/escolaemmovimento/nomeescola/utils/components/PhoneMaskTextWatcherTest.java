/*
 * Robolectric test of PhoneMaskTextWatcher on a bare EditText: eleven digits set at once come out
 * masked, and deleting a character leaves the rest of the mask untouched.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.utils.components;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhoneMaskTextWatcherTest {

    @Test
    public void masksAreaCodeAndNumberAndLeavesDeletionAlone() {
        EditText phone = new EditText(RuntimeEnvironment.getApplication());
        phone.addTextChangedListener(new PhoneMaskTextWatcher(phone, 2, 7));

        phone.setText("11987654321");
        assertEquals("(11)98765-4321", phone.getText().toString());

        // Index 13 is the last "1" of the 14-character masked text "(11)98765-4321"; once it is
        // removed, nothing may be re-inserted.
        phone.getText().delete(13, 14);
        assertEquals("(11)98765-432", phone.getText().toString());
    }
}
