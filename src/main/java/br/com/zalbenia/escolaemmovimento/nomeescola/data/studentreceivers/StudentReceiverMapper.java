/*
 * Converts one Student into a Receiver through Receiver.studentToRecipient, acting as the map step
 * that follows StudentListMapper in the students pipeline.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.studentreceivers;

import kotlin.jvm.internal.Intrinsics;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Student;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.postMessage.Receiver;

import io.reactivex.functions.Function;

final class StudentReceiverMapper<T, R> implements Function<T, R> {
    public static final StudentReceiverMapper INSTANCE = new StudentReceiverMapper();

    public final Receiver toReceiver(Student student) {
        Intrinsics.checkParameterIsNotNull(student, "student");
        return Receiver.studentToRecipient(student);
    }

    @Override
    public Object apply(Object value) {
        // Casts the item to Student; a null student fails the not-null check, and that error
        // reaches the subscriber's onError.
        return toReceiver((Student) value);
    }
}
