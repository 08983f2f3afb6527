package br.com.zalbenia.escolaemmovimento.nomeescola.data.studentreceivers;

import b.d.b.g_2;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Student;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.postMessage.Receiver;

import io.b.d.e_2;

final class StudentReceiverMapper<T, R> implements e_2<T, R> {
    public static final StudentReceiverMapper INSTANCE = new StudentReceiverMapper();

    public final Receiver toReceiver(Student student) {
        g_2.b(student, "student");
        return Receiver.studentToRecipient(student);
    }

    @Override
    public Object apply(Object value) {
        return toReceiver((Student) value);
    }
}
